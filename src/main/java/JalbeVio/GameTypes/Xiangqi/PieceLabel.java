package JalbeVio.GameTypes.Xiangqi;

import JalbeVio.GameRecord.Position.Colour;
import JalbeVio.GameRecord.Position.PieceType;
import JalbeVio.GameRecord.Position.Piece;

/**
 * The <b>PieceLabel</b> class provides a common label for Xiangqi pieces.
 */
public class PieceLabel extends Piece {
    /**
     * Type ids 0 to 8 map to '?', and ids 9 to 15 map to the letters.
     */
    private static final char[] SYMBOLS = {
        '?','?','?','?','?','?','?','?','?',
        'K', 'A', 'B', 'N', 'R', 'C', 'P'};

    /**
     * Constructor.
     * 
     * @param colour The piece colour.
     * @param type The piece type.
     * @param square The square of the piece.
     */
    public PieceLabel(Colour colour, PieceType type, int square) {
        super(colour, type, square);
    }

    /**
     * Returns the piece symbol followed by its square. Symbols are upper
     * case; dark pieces are marked in lower case.
     */
    @Override
    public String describe() {
        char symbol = symbolOf(getType());
        // '?' has no lower-case form, so unknown types read the same for both colours.
        if (getColour().isDark()) symbol = Character.toLowerCase(symbol);
        return symbol + Integer.toString(getSquare());
    }

    private static char symbolOf(PieceType type) {
        int id = type.getId();
        // Negative ids and ids of 16 or more fall back to '?' instead of indexing out of range.
        return id >= 0 && id < SYMBOLS.length ? SYMBOLS[id] : '?';
    }
}
