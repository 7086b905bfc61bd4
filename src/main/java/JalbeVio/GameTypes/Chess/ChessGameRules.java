/*
 * Supplies the chess-specific answers that a GameTypeProperties needs: board size, square
 * numbering, the piece list, move annotation codes, notation formatters, score limits and endgame
 * slice keys. Squares are numbered 1 to 64 by getOrientedSquareIndex, and squareFromString and
 * getSquareIndex build on that numbering, while row, column and name lookups go to SquareNotation.
 * The only state is the pieceTypes array, which every caller shares. createMove and createPosition
 * both build on one fixed position, a black rook that can capture on e7.
 */
package JalbeVio.GameTypes.Chess;

import JalbeVio.Endgame.files.IndexTable;
import JalbeVio.GameRecord.Move.AmbiguousMoveException;
import JalbeVio.GameRecord.Move.IllegalMoveException;
import JalbeVio.GameRecord.Move.Move;
import JalbeVio.GameRecord.Move.MoveCode;
import JalbeVio.GameRecord.Position.Colour;
import JalbeVio.GameRecord.Position.GamePosition;
import JalbeVio.GameRecord.Position.PieceType;
import JalbeVio.GameRecord.notation.MoveFormatter;
import JalbeVio.GameRecord.metadata.GameRecordBase;
import JalbeVio.GameTypes.Chess.Endgame.material.Configuration;
import JalbeVio.GameTypes.Chess.format.ChessFileFormat;
import JalbeVio.GameTypes.Chess.notation.AbstractAlgebraicNotation;
import JalbeVio.GameTypes.Chess.notation.AlgebraicNotation;
import JalbeVio.GameTypes.Chess.notation.FigurineAlgebraic;
import JalbeVio.GameTypes.Chess.notation.LocalizedAlgebraic;
import JalbeVio.GameTypes.Chess.notation.LongAlgebraic;
import JalbeVio.GameTypes.Chess.notation.PureAlgebraic;
import JalbeVio.GameTypes.Chess.chess960.EcoDatabase;
import JalbeVio.GameTypes.Chess.chess960.OpeningEntry;
import JalbeVio.GameTypes.Chess.bitboard.BitboardPosition;
import JalbeVio.GameTypes.EcoEntry;
import JalbeVio.GameTypes.GameTypeProperties;

import CommonLibrary.Functions.MathFunctions;

import java.util.ArrayList;
import java.util.List;

public class ChessGameRules extends GameTypeProperties {
    /**
     * getPieceTypes() hands out this array itself, so a caller writing into it changes the piece list
     * for every later caller.
     */
    private final PieceType[] pieceTypes = new PieceType[] {
            PieceType.Pawn, PieceType.Bishop, PieceType.Knight, PieceType.Rook, PieceType.Queen, PieceType.King };

    @Override
    public int getSliceCount() {
        // The key space is 2^20 = 1,048,576 slice keys, so getMaxSlice returns 1,048,575.
        return (1 << 20);
    }

    @Override
    public int getGroupSize(int pieces) {
        return Configuration.maxResultFor(pieces);
    }

    @Override
    public List<Integer> getSliceIndexes() {
        // Each call builds a new list from IndexTable.validSizes, so a caller can edit the result
        // without touching the table.
        List<Integer> sizes = new ArrayList<>();
        for (int size : IndexTable.validSizes)
            sizes.add(size);
        return sizes;
    }

    @Override
    public List<Configuration> getSliceInfos(int key) {
        return Configuration.listChildren(key);
    }

    public int minScore() {
        return Integer.MIN_VALUE;
    }

    public int maxScore() {
        return 2147483;
    }

    public boolean allowsNullMoves() {
        return false;
    }

    @Override
    public Colour getFirstColour() {
        return Colour.Light;
    }

    public boolean isTurnBased() {
        return true;
    }

    public boolean supportsEndgames() {
        return true;
    }

    public void prepare() {
        EcoDatabase.preload();
    }

    @Override
    public EcoEntry getEcoEntry(GameRecordBase game) {
        OpeningEntry entry = EcoDatabase.findOpening(game);
        // A game with no matching opening gives null here rather than an empty entry.
        if (entry == null)
            return null;
        String eco = entry.code();
        String name = entry.name();
        return new EcoEntry(eco, name);
    }

    public boolean isSpecialMove(int square1, int square2) {
        return false;
    }

    public boolean sameColumn(int square1, int square2) {
        // Only the parity of the two numbers is compared: 3 and 11 give true, 3 and 4 give false.
        return MathFunctions.isEven(square1) == MathFunctions.isEven(square2);
    }

    public int boardSize() {
        return 8;
    }

    @Override
    public int rowOf(int square, boolean isWhite) {
        return SquareNotation.rankOf(square, isWhite);
    }

    @Override
    public int columnOf(int square, boolean isWhite) {
        return SquareNotation.fileOf(square, isWhite);
    }

    private int columnFromString(String text) {
        char ch = text.charAt(0);
        // 'a' gives 1 and 'h' gives 8. Any other first character, such as 'A' (1 + (-32) = -31),
        // falls outside 1..8 and throws, and empty text throws from charAt.
        int column = 1 + (ch - 'a');
        if (column > 0 && column <= 8)
            return column;
        else
            throw new IllegalArgumentException("Illegal column string: " + text);
    }

    /**
     * Expects a file letter then a row digit. "e4" gives column 5, mirrored to 9 - 5 = 4, so
     * getOrientedSquareIndex(4, 4, true) = 3 * 8 + 4 = 28. Shorter text throws from charAt.
     */
    public int squareFromString(final String text) {
        int column = columnFromString(text);
        char ch = text.charAt(1);
        int result = Character.digit(ch, 10);
        // Character.digit returns -1 for a character that is not a decimal digit, so that case is
        // turned into a NumberFormatException worded like Integer.parseInt's.
        if (result < 0)
            throw new NumberFormatException("For input string: \"" + ch + "\"");
        return getOrientedSquareIndex(result, 9 - column, true);
    }

    @Override
    public int getOrientedSquareIndex(int row, int column, boolean isWhite) {
        // Row 1, column 1 gives 1 and row 8, column 8 gives 64, so valid input stays in 1..64.
        int index = (row - 1) * 8 + column;
        // mirror the square for the other side
        if (!isWhite)
            index = 65 - index;
        return index;
    }

    public boolean hasPieceDrops() {
        return false;
    }

    @Override
    public PieceType[] getPieceTypes() {
        return this.pieceTypes;
    }

    @Override
    public int getSquareCount() {
        return 64;
    }

    @Override
    public int getMaxPieces() {
        return 16;
    }

    public int promotionChoices() {
        return 4;
    }

    public int pawnStep(int square1, int square2) {
        int row = rowOf(square1, true);
        // The rule uses the parity of square1's row as seen from white, and the size of the step:
        // exactly 9 when moving to a higher number, exactly 11 when moving to a lower one.
        boolean promotion = MathFunctions.isEven(row);
        boolean up = square1 < square2;
        boolean single = false;
        if (up) {
            if ((square2 - square1) == 9)
                single = true;
        } else {
            if ((square1 - square2) == 11)
                single = true;
        }
        // Going up, a single step on an even row gives +4, a non-single step on an odd row gives
        // +6, and every other case gives +5.
        if (up) {
            if (single && promotion)
                return square1 + 4;
            else if (!single && !promotion)
                return square1 + 6;
            else
                return square1 + 5;
        }
        else {
            // Going down the offsets mirror the upward case: a non-single step on an odd row gives
            // -4, a single step on an even row gives -6, and every other case gives -5.
            if (!single && !promotion)
                return square1 - 4;
            else if (single && promotion)
                return square1 - 6;
            else
                return square1 - 5;
        }
    }

    public String mirroredName(int square) {
        return SquareNotation.mirroredSquareName(square);
    }

    @Override
    public String squareName(int square) {
        return SquareNotation.squareName(square);
    }

    @Override
    public int parseIndex(String text) {
        return SquareNotation.parseSquare(text.trim());
    }

    public boolean supportsAnnotations() { return true; }
    /** Comments carry arrows and squares ([%cal Gf3e5], [%csl Re5]): the squares are a1..h8. */
    @Override
    public boolean supportsArrows() { return true; }
    @Override
    public MoveCode[] getMoveCodes() {
        // A new array is built on each call. The numeric codes run 1 to 7, then 10, then 13 to 19,
        // and each is paired with its display glyph.
        final MoveCode[] codes = new MoveCode[15];
        codes[0] = new MoveCode(1, "!");
        codes[1] = new MoveCode(2, "?");
        codes[2] = new MoveCode(3, "‼");
        codes[3] = new MoveCode(4, "⁇");
        codes[4] = new MoveCode(5, "⁉");
        codes[5] = new MoveCode(6, "⁈");
        codes[6] = new MoveCode(7, "□");
        codes[7] = new MoveCode(10, "=");
        codes[8] = new MoveCode(13, "∞");
        codes[9] = new MoveCode(14, "⩲");
        codes[10] = new MoveCode(15, "⩱");
        codes[11] = new MoveCode(16, "±");
        codes[12] = new MoveCode(17, "∓");
        codes[13] = new MoveCode(18, "+ −");
        codes[14] = new MoveCode(19, "− +");
        return codes;
    }

    public int playerCount() {
        return 2;
    }

    @Override
    public boolean isDrawScore(int value) {
        // Both tests together accept only -80 < value < 80: 79 counts as a draw score, while 80
        // and -80 do not.
        boolean validUpDown = value + 20 < 100;
        validUpDown = validUpDown && (value - 20 > -100);
        return validUpDown;
    }

    @Override
    public int getMaxMoves() {
        return 80;
    }

    public int ruleLimit() {
        return 100;
    }

    @Override
    public List<Class> getNotationClasses() {
        // getFormats returns instances of these four classes plus LocalizedAlgebraic.
        return List.of(AlgebraicNotation.class, LongAlgebraic.class,
            PureAlgebraic.class, FigurineAlgebraic.class);
    }

    @Override
    public MoveFormatter getMoveFormatter() {
        return new AlgebraicNotation();
    }

    @Override
    public MoveFormatter<BitboardPosition, ChessMove> getAltFormatter() {
        return new PureAlgebraic();
    }

    public MoveFormatter parseFormatter() {
        return new AlgebraicNotation();
    }

    @Override
    public Move createMove() {
        return createTacticTestMove();
    }

    public ChessMove createTacticTestMove() {
        // The move is parsed against a fresh position on each call, and the checked parse
        // exceptions are wrapped in a RuntimeException.
        try {
            return new AlgebraicNotation().parseMove("Rxe7",
                createTacticTestPosition());
        } catch (IllegalMoveException | AmbiguousMoveException e) {
            throw new RuntimeException(e);
        }
    }

    public BitboardPosition createTacticTestPosition() {
        // Black to move, with the black rook on e1, the white knight on e7 and the e-file between
        // them empty, so "Rxe7" parses.
        return BitboardPosition.fromFen("1K6/4N3/8/8/8/8/8/4r1k1 b - - 0 1");
    }

    @Override
    public List<AbstractAlgebraicNotation> getFormats() {
        return List.of(new AlgebraicNotation(), new PureAlgebraic(),
        new LongAlgebraic(), new FigurineAlgebraic(),
        new LocalizedAlgebraic());
    }

    @Override
    public Class getFormatClass() {
        return ChessFileFormat.class;
    }

    public String describeMaterial(BitboardPosition position) {
        String material = "";
        // Each type gets a net count, white minus black. Only the side that is ahead in that type
        // is reported, and kings are not counted.
        int wq = position.countPieces(Colour.Light, PieceType.Queen),
            bq = position.countPieces(Colour.Dark, PieceType.Queen),
            queens = wq - bq;
        int wr = position.countPieces(Colour.Light, PieceType.Rook),
            br = position.countPieces(Colour.Dark, PieceType.Rook),
            rooks = wr - br;
        int wb = position.countPieces(Colour.Light, PieceType.Bishop),
            bb = position.countPieces(Colour.Dark, PieceType.Bishop),
            bishops = wb - bb;
        int wn = position.countPieces(Colour.Light, PieceType.Knight),
            bn = position.countPieces(Colour.Dark, PieceType.Knight),
            knights = wn - bn;
        int wp = position.countPieces(Colour.Light, PieceType.Pawn),
            bp = position.countPieces(Colour.Dark, PieceType.Pawn),
            pawns = wp - bp;
        // White surpluses come first, then black ones, each in the order queen, rook, bishop,
        // knight, pawn. For example, white Q+2P against black R+P gives "WQ1 WP1 BR1".
        if (queens > 0)
            material += "WQ" + queens + " ";
        if (rooks > 0)
            material += "WR" + rooks + " ";
        if (bishops > 0)
            material += "WB" + bishops + " ";
        if (knights > 0)
            material += "WN" + knights + " ";
        if (pawns > 0)
            material += "WP" + pawns + " ";
        if (queens < 0)
            material += "BQ" + (-queens) + " ";
        if (rooks < 0)
            material += "BR" + (-rooks) + " ";
        if (bishops < 0)
            material += "BB" + (-bishops) + " ";
        if (knights < 0)
            material += "BN" + (-knights) + " ";
        if (pawns < 0)
            material += "BP" + (-pawns) + " ";
        // With equal material nothing is appended and "" is returned. Otherwise the trailing space
        // is trimmed.
        if (material.isBlank())
            return "";
        else
            return material.trim();
    }

    public String describeMaterial(GamePosition position) {
        // Only a BitboardPosition is accepted. Any other GamePosition fails the cast with
        // ClassCastException.
        return describeMaterial((BitboardPosition)position);
    }

    @Override
    public GamePosition createPosition() {
        return createTacticTestPosition();
    }

    /** The material-slice keys run from 0 to getSliceCount() - 1. */
    @Override
    public int getMaxSlice() {
        return getSliceCount() - 1;
    }

    /** Both sides to move share one slice, so slice and state index are the same number. */
    @Override
    public int getIndexOfState(int slice, boolean whiteToMove) {
        return slice;
    }

    @Override
    public int getStateOfIndex(int index, boolean whiteToMove) {
        // The inverse of getIndexOfState, and also the identity.
        return index;
    }

    @Override
    public boolean isSquare() {
        return true;
    }

    @Override
    public int getWidth() {
        return boardSize();
    }

    @Override
    public int getHeight() {
        return boardSize();
    }

    @Override
    public int getRowCount() {
        return boardSize();
    }

    @Override
    public int getColumnCount() {
        return boardSize();
    }

    /** One move per turn for each of the two players. */
    @Override
    public int getMovesPerTurn() {
        return 1;
    }

    /** Pawns promote on the first and eighth rank. */
    @Override
    public boolean isPromotionRow(int row) {
        return row == 1 || row == boardSize();
    }

    @Override
    public boolean isValidSquare(int row, int column) {
        // Rows and columns are 1-based, 1..8 on both axes.
        return row >= 1 && row <= boardSize() && column >= 1 && column <= boardSize();
    }

    @Override
    public int getFirstSquare() {
        // It matches the lowest index getOrientedSquareIndex gives, row 1, column 1 for white.
        return 1;
    }

    /** a1 (row 1, column 1) is dark, and colours alternate along rows and columns. */
    @Override
    public boolean isDarkSquare(int row, int column) {
        return (row + column) % 2 == 0;
    }

    /** Unoriented square index: the white-side numbering of getOrientedSquareIndex. */
    @Override
    public int getSquareIndex(int row, int column) {
        return getOrientedSquareIndex(row, column, true);
    }

    /**
     * A position can have up to 218 legal moves, more than a packed move index in one signed
     * byte holds.
     */
    @Override
    public boolean usesShortMoves() {
        return true;
    }
}
