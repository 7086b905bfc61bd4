/*
 * Holds a draughts piece's colour, type and square, and renders it as move text.
 */
package JalbeVio.GameTypes.draughts.Bitboard;

import JalbeVio.GameRecord.Position.Colour;
import JalbeVio.GameRecord.Position.Piece;
import JalbeVio.GameRecord.Position.PieceType;

public class DraughtsPiece extends Piece {

    private DraughtsPiece(Colour colour, PieceType type, int square) {
        super(colour, type, square);
        if (type == PieceType.Checker) {
            // An uncrowned dark piece above square 28, or an uncrowned light piece on squares 1 to
            // 4, throws IllegalArgumentException.
            if (colour.isDark() && square > 28) {
                throw new IllegalArgumentException("dark pieces must be " +
                        "crowned to be placed at " + square);
            }
            if (colour.isLight() && square <= 4) {
                throw new IllegalArgumentException("light pieces must be " +
                        "crowned to be placed at " + square);
            }
        }
        this.type = type;
        this.square = square;
        this.colour = colour;
    }

    /**
     * Passes straight to super, so the square checks in the private constructor are not run for
     * pieces built here.
     */
    public DraughtsPiece(boolean isDark, boolean crowned, int square) {
        super(isDark ? Colour.Dark : Colour.Light,
                crowned ? PieceType.Crowned : PieceType.Checker,
                square);
    }

    @Override
    public String describe() {
        // Square 12 gives "K12" when crowned and "12" otherwise.
        if (type == PieceType.Crowned) {
            return "K" + square;
        }
        return "" + square;
    }
}
