package JalbeVio.GameTypes.draughts2;

import JalbeVio.GameRecord.Move.Move;
import JalbeVio.GameRecord.Position.GamePosition;
import JalbeVio.GameRecord.Position.PositionCodec;
import JalbeVio.GameTypes.FenWriter;

/**
 * Abstract class representing a endgame table checker position for generation and probing.  Use for Checkers variants.
 *
 * @see GamePosition
 */

public abstract class CheckersPosition<PositionType extends GamePosition,
                                       MoveType extends Move,
                                       CompactType extends PositionCodec>

                                            extends GamePosition<PositionType, MoveType, CompactType>
{
    /**
     * See GamePosition for comments on the fields and methods that are not overridden here.
     */
    public abstract int countPieces(boolean black, boolean king);

    @Override
    public String formatNotation(boolean full)
    {
        return FenWriter.toFen(full, this);
    }

    /**
     * Tests the terminal condition for the position as it stands.
     * @return true for a terminal position
     */
    public abstract boolean isTerminal2();

    /**
     * Runs the terminal test with the position refreshed before and after it.
     * @return true if the refreshed position is terminal
     */
    public boolean isDrawnBySwap()
    {
        // The position is refreshed both before and after the test, so callers see it after two
        // refreshes.
        refresh();

        boolean ret = isTerminal2();

        refresh();

        return ret;
    }

    /**
     * Returns true if either the position or its refreshed form is terminal.
     * @return true if red in check
     */
    @Override
    public boolean isRedChecked()
    {
        // Short-circuits: the refreshing test runs only when the plain terminal test is false.
        return isTerminal2() || isDrawnBySwap();
    }

    /**
     * Checkers and draughts count no moves toward a draw here: positions hold no move counter, and
     * draws come from repetition only.
     */
    @Override
    public boolean usesMoveCounter()
    {
        return false;
    }

    @Override
    public boolean isBlackChecked()
    {
        // Black is never reported in check for these positions.
        return false;
    }

    @Override
    public void updateState()
    {
    }
}
