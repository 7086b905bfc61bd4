package JalbeVio.Engine.evaluation;

import JalbeVio.GameRecord.GameResult;
import JalbeVio.GameRecord.Move.Move;
import JalbeVio.GameRecord.Position.GamePosition;

/**
 * Evaluation node.
 * <p>
 * Stores an outcome and exposes it as the evaluation outcome.
 */
public class OutcomeNode<PositionType extends GamePosition, MoveType extends Move>
        extends Evaluation<PositionType, MoveType>
{
    /**
     * Null until setOutcome is called, and getOutcome returns it as is.
     */
    GameResult outcome;

    /** Set stored outcome. */
    public void setOutcome(GameResult outcome)
    {
        this.outcome = outcome;
    }

    /** Return stored outcome. */
    @Override
    public GameResult getOutcome()
    {
        return outcome;
    }

    /** No move is associated with this node. */
    @Override
    public MoveType getLastMove()
    {
        // Always null for this node type.
        return null;
    }
}
