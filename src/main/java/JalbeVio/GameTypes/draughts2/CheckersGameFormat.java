package JalbeVio.GameTypes.draughts2;

import JalbeVio.GameRecord.notation.MoveFormatter;
import JalbeVio.GameRecord.Move.Move;
import JalbeVio.GameRecord.Position.GamePosition;
import JalbeVio.GameTypes.GameTypeProperties;

/**
 * The endgame part for a GameTypeFormat in Checkers derived games
 */

public abstract class CheckersGameFormat<PositionType extends GamePosition,
                                         MoveType extends Move,
                                         MoveFormatType extends MoveFormatter>

                                        extends GameTypeProperties<PositionType, MoveType, MoveFormatType>
{
    /**
     * Indicates that endgame tables are used by the game programming.
     * @return true if endgame tables are used by the game programming.
     */
    public boolean isEndgame()
    {
        // Every checkers-derived format reports endgame tables and slice screening unless a
        // subclass overrides these.
        return true;
    }

    /**
     * Indicates that screening of slices is used for the game play programming.
     * @return true if positions can be screened by slices
     */
    public boolean isSliceBased()
    {
        return true;
    }
}
