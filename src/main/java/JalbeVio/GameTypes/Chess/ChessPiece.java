/*
 * Holds a chess piece's side, type and square, refusing a pawn below square 8 for the dark side or
 * above square 56 for the light side. It maps the type id and side to a one-letter symbol, lower
 * case for the dark side and upper case otherwise.
 */
package JalbeVio.GameTypes.Chess;

import JalbeVio.GameRecord.Position.Colour;
import JalbeVio.GameRecord.Position.Piece;
import JalbeVio.GameRecord.Position.PieceType;

import CommonLibrary.Exceptions.CommonException;

public class ChessPiece extends Piece {

    private static final String[] WHITE_SYMBOLS = {
            null, "Q", "R", "B", "N", "P", "K"
    };

    private static final String[] BLACK_SYMBOLS = {
            null, "q", "r", "b", "n", "p", "k"
    };

    public ChessPiece(Colour side,  PieceType type, int square) {
        super(side, type, square);
        if (type == PieceType.Pawn) {
            // Both bounds are exclusive: square 8 is accepted for the dark side and square 56 for
            // the light side.
            if (side.isDark() && square < 8) throw new IllegalArgumentException("black pieces must be crowned to be placed at " + square);
            if (side.isLight() && square > 56) throw new IllegalArgumentException("white pieces must be crowned to be placed at " + square);
        }
        this.type = type;
        this.square = square;
        this.colour = side;
    }

    @Override
    public String describe() {
       return symbolFor(type, colour.isDark());
    }

    @Override
    public String toString() {
        return colour + " " + type + " " + square;
    }

    public static String symbolFor(PieceType type, boolean isBlack) {
        var symbols = isBlack ? BLACK_SYMBOLS : WHITE_SYMBOLS;
        int id = type.getId();
        // Ids outside the array, and id 0 whose entry is null, end in CommonException.
        String found = id >= 0 && id < symbols.length ? symbols[id] : null;
        if (found == null) throw new CommonException("Unknown piece type: " + type);
        return found;
    }
}
