/*
 * Numbers board squares from 1 and maps numbers 1 to 32 to a column and a row through the parallel
 * COLUMNS and ROWS tables; fixed instances for 1 to 50 are collected in ALL. fromColumnRow goes
 * the other way using DIAGONAL_OFFSETS. The neighbour methods step the number by fixed offsets of
 * 3 to 5, chosen by rank and file membership, and keep only results in 1 to 32. Equality and
 * hashing depend only on the number, so freshly built instances match the constants.
 */
package JalbeVio.GameTypes.Chess;

import JalbeVio.BoardSquare;
import CommonLibrary.Functions.BitUtils;
import CommonLibrary.Functions.MathFunctions;

import java.util.ArrayList;

/**
 * A playable square of a draughts board, identified by its number.
 */

public class Square extends BoardSquare {

    private Square(int i) {
        super(i);
        // The assertion runs only with assertions enabled. MIN_INDEX and MAX_INDEX are
        // compile-time constants, so they already read 1 and 50 while the SQUARE_ constants
        // declared above them are being created.
        assert MathFunctions.inRange(i, MIN_INDEX, MAX_INDEX);
    }

    @Override
    public int getColumn() {
        // Tables are 0-based, hence number-1. Indices above 32 throw
        // ArrayIndexOutOfBoundsException.
        return COLUMNS[number-1];
    }

    @Override
    public int getRow() {
        return ROWS[number-1];
    }

    public static Square combineSquares(Square anotherSquare, Square anotherSquare2) {
        return ofColumnsRows(anotherSquare.getNumber(), anotherSquare2.getNumber());
    }

    /**
     * Averages the rows and the columns of the two numbers. The averaged row is passed as
     * fromColumnRow's first (column) argument and the averaged column as its second (row)
     * argument.
     */
    public static  Square ofColumnsRows(int cp1, int cp2) {
        int q1 = COLUMNS[cp1 - 1];
        int q2 = COLUMNS[cp2 - 1];
        return fromColumnRow(MathFunctions.average(ROWS[cp1 - 1], ROWS[cp2 - 1]), MathFunctions.average(q1, q2));
    }

    public static Square fromColumnRow(int column, int row) {
        try {
            // For example, column 3 and row 2 give 8 - 2 = 6, and column 1 and row 1 give 4 - 3 =
            // 1. A column outside 1 to 8 fails the lookup and is reported as
            // IllegalArgumentException; the resulting number is checked only by the constructor's
            // assertion.
            return new Square(row * 4 - DIAGONAL_OFFSETS[column - 1]) ;
        } catch (IllegalArgumentException | ArrayIndexOutOfBoundsException e) {
            throw new IllegalArgumentException("coloumn, row ["+column+","+row+"] is not a legal square");
        }
    }

    public static int columnDistance(int cp1, int cp2) {
        // Both numbers must be in 1 to 32, or the table lookup throws
        // ArrayIndexOutOfBoundsException; rowDistance has the same rule.
        var q1 = COLUMNS[cp1-1];
        var q2 = COLUMNS[cp2-1];
        return MathFunctions.distance(q1, q2);
    }

    public static int rowDistance(int cp1, int cp2) {
        var w1 = ROWS[cp1-1];
        var w2 = ROWS[cp2-1];
        return MathFunctions.distance(w1, w2);
    }

    public static ArrayList<Square> upwardNeighbours(Square cp) {
        // Squares at the first or last rank get a single candidate, number + 4. Others get two
        // candidates whose offsets depend on isInnerFile.
        if (cp.isFirstRank() || cp.isLastRank()) {
            return onBoardSquares(new int[]{cp.number + 4});
        }else {
            if (cp.isInnerFile()) return onBoardSquares(new int[] { cp.number + 3, cp.number + 4});
            else return onBoardSquares(new int[] { cp.number + 4, cp.number + 5});
        }
    }

    /**
     * Mirrors upwardNeighbours: 10 is neither a rank square nor an inner file, so it gives 7 and
     * 6, while 6 is an inner file and gives 2 and 1.
     */
    public static ArrayList<Square> downwardNeighbours(Square cp) {
        if (cp.isFirstRank() || cp.isLastRank()) {
            return onBoardSquares(new int[]{cp.number - 4});
        }else {
            if (cp.isInnerFile()) return onBoardSquares(new int[] { cp.number - 4, cp.number - 5});
            else return onBoardSquares(new int[] { cp.number - 3, cp.number - 4});
        }
    }

    private static ArrayList<Square> onBoardSquares(int[] arr) {
        ArrayList<Square> rt = new ArrayList<>(arr.length);
        for (int i : arr) {
            // Drops candidates outside 1..32. New instances still equal the constants, since
            // equals and hashCode use only the number.
            if (Square.isValidIndex(i)) rt.add(new Square(i));
        } return rt;
    }

    /**
     * The last range runs to 50, so every number from 29 upward counts.
     */
    private boolean isInnerFile() {
        if (number >= 5 && number <= 8) return true;
        if (number >= 13 && number <= 16) return true;
        if (number >= 21 && number <= 24) return true;
        if (number >= 29 && number <= 50) return true;
        return false;
    }

    /**
     * These numbers also fall in isInnerFile's ranges, so the neighbour methods must test the
     * ranks first.
     */
    private boolean isFirstRank() {
        return number == 5 || number == 13 || number == 21 || number == 29;
    }

    private boolean isLastRank() {
        return number == 4 || number == 12 || number == 20 || number == 28;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof Square) {
            Square other = (Square) obj;
            return (other.number == this.number);
        } else return false;
    }

    @Override
    public int hashCode() {
        return number;
    }


    /**
     * Accepts 1 to 32 only, a narrower range than MAX_INDEX, so numbers 33 to 50 are never
     * produced as neighbours.
     */
    public static boolean isValidIndex(int val) {
        return val > 0 && val < 33;
    }

    /**
     * Indexed by number - 1: square 5 maps to column 2 and row 1. Both tables hold 32 entries.
     */
    public static final int[] COLUMNS = new int[]{1,1,1,1,2,2,2,2,3,3,3,3,4,4,4,4,5,5,5,5,6,6,6,6,7,7,7,7,8,8,8,8};
    public static final int[] ROWS = new int[]  {2,4,6,8,1,3,5,7,2,4,6,8,1,3,5,7,2,4,6,8,1,3,5,7,2,4,6,8,1,3,5,7};

    static int[] SQUARE_TABLE = BitUtils.TRUE_FALSE;

    public static final Square SQUARE_1 = new Square(1);
    public static final Square SQUARE_2 = new Square(2);
    public static final Square SQUARE_3 = new Square(3);
    public static final Square SQUARE_4 = new Square(4);
    public static final Square SQUARE_5 = new Square(5);
    public static final Square SQUARE_6 = new Square(6);
    public static final Square SQUARE_7 = new Square(7);
    public static final Square SQUARE_8 = new Square(8);
    public static final Square SQUARE_9 = new Square(9);
    public static final Square SQUARE_10 = new Square(10);
    public static final Square SQUARE_11 = new Square(11);
    public static final Square SQUARE_12 = new Square(12);
    public static final Square SQUARE_13 = new Square(13);
    public static final Square SQUARE_14 = new Square(14);
    public static final Square SQUARE_15 = new Square(15);
    public static final Square SQUARE_16 = new Square(16);
    public static final Square SQUARE_17 = new Square(17);
    public static final Square SQUARE_18 = new Square(18);
    public static final Square SQUARE_19 = new Square(19);
    public static final Square SQUARE_20 = new Square(20);
    public static final Square SQUARE_21 = new Square(21);
    public static final Square SQUARE_22 = new Square(22);
    public static final Square SQUARE_23  = new Square(23);
    public static final Square SQUARE_24  = new Square(24);
    public static final Square SQUARE_25  = new Square(25);
    public static final Square SQUARE_26  = new Square(26);
    public static final Square SQUARE_27  = new Square(27);
    public static final Square SQUARE_28  = new Square(28);
    public static final Square SQUARE_29  = new Square(29);
    public static final Square SQUARE_30  = new Square(30);
    public static final Square SQUARE_31  = new Square(31);
    public static final Square SQUARE_32  = new Square(32);
    public static final Square SQUARE_33 = new Square(33);
    public static final Square SQUARE_34 = new Square(34);
    public static final Square SQUARE_35 = new Square(35);
    public static final Square SQUARE_36 = new Square(36);
    public static final Square SQUARE_37 = new Square(37);
    public static final Square SQUARE_38 = new Square(38);
    public static final Square SQUARE_39 = new Square(39);
    public static final Square SQUARE_40 = new Square(40);
    public static final Square SQUARE_41 = new Square(41);
    public static final Square SQUARE_42 = new Square(42);
    public static final Square SQUARE_43 = new Square(43);
    public static final Square SQUARE_44 = new Square(44);
    public static final Square SQUARE_45 = new Square(45);
    public static final Square SQUARE_46 = new Square(46);
    public static final Square SQUARE_47 = new Square(47);
    public static final Square SQUARE_48 = new Square(48);
    public static final Square SQUARE_49 = new Square(49);
    public static final Square SQUARE_50  = new Square(50);

    public static final int MIN_INDEX = 1,MAX_INDEX = 50;

    /**
     * In number order, so ALL[i - 1] has number i.
     */
    public static final Square[] ALL = new Square[] {
            SQUARE_1, SQUARE_2, SQUARE_3, SQUARE_4, SQUARE_5, SQUARE_6, SQUARE_7, SQUARE_8, SQUARE_9,
            SQUARE_10, SQUARE_11, SQUARE_12, SQUARE_13, SQUARE_14, SQUARE_15, SQUARE_16, SQUARE_17,
            SQUARE_18, SQUARE_19, SQUARE_20, SQUARE_21, SQUARE_22, SQUARE_23, SQUARE_24, SQUARE_25,
            SQUARE_26, SQUARE_27, SQUARE_28, SQUARE_29, SQUARE_30, SQUARE_31, SQUARE_32,
            SQUARE_33, SQUARE_34, SQUARE_35, SQUARE_36, SQUARE_37, SQUARE_38, SQUARE_39,
            SQUARE_40, SQUARE_41, SQUARE_42, SQUARE_43, SQUARE_44, SQUARE_45, SQUARE_46,
            SQUARE_47, SQUARE_48, SQUARE_49, SQUARE_50
    };

    /**
     * Indexed by column - 1 in fromColumnRow. It is read only at call time, so declaring it after
     * the SQUARE_ constants does not affect class loading.
     */
    public static final int[] DIAGONAL_OFFSETS = new int[] {3,3,2,2,1,1,0,0};

}
