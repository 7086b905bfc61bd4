package JalbeVio.Engine.evaluation;

import JalbeVio.GameRecord.GameResult;
import JalbeVio.GameRecord.Position.GamePosition;

/**
 * Selects a primary move candidate from analysis results.
 * <p>
 * Replaces the original move with one of the best evaluated outcome,
 * preferring the highest engine score among those. If no evaluation data
 * exists, the original selection is returned.
 */
public final class MoveSelector
{
    private MoveSelector()
    {
    }

    /** Select the preferred move. */
    public static String selectBestMove(AnalysisResult result, String originalMove)
    {
        if (result == null || originalMove == null || originalMove.isBlank())
            return originalMove;
        GamePosition pos = result.getRootPosition();
        if (pos == null)
            return originalMove;
        // The side to move decides which result counts as a win, as computed by scoreOutcome.
        boolean red = pos.isRedToMove();
        int bestScore = Integer.MIN_VALUE;
        // Determine the best available outcome first.
        for (AnalysisEntry e : result.getEntries())
        {
            if (e instanceof MoveEntry me &&
                me.hasResult())
            {
                int score = scoreOutcome(me.getResult(), red);
                if (score > bestScore)
                    bestScore = score;
            }
        }
        // No entry has a known result, so there is nothing to compare against.
        if (bestScore == Integer.MIN_VALUE)
            return originalMove;
        // Step 2:
        // Find current move score
        MoveEntry currentEntry = null;
        for (AnalysisEntry e : result.getEntries())
        {
            if (e instanceof MoveEntry me &&
                originalMove.equals(me.getMove()))
            {
                currentEntry = me;
                break;
            }
        }
        // The original move is kept when no entry has its move text, or when its entry has no
        // result.
        if (currentEntry == null ||
            !currentEntry.hasResult())
            return originalMove;
        int currentScore = scoreOutcome(currentEntry.getResult(), red);
        // Keep current move if already optimal
        if (currentScore >= bestScore)
            return originalMove;
        // Step 3:
        // Find best move among those with best outcome
        MoveEntry bestEntry = null;
        // Starts below -Integer.MAX_VALUE, so the first entry with the best outcome is always
        // taken, even with a losing mate score. Later entries replace it only with a strictly
        // higher score, so ties keep the earliest.
        int bestEngineScore = Integer.MIN_VALUE;
        for (AnalysisEntry e : result.getEntries())
        {
            if (!(e instanceof MoveEntry me) ||
                !me.hasResult())
                continue;
            int score = scoreOutcome(me.getResult(), red);
            if (score != bestScore)
                continue;
            int engineScore = parseScore(me.getScoreText());
            if (engineScore > bestEngineScore)
            {
                bestEngineScore = engineScore;
                bestEntry = me;
            }
        }
        return bestEntry == null ? originalMove : bestEntry.getMove();
    }

    /** Score move outcome for side. */
    static int scoreOutcome(GameResult result, boolean red)
    {
        // Unknown scores Integer.MIN_VALUE, the same as the "none found" start value, so it never
        // becomes the best outcome.
        if (result == null || result.isUnknown())
            return Integer.MIN_VALUE;
        if (result.isDrawn())
            return 0;
        // With red to move, a black result scores 1. Otherwise a white result scores 1. Other
        // known results score -1.
        return (red ? result.isBlack() : result.isWhite()) ? 1 : -1;
    }

    /** Parse engine score text; mate scores map to extreme values. */
    static int parseScore(String score)
    {
        if (score == null || score.isBlank())
            return 0;
        // Mate text ignores the move count: "M3" and "M9" both give Integer.MAX_VALUE. Unparseable
        // text gives 0.
        if (score.startsWith("-M"))
            return -Integer.MAX_VALUE;
        if (score.startsWith("M"))
            return Integer.MAX_VALUE;
        try
        {
            return Integer.parseInt(score);
        }
        catch (NumberFormatException exception)
        {
            return 0;
        }
    }
}
