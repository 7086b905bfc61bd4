/*
 * Maps the 32 playable squares of an eight-by-eight draughts board to column and row positions and
 * to precomputed neighbour and jump data, with the squares numbered 1 to 32 in groups of four per
 * row. ROW_OF and COLUMN_OF turn a number into a position. fromColumnRow turns a position back
 * into a number through ROW_PARITY, and squareAt uses it to find the square midway between two
 * others. Bitmask tables give, at index number - 1, the diagonal neighbours behind a square, ahead
 * of it or both, with entry k of BitUtils.BIT_MASKS standing for square k + 1. Per-square jump
 * tables give the landing square for each jumped square, and forwardNeighbors and
 * backwardNeighbors rebuild the same neighbour sets as lists from number arithmetic.
 */
package JalbeVio.GameTypes.checkers2;

import JalbeVio.BoardSquare;

import CommonLibrary.Functions.BitUtils;

import CommonLibrary.Functions.MathFunctions;

import java.util.ArrayList;

/**
 * Instances are told apart only by their number, because equals and hashCode use nothing else. The
 * shared SQUARE_n constants and the fresh instances built by fromColumnRow and toSquares therefore
 * compare equal without being the same object.
 */
public class DraughtsSquare extends BoardSquare {

	/**
	 * Indexed by square number - 1. The row is the number's group of four, counted from 1
	 * (square 6 is in row 2).
	 */
	public static final int[] ROW_OF = { 1, 1, 1, 1, 2, 2, 2, 2, 3, 3, 3, 3, 4, 4, 4, 4, 5, 5, 5, 5, 6, 6, 6, 6, 7,
			7, 7, 7, 8, 8, 8, 8 };

	/**
	 * Indexed by square number - 1. Within each group of four, the columns step by 2 and start at 2
	 * or 1 in alternating groups (square 6 is in column 3).
	 */
	public static final int[] COLUMN_OF = { 2, 4, 6, 8, 1, 3, 5, 7, 2, 4, 6, 8, 1, 3, 5, 7, 2, 4, 6, 8, 1, 3, 5, 7, 2, 4,
			6, 8, 1, 3, 5, 7 };

	/**
	 * Every mask below reads this array, with entry k standing for square k + 1. It is declared
	 * above them because static fields are initialised in textual order and these masks are not
	 * compile-time constants.
	 */
	static int[] BIT_MASKS = BitUtils.BIT_MASKS;

	/**
	 * Private, so instances come only from the SQUARE_n constants, fromColumnRow and toSquares.
	 * The range check runs only when assertions are enabled; without them an out-of-range number
	 * passes here.
	 */
	private DraughtsSquare(int number) {
		super(number);
		assert MathFunctions.isInRange(number, 1, 32);
	}

	/**
	 * For two squares a jump apart, returns the square being jumped; see squareAt for the
	 * arithmetic.
	 */
	public static DraughtsSquare intersect(DraughtsSquare q1, DraughtsSquare q2) {
		return squareAt(q1.getNumber(), q2.getNumber());
	}

	/**
	 * Takes square numbers, not positions, and a number outside 1 to 32 makes a table lookup throw
	 * ArrayIndexOutOfBoundsException. Column and row are averaged separately with
	 * MathFunctions.average and rebuilt by fromColumnRow. For squares 1 (column 2, row 1) and 10
	 * (column 4, row 3), midpoints 3 and 2 give 4 * 2 - ROW_PARITY[2] = 6. Only pairs two diagonal
	 * steps apart have a playable midpoint, and the result is not checked to lie between them.
	 */
	public static DraughtsSquare squareAt(int q1, int q2) {
		final int row1 = ROW_OF[q1 - 1];
		final int row2 = ROW_OF[q2 - 1];
		final int column1 = COLUMN_OF[q1 - 1];
		final int column2 = COLUMN_OF[q2 - 1];
		return fromColumnRow(MathFunctions.average(column1, column2), MathFunctions.average(row1, row2));

	}

	/**
	 * One shared instance per square. These must stay above SQUARES and the jump tables, which
	 * copy these references during class initialisation and would otherwise hold null.
	 */
	public static final DraughtsSquare SQUARE_1 = new DraughtsSquare(1);
	public static final DraughtsSquare SQUARE_2 = new DraughtsSquare(2);
	public static final DraughtsSquare SQUARE_3 = new DraughtsSquare(3);
	public static final DraughtsSquare SQUARE_4 = new DraughtsSquare(4);
	public static final DraughtsSquare SQUARE_5 = new DraughtsSquare(5);
	public static final DraughtsSquare SQUARE_6 = new DraughtsSquare(6);
	public static final DraughtsSquare SQUARE_7 = new DraughtsSquare(7);
	public static final DraughtsSquare SQUARE_8 = new DraughtsSquare(8);
	public static final DraughtsSquare SQUARE_9 = new DraughtsSquare(9);
	public static final DraughtsSquare SQUARE_10 = new DraughtsSquare(10);
	public static final DraughtsSquare SQUARE_11 = new DraughtsSquare(11);
	public static final DraughtsSquare SQUARE_12 = new DraughtsSquare(12);
	public static final DraughtsSquare SQUARE_13 = new DraughtsSquare(13);
	public static final DraughtsSquare SQUARE_14 = new DraughtsSquare(14);
	public static final DraughtsSquare SQUARE_15 = new DraughtsSquare(15);
	public static final DraughtsSquare SQUARE_16 = new DraughtsSquare(16);
	public static final DraughtsSquare SQUARE_17 = new DraughtsSquare(17);
	public static final DraughtsSquare SQUARE_18 = new DraughtsSquare(18);
	public static final DraughtsSquare SQUARE_19 = new DraughtsSquare(19);
	public static final DraughtsSquare SQUARE_20 = new DraughtsSquare(20);
	public static final DraughtsSquare SQUARE_21 = new DraughtsSquare(21);
	public static final DraughtsSquare SQUARE_22 = new DraughtsSquare(22);
	public static final DraughtsSquare SQUARE_23 = new DraughtsSquare(23);
	public static final DraughtsSquare SQUARE_24 = new DraughtsSquare(24);
	public static final DraughtsSquare SQUARE_25 = new DraughtsSquare(25);
	public static final DraughtsSquare SQUARE_26 = new DraughtsSquare(26);
	public static final DraughtsSquare SQUARE_27 = new DraughtsSquare(27);
	public static final DraughtsSquare SQUARE_28 = new DraughtsSquare(28);
	public static final DraughtsSquare SQUARE_29 = new DraughtsSquare(29);
	public static final DraughtsSquare SQUARE_30 = new DraughtsSquare(30);
	public static final DraughtsSquare SQUARE_31 = new DraughtsSquare(31);
	public static final DraughtsSquare SQUARE_32 = new DraughtsSquare(32);

	/**
	 * Inclusive bounds, matching isValidSquare and the constructor's assertion.
	 */
	public final static int FIRST_SQUARE = 1;
	final public static int LAST_SQUARE = 32;

	/**
	 * Indexed by number - 1, so SQUARES[q - 1] is the shared SQUARE_q for number q.
	 */
	public final static DraughtsSquare[] SQUARES = { SQUARE_1, SQUARE_2, SQUARE_3, SQUARE_4, SQUARE_5, SQUARE_6,
			SQUARE_7, SQUARE_8, SQUARE_9, SQUARE_10, SQUARE_11, SQUARE_12, SQUARE_13, SQUARE_14, SQUARE_15, SQUARE_16,
			SQUARE_17, SQUARE_18, SQUARE_19, SQUARE_20, SQUARE_21, SQUARE_22, SQUARE_23, SQUARE_24, SQUARE_25,
			SQUARE_26, SQUARE_27, SQUARE_28, SQUARE_29, SQUARE_30, SQUARE_31, SQUARE_32 };

	public static final int EMPTY_MASK_1 = 0;
	public static final int EMPTY_MASK_2 = 0;
	public static final int EMPTY_MASK_3 = 0;
	public static final int EMPTY_MASK_4 = 0;

	/**
	 * Each MASK constant is the union of the BIT_MASKS entries in its name; this group feeds
	 * BACKWARD_MASKS.
	 */
	public static final int MASK_0 = BIT_MASKS[0];
	public static final int MASK_0_1 = BIT_MASKS[0] | BIT_MASKS[1];
	public static final int MASK_1_2 = BIT_MASKS[1] | BIT_MASKS[2];
	public static final int MASK_2_3 = BIT_MASKS[2] | BIT_MASKS[3];

	public static final int MASK_4_5 = BIT_MASKS[4] | BIT_MASKS[5];
	public static final int MASK_5_6 = BIT_MASKS[5] | BIT_MASKS[6];
	public static final int MASK_6_7 = BIT_MASKS[6] | BIT_MASKS[7];
	public static final int MASK_7 = BIT_MASKS[7];
	public static final int MASK_8 = BIT_MASKS[8];
	public static final int MASK_8_9 = BIT_MASKS[8] | BIT_MASKS[9];
	public static final int MASK_9_10 = BIT_MASKS[9] | BIT_MASKS[10];
	public static final int MASK_10_11 = BIT_MASKS[10] | BIT_MASKS[11];

	public static final int MASK_12_13 = BIT_MASKS[12] | BIT_MASKS[13];
	public static final int MASK_13_14 = BIT_MASKS[13] | BIT_MASKS[14];
	public static final int MASK_14_15 = BIT_MASKS[14] | BIT_MASKS[15];
	public static final int MASK_15 = BIT_MASKS[15];
	public static final int MASK_16 = BIT_MASKS[16];
	public static final int MASK_16_17 = BIT_MASKS[16] | BIT_MASKS[17];
	public static final int MASK_17_18 = BIT_MASKS[17] | BIT_MASKS[18];
	public static final int MASK_18_19 = BIT_MASKS[18] | BIT_MASKS[19];

	public static final int MASK_20_21 = BIT_MASKS[20] | BIT_MASKS[21];
	public static final int MASK_21_22 = BIT_MASKS[21] | BIT_MASKS[22];
	public static final int MASK_22_23 = BIT_MASKS[22] | BIT_MASKS[23];
	public static final int MASK_23 = BIT_MASKS[23];
	public static final int MASK_24 = BIT_MASKS[24];
	public static final int MASK_24_25 = BIT_MASKS[24] | BIT_MASKS[25];
	public static final int MASK_25_26 = BIT_MASKS[25] | BIT_MASKS[26];
	public static final int MASK_26_27 = BIT_MASKS[26] | BIT_MASKS[27];
	/**
	 * Entry i holds the squares diagonally adjacent to square i + 1 in the next lower row; row 1
	 * (indices 0 to 3) has no such row and holds 0. Square 6 (column 3, row 2) gets MASK_0_1,
	 * squares 1 and 2 at columns 2 and 4. The edge squares 5 and 12 get one square each, through
	 * MASK_0 and MASK_7.
	 */
	public final static int[] BACKWARD_MASKS = { 0, 0, 0, 0, MASK_0, MASK_0_1, MASK_1_2, MASK_2_3, MASK_4_5, MASK_5_6,
			MASK_6_7, MASK_7, MASK_8, MASK_8_9, MASK_9_10, MASK_10_11, MASK_12_13, MASK_13_14, MASK_14_15, MASK_15,
			MASK_16, MASK_16_17, MASK_17_18, MASK_18_19, MASK_20_21, MASK_21_22, MASK_22_23, MASK_23, MASK_24,
			MASK_24_25, MASK_25_26, MASK_26_27 };

	/**
	 * Same bit sets as the unsuffixed masks above, under separate names for FORWARD_MASKS.
	 */
	public static final int MASK_4_5_ALT = BIT_MASKS[4] | BIT_MASKS[5];
	public static final int MASK_5_6_ALT = BIT_MASKS[5] | BIT_MASKS[6];
	public static final int MASK_6_7_ALT = BIT_MASKS[6] | BIT_MASKS[7];
	public static final int MASK_7_ALT = BIT_MASKS[7];
	public static final int MASK_8_ALT = BIT_MASKS[8];
	public static final int MASK_8_9_ALT = BIT_MASKS[8] | BIT_MASKS[9];
	public static final int MASK_9_10_ALT = BIT_MASKS[9] | BIT_MASKS[10];
	public static final int MASK_10_11_ALT = BIT_MASKS[10] | BIT_MASKS[11];
	public static final int MASK_12_13_ALT = BIT_MASKS[12] | BIT_MASKS[13];
	public static final int MASK_13_14_ALT = BIT_MASKS[13] | BIT_MASKS[14];
	public static final int MASK_14_15_ALT = BIT_MASKS[14] | BIT_MASKS[15];
	public static final int MASK_15_ALT = BIT_MASKS[15];
	public static final int MASK_16_ALT = BIT_MASKS[16];
	public static final int MASK_16_17_ALT = BIT_MASKS[16] | BIT_MASKS[17];
	public static final int MASK_17_18_ALT = BIT_MASKS[17] | BIT_MASKS[18];
	public static final int MASK_18_19_ALT = BIT_MASKS[18] | BIT_MASKS[19];
	public static final int MASK_20_21_ALT = BIT_MASKS[20] | BIT_MASKS[21];
	public static final int MASK_21_22_ALT = BIT_MASKS[21] | BIT_MASKS[22];
	public static final int MASK_22_23_ALT = BIT_MASKS[22] | BIT_MASKS[23];
	public static final int MASK_23_ALT = BIT_MASKS[23];
	public static final int MASK_24_ALT = BIT_MASKS[24];
	public static final int MASK_24_25_ALT = BIT_MASKS[24] | BIT_MASKS[25];
	public static final int MASK_25_26_ALT = BIT_MASKS[25] | BIT_MASKS[26];
	public static final int MASK_26_27_ALT = BIT_MASKS[26] | BIT_MASKS[27];

	/**
	 * Forward masks for row 7, whose neighbours are the row-8 squares 29 to 32.
	 */
	public static final int MASK_28_29 = BIT_MASKS[28] | BIT_MASKS[29];
	public static final int MASK_29_30 = BIT_MASKS[29] | BIT_MASKS[30];
	public static final int MASK_30_31 = BIT_MASKS[30] ^ BIT_MASKS[31];
	public static final int MASK_31 = BIT_MASKS[31];

	public static final int EMPTY_MASK_5 = 0;
	public static final int EMPTY_MASK_6 = 0;
	public static final int EMPTY_MASK_7 = 0;
	public static final int EMPTY_MASK_8 = 0;

	/**
	 * Entry i holds the squares diagonally adjacent to square i + 1 in the next higher row; row 8
	 * (indices 28 to 31) has none and holds 0. Square 1 (column 2) gets MASK_4_5_ALT, squares 5
	 * and 6 at columns 1 and 3. Left-edge square 5 gets only square 9, through MASK_8_ALT.
	 */
	public final static int[] FORWARD_MASKS = { MASK_4_5_ALT, MASK_5_6_ALT, MASK_6_7_ALT, MASK_7_ALT, MASK_8_ALT,
			MASK_8_9_ALT, MASK_9_10_ALT, MASK_10_11_ALT, MASK_12_13_ALT, MASK_13_14_ALT, MASK_14_15_ALT, MASK_15_ALT,
			MASK_16_ALT, MASK_16_17_ALT, MASK_17_18_ALT, MASK_18_19_ALT, MASK_20_21_ALT, MASK_21_22_ALT,
			MASK_22_23_ALT, MASK_23_ALT, MASK_24_ALT, MASK_24_25_ALT, MASK_25_26_ALT, MASK_26_27_ALT, MASK_28_29,
			MASK_29_30, MASK_30_31, MASK_31, 0, 0, 0, 0

	};

	/**
	 * NEIGHBOUR_MASKS entries: rows 1 and 8 have neighbours on one side only, so their masks hold
	 * one or two squares.
	 */
	public static final int MASK_4_5_B = BIT_MASKS[4] | BIT_MASKS[5];
	public static final int MASK_5_6_B = BIT_MASKS[5] | BIT_MASKS[6];
	public static final int MASK_6_7_B = BIT_MASKS[6] | BIT_MASKS[7];
	public static final int MASK_7_B = BIT_MASKS[7];
	/**
	 * Square 5 on the left edge has one neighbour on each side, square 1 below and square 9 above.
	 */
	public static final int MASK_0_8 = BIT_MASKS[0] | BIT_MASKS[8];
	public static final int MASK_0_1_8_9 = BIT_MASKS[0] | BIT_MASKS[1] | BIT_MASKS[8] | BIT_MASKS[9];
	public static final int MASK_1_2_9_10 = BIT_MASKS[1] | BIT_MASKS[2] | BIT_MASKS[9] | BIT_MASKS[10];
	public static final int MASK_2_3_10_11 = BIT_MASKS[2] | BIT_MASKS[3] | BIT_MASKS[10] | BIT_MASKS[11];

	public static final int MASK_4_12_5_13 = BIT_MASKS[4] | BIT_MASKS[12] | BIT_MASKS[5] | BIT_MASKS[13];
	public static final int MASK_5_6_13_14 = BIT_MASKS[5] | BIT_MASKS[6] | BIT_MASKS[13] | BIT_MASKS[14];
	public static final int MASK_6_7_14_15 = BIT_MASKS[6] | BIT_MASKS[7] | BIT_MASKS[14] | BIT_MASKS[15];
	public static final int MASK_7_15 = BIT_MASKS[7] | BIT_MASKS[15];
	public static final int MASK_8_16 = BIT_MASKS[8] | BIT_MASKS[16];
	public static final int MASK_8_9_16_17 = BIT_MASKS[8] | BIT_MASKS[9] | BIT_MASKS[16] | BIT_MASKS[17];
	public static final int MASK_9_10_17_18 = BIT_MASKS[9] | BIT_MASKS[10] | BIT_MASKS[17] | BIT_MASKS[18];
	public static final int MASK_10_11_18_19 = BIT_MASKS[11] | BIT_MASKS[19] | BIT_MASKS[10] | BIT_MASKS[18];

	public static final int MASK_12_20_13_21 = BIT_MASKS[12] | BIT_MASKS[20] | BIT_MASKS[13] | BIT_MASKS[21];
	public static final int MASK_13_14_21_22 = BIT_MASKS[13] | BIT_MASKS[14] | BIT_MASKS[21] | BIT_MASKS[22];
	public static final int MASK_14_15_22_23 = BIT_MASKS[14] | BIT_MASKS[15] | BIT_MASKS[22] | BIT_MASKS[23];
	public static final int MASK_15_23 = BIT_MASKS[15] | BIT_MASKS[23];

	public static final int MASK_16_24 = BIT_MASKS[16] | BIT_MASKS[24];
	public static final int MASK_16_17_24_25 = BIT_MASKS[16] | BIT_MASKS[17] | BIT_MASKS[24] | BIT_MASKS[25];
	public static final int MASK_17_18_25_26 = BIT_MASKS[17] | BIT_MASKS[18] | BIT_MASKS[25] | BIT_MASKS[26];
	public static final int MASK_18_19_26_27 = BIT_MASKS[19] | BIT_MASKS[27] | BIT_MASKS[18] | BIT_MASKS[26];

	public static final int MASK_20_21_28_29 = BIT_MASKS[21] | BIT_MASKS[20] | BIT_MASKS[28] | BIT_MASKS[29];
	public static final int MASK_21_22_29_30 = BIT_MASKS[21] | BIT_MASKS[22] | BIT_MASKS[29] | BIT_MASKS[30];
	public static final int MASK_22_23_30_31 = BIT_MASKS[22] | BIT_MASKS[23] | BIT_MASKS[30] | BIT_MASKS[31];
	public static final int MASK_23_31 = BIT_MASKS[23] | BIT_MASKS[31];

	public static final int MASK_24_ONLY = BIT_MASKS[24];
	public static final int MASK_24_25_B = BIT_MASKS[24] | BIT_MASKS[25];
	public static final int MASK_25_26_B = BIT_MASKS[25] | BIT_MASKS[26];
	public static final int MASK_26_27_B = BIT_MASKS[26] | BIT_MASKS[27];

	/**
	 * Entry i is the union of the matching entries of BACKWARD_MASKS and FORWARD_MASKS, covering both
	 * directions. Square 9 has backward squares 5 and 6 and forward squares 13 and 14, giving
	 * indices 4, 5, 12 and 13.
	 */
	public final static int[] NEIGHBOUR_MASKS = { MASK_4_5_B, MASK_5_6_B, MASK_6_7_B, MASK_7_B, MASK_0_8, MASK_0_1_8_9,
			MASK_1_2_9_10, MASK_2_3_10_11, MASK_4_12_5_13, MASK_5_6_13_14, MASK_6_7_14_15, MASK_7_15, MASK_8_16,
			MASK_8_9_16_17, MASK_9_10_17_18, MASK_10_11_18_19, MASK_12_20_13_21, MASK_13_14_21_22, MASK_14_15_22_23,
			MASK_15_23, MASK_16_24, MASK_16_17_24_25, MASK_17_18_25_26, MASK_18_19_26_27, MASK_20_21_28_29,
			MASK_21_22_29_30, MASK_22_23_30_31, MASK_23_31, MASK_24_ONLY, MASK_24_25_B, MASK_25_26_B, MASK_26_27_B };

	/*
	 * One table per starting square: the entry at index (jumped square - 1) is the
	 * landing square of that jump, or null where no such jump exists.
	 */
	public final static DraughtsSquare[] JUMP_TABLE_1 = { null, null, null, null, null, SQUARE_10, null, null,
			null, null, null, null, null, null, null, null,
			null, null, null, null, null, null, null, null,
			null, null, null, null, null, null, null, null };

	/**
	 * From square 2 (column 4, row 1), jumping square 6 lands on 9 and jumping square 7 lands on
	 * 11.
	 */
	public final static DraughtsSquare[] JUMP_TABLE_2 = { null, null, null, null, null, SQUARE_9, SQUARE_11, null,
			null, null, null, null, null, null, null, null,
			null, null, null, null, null, null, null, null,
			null, null, null, null, null, null, null, null };

	public final static DraughtsSquare[] JUMP_TABLE_3 = { null, null, null, null, null, null, SQUARE_10, SQUARE_12,
			null, null, null, null, null, null, null, null,
			null, null, null, null, null, null, null, null,
			null, null, null, null, null, null, null, null };

	public final static DraughtsSquare[] JUMP_TABLE_4 = { null, null, null, null, null, null, null, SQUARE_11,
			null, null, null, null, null, null, null, null,
			null, null, null, null, null, null, null, null,
			null, null, null, null, null, null, null, null };

	public final static DraughtsSquare[] JUMP_TABLE_5 = { null, null, null, null, null, null, null, null,
			SQUARE_14, null, null, null, null, null, null, null,
			null, null, null, null, null, null, null, null,
			null, null, null, null, null, null, null, null };

	public final static DraughtsSquare[] JUMP_TABLE_6 = { null, null, null, null, null, null, null, null,
			SQUARE_13, SQUARE_15, null, null, null, null, null, null,
			null, null, null, null, null, null, null, null,
			null, null, null, null, null, null, null, null };

	public final static DraughtsSquare[] JUMP_TABLE_7 = { null, null, null, null, null, null, null, null,
			null, SQUARE_14, SQUARE_16, null, null, null, null, null,
			null, null, null, null, null, null, null, null,
			null, null, null, null, null, null, null, null };
	public final static DraughtsSquare[] JUMP_TABLE_8 = { null, null, null, null, null, null, null, null,
			null, null, SQUARE_15, null, null, null, null, null,
			null, null, null, null, null, null, null, null,
			null, null, null, null, null, null, null, null };
	/**
	 * From square 9 jumps run both ways, over 6 back to 2 and over 14 forward to 18. Jumps over 5
	 * or 13 would leave column 1, so those entries stay null.
	 */
	public final static DraughtsSquare[] JUMP_TABLE_9 = { null, null, null, null, null, SQUARE_2, null, null,
			null, null, null, null, null, SQUARE_18, null, null,
			null, null, null, null, null, null, null, null,
			null, null, null, null, null, null, null, null };

	public final static DraughtsSquare[] JUMP_TABLE_10 = { null, null, null, null, null, SQUARE_1, SQUARE_3, null,
			null, null, null, null, null, SQUARE_17, SQUARE_19, null,
			null, null, null, null, null, null, null, null,
			null, null, null, null, null, null, null, null };

	public final static DraughtsSquare[] JUMP_TABLE_11 = { null, null, null, null, null, null, SQUARE_2, SQUARE_4,
			null, null, null, null, null, null, SQUARE_18, SQUARE_20,
			null, null, null, null, null, null, null, null,
			null, null, null, null, null, null, null, null };

	public final static DraughtsSquare[] JUMP_TABLE_12 = { null, null, null, null, null, null, null, SQUARE_3,
			null, null, null, null, null, null, null, SQUARE_19,
			null, null, null, null, null, null, null, null,
			null, null, null, null, null, null, null, null };

	/**
	 * Left-edge square 13 can only jump toward column 3: over 9 to 6, or over 17 to 22.
	 */
	public final static DraughtsSquare[] JUMP_TABLE_13 = { null, null, null, null, null, null, null, null,
			SQUARE_6, null, null, null, null, null, null, null,
			SQUARE_22, null, null, null, null, null, null, null,
			null, null, null, null, null, null, null, null };

	public final static DraughtsSquare[] JUMP_TABLE_14 = { null, null, null, null, null, null, null, null,
			SQUARE_5, SQUARE_7, null, null, null, null, null, null,
			SQUARE_21, SQUARE_23, null, null, null, null, null, null,
			null, null, null, null, null, null, null, null };

	public final static DraughtsSquare[] JUMP_TABLE_15 = { null, null, null, null, null, null, null, null,
			null, SQUARE_6, SQUARE_8, null, null, null, null, null,
			null, SQUARE_22, SQUARE_24, null, null, null, null, null,
			null, null, null, null, null, null, null, null };

	public final static DraughtsSquare[] JUMP_TABLE_16 = { null, null, null, null, null, null, null, null,
			null, null, SQUARE_7, null, null, null, null, null,
			null, null, SQUARE_23, null, null, null, null, null,
			null, null, null, null, null, null, null, null };

	public final static DraughtsSquare[] JUMP_TABLE_17 = { null, null, null, null, null, null, null, null,
			null, null, null, null, null, SQUARE_10, null, null,
			null, null, null, null, null, SQUARE_26, null, null,
			null, null, null, null, null, null, null, null };

	public final static DraughtsSquare[] JUMP_TABLE_18 = { null, null, null, null, null, null, null, null,
			null, null, null, null, null, SQUARE_9, SQUARE_11, null,
			null, null, null, null, null, SQUARE_25, SQUARE_27, null,
			null, null, null, null, null, null, null, null };

	public final static DraughtsSquare[] JUMP_TABLE_19 = { null, null, null, null, null, null, null, null,
			null, null, null, null, null, null, SQUARE_10, SQUARE_12,
			null, null, null, null, null, null, SQUARE_26, SQUARE_28,
			null, null, null, null, null, null, null, null };

	public final static DraughtsSquare[] JUMP_TABLE_20 = { null, null, null, null, null, null, null, null,
			null, null, null, null, null, null, null, SQUARE_11,
			null, null, null, null, null, null, null, SQUARE_27,
			null, null, null, null, null, null, null, null };

	public final static DraughtsSquare[] JUMP_TABLE_21 = { null, null, null, null, null, null, null, null,
			null, null, null, null, null, null, null, null,
			SQUARE_14, null, null, null, null, null, null, null,
			SQUARE_30, null, null, null, null, null, null, null };
	public final static DraughtsSquare[] JUMP_TABLE_22 = { null, null, null, null, null, null, null, null,
			null, null, null, null, null, null, null, null,
			SQUARE_13, SQUARE_15, null, null, null, null, null, null,
			SQUARE_29, SQUARE_31, null, null, null, null, null, null };
	public final static DraughtsSquare[] JUMP_TABLE_23 = { null, null, null, null, null, null, null, null,
			null, null, null, null, null, null, null, null,
			null, SQUARE_14, SQUARE_16, null, null, null, null, null,
			null, SQUARE_30, SQUARE_32, null, null, null, null, null };

	public final static DraughtsSquare[] JUMP_TABLE_24 = { null, null, null, null, null, null, null, null,
			null, null, null, null, null, null, null, null,
			null, null, SQUARE_15, null, null, null, null, null,
			null, null, SQUARE_31, null, null, null, null, null };

	public final static DraughtsSquare[] JUMP_TABLE_25 = { null, null, null, null, null, null, null, null,
			null, null, null, null, null, null, null, null,
			null, null, null, null, null, SQUARE_18, null, null,
			null, null, null, null, null, null, null, null };
	/**
	 * Square 26 in row 7 can only jump backward, since a forward jump would land beyond row 8.
	 */
	public final static DraughtsSquare[] JUMP_TABLE_26 = { null, null, null, null, null, null, null, null,
			null, null, null, null, null, null, null, null,
			null, null, null, null, null, SQUARE_17, SQUARE_19, null,
			null, null, null, null, null, null, null, null };
	public final static DraughtsSquare[] JUMP_TABLE_27 = { null, null, null, null, null, null, null, null,
			null, null, null, null, null, null, null, null,
			null, null, null, null, null, null, SQUARE_18, SQUARE_20,
			null, null, null, null, null, null, null, null };

	public final static DraughtsSquare[] JUMP_TABLE_28 = { null, null, null, null, null, null, null, null,
			null, null, null, null, null, null, null, null,
			null, null, null, null, null, null, null, SQUARE_19,
			null, null, null, null, null, null, null, null };
	public final static DraughtsSquare[] JUMP_TABLE_29 = { null, null, null, null, null, null, null, null,
			null, null, null, null, null, null, null, null,
			null, null, null, null, null, null, null, null,
			SQUARE_22, null, null, null, null, null, null, null };
	public final static DraughtsSquare[] JUMP_TABLE_30 = { null, null, null, null, null, null, null, null,
			null, null, null, null, null, null, null, null,
			null, null, null, null, null, null, null, null,
			SQUARE_21, SQUARE_23, null, null, null, null, null, null };

	public final static DraughtsSquare[] JUMP_TABLE_31 = { null, null, null, null, null, null, null, null,
			null, null, null, null, null, null, null, null,
			null, null, null, null, null, null, null, null,
			null, SQUARE_22, SQUARE_24, null, null, null, null, null };

	/**
	 * Square 32 in the last row has a single jump, over 27 back to 23.
	 */
	public final static DraughtsSquare[] JUMP_TABLE_32 = { null, null, null, null, null, null, null, null,
			null, null, null, null, null, null, null, null,
			null, null, null, null, null, null, null, null,
			null, null, SQUARE_23, null, null, null, null, null };

	/**
	 * Indexed first by starting number - 1, then by jumped number - 1, and both indices must be 0
	 * to 31. JUMP_TABLES[0][5] is SQUARE_10, the jump from 1 over 6. A null entry means the first
	 * square cannot jump the second within the board.
	 */
	public final static DraughtsSquare[][] JUMP_TABLES = { JUMP_TABLE_1, JUMP_TABLE_2, JUMP_TABLE_3, JUMP_TABLE_4,
			JUMP_TABLE_5, JUMP_TABLE_6, JUMP_TABLE_7, JUMP_TABLE_8, JUMP_TABLE_9, JUMP_TABLE_10, JUMP_TABLE_11,
			JUMP_TABLE_12, JUMP_TABLE_13, JUMP_TABLE_14, JUMP_TABLE_15, JUMP_TABLE_16, JUMP_TABLE_17, JUMP_TABLE_18,
			JUMP_TABLE_19, JUMP_TABLE_20, JUMP_TABLE_21, JUMP_TABLE_22, JUMP_TABLE_23, JUMP_TABLE_24, JUMP_TABLE_25,
			JUMP_TABLE_26, JUMP_TABLE_27, JUMP_TABLE_28, JUMP_TABLE_29, JUMP_TABLE_30, JUMP_TABLE_31, JUMP_TABLE_32 };

	@Override
	public int getColumn() {
		return ROW_OF[number - 1];
	}

	/**
	 * Indexed by column - 1 and used by fromColumnRow as number = 4 * row - ROW_PARITY[column -
	 * 1]. Columns pair up (1-2, 3-4, 5-6, 7-8) because each row uses only odd or only even
	 * columns. Column 2 in row 1 gives 4 - 3 = 1, column 1 in row 2 gives 8 - 3 = 5, and column 8
	 * in row 1 gives 4 - 0 = 4.
	 */
	public final static int[] ROW_PARITY = { 3, 3, 2, 2, 1, 1, 0, 0 };

	@Override
	public int getRow() {
		return COLUMN_OF[number - 1];
	}

	/**
	 * Takes two square numbers and returns the larger of their ROW_OF values; a number outside 1
	 * to 32 throws ArrayIndexOutOfBoundsException.
	 */
	public static int maxRow(int x, int y) {
		return MathFunctions.max(ROW_OF[x - 1], ROW_OF[y - 1]);
	}

	/**
	 * Same as maxRow but over COLUMN_OF, with the same 1 to 32 precondition.
	 */
	public static int maxColumn(int x, int y) {
		return MathFunctions.max(COLUMN_OF[x - 1], COLUMN_OF[y - 1]);
	}

	/**
	 * Returns a new instance, not the shared constant. A column outside 1 to 8 fails the
	 * ROW_PARITY lookup and is rethrown as IllegalArgumentException naming the pair. The row is
	 * checked only by the constructor's assertion, and the column is not checked against the row:
	 * column 1 in row 1 gives 4 - 3 = 1, which is square 1 at column 2.
	 */
	public static DraughtsSquare fromColumnRow(int column, int row) {

		// four playable squares per row
		try {
			return new DraughtsSquare(4 * (row) - ROW_PARITY[column - 1]);
		} catch (IllegalArgumentException | ArrayIndexOutOfBoundsException ex) {
			throw new IllegalArgumentException("coloumn, row [" + column + "," + row + "] is not a legal square");
		}
	}

	/**
	 * Returns the diagonal neighbours in the next higher row as new instances, lower number first.
	 * Column-1 and column-8 squares have one such neighbour, at number + 4. Other squares use
	 * offsets +3 and +4 in odd-column rows and +4 and +5 in even-column rows, so square 6 gives 9
	 * and 10 and square 1 gives 5 and 6. In row 8 every candidate exceeds 32 and is dropped,
	 * leaving an empty list.
	 */
	public static ArrayList<DraughtsSquare> forwardNeighbors(DraughtsSquare x) {
		// The edge test must come first, because the row offsets would wrap into the wrong column.
		// Square 5 + 3 = 8 is in row 2, and square 4 + 5 = 9 is in column 2.
		if (x.isLeftEdge() || x.isRightEdge()) {
			return toSquares(new int[] { x.number + 4 });
		}
		int q1;
		int q2;
		if (x.isShiftedRow()) {
			q1 = x.number + 3;
			q2 = x.number + 4;
		} else {
			q1 = x.number + 4;
			q2 = x.number + 5;
		}
		return toSquares(new int[] { q1, q2 });
	}

	/**
	 * Mirrors forwardNeighbors for the next lower row. Edge squares use number - 4, odd-column
	 * rows use -4 then -5, and even-column rows use -3 then -4. Square 6 gives 2 then 1, and
	 * square 9 gives 6 then 5. In row 1 the candidates fall below 1 and are dropped, so squares 1
	 * to 4 give an empty list.
	 */
	public static ArrayList<DraughtsSquare> backwardNeighbors(DraughtsSquare x) {
		if (x.isLeftEdge() || x.isRightEdge()) {
			return toSquares(new int[] { x.number - 4 });
		}
		int q1;
		int q2;
		if (x.isShiftedRow()) {
			q1 = x.number - 4;
			q2 = x.number - 5;
		} else {
			q1 = x.number - 3;
			q2 = x.number - 4;
		}
		return toSquares(new int[] { q1, q2 });
	}

	/**
	 * Values outside 1 to 32 are silently dropped, which is how off-board candidates are removed.
	 * Each kept value becomes a fresh DraughtsSquare, equal to but not the same object as
	 * SQUARES[q - 1].
	 */
	private static ArrayList<DraughtsSquare> toSquares(int[] values) {
		final ArrayList<DraughtsSquare> squares = new ArrayList<>(values.length);
		for (int q : values) {
			if (isValidSquare(q)) {
				squares.add(new DraughtsSquare(q));
			}
		}
		return squares;
	}

	/**
	 * True exactly for the groups of four whose COLUMN_OF values are odd (5-8, 13-16, 21-24, 29-32).
	 * The neighbour offsets in forwardNeighbors and backwardNeighbors switch on this.
	 */
	private boolean isShiftedRow() {
		if (number >= 5 && number <= 8) {
			return true;
		}
		if (number >= 13 && number <= 16) {
			return true;
		}
		if (number >= 21 && number <= 24) {
			return true;
		}
		if (number >= 29 && number <= 32) {
			return true;
		}
		return false;
	}

	/**
	 * Column-1 squares according to COLUMN_OF; each has a single diagonal neighbour in each
	 * direction.
	 */
	private boolean isLeftEdge() {
		return number == 5 || number == 13 || number == 21 || number == 29;
	}

	/**
	 * Column-8 squares according to COLUMN_OF; each has a single diagonal neighbour in each
	 * direction.
	 */
	private boolean isRightEdge() {
		return number == 4 || number == 12 || number == 20 || number == 28;
	}

	@Override
	public boolean equals(Object x) {
		// Compares numbers only, so two instances for the same square are equal however they were
		// built.
		if (x instanceof DraughtsSquare) {
			final DraughtsSquare that = (DraughtsSquare) x;
			return that.number == this.number;
		}
		return false;
	}

	@Override
	public int hashCode() {
		// Consistent with equals, and the numbers 1 to 32 give distinct hashes.
		return this.number;
	}

	/**
	 * Inclusive range FIRST_SQUARE to LAST_SQUARE; toSquares relies on it to discard off-board
	 * candidates.
	 */
	public static boolean isValidSquare(int q) {
		return q > 0 && q < 33;
	}

}
