/*
 * Holds the candidate evaluations for one search position. The add methods take evaluations from
 * per-type object pools and start them from the tree's position with the given move. Every
 * evaluation goes into one list, and SearchNode2 nodes also go into terminals. The list is sorted
 * lazily with EvaluationComparator: markDirty sets a flag, and the readers that depend on order
 * sort first. loadRecord rebuilds the tree from a saved PositionAnalysis.
 */
package JalbeVio.Engine.evaluation;

import JalbeVio.Engine.search.ThreadStats;
import JalbeVio.GameRecord.GameResult;
import JalbeVio.GameRecord.Move.Move;
import JalbeVio.GameRecord.Move.MoveIterator;
import JalbeVio.GameRecord.Position.GamePosition;
import JalbeVio.GameRecord.analysis.PositionAnalysis;
import JalbeVio.GameRecord.analysis.Variation;
import JalbeVio.GameRecord.notation.MoveFormatter;
import JalbeVio.GameTypes.GameType;
import JalbeVio.GameTypes.GameTypeFactory;
import JalbeVio.GameTypes.GameTypeProperties;
import JalbeVio.Settings.BoardGameLocalization;
import CommonLibrary.Collections.ObjectPool;
import CommonLibrary.Collections.SortableList;
import CommonLibrary.Functions.Logger2;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * A tree of evaluations
 */
public class SearchTree<PositionType extends GamePosition,
                        MoveType extends Move> {

    private final MoveIterator<PositionType, MoveType> moveGenerator;

    private final PositionType position;

    /**
     * Supplies the SearchNode2 nodes handed out by addTerminal.
     */
    private final ObjectPool<SearchNode2<PositionType, MoveType>, GameType> terminalPool;

    private final ObjectPool<BookLine<PositionType, MoveType>, GameType> regularPool;

    private final ObjectPool<DatabaseEvaluation<PositionType, MoveType>, GameType> databasePool;

    /**
     * A single node shared by every markOutcome call, which updates it and adds it to the list.
     */
    private final OutcomeNode<PositionType, MoveType> outcomeTracker;

    private final ObjectPool<SearchNode<PositionType, MoveType>, GameType> provenPool;

    private final SortableList<SearchNode2<PositionType, MoveType>> terminals;

    private final SortableList<Evaluation<PositionType, MoveType>> evaluations;

    private final EvaluationComparator evaluationOrder;

    private final ThreadStats searchStats;

    private String name;

    /**
     * Set by markDirty and cleared after sorting; both happen inside synchronized methods.
     */
    private boolean dirty;

    public SearchTree(GameType gameType) {
        // The comparator's tolerance is the width of the game's draw band, so book lines win ties
        // among scores that differ by no more than that band.
        int tolerance = drawBand(gameType.getProperties());
        evaluationOrder = new EvaluationComparator(tolerance);

        GameTypeFactory ruleFactory = gameType.getFactory();
        moveGenerator = new MoveIterator<>(ruleFactory);
        position = (PositionType) gameType.getFactory().createPosition();

        Class terminalNodeClass = SearchNode2.class;
        Class regularLineClass = BookLine.class;
        Class databaseMoveClass = DatabaseEvaluation.class;
        Class provenNodeClass = SearchNode.class;
        int poolCapacity = Evaluation.DEFAULT_CAPACITY;
        terminalPool = new ObjectPool<>(terminalNodeClass, gameType, poolCapacity);
        regularPool = new ObjectPool<>(regularLineClass, gameType, poolCapacity);
        databasePool = new ObjectPool<>(databaseMoveClass, gameType, poolCapacity);
        outcomeTracker = new OutcomeNode<>();
        provenPool = new ObjectPool<>(provenNodeClass, gameType, poolCapacity);
        terminals = new SortableList<>(poolCapacity);
        evaluations = new SortableList<>(poolCapacity);
        searchStats = new ThreadStats();
    }

    public void loadRecord(PositionAnalysis pa) {
        reset((PositionType) pa.getPosition(), pa.getAnnotation());
        // The stored from-ply and to-ply become peakDepth and peakPly, which appendReport shows as
        // a depth range.
        searchStats.peakDepth = pa.getFromPly();
        searchStats.peakPly = pa.getToPly();
        searchStats.elapsedSeconds = pa.getSearchTime();
        int n = 0;
        for (Variation v : pa) {
            // Each variation's index is passed as the depth n, so variations land in separate
            // SearchNode entries unless one with that depth already exists.
            loadMove(v, n++);
        }
    }

    public void reset(PositionType position, String name) {
        this.name = name;
        this.position.setFrom(position);
        // Points the move generator at the new position, so getMoveIterable yields that position's
        // moves.
        moveGenerator.addPosition(position);
        // Evaluations handed out before reset go back to their pools and both lists are emptied;
        // the database pool and the outcome tracker are not touched here.
        this.terminalPool.releaseAll();
        this.regularPool.releaseAll();
        this.provenPool.releaseAll();
        terminals.clear();
        evaluations.clear();
    }

    public synchronized void markDirty() {
        dirty = true;
    }

    /**
     * Sorts only when flagged. Because this and markDirty share the lock, a flag set during a sort
     * cannot be wiped out by clearing it afterwards.
     */
    private synchronized void sortIfDirty() {
        if (dirty) {
            evaluations.sort(evaluationOrder);
            dirty = false;
        }
    }

    public SortableList<Evaluation<PositionType, MoveType>> getEvaluations() {
        sortIfDirty();
        // Returns the tree's own list rather than a copy.
        return evaluations;
    }

    public SortableList<SearchNode2<PositionType, MoveType>> getTerminals() {
        return terminals;
    }

    public Iterable<MoveType> getMoveIterable() {
        return moveGenerator;
    }

    /**
     * Returns the first evaluation, in sorted order, whose starting move equals move, or null if
     * there is none.
     */
    public Evaluation<PositionType, MoveType> findByMove(MoveType move) {
        sortIfDirty();
        for (Evaluation<PositionType, MoveType> e : evaluations) {
            if (e.getLastMove().equals(move))
                return e;
        }
        return null;
    }

    public boolean validate(boolean redToMove) {
        assert position.isValid();
        sortIfDirty();
        return checkConsistency(redToMove);
    }

    /**
     * Passes when the list is empty or its last entry is a SearchNode. Otherwise every starting
     * move must be a move of the position, every evaluation must be valid, and with red to move
     * the scores of open evaluations must not rise along the list.
     */
    protected boolean checkConsistency(boolean redToMove) {
        if (evaluations != null) {
            if (evaluations.isEmpty())
                return true;
            if (evaluations.getLast() instanceof SearchNode)
                return true;
            // Starting at Integer.MAX_VALUE lets the first open score pass. For example, scores
            // 30, 20, 25 fail at 25.
            int expected = Integer.MAX_VALUE;
            List<? extends Move> moves = position.getMoves();
            // Membership relies on Move equals and hashCode.
            Set<Move> mset = new HashSet<>(moves);
            List<MoveType> linkedMoves = new ArrayList<>();
            for (Evaluation<PositionType, MoveType> evaluation : evaluations) {
                linkedMoves.add(evaluation.getLastMove());
            }
            if (!mset.containsAll(linkedMoves))
                return false;
            for (Evaluation<PositionType, MoveType> evaluation : evaluations) {
                if (redToMove && evaluation.isOpen()) {
                    int score = evaluation.getScore();
                    if (score > expected)
                        return false;
                    expected = score;
                }
                if (!evaluation.isValid())
                    return false;
            }
        }
        return true;
    }

    public void appendReport(MoveFormatter notation, ThreadStats stats,
                             BoardGameLocalization loc, StringBuilder sb) {
        sortIfDirty();
        // Each line shows the starting move, then the score or the result text, then the rest of
        // the line.
        for (Evaluation<PositionType, MoveType> e : evaluations) {
            e.appendMove(sb, notation);
            sb.append(": ");
            GameResult outcome = e.getOutcome();
            // The raw score is printed only when the outcome is null or unknown.
            if (outcome == null || outcome.isUnknown()) {
                sb.append(e.score);
            } else {
                sb.append(e.describeResult(loc));
            }
            sb.append(" ");
            // Skips one move, because appendMove has already printed the starting move.
            e.appendLine(sb, 1, notation);
            sb.append("\n");
        }
        // The scaled node count is printed next to the per-second label as a rate.
        long nodeCount = stats.getScaledNodes();
        NumberFormat nf = Logger2.getNumberFormat();
        String npsText = nf.format(nodeCount);
        sb.append("\n");
        sb.append(loc.DEPTH);
        sb.append(" ");
        sb.append(stats.peakDepth);
        sb.append("-");
        sb.append(stats.peakPly);
        sb.append("\n");
        sb.append(loc.TIME);
        sb.append(" ");
        // elapsedSeconds is cut to int before being formatted as a time.
        sb.append(Logger2.formatTime((int) stats.elapsedSeconds));
        sb.append("\n");
        sb.append(loc.POSITIONS);
        sb.append(" ");
        sb.append(npsText);
        sb.append(" ");
        sb.append(loc.PER_SEC);
    }

    public int countTerminals() {
        int result = 0;
        for (Evaluation<PositionType, MoveType> evaluation : terminals) {
            if (evaluation instanceof SearchNode2) {
                ++result;
            }
        }
        return result;
    }

    public Evaluation getBest() {
        sortIfDirty();
        return evaluations.get(0);
    }

    public void markOutcome(GameResult outcome) {
        outcomeTracker.setOutcome(outcome);
        // The shared tracker goes through addEvaluation, which does not mark the tree dirty.
        addEvaluation(outcomeTracker);
    }

    public SearchNode2<PositionType, MoveType>
    addTerminal(MoveType move) {
        SearchNode2<PositionType, MoveType> result = terminalPool.acquire();
        result.reset(this.position, move);
        addEvaluation(result);
        return result;
    }

    /**
     * Keeps one SearchNode per depth n: a node already in the list with that depth is reused for
     * the new move; otherwise a pooled node is initialised and added.
     */
    public SearchNode<PositionType, MoveType>
    addProvenEvaluation(MoveType move, int n) {
        for (Evaluation<PositionType, MoveType> evaluation : this.evaluations) {
            if (evaluation instanceof SearchNode) {
                SearchNode<PositionType, MoveType> existing = (SearchNode<PositionType, MoveType>) evaluation;
                if (existing.getDepth() == n) {
                    // Clears the old line so nothing of the earlier variation stays in the reused
                    // node.
                    existing.moves.clear();
                    existing.initialize(this.position, move, n);
                    return existing;
                }
            }
        }
        SearchNode<PositionType,MoveType> result = provenPool.acquire();
        result.initialize(this.position, move, n);
        addEvaluation(result);
        return result;
    }

    public BookLine
    addRegular(MoveType move) {
        BookLine result = regularPool.acquire();
        result.reset(this.position, move);
        addEvaluation(result);
        return result;
    }

    public DatabaseEvaluation
    addDatabaseEvaluation(MoveType move) {
        DatabaseEvaluation result = databasePool.acquire();
        result.reset(this.position, move);
        addEvaluation(result);
        return result;
    }

    /**
     * A comment such as "black win in 12" splits into "black" and "12", giving outcome BLACK and
     * 12 moves to outcome. Any other text before "win in" gives WHITE. A comment without "win in"
     * is read as a numeric score. Text that does not parse leaves the previous value.
     */
    private void loadMove(Variation v, int n) {
        SearchNode<PositionType, MoveType> result = addProvenEvaluation((MoveType) v.firstMove(), n);
        String c = v.getComment();
        if (c.contains("win in")) {
            // A limit of -1 keeps trailing empty parts, so "black win in" still has a parts[1] of
            // ""; that fails to parse and leaves the move count unset.
            String[] parts = c.split("win in", -1);
            String win = parts[0].trim();
            String dtm = parts[1].trim();
            try {
                result.setMovesToOutcome(Integer.parseInt(dtm));
            } catch (NumberFormatException nfe) {
            }
            if (win.equals("black")) {
                result.setOutcome(GameResult.BLACK);
            } else {
                result.setOutcome(GameResult.WHITE);
            }
        } else {
            try {
                result.setScore(Double.parseDouble(c));
            } catch (NumberFormatException nfe) {
            }
        }
        // The first move is already in the node, so only the moves after it are copied, in order.
        List<Move> moves = v.getMoves().subList(1, v.getMoves().size());
        for (Move move : moves) {
            result.moves.addNew().copyFrom(move);
        }
    }

    public void addEvaluation(
            Evaluation evaluation) {
        // Adding does not set the dirty flag; call markDirty for a new entry to be sorted into
        // place.
        if (evaluation instanceof SearchNode2) {
            terminals.add((SearchNode2) evaluation);
        }
        evaluations.add(evaluation);
    }

    public PositionType getSearchPosition() {
        return position;
    }

    /**
     * @return true if any terminal is exact or any proven evaluation is in use
     */
    public boolean hasForcedWin() {
        for (SearchNode2 evaluation : terminals) {
            if (evaluation.isExact())
                return true;
        }
        // Also true whenever the proven pool has any active node, even with no exact terminal.
        return provenPool.getActiveCount() > 0;
    }

    /**
     * @return the lowest extension of any terminal
     */
    public int minDepth() {
        // Returns Integer.MAX_VALUE when there are no terminals.
        int nMin = Integer.MAX_VALUE;
        for (SearchNode2 terminal : terminals) {
            int ext = terminal.getExtension();
            if (ext < nMin)
                nMin = ext;
        }
        return nMin;
    }

    public ThreadStats getStats() {
        return searchStats;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void bumpScore(int n) {
        // Raises the n-th evaluation in sorted order by one point. The list is not marked dirty,
        // so its order stays as it is until the next markDirty.
        sortIfDirty();
        Evaluation evaluation = evaluations.get(n);
        evaluation.overrideScore(evaluation.getScore() + 1);
    }

    /**
     * The widest score the game still treats as a draw (isDrawScore), used as the tolerance: 0
     * when only 0 is a draw.
     */
    private static int drawBand(GameTypeProperties properties) {
        // Counts up from 1 while the score still counts as a draw, capped at MAX_TOLERANCE. For
        // example, if 1 to 3 are draws and 4 is not, the band is 3. Negative scores are not
        // checked.
        int band = 0;
        while (band < MAX_TOLERANCE && properties.isDrawScore(band + 1))
            band++;
        return band;
    }

    /** Upper bound of the tolerance search. */
    private static final int MAX_TOLERANCE = 1000;
}
