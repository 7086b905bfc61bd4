/*
 * Declares a fixed table of 156 checkers openings as public constants, each built once when the
 * class is initialized and then shared by every caller that reads it. Each constant passes the
 * same board type and OpeningKind.THREE_MOVE to the Opening constructor, preceded by six integers
 * that also make up the constant's name in the same order, so any name can be checked against its
 * arguments. The rows are sorted ascending by those six numbers, read left to right, so a row can
 * be found, or shown absent, by scanning. The class holds no methods, no instance state and no
 * list of its constants.
 */
package JalbeVio.GameTypes.formations;

import JalbeVio.GameTypes.GameType;
import JalbeVio.Opening;
import JalbeVio.OpeningKind;

/**
 * All members are static, and the class has only Java's default constructor, so an instance would
 * hold nothing; callers reach the openings through the class name. Reading any constant triggers
 * class initialization, which runs every constructor call below in textual order. If one of those
 * calls throws, the class fails to initialize and every later read of any constant fails as well.
 */
public class ThreeMoveTable
{
    /**
     * Shared by every row so the board type is set in one place. It must stay declared above the
     * constants: Java rejects a static initializer that reads a static field by its simple name
     * before that field's declaration, so moving it down breaks compilation.
     */
    private static final GameType boardType = GameType.checkers;
    /**
     * Each row reads as three pairs of numbers. The first pair starts at 9 to 12 and its second
     * number is 4 or 5 higher. The second pair starts at 21 to 24 and its second number is 4 or 5
     * lower. The third pair varies. Here the pairs are 9-13, 21-17 and 5-9.
     */
    public static final Opening THREE_MOVE_9_13_21_17_5_9= new Opening<>(boardType, 9, 13, 21, 17, 5, 9, OpeningKind.THREE_MOVE);
    public static final Opening THREE_MOVE_9_13_21_17_6_9= new Opening<>(boardType, 9, 13, 21, 17, 6, 9, OpeningKind.THREE_MOVE);
    /**
     * The third pair starts where the first pair ended (13) and ends where the second pair started
     * (22), a wider span than the other third pairs in this block. The same pattern recurs below
     * as 14-23, 15-22, 15-24 and 16-23, and each such row is the only one for its first two pairs.
     */
    public static final Opening THREE_MOVE_9_13_22_17_13_22= new Opening<>(boardType, 9, 13, 22, 17, 13, 22, OpeningKind.THREE_MOVE);
    /**
     * Within one combination of first and second pairs, rows go up by the third pair's first
     * number and then by its second. Here that gives 6-9, then 10-14, 10-15, 11-15, 11-16 and
     * 12-16.
     */
    public static final Opening THREE_MOVE_9_13_22_18_6_9= new Opening<>(boardType, 9, 13, 22, 18, 6, 9, OpeningKind.THREE_MOVE);
    public static final Opening THREE_MOVE_9_13_22_18_10_14= new Opening<>(boardType, 9, 13, 22, 18, 10, 14, OpeningKind.THREE_MOVE);
    public static final Opening THREE_MOVE_9_13_22_18_10_15= new Opening<>(boardType, 9, 13, 22, 18, 10, 15, OpeningKind.THREE_MOVE);
    public static final Opening THREE_MOVE_9_13_22_18_11_15= new Opening<>(boardType, 9, 13, 22, 18, 11, 15, OpeningKind.THREE_MOVE);
    public static final Opening THREE_MOVE_9_13_22_18_11_16= new Opening<>(boardType, 9, 13, 22, 18, 11, 16, OpeningKind.THREE_MOVE);
    public static final Opening THREE_MOVE_9_13_22_18_12_16= new Opening<>(boardType, 9, 13, 22, 18, 12, 16, OpeningKind.THREE_MOVE);
    /**
     * The second pair moves on to 23-18 while the first pair stays 9-13. This combination has six
     * third pairs, as do 9-13 with 22-18 and 9-13 with 24-20.
     */
    public static final Opening THREE_MOVE_9_13_23_18_5_9= new Opening<>(boardType, 9, 13, 23, 18, 5, 9, OpeningKind.THREE_MOVE);
    public static final Opening THREE_MOVE_9_13_23_18_6_9= new Opening<>(boardType, 9, 13, 23, 18, 6, 9, OpeningKind.THREE_MOVE);
    public static final Opening THREE_MOVE_9_13_23_18_10_15= new Opening<>(boardType, 9, 13, 23, 18, 10, 15, OpeningKind.THREE_MOVE);
    public static final Opening THREE_MOVE_9_13_23_18_11_15= new Opening<>(boardType, 9, 13, 23, 18, 11, 15, OpeningKind.THREE_MOVE);
    public static final Opening THREE_MOVE_9_13_23_18_11_16= new Opening<>(boardType, 9, 13, 23, 18, 11, 16, OpeningKind.THREE_MOVE);
    public static final Opening THREE_MOVE_9_13_23_18_12_16= new Opening<>(boardType, 9, 13, 23, 18, 12, 16, OpeningKind.THREE_MOVE);
    /**
     * Third pairs here are 5-9, 6-9, 10-14, 10-15 and 11-16. A pair that is missing from a run,
     * such as 11-15 here, has no constant in the table for that tuple.
     */
    public static final Opening THREE_MOVE_9_13_23_19_5_9= new Opening<>(boardType, 9, 13, 23, 19, 5, 9, OpeningKind.THREE_MOVE);
    public static final Opening THREE_MOVE_9_13_23_19_6_9= new Opening<>(boardType, 9, 13, 23, 19, 6, 9, OpeningKind.THREE_MOVE);
    public static final Opening THREE_MOVE_9_13_23_19_10_14= new Opening<>(boardType, 9, 13, 23, 19, 10, 14, OpeningKind.THREE_MOVE);
    public static final Opening THREE_MOVE_9_13_23_19_10_15= new Opening<>(boardType, 9, 13, 23, 19, 10, 15, OpeningKind.THREE_MOVE);
    public static final Opening THREE_MOVE_9_13_23_19_11_16= new Opening<>(boardType, 9, 13, 23, 19, 11, 16, OpeningKind.THREE_MOVE);
    /**
     * From here to the end of the 9-13 block the second pair starts at 24, ending first at 19 and
     * then at 20.
     */
    public static final Opening THREE_MOVE_9_13_24_19_5_9= new Opening<>(boardType, 9, 13, 24, 19, 5, 9, OpeningKind.THREE_MOVE);
    public static final Opening THREE_MOVE_9_13_24_19_6_9= new Opening<>(boardType, 9, 13, 24, 19, 6, 9, OpeningKind.THREE_MOVE);
    public static final Opening THREE_MOVE_9_13_24_19_10_14= new Opening<>(boardType, 9, 13, 24, 19, 10, 14, OpeningKind.THREE_MOVE);
    public static final Opening THREE_MOVE_9_13_24_19_11_15= new Opening<>(boardType, 9, 13, 24, 19, 11, 15, OpeningKind.THREE_MOVE);
    public static final Opening THREE_MOVE_9_13_24_19_11_16= new Opening<>(boardType, 9, 13, 24, 19, 11, 16, OpeningKind.THREE_MOVE);
    /**
     * Last combination for first pair 9-13: second pair 24-20 with six third pairs. It closes the
     * 31 rows that begin with 9-13.
     */
    public static final Opening THREE_MOVE_9_13_24_20_5_9= new Opening<>(boardType, 9, 13, 24, 20, 5, 9, OpeningKind.THREE_MOVE);
    public static final Opening THREE_MOVE_9_13_24_20_6_9= new Opening<>(boardType, 9, 13, 24, 20, 6, 9, OpeningKind.THREE_MOVE);
    public static final Opening THREE_MOVE_9_13_24_20_10_14= new Opening<>(boardType, 9, 13, 24, 20, 10, 14, OpeningKind.THREE_MOVE);
    public static final Opening THREE_MOVE_9_13_24_20_10_15= new Opening<>(boardType, 9, 13, 24, 20, 10, 15, OpeningKind.THREE_MOVE);
    public static final Opening THREE_MOVE_9_13_24_20_11_15= new Opening<>(boardType, 9, 13, 24, 20, 11, 15, OpeningKind.THREE_MOVE);
    public static final Opening THREE_MOVE_9_13_24_20_11_16= new Opening<>(boardType, 9, 13, 24, 20, 11, 16, OpeningKind.THREE_MOVE);
    /**
     * The first pair becomes 9-14. Unlike the 9-13 block, its second pair starts at 22 rather than
     * 21, and its third pairs start with 5, 6, 10, 11 or 14.
     */
    public static final Opening THREE_MOVE_9_14_22_17_5_9= new Opening<>(boardType, 9, 14, 22, 17, 5, 9, OpeningKind.THREE_MOVE);
    public static final Opening THREE_MOVE_9_14_22_17_6_9= new Opening<>(boardType, 9, 14, 22, 17, 6, 9, OpeningKind.THREE_MOVE);
    public static final Opening THREE_MOVE_9_14_22_17_11_15= new Opening<>(boardType, 9, 14, 22, 17, 11, 15, OpeningKind.THREE_MOVE);
    public static final Opening THREE_MOVE_9_14_22_17_11_16= new Opening<>(boardType, 9, 14, 22, 17, 11, 16, OpeningKind.THREE_MOVE);
    public static final Opening THREE_MOVE_9_14_22_18_5_9= new Opening<>(boardType, 9, 14, 22, 18, 5, 9, OpeningKind.THREE_MOVE);
    public static final Opening THREE_MOVE_9_14_22_18_10_15= new Opening<>(boardType, 9, 14, 22, 18, 10, 15, OpeningKind.THREE_MOVE);
    public static final Opening THREE_MOVE_9_14_22_18_11_15= new Opening<>(boardType, 9, 14, 22, 18, 11, 15, OpeningKind.THREE_MOVE);
    public static final Opening THREE_MOVE_9_14_22_18_11_16= new Opening<>(boardType, 9, 14, 22, 18, 11, 16, OpeningKind.THREE_MOVE);
    /**
     * A row of the pattern noted above: the third pair, 14-23, runs from the first pair's end to
     * the second pair's start.
     */
    public static final Opening THREE_MOVE_9_14_23_18_14_23= new Opening<>(boardType, 9, 14, 23, 18, 14, 23, OpeningKind.THREE_MOVE);
    public static final Opening THREE_MOVE_9_14_23_19_5_9= new Opening<>(boardType, 9, 14, 23, 19, 5, 9, OpeningKind.THREE_MOVE);
    public static final Opening THREE_MOVE_9_14_23_19_11_16= new Opening<>(boardType, 9, 14, 23, 19, 11, 16, OpeningKind.THREE_MOVE);
    /**
     * The third pair starts from 14, the first pair's end. The 10-14 block below also has rows
     * ending in 14-18.
     */
    public static final Opening THREE_MOVE_9_14_23_19_14_18= new Opening<>(boardType, 9, 14, 23, 19, 14, 18, OpeningKind.THREE_MOVE);
    public static final Opening THREE_MOVE_9_14_24_19_5_9= new Opening<>(boardType, 9, 14, 24, 19, 5, 9, OpeningKind.THREE_MOVE);
    public static final Opening THREE_MOVE_9_14_24_19_11_15= new Opening<>(boardType, 9, 14, 24, 19, 11, 15, OpeningKind.THREE_MOVE);
    public static final Opening THREE_MOVE_9_14_24_19_11_16= new Opening<>(boardType, 9, 14, 24, 19, 11, 16, OpeningKind.THREE_MOVE);
    public static final Opening THREE_MOVE_9_14_24_20_5_9= new Opening<>(boardType, 9, 14, 24, 20, 5, 9, OpeningKind.THREE_MOVE);
    public static final Opening THREE_MOVE_9_14_24_20_10_15= new Opening<>(boardType, 9, 14, 24, 20, 10, 15, OpeningKind.THREE_MOVE);
    public static final Opening THREE_MOVE_9_14_24_20_11_15= new Opening<>(boardType, 9, 14, 24, 20, 11, 15, OpeningKind.THREE_MOVE);
    public static final Opening THREE_MOVE_9_14_24_20_11_16= new Opening<>(boardType, 9, 14, 24, 20, 11, 16, OpeningKind.THREE_MOVE);
    /**
     * The first pair 10-14 begins, with third pairs starting at 6, 7, 9, 11, 12 or 14. Several
     * rows have a third pair that ends on the first pair's starting number: 5-9 and 6-9 after 9-13
     * and 9-14, 6-10 and 7-10 after 10-14 and 10-15, 7-11 and 8-11 after 11-15 and 11-16, and 8-12
     * after 12-16.
     */
    public static final Opening THREE_MOVE_10_14_22_17_7_10= new Opening<>(boardType, 10, 14, 22, 17, 7, 10, OpeningKind.THREE_MOVE);
    public static final Opening THREE_MOVE_10_14_22_17_9_13= new Opening<>(boardType, 10, 14, 22, 17, 9, 13, OpeningKind.THREE_MOVE);
    public static final Opening THREE_MOVE_10_14_22_17_11_15= new Opening<>(boardType, 10, 14, 22, 17, 11, 15, OpeningKind.THREE_MOVE);
    public static final Opening THREE_MOVE_10_14_22_17_11_16= new Opening<>(boardType, 10, 14, 22, 17, 11, 16, OpeningKind.THREE_MOVE);
    public static final Opening THREE_MOVE_10_14_22_17_14_18= new Opening<>(boardType, 10, 14, 22, 17, 14, 18, OpeningKind.THREE_MOVE);
    public static final Opening THREE_MOVE_10_14_22_18_6_10= new Opening<>(boardType, 10, 14, 22, 18, 6, 10, OpeningKind.THREE_MOVE);
    public static final Opening THREE_MOVE_10_14_22_18_7_10= new Opening<>(boardType, 10, 14, 22, 18, 7, 10, OpeningKind.THREE_MOVE);
    public static final Opening THREE_MOVE_10_14_22_18_11_15= new Opening<>(boardType, 10, 14, 22, 18, 11, 15, OpeningKind.THREE_MOVE);
    public static final Opening THREE_MOVE_10_14_22_18_11_16= new Opening<>(boardType, 10, 14, 22, 18, 11, 16, OpeningKind.THREE_MOVE);
    public static final Opening THREE_MOVE_10_14_22_18_12_16= new Opening<>(boardType, 10, 14, 22, 18, 12, 16, OpeningKind.THREE_MOVE);
    /**
     * The only row for 10-14 with 23-18. Its third pair, 14-23, runs from the first pair's end to
     * the second pair's start.
     */
    public static final Opening THREE_MOVE_10_14_23_18_14_23= new Opening<>(boardType, 10, 14, 23, 18, 14, 23, OpeningKind.THREE_MOVE);
    public static final Opening THREE_MOVE_10_14_23_19_6_10= new Opening<>(boardType, 10, 14, 23, 19, 6, 10, OpeningKind.THREE_MOVE);
    public static final Opening THREE_MOVE_10_14_23_19_7_10= new Opening<>(boardType, 10, 14, 23, 19, 7, 10, OpeningKind.THREE_MOVE);
    public static final Opening THREE_MOVE_10_14_23_19_11_15= new Opening<>(boardType, 10, 14, 23, 19, 11, 15, OpeningKind.THREE_MOVE);
    public static final Opening THREE_MOVE_10_14_23_19_11_16= new Opening<>(boardType, 10, 14, 23, 19, 11, 16, OpeningKind.THREE_MOVE);
    public static final Opening THREE_MOVE_10_14_23_19_14_18= new Opening<>(boardType, 10, 14, 23, 19, 14, 18, OpeningKind.THREE_MOVE);
    public static final Opening THREE_MOVE_10_14_24_19_6_10= new Opening<>(boardType, 10, 14, 24, 19, 6, 10, OpeningKind.THREE_MOVE);
    public static final Opening THREE_MOVE_10_14_24_19_7_10= new Opening<>(boardType, 10, 14, 24, 19, 7, 10, OpeningKind.THREE_MOVE);
    public static final Opening THREE_MOVE_10_14_24_19_11_16= new Opening<>(boardType, 10, 14, 24, 19, 11, 16, OpeningKind.THREE_MOVE);
    public static final Opening THREE_MOVE_10_14_24_19_14_18= new Opening<>(boardType, 10, 14, 24, 19, 14, 18, OpeningKind.THREE_MOVE);
    public static final Opening THREE_MOVE_10_14_24_20_6_10= new Opening<>(boardType, 10, 14, 24, 20, 6, 10, OpeningKind.THREE_MOVE);
    public static final Opening THREE_MOVE_10_14_24_20_7_10= new Opening<>(boardType, 10, 14, 24, 20, 7, 10, OpeningKind.THREE_MOVE);
    public static final Opening THREE_MOVE_10_14_24_20_11_15= new Opening<>(boardType, 10, 14, 24, 20, 11, 15, OpeningKind.THREE_MOVE);
    public static final Opening THREE_MOVE_10_14_24_20_11_16= new Opening<>(boardType, 10, 14, 24, 20, 11, 16, OpeningKind.THREE_MOVE);
    public static final Opening THREE_MOVE_10_14_24_20_14_18= new Opening<>(boardType, 10, 14, 24, 20, 14, 18, OpeningKind.THREE_MOVE);
    /**
     * The first pair 10-15 begins, and the second pair returns to 21-17. The block holds 23 rows.
     */
    public static final Opening THREE_MOVE_10_15_21_17_6_10= new Opening<>(boardType, 10, 15, 21, 17, 6, 10, OpeningKind.THREE_MOVE);
    public static final Opening THREE_MOVE_10_15_21_17_7_10= new Opening<>(boardType, 10, 15, 21, 17, 7, 10, OpeningKind.THREE_MOVE);
    public static final Opening THREE_MOVE_10_15_21_17_9_13= new Opening<>(boardType, 10, 15, 21, 17, 9, 13, OpeningKind.THREE_MOVE);
    public static final Opening THREE_MOVE_10_15_21_17_11_16= new Opening<>(boardType, 10, 15, 21, 17, 11, 16, OpeningKind.THREE_MOVE);
    /**
     * The third pair, 15-18, starts from the first pair's end. After 22-17 and 24-20 this block
     * uses 15-19 instead.
     */
    public static final Opening THREE_MOVE_10_15_21_17_15_18= new Opening<>(boardType, 10, 15, 21, 17, 15, 18, OpeningKind.THREE_MOVE);
    public static final Opening THREE_MOVE_10_15_22_17_6_10= new Opening<>(boardType, 10, 15, 22, 17, 6, 10, OpeningKind.THREE_MOVE);
    public static final Opening THREE_MOVE_10_15_22_17_7_10= new Opening<>(boardType, 10, 15, 22, 17, 7, 10, OpeningKind.THREE_MOVE);
    public static final Opening THREE_MOVE_10_15_22_17_9_13= new Opening<>(boardType, 10, 15, 22, 17, 9, 13, OpeningKind.THREE_MOVE);
    public static final Opening THREE_MOVE_10_15_22_17_11_16= new Opening<>(boardType, 10, 15, 22, 17, 11, 16, OpeningKind.THREE_MOVE);
    public static final Opening THREE_MOVE_10_15_22_17_15_19= new Opening<>(boardType, 10, 15, 22, 17, 15, 19, OpeningKind.THREE_MOVE);
    /**
     * Pattern row: 15-22 joins the first pair's end to the second pair's start.
     */
    public static final Opening THREE_MOVE_10_15_22_18_15_22= new Opening<>(boardType, 10, 15, 22, 18, 15, 22, OpeningKind.THREE_MOVE);
    public static final Opening THREE_MOVE_10_15_23_18_6_10= new Opening<>(boardType, 10, 15, 23, 18, 6, 10, OpeningKind.THREE_MOVE);
    public static final Opening THREE_MOVE_10_15_23_18_7_10= new Opening<>(boardType, 10, 15, 23, 18, 7, 10, OpeningKind.THREE_MOVE);
    public static final Opening THREE_MOVE_10_15_23_18_9_14= new Opening<>(boardType, 10, 15, 23, 18, 9, 14, OpeningKind.THREE_MOVE);
    public static final Opening THREE_MOVE_10_15_23_18_11_16= new Opening<>(boardType, 10, 15, 23, 18, 11, 16, OpeningKind.THREE_MOVE);
    public static final Opening THREE_MOVE_10_15_23_18_12_16= new Opening<>(boardType, 10, 15, 23, 18, 12, 16, OpeningKind.THREE_MOVE);
    public static final Opening THREE_MOVE_10_15_23_19_6_10= new Opening<>(boardType, 10, 15, 23, 19, 6, 10, OpeningKind.THREE_MOVE);
    public static final Opening THREE_MOVE_10_15_23_19_7_10= new Opening<>(boardType, 10, 15, 23, 19, 7, 10, OpeningKind.THREE_MOVE);
    public static final Opening THREE_MOVE_10_15_23_19_11_16= new Opening<>(boardType, 10, 15, 23, 19, 11, 16, OpeningKind.THREE_MOVE);
    /**
     * Pattern row: 15-24 joins the first pair's end to the second pair's start.
     */
    public static final Opening THREE_MOVE_10_15_24_19_15_24= new Opening<>(boardType, 10, 15, 24, 19, 15, 24, OpeningKind.THREE_MOVE);
    public static final Opening THREE_MOVE_10_15_24_20_6_10= new Opening<>(boardType, 10, 15, 24, 20, 6, 10, OpeningKind.THREE_MOVE);
    public static final Opening THREE_MOVE_10_15_24_20_7_10= new Opening<>(boardType, 10, 15, 24, 20, 7, 10, OpeningKind.THREE_MOVE);
    public static final Opening THREE_MOVE_10_15_24_20_15_19= new Opening<>(boardType, 10, 15, 24, 20, 15, 19, OpeningKind.THREE_MOVE);
    /**
     * The first pair 11-15 begins. Its third pairs that end on 11 all come from 8 (8-11), while
     * the 11-16 block below uses both 7-11 and 8-11.
     */
    public static final Opening THREE_MOVE_11_15_21_17_8_11= new Opening<>(boardType, 11, 15, 21, 17, 8, 11, OpeningKind.THREE_MOVE);
    public static final Opening THREE_MOVE_11_15_21_17_9_13= new Opening<>(boardType, 11, 15, 21, 17, 9, 13, OpeningKind.THREE_MOVE);
    public static final Opening THREE_MOVE_11_15_21_17_9_14= new Opening<>(boardType, 11, 15, 21, 17, 9, 14, OpeningKind.THREE_MOVE);
    public static final Opening THREE_MOVE_11_15_21_17_15_19= new Opening<>(boardType, 11, 15, 21, 17, 15, 19, OpeningKind.THREE_MOVE);
    public static final Opening THREE_MOVE_11_15_22_17_8_11= new Opening<>(boardType, 11, 15, 22, 17, 8, 11, OpeningKind.THREE_MOVE);
    public static final Opening THREE_MOVE_11_15_22_17_9_13= new Opening<>(boardType, 11, 15, 22, 17, 9, 13, OpeningKind.THREE_MOVE);
    public static final Opening THREE_MOVE_11_15_22_17_15_18= new Opening<>(boardType, 11, 15, 22, 17, 15, 18, OpeningKind.THREE_MOVE);
    public static final Opening THREE_MOVE_11_15_22_17_15_19= new Opening<>(boardType, 11, 15, 22, 17, 15, 19, OpeningKind.THREE_MOVE);
    /**
     * Pattern row: 15-22 joins the first pair's end to the second pair's start.
     */
    public static final Opening THREE_MOVE_11_15_22_18_15_22= new Opening<>(boardType, 11, 15, 22, 18, 15, 22, OpeningKind.THREE_MOVE);
    public static final Opening THREE_MOVE_11_15_23_18_8_11= new Opening<>(boardType, 11, 15, 23, 18, 8, 11, OpeningKind.THREE_MOVE);
    public static final Opening THREE_MOVE_11_15_23_18_9_14= new Opening<>(boardType, 11, 15, 23, 18, 9, 14, OpeningKind.THREE_MOVE);
    public static final Opening THREE_MOVE_11_15_23_18_10_14= new Opening<>(boardType, 11, 15, 23, 18, 10, 14, OpeningKind.THREE_MOVE);
    public static final Opening THREE_MOVE_11_15_23_18_12_16= new Opening<>(boardType, 11, 15, 23, 18, 12, 16, OpeningKind.THREE_MOVE);
    public static final Opening THREE_MOVE_11_15_23_18_15_19= new Opening<>(boardType, 11, 15, 23, 18, 15, 19, OpeningKind.THREE_MOVE);
    public static final Opening THREE_MOVE_11_15_23_19_8_11= new Opening<>(boardType, 11, 15, 23, 19, 8, 11, OpeningKind.THREE_MOVE);
    public static final Opening THREE_MOVE_11_15_23_19_9_13= new Opening<>(boardType, 11, 15, 23, 19, 9, 13, OpeningKind.THREE_MOVE);
    public static final Opening THREE_MOVE_11_15_23_19_9_14= new Opening<>(boardType, 11, 15, 23, 19, 9, 14, OpeningKind.THREE_MOVE);
    /**
     * Pattern row: 15-24 joins the first pair's end to the second pair's start.
     */
    public static final Opening THREE_MOVE_11_15_24_19_15_24= new Opening<>(boardType, 11, 15, 24, 19, 15, 24, OpeningKind.THREE_MOVE);
    public static final Opening THREE_MOVE_11_15_24_20_8_11= new Opening<>(boardType, 11, 15, 24, 20, 8, 11, OpeningKind.THREE_MOVE);
    public static final Opening THREE_MOVE_11_15_24_20_12_16= new Opening<>(boardType, 11, 15, 24, 20, 12, 16, OpeningKind.THREE_MOVE);
    public static final Opening THREE_MOVE_11_15_24_20_15_18= new Opening<>(boardType, 11, 15, 24, 20, 15, 18, OpeningKind.THREE_MOVE);
    /**
     * The first pair 11-16 begins. Its 24 rows run through second pairs 21-17 to 24-20 in the same
     * ascending order.
     */
    public static final Opening THREE_MOVE_11_16_21_17_7_11= new Opening<>(boardType, 11, 16, 21, 17, 7, 11, OpeningKind.THREE_MOVE);
    public static final Opening THREE_MOVE_11_16_21_17_8_11= new Opening<>(boardType, 11, 16, 21, 17, 8, 11, OpeningKind.THREE_MOVE);
    public static final Opening THREE_MOVE_11_16_21_17_9_13= new Opening<>(boardType, 11, 16, 21, 17, 9, 13, OpeningKind.THREE_MOVE);
    public static final Opening THREE_MOVE_11_16_21_17_9_14= new Opening<>(boardType, 11, 16, 21, 17, 9, 14, OpeningKind.THREE_MOVE);
    public static final Opening THREE_MOVE_11_16_21_17_16_20= new Opening<>(boardType, 11, 16, 21, 17, 16, 20, OpeningKind.THREE_MOVE);
    public static final Opening THREE_MOVE_11_16_22_17_7_11= new Opening<>(boardType, 11, 16, 22, 17, 7, 11, OpeningKind.THREE_MOVE);
    public static final Opening THREE_MOVE_11_16_22_17_8_11= new Opening<>(boardType, 11, 16, 22, 17, 8, 11, OpeningKind.THREE_MOVE);
    public static final Opening THREE_MOVE_11_16_22_17_9_13= new Opening<>(boardType, 11, 16, 22, 17, 9, 13, OpeningKind.THREE_MOVE);
    public static final Opening THREE_MOVE_11_16_22_17_16_20= new Opening<>(boardType, 11, 16, 22, 17, 16, 20, OpeningKind.THREE_MOVE);
    public static final Opening THREE_MOVE_11_16_22_18_7_11= new Opening<>(boardType, 11, 16, 22, 18, 7, 11, OpeningKind.THREE_MOVE);
    public static final Opening THREE_MOVE_11_16_22_18_8_11= new Opening<>(boardType, 11, 16, 22, 18, 8, 11, OpeningKind.THREE_MOVE);
    public static final Opening THREE_MOVE_11_16_22_18_16_19= new Opening<>(boardType, 11, 16, 22, 18, 16, 19, OpeningKind.THREE_MOVE);
    public static final Opening THREE_MOVE_11_16_22_18_16_20= new Opening<>(boardType, 11, 16, 22, 18, 16, 20, OpeningKind.THREE_MOVE);
    public static final Opening THREE_MOVE_11_16_23_18_7_11= new Opening<>(boardType, 11, 16, 23, 18, 7, 11, OpeningKind.THREE_MOVE);
    public static final Opening THREE_MOVE_11_16_23_18_8_11= new Opening<>(boardType, 11, 16, 23, 18, 8, 11, OpeningKind.THREE_MOVE);
    public static final Opening THREE_MOVE_11_16_23_18_9_14= new Opening<>(boardType, 11, 16, 23, 18, 9, 14, OpeningKind.THREE_MOVE);
    public static final Opening THREE_MOVE_11_16_23_18_10_14= new Opening<>(boardType, 11, 16, 23, 18, 10, 14, OpeningKind.THREE_MOVE);
    public static final Opening THREE_MOVE_11_16_23_18_16_20= new Opening<>(boardType, 11, 16, 23, 18, 16, 20, OpeningKind.THREE_MOVE);
    /**
     * Pattern row: 16-23 joins the first pair's end to the second pair's start. It is the only row
     * for 11-16 with 23-19.
     */
    public static final Opening THREE_MOVE_11_16_23_19_16_23= new Opening<>(boardType, 11, 16, 23, 19, 16, 23, OpeningKind.THREE_MOVE);
    public static final Opening THREE_MOVE_11_16_24_19_7_11= new Opening<>(boardType, 11, 16, 24, 19, 7, 11, OpeningKind.THREE_MOVE);
    public static final Opening THREE_MOVE_11_16_24_19_8_11= new Opening<>(boardType, 11, 16, 24, 19, 8, 11, OpeningKind.THREE_MOVE);
    public static final Opening THREE_MOVE_11_16_24_19_16_20= new Opening<>(boardType, 11, 16, 24, 19, 16, 20, OpeningKind.THREE_MOVE);
    public static final Opening THREE_MOVE_11_16_24_20_7_11= new Opening<>(boardType, 11, 16, 24, 20, 7, 11, OpeningKind.THREE_MOVE);
    public static final Opening THREE_MOVE_11_16_24_20_16_19= new Opening<>(boardType, 11, 16, 24, 20, 16, 19, OpeningKind.THREE_MOVE);
    /**
     * The first pair 12-16 begins the last block. In this table 12 has no first pair ending at 17,
     * and nine of the block's thirteen third pairs start from 16, the first pair's end.
     */
    public static final Opening THREE_MOVE_12_16_21_17_9_13= new Opening<>(boardType, 12, 16, 21, 17, 9, 13, OpeningKind.THREE_MOVE);
    public static final Opening THREE_MOVE_12_16_21_17_9_14= new Opening<>(boardType, 12, 16, 21, 17, 9, 14, OpeningKind.THREE_MOVE);
    public static final Opening THREE_MOVE_12_16_21_17_16_19= new Opening<>(boardType, 12, 16, 21, 17, 16, 19, OpeningKind.THREE_MOVE);
    public static final Opening THREE_MOVE_12_16_21_17_16_20= new Opening<>(boardType, 12, 16, 21, 17, 16, 20, OpeningKind.THREE_MOVE);
    public static final Opening THREE_MOVE_12_16_22_17_16_19= new Opening<>(boardType, 12, 16, 22, 17, 16, 19, OpeningKind.THREE_MOVE);
    public static final Opening THREE_MOVE_12_16_22_17_16_20= new Opening<>(boardType, 12, 16, 22, 17, 16, 20, OpeningKind.THREE_MOVE);
    public static final Opening THREE_MOVE_12_16_22_18_16_19= new Opening<>(boardType, 12, 16, 22, 18, 16, 19, OpeningKind.THREE_MOVE);
    public static final Opening THREE_MOVE_12_16_22_18_16_20= new Opening<>(boardType, 12, 16, 22, 18, 16, 20, OpeningKind.THREE_MOVE);
    public static final Opening THREE_MOVE_12_16_23_18_16_19= new Opening<>(boardType, 12, 16, 23, 18, 16, 19, OpeningKind.THREE_MOVE);
    public static final Opening THREE_MOVE_12_16_23_18_16_20= new Opening<>(boardType, 12, 16, 23, 18, 16, 20, OpeningKind.THREE_MOVE);
    /**
     * The only row for 12-16 with 24-19.
     */
    public static final Opening THREE_MOVE_12_16_24_19_16_20= new Opening<>(boardType, 12, 16, 24, 19, 16, 20, OpeningKind.THREE_MOVE);
    /**
     * The third pair, 8-12, ends on the first pair's starting number, like the 5-9, 6-10 and 8-11
     * rows in earlier blocks.
     */
    public static final Opening THREE_MOVE_12_16_24_20_8_12= new Opening<>(boardType, 12, 16, 24, 20, 8, 12, OpeningKind.THREE_MOVE);
    /**
     * Last constant and largest tuple in the sort order. A new row belongs where its six numbers
     * fall in that order, and its name must repeat its arguments so that the two stay in step.
     */
    public static final Opening THREE_MOVE_12_16_24_20_10_15= new Opening<>(boardType, 12, 16, 24, 20, 10, 15, OpeningKind.THREE_MOVE);
}
