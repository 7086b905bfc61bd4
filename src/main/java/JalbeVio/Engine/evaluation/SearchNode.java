package JalbeVio.Engine.evaluation;

import JalbeVio.GameRecord.GameResult;
import JalbeVio.GameRecord.Move.Move;
import JalbeVio.GameRecord.Position.GamePosition;
import JalbeVio.Settings.BoardGameLocalization;

/**
 * Evaluation of a single position.
 * <p>
 * Stores the search depth, an outcome with the moves to reach it and a numeric score.
 */
public class SearchNode<PositionType extends GamePosition, MoveType extends Move>
        extends Evaluation<PositionType, MoveType>
{
    int depth;
    GameResult outcome;
    int movesToOutcome;
    double exactScore;

    /** Initialize storage for a position. */
    public void initialize(PositionType pos, MoveType lastMove, int depth)
    {
        // Resets every field, so a reused node never keeps an earlier outcome or score.
        super.reset(pos, lastMove);
        this.depth = depth;
        this.outcome = GameResult.UNKNOWN;
        this.movesToOutcome = 0;
        this.exactScore = 0;
    }

    /** Append the evaluation result. */
    @Override
    public void appendResult(StringBuilder sb, BoardGameLocalization loc)
    {
        // Outcome must not be null here. setOutcome(null) makes this throw.
        if (outcome.isUnknown())
            sb.append(exactScore);
        else
        {
            // A known outcome with no move count is printed by Evaluation. Otherwise the count is
            // shown, e.g. "3" with the win and moves wording.
            if (movesToOutcome == 0)
                super.appendResult(sb, loc);
            else
            {
                // A black outcome uses the black wording. Every other known outcome uses the white
                // wording.
                if (outcome.isBlack())
                    sb.append(loc.BLACK_WINS_IN);
                else
                    sb.append(loc.WHITE_WINS_IN);
                sb.append(" ").append(movesToOutcome).append(" ").append(loc.MOVES);
            }
        }
    }

    /** Return stored outcome. */
    @Override
    public GameResult getOutcome()
    {
        return outcome;
    }

    /** Return numeric score. */
    public double getExactScore()
    {
        return exactScore;
    }

    /** Return moves to outcome. */
    public int getMovesToOutcome()
    {
        return movesToOutcome;
    }

    // -------------------------------------------------------------------------
    // Mutators
    // -------------------------------------------------------------------------

    public void setOutcome(GameResult outcome)
    {
        this.outcome = outcome;
    }

    public void setMovesToOutcome(int m)
    {
        this.movesToOutcome = m;
    }

    public void setScore(double s)
    {
        this.exactScore = s;
    }


    public int getDepth()
    {
        return depth;
    }
}
