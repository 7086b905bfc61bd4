package JalbeVio.GameTypes.draughts;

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
import JalbeVio.GameTypes.draughts2.CheckersGameFormat;
import JalbeVio.GameTypes.draughts.Bitboard.BitboardPosition;
import JalbeVio.GameTypes.draughts.Bitboard.DraughtsMove;
import JalbeVio.GameTypes.Packed.PackedPosition;
import JalbeVio.GameTypes.draughts.variants.NotationVariant;
import JalbeVio.OpeningKind;
import CommonLibrary.Functions.MathFunctions;

import java.util.ArrayList;
import java.util.List;

/**
 * Game properties for draughts on a 10×10 board: 50 playable squares numbered 1 to 50, five per
 * row.
 */
public class DraughtsGameType2 extends CheckersGameFormat {

    // column of each square, indexed by square number - 1
    public static final int[] squareColumns;

    static {
        // Even rows (y = 0, 2, …) hold the squares on columns 2, 4, …, 10 and odd rows those on
        // columns 1, 3, …, 9. So square 1 is on column 2, square 6 on column 1 and square 50 on
        // column 9.
        var squares = new int[50];
        int[] rs1 = {2, 4, 6, 8, 10};
        int[] rs2 = {1, 3, 5, 7, 9};
        int t = 0;
        for (int y = 0; y < 10; y++) {
            var sq = y % 2 == 0 ? rs1 : rs2;
            for (var x : sq) {
                squares[t++] = x;
            }
        }
        squareColumns = squares;
    }

    @Override
    public int getMaxMoves() {
        return 5000;
    }

    @Override
    public int getGroupSize(int j) {
        return PackedPosition.maxTopRow(j);
    }

    @Override
    public List<Integer> getSliceIndexes() {
        var array = new ArrayList<Integer>();
        // A new list is built on each call, so changing it leaves IndexTable.validSizes untouched.
        for (int x: IndexTable.validSizes) {
            array.add(x);
        }
        return array;
    }

    @Override
    public List<PackedPosition> getSliceInfos(int i) {
        // Four 3-bit fields are unpacked, highest first: bits 9–11, 6–8, 3–5 and 0–2. Bits above
        // 11 are ignored; 668 (0b001_010_011_100) gives 1, 2, 3, 4.
        return PackedPosition.allFor(
                i >>> 9 & 0b111,
                i >>> 6 & 0b111,
                i >>> 3 & 0b111,
                i & 0b111);
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    public void register() {
        OpeningClassifier.preload(GameType.draughts, OpeningKind.NAMED);
    }

    @Override
    public EcoEntry getEcoEntry(GameRecordBase game) {
        var entry = OpeningClassifier.classify(GameType.draughts,
                game, OpeningKind.NAMED);
        // Null means no named opening matched; a found name is returned with an empty code.
        if (entry == null) {
            return null;
        }
        return new EcoEntry("", entry.toString());
    }

    public int getMinScore() {
        return Integer.MIN_VALUE;
    }

    public int getMaxScore() {
        return 2147483;
    }

    public boolean hasDraws() {
        return false;
    }

    public boolean isSameGroup(int j, int k) {
        // Groups go by parity: 3 and 7 share a group, 3 and 4 do not.
        return MathFunctions.isEven(j) == MathFunctions.isEven(k);
    }

    public boolean isSameGroupPair(int j, int k) {
        return isSameGroup(j, k);
    }

    @Override
    public int getRowCount() {
        return 10;
    }

    @Override
    public int rowOf(int square, boolean ri) {
        // Counted from square 1, rows hold squares 1–5, 6–10 and so on. Square 6 gives t = 2, so 2
        // with ri and 9 without; without ri the range is 1 to 10.
        int t = (square - 1) / 5 + 1;
        return ri ? t : 11 - t;
    }

    @Override
    public int columnOf(int square, boolean ri) {
        // Returns the column of a square. Without ri the board is mirrored: square n uses the
        // entry of square 51 - n, so square 1 gives column 9. Only 1 to 50 index the table.
        return ri ? squareColumns[square - 1] : squareColumns[50 - square];
    }

    @Override
    public int getOrientedSquareIndex(int row, int column, boolean ri) {
        // Two neighbouring columns map to one square of the row. Row 2, column 1 gives 5 + 0 + 1 =
        // 6, or 51 - 6 = 45 without ri.
        int n = (row - 1) * 5 + (column - 1) / 2 + 1;
        return ri ? n : 50 - n + 1;
    }

    @Override
    public int getSquareCount() {
        return 50;
    }

    public int getMaxLength() {
        return 20;
    }

    @Override
    public int getColumnCount() {
        return 5;
    }

    // the square lying between two squares on a diagonal
    public int getNextSquare(int from, int to) {
        // Squares a jump apart differ by 9 or 11, and the middle square lies 4, 5 or 6 away
        // depending on the row parity of from. evenRow holds when from is on an even row. from = 1,
        // to = 12 gives 7, and from = 12, to = 1 also gives 7.
        boolean evenRow = MathFunctions.isEven(rowOf(from, true));
        boolean ascending = from < to;
        boolean left = ascending ? to - from == 9 :
                from - to == 11;
        if (ascending) {
            return left && evenRow ? from + 4 :
                    !left && !evenRow ? from + 6 : from + 5;
        } else {
            return !left && !evenRow ? from - 4 :
                    left && evenRow ? from - 6 : from - 5;
        }
    }


    PieceType[] pieceTypes = new PieceType[] {
            PieceType.Checker, PieceType.Crowned
    };

    @Override
    public PieceType[] getPieceTypes() {
        return pieceTypes;
    }

    @Override
    public Colour getFirstColour() {
        return Colour.Light;
    }

    @Override
    public MoveCode[] getMoveCodes() {
        return new MoveCode[]{
                new MoveCode(1, "!"),
                new MoveCode(2, "?"),
                new MoveCode(3, "‼"),
                new MoveCode(4, "⁇"),
                new MoveCode(5, "⁉"),
                new MoveCode(6, "⁈"),
                new MoveCode(7, "□")
        };
    }

    public int getRepetitionLimit() {
        return 3;
    }

    public boolean isValidSquare(int i) {
        return i >= 1 && i <= 50;
    }

    public int getMaxPly() {
        return 7 * 140;
    }

    public int getMaxGames() {
        return 500;
    }

    @Override
    public List<Class> getNotationClasses() {
        return List.of(NotationVariant.class);
    }

    @Override
    public DraughtsMove createMove() {
        // Sample move and position are built fresh on each call; the move holds only the bits of
        // squares 6 and 24.
        return DraughtsMove.of(6, 24);
    }

    @Override
    public BitboardPosition createPosition() {
        return BitboardPosition
                .fromFen("W:WK6:B10,19");
    }

    @Override
    public List<NotationVariant> getFormats() {
        return NotationVariant.listOf(NotationVariant.class);
    }

    @Override
    public MoveFormatter<BitboardPosition, DraughtsMove> getMoveFormatter() {
        return NotationVariant.DEFAULT;
    }

    @Override
    public MoveFormatter<BitboardPosition, DraughtsMove> getAltFormatter() {
        return NotationVariant.UNAMBIGUOUS;
    }

    @Override
    public Class getFormatClass() {
        return PdnFormat.class;
    }

    @Override
    public int getWidth() {
        return 10;
    }

    @Override
    public int getHeight() {
        return 10;
    }

    /** One move per turn; a capture sequence counts as one move. */
    @Override
    public int getMovesPerTurn() {
        return 1;
    }

    /** Men are crowned on the far row of either side. */
    @Override
    public boolean isPromotionRow(int row) {
        return row == 1 || row == 10;
    }

    @Override
    public int getFirstSquare() {
        return 1;
    }

    /** Row 1 holds the even columns (squareColumns), so dark squares have an odd row + column. */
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
    public int getSquareIndex(int row, int column) {
        return getOrientedSquareIndex(row, column, true);
    }

    @Override
    public boolean isSquare() {
        return true;
    }

    /** The highest piece-count key in IndexTable.validSizes. */
    @Override
    public int getMaxSlice() {
        int max = 0;
        for (int size : IndexTable.validSizes) max = Math.max(max, size);
        return max;
    }

    @Override
    public int getSliceCount() {
        return getMaxSlice() + 1;
    }

    /** Flying kings: a position with many kings can have more moves than fit a signed byte. */
    @Override
    public boolean usesShortMoves() {
        return true;
    }

    /** Draughts reports no draw range (hasDraws), so only an even score counts as a draw. */
    @Override
    public boolean isDrawScore(int score) {
        return score == 0;
    }

    /** Only the dark squares of the 10x10 board are played on. */
    @Override
    public boolean isValidSquare(int row, int column) {
        return row >= 1 && row <= 10 && column >= 1 && column <= 10 && isDarkSquare(row, column);
    }
}
