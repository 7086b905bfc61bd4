/*
 * Models a checkers piece as a colour, a type (plain Checker or Crowned) and a square number, and
 * describes it as that square, with a K prefix when crowned. The private constructor, reached
 * through copy(), refuses plain dark pieces above square 28 and plain light pieces on squares 1 to
 * 4. The public constructor maps its two flags to colour and type and skips that check.
 */
package JalbeVio.GameTypes.checkers2;

import JalbeVio.GameRecord.Position.Colour;
import JalbeVio.GameRecord.Position.Piece;
import JalbeVio.GameRecord.Position.PieceType;

public class CheckerPiece extends Piece {
    private CheckerPiece(Colour colour, PieceType type, int square) {
        super(colour, type, square);
        // Only plain pieces are checked. Example: a plain dark piece on 29 throws while a crowned
        // one there is accepted, and a plain light piece on 4 throws while one on 5 passes.
        if (type == PieceType.Checker) {
            if (colour.isDark() && square > 28) {
                throw new IllegalArgumentException("dark pieces must be crowned to be placed at " + square);
            }

            if (colour.isLight() && square <= 4) {
                throw new IllegalArgumentException("light pieces must be crowned to be placed at " + square);
            }
        }
        this.type = type;
        this.square = square;
        this.colour = colour;
    }

    public CheckerPiece(boolean isRed, boolean crowned, int number) {
        super(isRed ? Colour.Dark : Colour.Light, crowned ? PieceType.Crowned : PieceType.Checker, number);
    }

    public boolean isCrowned() {
        return type == PieceType.Crowned;
    }

    public boolean isPlain() {
        return type != PieceType.Crowned;
    }

    @Override
    public String describe() {
        if (isCrowned()) {
            return "K" + square;
        }
        // A plain piece on 15 describes as "15", a crowned one as "K15".
        return "" + square;
    }

    public int getSquare2() {
        return square;
    }

    /**
     * A copy of the piece with the same colour, type and square
     *
     * @return CheckerPiece copy
     */
    public CheckerPiece copy() {
        return new CheckerPiece(colour, type, square);
    }
}
