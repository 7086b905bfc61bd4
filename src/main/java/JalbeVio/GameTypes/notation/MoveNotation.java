/*
 * Writes and reads draughts moves as square numbers joined by a separator. appendMove writes
 * either the move's own square list or just the from and to squares, optionally zero-padded.
 * parseMoveChars splits text on '-' and 'x' into an int array and leaves building the move to the
 * subclass's buildMove. Byte input is not handled.
 */
package JalbeVio.GameTypes.notation;

import JalbeVio.GameRecord.Move.IllegalMoveException;
import JalbeVio.GameRecord.notation.MoveFormatter;
import JalbeVio.GameTypes.draughts2.CheckersMove;
import JalbeVio.GameTypes.draughts2.CheckersPosition;

import CommonLibrary.Parsing.Tokenizer;

import java.nio.ByteBuffer;

public abstract class MoveNotation<PositionType extends CheckersPosition, MoveType extends CheckersMove> extends MoveFormatter<PositionType, MoveType> {
    public final boolean useCompactForm;
    public final boolean useCaptureMarker;
    public final boolean zeroPadded;

    public MoveNotation(int id, boolean useCompactForm, boolean useCaptureMarker, boolean zeroPadded) {
        super(id, !useCompactForm);
        this.useCompactForm = useCompactForm;
        this.useCaptureMarker = useCaptureMarker;
        this.zeroPadded = zeroPadded;
    }


    //Serializing moves
    @Override
    public void appendMove(MoveType move, StringBuilder builder, PositionType position) {
        boolean compact = this.useCompactForm;
        // Even a notation set to the long form falls back to the square list when isDuplicateAt
        // reports true for the position.
        if (!compact && move.isDuplicateAt(position)) {
            compact = true;
        }

        if (compact) {
            move.appendSquares(builder, position, this);
        } else {
            int from;
            int to;
            try {
                from = move.getFromIndex(position);
                to = move.getToIndex(position);
            } catch (IllegalMoveException e) {
                // A move that cannot be placed in the position is a caller error.
                throw new RuntimeException(e);
            }
            // With zero padding, square 5 is written as 05 while 12 stays 12; the destination
            // square follows the same rule.
            if (this.zeroPadded && from < 10) {
                builder.append("0").append(from);
            } else {
                builder.append(from);
            }

            // The move chooses the separator, given whether captures are to be marked.
            move.appendSeparator(builder, this.useCaptureMarker);
            if (this.zeroPadded && to < 10) {
                builder.append("0").append(to);
            } else {
                builder.append(to);
            }
        }

    }




    // Byte data is not parsed by this notation
    @Override
    public MoveType parseMoveBytes(ByteBuffer buffer, int startPos, int maxPos, PositionType position) {
        return null;
    }


    // Request to parse char data for move - Returns null if fewer than two squares are given
    @Override
    public MoveType parseMoveChars(char[] chars, int startPos, int maxPos, PositionType position) {
        // Splits on '-' and 'x'. The startPos and maxPos arguments are not used; the whole array is
        // read.
        Tokenizer tokenizer = new Tokenizer(new String(chars), "-x");

        // A single number with no separator yields one token, so the method returns null.
        if (tokenizer.tokenCount() < 2) {
            return null;
        }

        String firstString = tokenizer.firstToken().trim();
        String lastString = tokenizer.lastToken().trim();

        int[] squares = new int[30];
        // Integer.parseInt throws NumberFormatException if the first or last token is not a
        // number.
        int first = Integer.parseInt(firstString);
        int last = Integer.parseInt(lastString);
        squares[0] = first;
        // nextIndex ends as the slot of the last square, not the count of squares: for "32-28" the
        // loop does nothing, squares holds 32 and 28, and 1 is passed as last.
        int nextIndex = 1;

        for (int i = 1; i < tokenizer.tokenCount() - 1; i++) {
            squares[nextIndex] = Integer.parseInt(tokenizer.tokenAt(i + 1));
            nextIndex++;
        }

        squares[nextIndex] = last;
        return buildMove(squares, nextIndex, position);
    }


    protected abstract MoveType buildMove(int[] squares, int last, PositionType position);

}
