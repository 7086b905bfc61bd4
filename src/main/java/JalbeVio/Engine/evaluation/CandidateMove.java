/*
 * Unchangeable book-move entry whose describe builds a one-line summary: the move, its title in
 * brackets when present, the result description when known, then the continuation.
 */
package JalbeVio.Engine.evaluation;

import JalbeVio.GameRecord.GameResult;

/**
 * A book move: the move, the book line that follows it, its title and comment, its rank in the
 * book and the result the book records for it.
 */
public final class CandidateMove implements AnalysisEntry
{
    private final String source;
    private final String move;
    private final String continuation;
    private final String title;
    private final String comment;
    private final int rank;
    private final GameResult result;

    public CandidateMove(String source, String move, String continuation, String title, String comment, int rank, GameResult result)
    {
        this.source = source;
        this.move = move;
        this.continuation = continuation;
        this.title = title;
        this.comment = comment;
        this.rank = rank;
        this.result = result;
    }

    public String getMove() { return move; }

    public String getContinuation() { return continuation; }

    public String getComment() { return comment; }

    public GameResult getResult() { return result; }

    @Override
    public String describe()
    {
        StringBuilder sb = new StringBuilder();
        // A null move prints as ?, so describe never fails on missing move text.
        sb.append(move == null ? "?" : move);
        if (title != null && !title.isEmpty())
            sb.append(" [").append(title).append(']');
        // Example: move 11-15, title Main, a known result and continuation 23-19 8-11 give 11-15
        // [Main], then the result description, then 23-19 8-11.
        if (result != null && !result.isUnknown())
            sb.append(' ').append(result.getDescription());
        // isBlank, unlike the isEmpty check on the title, also drops a continuation made only of
        // spaces.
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
