/*
 * Holds one engine evaluation of a root position given as a FEN string, with its ordered entries
 * and search statistics, built once through AnalysisResultBuilder. Most queries go through
 * getFocusEntry, which picks the entry named by the focus move, or else the first entry that is
 * not a NoResult. The principal variation, outcome, score and depth are all derived from that
 * choice. Move text stored in entries is turned back into game moves by parsing it with the game
 * type's formatter against the root position, which is reparsed from the FEN on demand.
 */
package JalbeVio.Engine.evaluation;

import JalbeVio.GameRecord.GameResult;
import JalbeVio.GameRecord.Move.AmbiguousMoveException;
import JalbeVio.GameRecord.Move.IllegalMoveException;
import JalbeVio.GameRecord.Move.Move;
import JalbeVio.GameRecord.Position.GamePosition;
import JalbeVio.GameRecord.notation.MoveFormatter;
import JalbeVio.GameTypes.GameType;
import CommonLibrary.Functions.StringFunctions;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Engine evaluation.
 * <p>
 * Immutable analysis of a root position with its entries and search statistics.
 */
public class AnalysisResult
{
    private final GameType gameType;
    private final String rootFen;
    private final long timestamp;
    private final List<AnalysisEntry> entries; // structured entries
    private final String engineName;
    private final String focusMove;
    private final int depth;
    private final long positions;
    private final long perSecond;
    private final long timeMillis;

    AnalysisResult(AnalysisResultBuilder b)
    {
        this.gameType = b.gameType;
        this.rootFen = b.rootFen;
        this.timestamp = b.timestamp;
        // List.copyOf takes an unmodifiable snapshot of the builder's entries, so later builder
        // calls do not change this result. It rejects null elements, so a builder holding a null
        // entry fails here.
        this.entries = List.copyOf(b.entries);
        this.engineName = b.engineName;
        this.focusMove = b.focusMove;
        this.depth = b.depth;
        this.positions = b.positions;
        this.perSecond = b.perSecond;
        this.timeMillis = b.timeMillis;
    }

    /** True if same root position. */
    public boolean matchesFen(String fen)
    {
        // This is plain string equality: two FENs for the same position that differ in any
        // character do not match.
        return rootFen != null && rootFen.equals(fen);
    }

    public List<AnalysisEntry> getEntries()
    {
        return entries;
    }

    public String getFocusMove()
    {
        return focusMove;
    }

    public String getRootFen()
    {
        return rootFen;
    }

    public long getTimestamp()
    {
        return timestamp;
    }

    public String getEngineName()
    {
        return engineName;
    }

    public int getDepth()
    {
        return depth;
    }

    public long getPositions()
    {
        return positions;
    }

    public long getPerSecond()
    {
        return perSecond;
    }

    public long getTimeMillis()
    {
        return timeMillis;
    }

    public GameType getGameType()
    {
        return gameType;
    }

    /** Parsed board position, if available. */
    public GamePosition getRootPosition()
    {
        // The FEN is parsed again on every call, and callers such as toMoves apply moves to the
        // returned position.
        return gameType == null || rootFen == null ?
               null
                                                   :
               gameType.getFactory().parsePosition(rootFen);
    }

    /** Principal variation moves from root position. */
    public List<Move> getPrincipalVariation()
    {
        // Returns an empty list when there are no entries or when the focus entry is a candidate
        // or NoResult entry.
        if (getFocusEntry() instanceof MoveEntry mse)
            return toMoves(mse);
        else return List.of();
    }

    /** Convert a move entry to game moves. */
    public List<Move> toMoves(MoveEntry mse)
    {
        GamePosition root = getRootPosition();
        if (mse == null || gameType == null || root == null)
            return List.of();
        if (StringFunctions.isNullOrEmpty(mse.getMove()))
            return List.of();
        MoveFormatter f = gameType.getProperties().getMoveFormatter();
        List<Move> moves = new ArrayList<>();
        try
        {
            // The best move is applied before the continuation is read, because each token is
            // parsed in the position reached so far.
            Move bestMove = f.parseMove(mse.getMove(), root);
            moves.add(bestMove);
            root.apply(bestMove);

            // Convert continuation line to game moves.
            String line = mse.getContinuation();
            if (!StringFunctions.isNullOrEmpty(line))
            {
                // Tokens are split on single spaces only.
                String[] parts = line.split(" ");

                for (String token : parts)
                {
                    Move m = f.parseMove(token, root);
                    moves.add(m);
                    root.apply(m);
                }
            }
        }
        catch (IllegalMoveException | AmbiguousMoveException e)
        {
            // Illegal or ambiguous moves are rethrown as unchecked exceptions instead of
            // shortening the list, so callers get either the full line or an exception.
            throw new RuntimeException(e);
        }
        return moves;
    }

    public boolean hasNoEntries()
    {
        return entries.isEmpty();
    }

    public int getEntryCount()
    {
        return entries.size();
    }

    public boolean hasStats()
    {
        // Time alone does not count: a result with only timeMillis set reports no stats.
        return depth > 0 || positions > 0;
    }

    public boolean startsWithOutcome()
    {
        // True when the first entry is a NoResult, whatever entries follow it.
        return !entries.isEmpty() &&
               entries.getFirst() instanceof NoResult;
    }

    public static AnalysisResultBuilder
    builder(String rootFen)
    {
        return new AnalysisResultBuilder(rootFen);
    }

    public boolean hasGameResult()
    {
        // Counts only CandidateMove entries, which carry a game result; MoveEntry entries are
        // ignored here.
        return entries.stream()
                      .anyMatch(e -> e instanceof CandidateMove);
    }

    public boolean hasMoves()
    {
        return entries.stream()
                      .anyMatch(e -> e instanceof MoveEntry);
    }

    /** Return the entry selected by focusMove or the first useful entry. */
    public AnalysisEntry getFocusEntry()
    {
        // With no entries there is nothing to select, and callers see null.
        if (entries.isEmpty())
            return null;
        if (focusMove != null && !focusMove.isBlank())
        {
            for (AnalysisEntry e : entries)
            {
                if (e instanceof MoveEntry mse &&
                    focusMove.equals(mse.getMove()))
                    return mse;
                if (e instanceof CandidateMove cm &&
                    focusMove.equals(cm.getMove()))
                    return cm;
            }
        }
        // Second pass: the first entry that is not a NoResult is returned, and a NoResult is
        // returned only if nothing else exists. For [NoResult n, MoveEntry a, MoveEntry b], focus
        // b returns b from the first loop, no focus returns a here, and [n] alone returns n.
        NoResult unknown = null;
        for (AnalysisEntry e : entries)
        {
            if (e == null)
                continue;
            if (e instanceof NoResult nr)
            {
                if (unknown == null)
                    unknown = nr;
            }
            else
                return e;
        }
        return unknown;
    }

    /** Parse focus move into a game move when possible. */
    public Move parseFocusMove()
    {
        GamePosition pos = getRootPosition();
        if (pos == null)
            return null;
        if (gameType == null)
            return null;
        if (focusMove == null || focusMove.isBlank())
            return null;
        try
        {
            MoveFormatter f = gameType.getProperties().getMoveFormatter();
            // Parsing uses a copy, so the parsed root is left unchanged. Any parse failure is
            // rethrown unchecked rather than returned as null.
            GamePosition moveTest = pos.copy();
            return f.parseMove(focusMove, moveTest);
        }
        catch (Exception ex)
        {
            throw new RuntimeException(ex);
        }
    }

    /** Return the outcome of the selected entry. */
    public GameResult getOutcome()
    {
        AnalysisEntry entry = getFocusEntry();

        if (entry instanceof NoResult nr)
            return nr.getOutcome();

        if (entry instanceof CandidateMove cm)
            return cm.getResult();

        // For a move entry, the outcome comes from its integer score. No parsable score gives
        // UNKNOWN, and a score the game type treats as a draw gives DRAWN. Otherwise the entry
        // decides the result for the side to move at the root.
        if (entry instanceof MoveEntry mse)
        {
            GamePosition pos = getRootPosition();
            if (pos == null || gameType == null)
                return GameResult.UNKNOWN;
            Integer score = getFocusScore();
            if (score == null)
                return GameResult.UNKNOWN;
            if (gameType.getProperties().isDrawScore(score))
                return GameResult.DRAWN;
            return mse.resultFor(pos.getColour());
        }
        return GameResult.UNKNOWN;
    }

    /** Return the raw score text of the selected entry. */
    public String getFocusScoreText()
    {
        if (getFocusEntry() instanceof MoveEntry mse)
        {
            return mse.getScoreText();
        }
        return null;
    }

    /** Return move depth or fallback analysis depth. */
    public int getEffectiveDepth()
    {
        // The entry's depth is used only when positive. Entries built by AnalysisFactory carry 0,
        // so they report the result-level depth.
        if (getFocusEntry() instanceof MoveEntry mse &&
            mse.getDepth() > 0)
        {
            return mse.getDepth();
        }
        return depth;
    }

    /** Find entry by move text. */
    public AnalysisEntry findEntry(String move)
    {
        if (move == null || move.isBlank())
            return null;
        for (AnalysisEntry e : entries)
        {
            // The first matching entry in list order is returned, so later entries with the same
            // move text are never found here.
            if (e instanceof MoveEntry mse)
            {
                if (move.equals(mse.getMove()))
                    return mse;
            }
            else if (e instanceof CandidateMove cm &&
                     move.equals(cm.getMove()))
                return cm;
        }
        return null;
    }

    /** Find entry for parsed Move. */
    public AnalysisEntry findEntryFor(Move played)
    {
        if (played == null || gameType == null)
            return null;
        GamePosition pos = getRootPosition();
        if (pos == null)
            return null;
        MoveFormatter f = gameType.getProperties().getMoveFormatter();
        for (AnalysisEntry e : entries)
        {
            String text = null;
            if (e instanceof MoveEntry mse)
                text = mse.getMove();
            else if (e instanceof CandidateMove cm)
                text = cm.getMove();
            if (StringFunctions.isNullOrEmpty(text))
                continue;
            try
            {
                // Matching compares parsed moves, so different texts for the same move still
                // match. A text that fails to parse stops the search with an unchecked exception
                // instead of being skipped.
                Move cand = f.parseMove(text, pos);
                if (played.equals(cand))
                    return e;
            }
            catch (IllegalMoveException | AmbiguousMoveException ex)
            {
                throw new RuntimeException(ex);
            }
        }
        return null;
    }

    /** Return the selected entry move. */
    public String getFocusMoveText()
    {
        AnalysisEntry e = getFocusEntry();
        if (e instanceof MoveEntry mse)
            return mse.getMove();
        if (e instanceof CandidateMove cm)
            return cm.getMove();
        return null;
    }

    /** Create an empty result for a position. */
    public static AnalysisResult fromFen(String fen)
    {
        return builder(fen).build();
    }

    /** Return the selected entry score. */
    public Integer getFocusScore()
    {
        if (getFocusEntry() instanceof MoveEntry mse)
            return parseScoreText(mse.getScoreText());
        return null;
    }

    /** Return numeric score or zero. */
    public int getFocusScoreValue()
    {
        Integer score = getFocusScore();
        // Zero stands for a missing or non-numeric score, so here it cannot be told apart from a
        // real score of 0.
        return score == null ? 0
                             : score;
    }

    /**
     * Accepts only plain integers after trimming: " -12 " gives -12, while text such as M3 or 0.35
     * gives null.
     */
    private static Integer parseScoreText(String score)
    {
        if (score == null)
            return null;
        String trimmed = score.trim();
        if (trimmed.isEmpty())
            return null;
        try
        {
            return Integer.parseInt(trimmed);
        }
        catch (NumberFormatException ex)
        {
            return null;
        }
    }

    /** Validate root position and optional score order. */
    public boolean isConsistent(boolean requireSortedEntries)
    {
        GamePosition pos = getRootPosition();
        // A null gameType also returns false here, because getRootPosition then returns null. The
        // formatter lookup below is therefore reached only when a game type is set.
        if (pos == null || !pos.isValid())
            return false;
        if (entries.isEmpty())
            return true;
        List<Move> allowedMoves = pos.getMoves();
        // Legal moves go into a hash set, so each entry's parsed move is checked by membership.
        Set<Move> allowed = new HashSet<>(allowedMoves);
        MoveFormatter f = gameType.getProperties().getMoveFormatter();
        int previousScore = Integer.MAX_VALUE;
        for (AnalysisEntry entry : entries)
        {
            if (entry instanceof NoResult)
                continue;
            String move = null;
            if (entry instanceof MoveEntry mse)
                move = mse.getMove();
            else if (entry instanceof CandidateMove cm)
                move = cm.getMove();
            try
            {
                if (move != null)
                {
                    // Each entry is parsed on its own copy of the root. A parse failure, or a
                    // parsed move missing from the legal set, makes the whole result inconsistent.
                    GamePosition moveTest = pos.copy();
                    Move parsed = f.parseMove(move, moveTest);
                    if (!allowed.contains(parsed))
                        return false;
                }
            }
            catch (Exception ex)
            {
                return false;
            }
            // Sorted means scores never increase across entries with a parsable score; entries
            // without one are skipped. Scores 40, 25, 30 fail at 30, while 40, M2, 25 pass.
            if (requireSortedEntries && entry instanceof MoveEntry mse)
            {
                Integer score = parseScoreText(mse.getScoreText());
                if (score != null)
                {
                    if (score > previousScore)
                        return false;
                    previousScore = score;
                }
            }
        }
        return true;
    }
}
