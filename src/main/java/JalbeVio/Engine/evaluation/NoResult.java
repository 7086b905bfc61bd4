/*
 * Holds a source, an outcome and a comment for a position that offers no move, and describes them
 * as one text: the outcome's description, or "no result" when unknown, followed by the comment if
 * present.
 */
package JalbeVio.Engine.evaluation;

import JalbeVio.GameRecord.GameResult;

/**
 * A position with no move to offer, such as a terminal position: only its outcome is known.
 */
public final class NoResult implements AnalysisEntry
{
    private final String source;
    private final GameResult outcome;
    private final String comment;

    public NoResult(String source, GameResult outcome, String comment)
    {
        this.source = source;
        // A null outcome is stored as UNKNOWN, so describe never meets null.
        this.outcome = outcome == null ? GameResult.UNKNOWN : outcome;
        this.comment = comment;
    }

    public GameResult getOutcome() { return outcome; }

    @Override
    public String describe()
    {
        String text = outcome.isUnknown() ? "no result" : outcome.getDescription();
        return comment == null || comment.isEmpty() ? text : text + " " + comment;
    }

    @Override
    public String toString()
    {
        return describe();
    }
}
