/*
 * Converts between square numbers and algebraic names, and between piece type ids and symbols.
 * Named squares are numbered 1 to 64: square 1 is h1, numbers rise towards the a-file and then
 * rank by rank, so 8 is a1 and 9 is h2. parseSquare and squareName use this numbering, while
 * squareIndex returns the same square counted from 0. The name tables are built once when the
 * class loads and their strings are interned. Bad input throws IllegalArgumentException, except in
 * the move-parsing helpers, which throw IllegalMoveException.
 */
package JalbeVio.GameTypes.Chess;

import JalbeVio.GameRecord.Move.IllegalMoveException;
import JalbeVio.GameRecord.Position.PieceType;

public class SquareNotation {
    /**
     * Index 0 is a placeholder, so file numbers 1 to 8 index the array directly.
     */
    private static final String[] FILE_NAMES = {"", "a", "b", "c", "d", "e", "f", "g", "h"};
    /**
     * Indexed by piece type id; null marks an id with no symbol, and the empty entry gives no
     * letter.
     */
    private static final String[] UPPER_PIECE_SYMBOLS = {null, "Q", "R", "B", "N", "", "K"};
    private static final String[] LOWER_PIECE_SYMBOLS = {null, "q", "r", "b", "n", "", "k"};
    private static final String[] UNICODE_PIECE_SYMBOLS = {null, "♛", "♜", "♝", "♞", "", "♚"};
    private static final String[] SQUARE_NAMES = buildSquareNames('h');
    private static final String[] MIRRORED_SQUARE_NAMES = buildSquareNames('H');

    /**
     * Square 10 gives file 2 and rank 2 from White's side; with white false both are mirrored,
     * giving 7 and 7.
     */
    public static int fileOf(int square, boolean white) {
        int file = (square - 1) % 8 + 1;
        return white ? file : 9 - file;
    }

    public static int rankOf(int square, boolean white) {
        int rank = (square - 1) / 8 + 1;
        return white ? rank : 9 - rank;
    }

    public static String fileName(int col) {
        if (col <= 0 || col >= FILE_NAMES.length)
            throw new IllegalArgumentException("Illegal file number: " + col);
        return FILE_NAMES[col];
    }

    public static String upperPieceSymbol(int type) {
        return lookupSymbol(type, UPPER_PIECE_SYMBOLS);
    }

    public static String lowerPieceSymbol(int type) {
        return lookupSymbol(type, LOWER_PIECE_SYMBOLS);
    }

    public static String unicodePieceSymbol(int type) {
        return lookupSymbol(type, UNICODE_PIECE_SYMBOLS);
    }

    private static String lookupSymbol(int type, String[] table) {
        // The converted type is used only to name the piece in the error message.
        PieceType pieceType = PieceType.fromId(type);
        if (type >= table.length || table[type] == null)
            throw new IllegalArgumentException("Illegal Piece type : " + pieceType);
        return table[type];
    }

    public static int squareIndex(char file, char rank) throws IllegalMoveException {
        return toSquareIndex(file, rank);
    }

    public static int squareIndex(byte file, byte rank) throws IllegalMoveException {
        return toSquareIndex(file, rank);
    }

    // files are counted from 'h' downwards; "| 32" folds upper case to lower case
    private static int toSquareIndex(int file, int rank) throws IllegalMoveException {
        int r = rank - '1';
        // Example: 'a' and '1' give f = 7 and r = 0, so index 7; 'H' and '8' give index 56.
        int f = 'h' - (file | 32);
        if (r < 0 || r >= 8 || f < 0 || f >= 8)
            throw new IllegalMoveException();
        return r * 8 + f;
    }

    public static String mirroredSquareName(int square) {
        if (square <= 0 || square >= MIRRORED_SQUARE_NAMES.length)
            throw new IllegalArgumentException("Illegal square number " + square);
        return MIRRORED_SQUARE_NAMES[square];
    }

    public static String squareName(int square) {
        if (square <= 0 || square >= SQUARE_NAMES.length)
            throw new IllegalArgumentException("Illegal square number " + square);
        return SQUARE_NAMES[square];
    }

    /**
     * The + 1 makes the result 1-based: "a1" gives 8, which matches squareName(8).
     */
    public static int parseSquare(String square) {
        if (square.length() == 2) {
            int f = 'h' - (square.charAt(0) | 32);
            int r = square.charAt(1) - '1';
            if (r >= 0 && r < 8 && f >= 0 && f < 8)
                return r * 8 + f + 1;
        }
        throw new IllegalArgumentException("Illegal square string " + square);
    }

    public static PieceType pieceFromSymbol(char piece) throws IllegalMoveException {
        // Case-insensitive, and only the four promotion pieces are accepted; a king, a pawn or any
        // other letter throws.
        switch (piece | 32) {
            case 'q':
                return PieceType.Queen;
            case 'b':
                return PieceType.Bishop;
            case 'n':
                return PieceType.Knight;
            case 'r':
                return PieceType.Rook;
        }
        throw new IllegalMoveException();
    }

    private static String[] buildSquareNames(char highestFile) {
        // Slot 0 stays null, because squares are numbered 1 to 64.
        String[] result = new String[64 + 1];
        for (int i = 1; i <= 64; i++) {
            int j = i - 1;
            result[i] = new String(
                    new char[]{
                            (char) (highestFile - (j & 7)),
                            (char) ('1' + (j >>> 3))
                    }).intern();
        }
        return result;
    }
}
