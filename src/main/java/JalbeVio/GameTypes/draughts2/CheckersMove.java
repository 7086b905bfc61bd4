package JalbeVio.GameTypes.draughts2;

import JalbeVio.GameRecord.Move.Move;
import JalbeVio.GameRecord.Position.GamePosition;
import JalbeVio.GameTypes.notation.MoveNotation;

/**
 * The Endgame move base for checker games, a specialization of Move.
 * @see Move
 */
public abstract class CheckersMove<MoveType extends Move, PositionType extends GamePosition> extends Move<MoveType, PositionType>
{

    /**
     * Appends the move destination squares to a string buffer for this move using notation provided by the parameter.
     * @param text string buffer to be appended to
     * @param notation board notation used for the representation
     */
    public void appendSquares(StringBuilder text, PositionType position, MoveNotation notation)
    {
        int[] limits;

        // A path stored in the extras takes precedence over the limits computed from the position.
        if(extras != null && extras.hasNumbers())
            limits = extras.getNumbers();
        else
            limits = this.getLimits(position);

        for(int index = 0; index < limits.length; index++)
        {
            boolean isLast = index == limits.length - 1;

            int field = limits[index];

            // In zero-padded notation, single-digit squares get a leading zero, so 5 prints as
            // "05".
            if(notation.zeroPadded && field < 10)
                text.append("0");

            text.append(field);

            if(!isLast)
                appendSeparator(text, notation.useCaptureMarker);
        }
    }

    /**
     * Appends the separator for the move squares to a string buffer
     * @param text string buffer to append to
     * @param capture if set, use capture notation given by x
     */
    public void appendSeparator(StringBuilder text, boolean capture)
    {
        // Uses "x" only when capture notation is requested and isPlainTarget() holds; otherwise it
        // uses "-".
        text.append(capture && isPlainTarget() ? "x" : "-");
    }

    /**
     * Returns the textual description for the move by dash-separated numbers on the playing field.
     * @return the textual representation of the move as a string
     */
    @Override
    public String toString()
    {
        if (extras != null && extras.hasNumbers())
        {
            int[] nodes = extras.getNumbers();

            StringBuilder text = new StringBuilder();

            for (int i : nodes)
                text.append(i).append("-");

            // Drops the trailing dash, so path {11, 15, 22} prints "11-15-22". The path must hold
            // at least one square.
            return text.substring(0, text.length() - 1);
        }

        else
            return notation();
    }
}
