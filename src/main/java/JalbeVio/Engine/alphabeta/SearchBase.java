package JalbeVio.Engine.alphabeta;

import JalbeVio.Endgame.Database.EndgameDatabase;
import JalbeVio.Endgame.Database.EndgameTablebase;
import JalbeVio.Endgame.Database.SearchMode;
import JalbeVio.Endgame.files.SliceBase;
import JalbeVio.Engine.PositionMoves;
import JalbeVio.Engine.SearchNode;
import JalbeVio.Engine.SearchParams;
import JalbeVio.Engine.TranspositionTable;
import JalbeVio.Engine.evaluation.SearchNode2;
import JalbeVio.Engine.search.BitMasks;
import JalbeVio.Engine.search.SearchWindow;
import JalbeVio.Engine.search.SlotCounter;
import JalbeVio.FileHandling.FileFormat.BaseFileFormat;
import JalbeVio.GameRecord.GameResult;
import JalbeVio.GameRecord.Move.IllegalMoveException;
import JalbeVio.GameRecord.Move.Move;
import JalbeVio.GameRecord.Position.GamePosition;
import JalbeVio.GameRecord.Position.PositionIterator;
import JalbeVio.GameRecord.metadata.GameRecordBase;
import JalbeVio.GameTypes.GameType;
import JalbeVio.GameTypes.GameTypeFactory;
import JalbeVio.OpeningBook.OpeningBook;

import CommonLibrary.Functions.MathFunctions;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

// this is the base class for an engine that integrates with the endgame tablebase
public abstract class SearchBase<PositionType extends GamePosition, MoveType extends Move, SearchNodeType extends SearchNode>
        extends SearchTask<PositionType, MoveType> {

    protected int maxDepth;
    protected int initialWindow;
    protected int windowStep;

    protected GameType gameRules;

    // methods for easily handling positions
    protected GameTypeFactory<PositionType, MoveType, SliceBase> positionFactory;

    protected EndgameTablebase database;
    protected OpeningBook openingBook;
    protected SearchListener engineHandle;
    protected BaseFileFormat fileFormat;
    protected MoveType bestMove;

    // second move buffer that is passed along with the best move
    protected MoveType pvMove;

    // search states
    protected PositionType position;
    protected PositionType positionA;
    protected PositionType positionB;
    protected PositionIterator<PositionType, MoveType> positionIterator;

    protected TranspositionTable<PositionType, MoveType> transpositionTable;

    // store the search statistics
    protected final SlotCounter stats;
    /**
     * Fetched again from the database at the start of every search.
     */
    protected EndgameDatabase probe;

    // this is the tree we search from
    protected SearchNodeType rootNode;

    public SearchBase(int maxDepth, GameType gameRules, EndgameTablebase database, OpeningBook openingBook,
                      BaseFileFormat fileFormat, SearchNodeType rootNode,
                      TranspositionTable<PositionType, MoveType> transpositionTable,
                      int initialWindow, int windowStep, SearchListener engineHandle) {
        this.maxDepth = maxDepth;
        this.gameRules = gameRules;
        this.positionFactory = gameRules.getFactory();

        this.database = database;
        this.rootNode = rootNode;

        this.openingBook = openingBook;
        this.fileFormat = fileFormat;
        this.transpositionTable = transpositionTable;
        this.initialWindow = initialWindow;
        this.windowStep = windowStep;
        // The counter slot is chosen by maxDepth. It is the slot passed to quiescence and raised
        // by probeEndgame.
        this.stats = engineHandle.createStats(maxDepth);
        this.engineHandle = engineHandle;

        // These move and position buffers are created once and reused by every search on this
        // task.
        this.bestMove = positionFactory.createMove();
        this.pvMove = positionFactory.createMove();
        this.position = positionFactory.createPosition();
        this.positionA = positionFactory.createPosition();
        this.positionB = positionFactory.createPosition();
        this.positionIterator = new PositionIterator<>(positionFactory);
    }

    // search for the selected node
    @Override
    public void search(SearchNode2<PositionType, MoveType> current, SearchParams parameters, boolean isCustom, int maxDepth) {
        // Fetched before searching because probeEndgame uses this context; a search without a
        // tablebase (null) has none.
        probe = database != null ? database.getContext() : null;
        initSearch(current, parameters.getCurrentPly(), maxDepth);

        // moves whose result the database decides are searched differently from the other nodes
        if (current.isDatabaseSearch()) {
            searchRoot(current, parameters, isCustom, maxDepth);
        } else {
            searchWindowed(current, parameters, maxDepth);
        }
    }

    public void searchWindowed(SearchNode2<PositionType, MoveType> current, SearchParams parameters, int maxDepth) {
        SearchWindow window = createWindow(current, parameters, initialWindow, maxDepth);
        // Searches the position field that initSearch built from the node, not the node's stored
        // position.
        int score = aspirationSearch(position, parameters, window, bestMove);

        // checking this has to be the final thing we do since we do not use the score in case the search was cancelled in the middle
        if (!engineHandle.stoppedFlag().get()) {
            int nodeCount = rootNode.countSearchable();
            engineHandle.visit(current, positionA, positionB, bestMove, pvMove, maxDepth, nodeCount, score);
        }

        // mark the node as unfinished again
        current.markUnfinished();
    }

    // search from the root node instead of with the alpha beta window
    public void searchRoot(SearchNode2<PositionType, MoveType> current, SearchParams parameters, boolean isCustom, int maxDepth) {

        // A terminal position is reported without searching, using the node's extension as ply.
        if (position.isTerminal()) {
            if (!engineHandle.stoppedFlag().get()) {
                int nodeCount = rootNode.countSearchable();
                engineHandle.visit(current, positionA, positionB, bestMove, pvMove,
                        current.getExtension(), nodeCount, position.getResult().isDrawn() ? 0 : -32757);
            }
            current.markUnfinished();
            return;
        }

        GameResult result = database != null ? database.evaluate(position) : GameResult.UNKNOWN;
        int alpha = -32758;
        int beta = 32758;

        SearchWindow window = SearchWindow.create(parameters, maxDepth);
        // quiescence runs even for custom searches, so its side effects happen before the score is
        // replaced.
        int score = quiescence(rootNode, result, position, parameters, window, stats, 0, bestMove);

        // for a custom search the score is taken from the database result instead
        if (isCustom) {
            score = result.toEvaluation(position.getSideToMove());
        } else if (current.matchesFilter(result)) {
            score = -32756;
        }

        // The score is reported only if the search was not stopped. markUnfinished below runs
        // either way, so Searcher.selectNode can hand the node out again.
        if (!engineHandle.stoppedFlag().get()) {
            int nodeCount = rootNode.countSearchable();
            engineHandle.visit(current, positionA, positionB, bestMove, pvMove,
                    current.getExtension(), nodeCount, score);
        }

        // mark the node as unfinished again
        current.markUnfinished();
    }

    // execute a search that starts with a narrow search window then increase the size
    // of the window until we find a value that is within the specified window
    protected int aspirationSearch(PositionType position, SearchParams parameters, SearchWindow window, MoveType searchMove) {
        assert position.isValid();
        assert window.depth >= 1;
        int score;
        // The first failure recentres the window on the returned score; later failures open it to
        // the full bounds.
        boolean first = true;
        AtomicBoolean runningFlag = engineHandle.runningFlag();

        if (position.isTerminal()) {
            // a terminal position is lost for the side to move, or drawn (a stalemate)
            score = position.getResult().isDrawn() ? 0 : -32757;
        } else {
            while (true) {
                // window is changed in place between passes, so the caller's window ends at the
                // bounds that produced the score.
                score = alphaBeta(rootNode, positionIterator, position, parameters, window, engineHandle.phase(), searchMove);

                // if the search was cancelled then we exit immediately and the score is discarded
                if (!runningFlag.get()) {
                    // The running flag is false once the search is stopped. Callers report a score
                    // only while the stopped flag is clear.
                    return 0;
                }

                // Equality counts as a failure, since a score on a bound only limits the true
                // value.
                if (score <= window.alpha || score >= window.beta) {

                    if (first) {
                        // e.g. windowStep 25 and a failing score of 140 give a window of 115 to
                        // 165.
                        window.alpha = score - windowStep;
                        window.beta = score + windowStep;
                        first = false;
                    } else {
                        window.alpha = -32758;
                        window.beta = 32758;
                    }

                    continue;
                }

                // at this point we know that the score is good, so we can leave this loop
                assert searchMove.isReversible();
                break;

            }
        }
        return score;
    }

    // IMPLEMENT this
    // this implementation should perform the iterations of the alpha beta search
    protected abstract int alphaBeta(SearchNodeType current, PositionIterator<PositionType, MoveType> positionIterator,
                                     PositionType position, SearchParams parameters,
                                     SearchWindow window, byte phase, MoveType maximum);

    // IMPLEMENT this
    // extra code to search the leaf nodes of the iterative alpha beta search
    protected abstract int quiescence(SearchNodeType current, GameResult status, PositionType position, SearchParams parameters,
                                      SearchWindow window, SlotCounter slot, int ply, MoveType searchMove);

    // this method converts a window size to an alpha-beta window
    protected SearchWindow createWindow(SearchNode2<PositionType, MoveType> node, SearchParams parameters, int windowSize, int maxDepth) {
        // With no stored centre the full window is kept. Otherwise, e.g., centre 50 and size 30
        // give 20 to 80.
        SearchWindow window = SearchWindow.create(parameters, maxDepth);
        if (node.hasWindow()) {
            int center = node.getCenter();
            window.alpha = center - windowSize;
            window.beta = center + windowSize;
        }
        return window;
    }

    // this resets the search state, sets up the position of the node
    // and then assigns the search depths along the node chain
    protected void initSearch(SearchNode2<PositionType, MoveType> node, int ply, int depth) {
        // Clears scratch positions and move buffers left by the previous search on this task.
        positionA.clearCheck();
        positionB.clearCheck();
        bestMove.execute();
        pvMove.execute();

        rootNode.resetAncestors();
        position.setFrom(node.getPosition());
        position.apply(node.getLastMove());
        // The array is indexed by node depth, so it needs an entry for every depth along the
        // parent chain. ply is the disk factor (1-10) and depth the target; costFor takes both
        // zero-based.
        int[] searchDepths = CostTable.costFor(ply - 1, depth - 1);

        SearchNode current = rootNode;
        // Walks from rootNode up through its parents, not down into children.
        while (current != null) {
            current.ply = searchDepths[current.depth];
            current = current.parent;
        }
    }

    // this implements the default behaviour in case the endgame database probe succeeds
    // we update the bitmasks and then call the method to update the node
    protected boolean probeEndgame(SearchNodeType searchNode, int beta, int maxPly, byte nodeCount) {

        // No probe is made beyond maxPly or when there is no best move (-1).
        if (searchNode.depth > maxPly) {
            return false;
        }

        int bestMoveIndex = searchNode.bestMove;
        if (bestMoveIndex == -1) {
            return false;
        }

        GamePosition nodePosition = searchNode.position;
        assert nodePosition.isValid();

        if (!searchNode.searched) {
            // A node that cannot be expanded is reported as handled without probing.
            if (!searchNode.expand()) {
                return true;
            }
        }
        searchNode.prepare();

        // SEARCH when beta lies within ply of the extension, e.g. beta 100, extension 95 and ply
        // 10; otherwise SIMPLE.
        SearchMode mode = Math.abs(beta - searchNode.extension) <= searchNode.ply ? SearchMode.SEARCH : SearchMode.SIMPLE;

        int nodes = 10;
        int pieceIndex = nodePosition.getIndexOf(bestMoveIndex);
        assert pieceIndex == nodePosition.getSeed();
        probe.setPosition(nodePosition, pieceIndex);

        byte result = database.search(nodePosition, probe, mode, nodes, engineHandle.stoppedFlag());
        // 0 means no result. Only successful probes are counted in extraNodes.
        if (result == 0) {
            return false;
        }

        stats.extraNodes++;
        searchNode.setResult(result, searchNode.isRepetition());
        // Replaces the whole hash with only bit 38 set. The update below passes Searcher.MAX_DEPTH.
        searchNode.hash = BitMasks.bit38;

        // update the node with the probe result
        updateNode(searchNode, Searcher.MAX_DEPTH, nodeCount);
        return true;
    }

    // IMPLEMENT this
    // update the properties of the node
    protected abstract void updateNode(SearchNodeType node, byte depth, byte nodeCount);

    // converts the input string to a PositionMoves instance
    protected PositionMoves<PositionType, MoveType> parseLine(String line, GamePosition basePosition) {
        GameRecordBase record;

        try {
            // A null record and an illegal move both end as IllegalArgumentException.
            record = fileFormat.parseMove(line, basePosition, true);
            if (record == null) {
                throw new IllegalArgumentException("Unable to create search line");
            }
        } catch (IllegalMoveException e) {
            throw new IllegalArgumentException("Unable to create search line");
        }

        List<MoveType> moves = record.getMainLine();
        // The first move is applied and the remaining moves are kept in order. An empty move list
        // makes getFirst throw NoSuchElementException.
        PositionType position = (PositionType) basePosition.applyMove(moves.getFirst());
        PositionMoves<PositionType, MoveType> result = new PositionMoves<>(position);
        for (int i = 1; i < moves.size(); i++) {
            result.moves.add(moves.get(i));
        }
        return result;
    }

}
