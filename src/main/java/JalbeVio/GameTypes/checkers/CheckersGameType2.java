/*
 * Describes standard checkers to the rest of the program by overriding CheckersGameFormat, on an
 * 8×8 board whose 32 playable squares are numbered 1 to 32, four per row. Square numbers become
 * rows through arithmetic in rowOf and columns through the squareColumns table in columnOf.
 * getOrientedSquareIndex and toSquareIndex (with COLUMN_OFFSETS) turn coordinates back into
 * numbers, and a side flag mirrors square n to 33 - n. Endgame slices are keyed by piece counts
 * packed three bits per side and piece kind, listed from IndexTable.validSizes. Openings, notation
 * formatters, file format and the starting position and move come from OpeningClassifier,
 * SearchMode, PdnFormat and the checkers position and move classes.
 */
package JalbeVio.GameTypes.checkers;

import JalbeVio.Endgame.files.IndexTable;
import JalbeVio.FileHandling.FileFormat.PdnFormat;
import JalbeVio.GameRecord.Move.Move;
import JalbeVio.GameRecord.Move.MoveCode;
import JalbeVio.GameRecord.Position.Colour;
import JalbeVio.GameRecord.Position.GamePosition;
import JalbeVio.GameRecord.Position.PieceType;
import JalbeVio.GameRecord.metadata.GameRecordBase;
import JalbeVio.GameRecord.notation.MoveFormatter;
import JalbeVio.GameTypes.EcoEntry;
import JalbeVio.GameTypes.GameType;
import JalbeVio.GameTypes.OpeningClassifier;
import JalbeVio.GameTypes.checkers2.CheckersMove;
import JalbeVio.GameTypes.checkers.board.CheckersPosition;
import JalbeVio.GameTypes.Options.SearchMode;
import JalbeVio.GameTypes.Positions.BoardState;
import JalbeVio.GameTypes.draughts2.CheckersGameFormat;
import JalbeVio.Opening;
import JalbeVio.OpeningKind;
import CommonLibrary.Functions.MathFunctions;

import java.util.ArrayList;
import java.util.List;

public class CheckersGameType2 extends CheckersGameFormat {

    // Converts square number -> row number.
    public static final int[] squareRows = {1, 1, 1, 1, 2, 2, 2, 2, 3, 3, 3, 3, 4, 4, 4, 4, 5, 5, 5, 5, 6, 6, 6, 6, 7, 7, 7, 7, 8, 8, 8, 8};

    // Converts square number -> column number.
    public static final int[] squareColumns = {2, 4, 6, 8, 1, 3, 5, 7, 2, 4, 6, 8, 1, 3, 5, 7, 2, 4, 6, 8, 1, 3, 5, 7, 2, 4, 6, 8, 1, 3, 5, 7};

    /**
     * Divisor in getMoveBufferSize, where Math.ceilDiv(64000, 1000) yields a buffer size of 64.
     */
    static final int SCORE_UNIT = 1000;
    /**
     * getPieceTypes hands out this same array, so a caller that writes into it changes what every
     * later call returns.
     */
    private final PieceType[] pieceTypes = {PieceType.Checker, PieceType.Crowned};

    @Override
    public int getMaxMoves() {
        return 5000;
    }

    @Override
    public int getGroupSize(int square) {
        return BoardState.maxFileKey(square);
    }

    @Override
    public List<Integer> getSliceIndexes() {
        // Builds a new list on each call, in the order of IndexTable.validSizes, so callers may
        // change it without touching the table.
        List<Integer> values = new ArrayList<>();
        for (int value : IndexTable.validSizes) values.add(value);
        return values;
    }

    @Override
    public List<BoardState> getSliceInfos(int counts) {
        // counts packs four 3-bit fields, each 0 to 7, from bit 9 down: black men, black kings,
        // white men, white kings. Example: 529 is 001 000 010 001 in binary, giving 1 black man, 0
        // black kings, 2 white men and 1 white king.
        int blackMen = counts >> 9 & 7;
        int blackKings = counts >> 6 & 7;
        int whiteMen = counts >> 3 & 7;
        int whiteKings = counts & 7;

        return BoardState.allSetups(blackMen, blackKings, whiteMen, whiteKings);
    }


    public boolean isStandardVariant() {
        return true;
    }

    public void registerNames() {
        OpeningClassifier.preload(GameType.checkers, OpeningKind.NAMED);
    }

    @Override
    public EcoEntry getEcoEntry(GameRecordBase game) {
        Opening opening = OpeningClassifier.classify(GameType.checkers, game, OpeningKind.NAMED);

        // A game with no named opening gets null rather than an entry; a match fills only the name
        // and leaves the code empty.
        if (opening == null) return null;
        String name = opening.toString();
        return new EcoEntry("", name);
    }


    public int getMoveBufferSize() {
        return Math.ceilDiv(64000, SCORE_UNIT);
    }

    public int getNodeLimit() {
        return 268435;
    }

    @Override
    public boolean hasClock() {
        return false;
    }

    @Override
    public int getColumnCount() {
        return 8;
    }

    @Override
    public int getSquareCount() {
        return 32;
    }

    @Override
    public int getMaxPieces() {
        return 12;
    }

    public int getMaxDepth() {
        return 7;
    }

    /**
     * Integer division of column - 1 by 2 gives columns 1 and 2 the same value, so each pair of
     * columns maps to one square. Neither row nor column is range-checked here.
     */
    @Override
    public int getOrientedSquareIndex(int row_number, int column_number, boolean white_player) {

        //Equation for checkers board
        int fileshift1 = 1;
        // Example: row 2, column 3 gives 4 + 1 + 1 = 6, and row 8, column 8 gives 32. Mirroring by
        // 33 - n maps 1 to 32 and 6 to 27.
        int squarenumber = ((row_number - fileshift1) * 4) + ((column_number - 1) / 2) + 1;

        // Mirror the numbering for the other side
        if (!white_player)
            squarenumber = 33 - squarenumber;
        return squarenumber;
    }


    @Override
    public int rowOf(int square, boolean is_NW_to_SE) {

        // Four squares per row: square 5 gives row 2. With the flag false the row is counted from
        // the far side, so square 5 gives 9 - 2 = 7.
        int row = ((square - 1) / 4) + 1;


        return is_NW_to_SE ? row : 9 - row;
    }

    @Override
    public int columnOf(int square, boolean is_NW_to_SE) {

        // With the flag false this reads the column of the mirrored square 33 - square, at array
        // index 32 - square. Square 1 reads index 31 and gets column 7.
        return is_NW_to_SE ? squareColumns[square - 1] : squareColumns[32 - square];
    }


    @Override
    public PieceType[] getPieceTypes() {
        return pieceTypes;
    }

    @Override
    public Colour getFirstColour() {
        return Colour.Light;
    }

    public boolean sameGroup(int square1, int square2) {
        // areLinked delegates here, so the two methods always agree.
        return MathFunctions.group(square1) == MathFunctions.group(square2);
    }


    public boolean areLinked(int square1, int square2) {
        return this.sameGroup(square1, square2);
    }

    public int getSquareDistance(int square1, int square2) {
        // Looks up both squares' rows and columns (the tables are indexed by square - 1) and takes
        // MathFunctions.distance of each pair. The column difference is then passed as the column
        // and the row difference as the row to toSquareIndex, so any pair that method rejects
        // surfaces as its IllegalArgumentException.
        int rowSquare1 = squareRows[square1 - 1];
        int rowSquare2 = squareRows[square2 - 1];
        int columnSquare1 = squareColumns[square1 - 1];
        int columnSquare2 = squareColumns[square2 - 1];
        int x_difference = MathFunctions.distance(columnSquare1, columnSquare2);
        int y_difference = MathFunctions.distance(rowSquare1, rowSquare2);

        return toSquareIndex(x_difference, y_difference);
    }
    //=========================================================================

    /**
     * Converts a column, row pair into a square number.
     *
     * @param column the column (x-coordinate)
     * @param row    the row (y-coordinate)
     * @return the square index of the x, y coordinate.
     */
    public int toSquareIndex(int column, int row) {

        try {
            // Row 2, column 1 gives 8 - 3 = 5 and row 1, column 2 gives 4 - 3 = 1, matching
            // squareRows and squareColumns. A column outside 1..8 overruns COLUMN_OFFSETS and is
            // rethrown as IllegalArgumentException. The row gets no such check.
            int columnOffset = COLUMN_OFFSETS[column - 1];
            return row * 4 - columnOffset;
        } catch (IllegalArgumentException | ArrayIndexOutOfBoundsException error) {
            throw new IllegalArgumentException("coloumn, row [" + column + "," + row + "] is not a legal square");
        }
    }

    @Override
    public int getSquareIndex(int row, int column) {
        // The arguments are swapped here because toSquareIndex takes column first.
        return toSquareIndex(column, row);
    }

    /**
     * Move annotation codes and their symbols.
     */
    @Override
    public MoveCode[] getMoveCodes() {
        // A fresh array is built on each call.
        return new MoveCode[]{
                new MoveCode(1, "!"),
                new MoveCode(2, "?"),
                new MoveCode(7, "*")
        };
    }

    public int getMinPlies() {
        return 5;
    }


    /**
     * Indexed by column - 1. Neighbouring columns share an offset because each row holds one dark
     * square per pair of columns.
     */
    public static final int[] COLUMN_OFFSETS = new int[]{3, 3, 2, 2, 1, 1, 0, 0};

    @Override
    public boolean isDrawScore(int evaluation) {
        // Holds only for -40 < evaluation < 40: 39 and -39 count as draw scores, while 40 and -40
        // do not.
        return (evaluation + 10 < 50) && (evaluation - 10 > -50);
    }

    public int getEvalLimit() {
        return 990;
    }

    public int getWinScore() {
        return 500;
    }

    @Override
    public List<Class> getNotationClasses() {
        return List.of(SearchMode.class);
    }

    @Override
    public MoveFormatter<CheckersPosition, CheckersMove> getMoveFormatter() {
        return SearchMode.DEFAULT;
    }

    @Override
    public MoveFormatter<CheckersPosition, CheckersMove> getAltFormatter() {
        return SearchMode.UNAMBIGUOUS;
    }

    public CheckersMove createStartingMove() {
        // createMove returns whatever this builds.
        return CheckersMove.fromPath(new int[]{6, 15, 24}, 2);
    }


    public CheckersPosition createStartingPosition() {
        // The position is parsed from this notation on each call, and createPosition returns it.
        return CheckersPosition.fromNotation("W:WK6:B10,19");
    }

    @Override
    public List<SearchMode> getFormats() {
        return SearchMode.listOf(SearchMode.class);
    }

    @Override
    public Class getFormatClass() {
        return PdnFormat.class;
    }

    @Override
    public GamePosition createPosition() {
        return createStartingPosition();
    }

    @Override
    public Move createMove() {
        return createStartingMove();
    }

    @Override
    public int getWidth() {
        return 8;
    }

    @Override
    public int getHeight() {
        return 8;
    }

    @Override
    public int getRowCount() {
        return 8;
    }

    /** One move per turn; a capture sequence counts as one move. */
    @Override
    public int getMovesPerTurn() {
        return 1;
    }

    /** Men are crowned on the far row of either side. */
    @Override
    public boolean isPromotionRow(int row) {
        return row == 1 || row == 8;
    }

    /** Only the dark squares are played on. */
    @Override
    public boolean isValidSquare(int row, int column) {
        return row >= 1 && row <= 8 && column >= 1 && column <= 8 && isDarkSquare(row, column);
    }

    @Override
    public int getFirstSquare() {
        return 1;
    }

    /** Square 1 is row 1, column 2 (see squareRows and squareColumns), so dark squares have an odd row + column. */
    @Override
    public boolean isDarkSquare(int row, int column) {
        return (row + column) % 2 == 1;
    }

    /** A slice holds both sides to move, so slice and state index are the same number. */
    @Override
    public int getIndexOfState(int slice, boolean whiteToMove) {
        return slice;
    }

    @Override
    public int getStateOfIndex(int index, boolean whiteToMove) {
        return index;
    }

    @Override
    public boolean isSquare() {
        return true;
    }

    /** The highest piece-count key in IndexTable.validSizes. */
    @Override
    public int getMaxSlice() {
        int max = 0;
        // Starts from 0, so an empty table gives 0 here and 1 from getSliceCount.
        for (int size : IndexTable.validSizes) max = Math.max(max, size);
        return max;
    }

    @Override
    public int getSliceCount() {
        // One more than the largest key, so that key is itself a valid index below the count.
        return getMaxSlice() + 1;
    }

    /** At most 12 pieces with four steps or jumps each: fewer moves than fit a signed byte. */
    @Override
    public boolean usesShortMoves() {
        return false;
    }
}
