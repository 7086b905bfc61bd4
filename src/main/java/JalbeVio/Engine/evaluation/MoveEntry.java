/*
 * Unchangeable engine-line entry: the public constructor starts with UNKNOWN, and withResult makes
 * copies that carry a database result. resultFor prefers that attached result and otherwise reads
 * the score text as an integer evaluation for the given side; describe formats the line for
 * display and toString reuses it.
 */
package JalbeVio.Engine.evaluation;

import JalbeVio.GameRecord.GameResult;
import JalbeVio.GameRecord.Position.Colour;

/**
 * An engine line: the move, its continuation, the score text and the depth it was searched to,
 * with the result an endgame database attached to it, if any.
 */
public final class MoveEntry implements AnalysisEntry
{
    private final String source;
    private final String move;
    private final String continuation;
    private final String scoreText;
    private final int depth;
    private final GameResult result;

    /**
     * @param source       the root position text or the engine id the line came from
     * @param move         the move text
     * @param continuation the further moves, separated by spaces
     * @param scoreText    the score as the engine reported it
     * @param depth        the search depth of the line, 0 when unknown
     */
    public MoveEntry(String source, String move, String continuation, String scoreText, int depth)
    {
        this(source, move, continuation, scoreText, depth, GameResult.UNKNOWN);
    }

    private MoveEntry(String source, String move, String continuation, String scoreText, int depth, GameResult result)
    {
        this.source = source;
        this.move = move;
        this.continuation = continuation;
        this.scoreText = scoreText;
        this.depth = depth;
        // Turns null into UNKNOWN so that result is never null, which hasResult and resultFor rely
        // on when they call isUnknown.
        this.result = result == null ? GameResult.UNKNOWN : result;
    }

    public String getMove() { return move; }

    public String getContinuation() { return continuation; }

    public String getScoreText() { return scoreText; }

    public int getDepth() { return depth; }

    public GameResult getResult() { return result; }

    public boolean hasResult() { return !result.isUnknown(); }

    /** A copy of this entry carrying the given result. */
    public MoveEntry withResult(GameResult result)
    {
        return new MoveEntry(source, move, continuation, scoreText, depth, result);
    }

    /**
     * The attached result when there is one; otherwise the result the numeric score gives for the
     * given side (UNKNOWN when the score is not a number).
     */
    public GameResult resultFor(Colour colour)
    {
        if (hasResult())
            return result;
        if (scoreText == null || scoreText.isBlank())
            return GameResult.UNKNOWN;
        try
        {
            // trim allows surrounding spaces and text like +35 parses, but text such as 1.5 throws
            // and gives UNKNOWN.
            int score = Integer.parseInt(scoreText.trim());
            // The side enters fromEvaluation only as a flag saying whether it is light.
            return GameResult.fromEvaluation(score, colour.isLight());
        }
        catch (NumberFormatException ex)
        {
            return GameResult.UNKNOWN;
        }
    }

    @Override
    public String describe()
    {
        StringBuilder sb = new StringBuilder();
        sb.append(move == null ? "?" : move);
        // Only empty score text is skipped, so a score made of spaces is still printed, unlike a
        // blank continuation.
        if (scoreText != null && !scoreText.isEmpty())
            sb.append(" (").append(scoreText).append(')');
        // Depth 0, the unknown marker, is left out; example: move 9-14, score 35, depth 12 and
        // continuation 22-17 give 9-14 (35) d12 22-17.
        if (depth > 0)
            sb.append(" d").append(depth);
        if (continuation != null && !continuation.isBlank())
            sb.append(' ').append(continuation);
        return sb.toString();
    }

    @Override
    public String toString()
    {
        return describe();
    }
}
