/*
 * Maps the positions of a slice to integer values for a game, leaving per-position values
 * (upperValue, lowerValue, valueOf) and the counts to subclasses. Each concrete helper asks the
 * game's factory for a new cursor over the slice, steps through positions in cursor order and
 * folds upperValue over them: a maximum, a per-position array, the leading run of -1 values, a
 * range sum, or one lookup. No cursor is kept between calls, so each helper walks from the slice's
 * start and its cost grows with how far it reaches. Subclasses also share a binomial table and the
 * board's square count.
 */
package JalbeVio.Endgame.indexing;

import JalbeVio.Endgame.cursors.PositionCursor;
import JalbeVio.Endgame.files.SliceBase;
import JalbeVio.GameRecord.Position.GamePosition;
import JalbeVio.GameTypes.GameType;

import CommonLibrary.Functions.IntMath;

public abstract class PositionIndexer<PositionType extends GamePosition, SliceSpecifierType extends SliceBase> {

    /**
     * Row n holds the binomial coefficients C(n,k) for k from 0 to 7, with 0 where k exceeds n;
     * for example BINOMIAL[5][2] is 10 and BINOMIAL[64][7] is 621216192, which still fits in an
     * int. Rows run from 0 to 64.
     */
    public static int[][] BINOMIAL = new int[65][];

    static {
        BINOMIAL[0] = new int[]{1, 0, 0, 0, 0, 0, 0, 0};
        BINOMIAL[1] = new int[]{1, 1, 0, 0, 0, 0, 0, 0};
        BINOMIAL[2] = new int[]{1, 2, 1, 0, 0, 0, 0, 0};
        BINOMIAL[3] = new int[]{1, 3, 3, 1, 0, 0, 0, 0};
        BINOMIAL[4] = new int[]{1, 4, 6, 4, 1, 0, 0, 0};
        BINOMIAL[5] = new int[]{1, 5, 10, 10, 5, 1, 0, 0};
        BINOMIAL[6] = new int[]{1, 6, 15, 20, 15, 6, 1, 0};
        BINOMIAL[7] = new int[]{1, 7, 21, 35, 35, 21, 7, 1};
        BINOMIAL[8] = new int[]{1, 8, 28, 56, 70, 56, 28, 8};
        BINOMIAL[9] = new int[]{1, 9, 36, 84, 126, 126, 84, 36};
        BINOMIAL[10] = new int[]{1, 10, 45, 120, 210, 252, 210, 120};
        BINOMIAL[11] = new int[]{1, 11, 55, 165, 330, 462, 462, 330};
        BINOMIAL[12] = new int[]{1, 12, 66, 220, 495, 792, 924, 792};
        BINOMIAL[13] = new int[]{1, 13, 78, 286, 715, 1287, 1716, 1716};
        BINOMIAL[14] = new int[]{1, 14, 91, 364, 1001, 2002, 3003, 3432};
        BINOMIAL[15] = new int[]{1, 15, 105, 455, 1365, 3003, 5005, 6435};
        BINOMIAL[16] = new int[]{1, 16, 120, 560, 1820, 4368, 8008, 11440};
        BINOMIAL[17] = new int[]{1, 17, 136, 680, 2380, 6188, 12376, 19448};
        BINOMIAL[18] = new int[]{1, 18, 153, 816, 3060, 8568, 18564, 31824};
        BINOMIAL[19] = new int[]{1, 19, 171, 969, 3876, 11628, 27132, 50388};
        BINOMIAL[20] = new int[]{1, 20, 190, 1140, 4845, 15504, 38760, 77520};
        BINOMIAL[21] = new int[]{1, 21, 210, 1330, 5985, 20349, 54264, 116280};
        BINOMIAL[22] = new int[]{1, 22, 231, 1540, 7315, 26334, 74613, 170544};
        BINOMIAL[23] = new int[]{1, 23, 253, 1771, 8855, 33649, 100947, 245157};
        BINOMIAL[24] = new int[]{1, 24, 276, 2024, 10626, 42504, 134596, 346104};
        BINOMIAL[25] = new int[]{1, 25, 300, 2300, 12650, 53130, 177100, 480700};
        BINOMIAL[26] = new int[]{1, 26, 325, 2600, 14950, 65780, 230230, 657800};
        BINOMIAL[27] = new int[]{1, 27, 351, 2925, 17550, 80730, 296010, 888030};
        BINOMIAL[28] = new int[]{1, 28, 378, 3276, 20475, 98280, 376740, 1184040};
        BINOMIAL[29] = new int[]{1, 29, 406, 3654, 23751, 118755, 475020, 1560780};
        BINOMIAL[30] = new int[]{1, 30, 435, 4060, 27405, 142506, 593775, 2035800};
        BINOMIAL[31] = new int[]{1, 31, 465, 4495, 31465, 169911, 736281, 2629575};
        BINOMIAL[32] = new int[]{1, 32, 496, 4960, 35960, 201376, 906192, 3365856};
        BINOMIAL[33] = new int[]{1, 33, 528, 5456, 40920, 237336, 1107568, 4272048};
        BINOMIAL[34] = new int[]{1, 34, 561, 5984, 46376, 278256, 1344904, 5379616};
        BINOMIAL[35] = new int[]{1, 35, 595, 6545, 52360, 324632, 1623160, 6724520};
        BINOMIAL[36] = new int[]{1, 36, 630, 7140, 58905, 376992, 1947792, 8347680};
        BINOMIAL[37] = new int[]{1, 37, 666, 7770, 66045, 435897, 2324784, 10295472};
        BINOMIAL[38] = new int[]{1, 38, 703, 8436, 73815, 501942, 2760681, 12620256};
        BINOMIAL[39] = new int[]{1, 39, 741, 9139, 82251, 575757, 3262623, 15380937};
        BINOMIAL[40] = new int[]{1, 40, 780, 9880, 91390, 658008, 3838380, 18643560};
        BINOMIAL[41] = new int[]{1, 41, 820, 10660, 101270, 749398, 4496388, 22481940};
        BINOMIAL[42] = new int[]{1, 42, 861, 11480, 111930, 850668, 5245786, 26978328};
        BINOMIAL[43] = new int[]{1, 43, 903, 12341, 123410, 962598, 6096454, 32224114};
        BINOMIAL[44] = new int[]{1, 44, 946, 13244, 135751, 1086008, 7059052, 38320568};
        BINOMIAL[45] = new int[]{1, 45, 990, 14190, 148995, 1221759, 8145060, 45379620};
        BINOMIAL[46] = new int[]{1, 46, 1035, 15180, 163185, 1370754, 9366819, 53524680};
        BINOMIAL[47] = new int[]{1, 47, 1081, 16215, 178365, 1533939, 10737573, 62891499};
        BINOMIAL[48] = new int[]{1, 48, 1128, 17296, 194580, 1712304, 12271512, 73629072};
        BINOMIAL[49] = new int[]{1, 49, 1176, 18424, 211876, 1906884, 13983816, 85900584};
        BINOMIAL[50] = new int[]{1, 50, 1225, 19600, 230300, 2118760, 15890700, 99884400};
        BINOMIAL[51] = new int[]{1, 51, 1275, 20825, 249900, 2349060, 18009460, 115775100};
        BINOMIAL[52] = new int[]{1, 52, 1326, 22100, 270725, 2598960, 20358520, 133784560};
        BINOMIAL[53] = new int[]{1, 53, 1378, 23426, 292825, 2869685, 22957480, 154143080};
        BINOMIAL[54] = new int[]{1, 54, 1431, 24804, 316251, 3162510, 25827165, 177100560};
        BINOMIAL[55] = new int[]{1, 55, 1485, 26235, 341055, 3478761, 28989675, 202927725};
        BINOMIAL[56] = new int[]{1, 56, 1540, 27720, 367290, 3819816, 32468436, 231917400};
        BINOMIAL[57] = new int[]{1, 57, 1596, 29260, 395010, 4187106, 36288252, 264385836};
        BINOMIAL[58] = new int[]{1, 58, 1653, 30856, 424270, 4582116, 40475358, 300674088};
        BINOMIAL[59] = new int[]{1, 59, 1711, 32509, 455126, 5006386, 45057474, 341149446};
        BINOMIAL[60] = new int[]{1, 60, 1770, 34220, 487635, 5461512, 50063860, 386206920};
        BINOMIAL[61] = new int[]{1, 61, 1830, 35990, 521855, 5949147, 55525372, 436270780};
        BINOMIAL[62] = new int[]{1, 62, 1891, 37820, 557845, 6471002, 61474519, 491796152};
        BINOMIAL[63] = new int[]{1, 63, 1953, 39711, 595665, 7028847, 67945521, 553270671};
        BINOMIAL[64] = new int[]{1, 64, 2016, 41664, 635376, 7624512, 74974368, 621216192};
    }

    protected GameType game;
    /**
     * Square count of the game's board, read once at construction; the local variables named size
     * in maxValue and valueCounts, and the parameters of the index overloads, hide this field.
     */
    protected int size;

    protected PositionIndexer(GameType game) {
        this.game = game;
        this.size = game.getProperties().getSquareCount();
    }

    public abstract long countPositions(SliceSpecifierType slice);

    public abstract int valueOf(PositionType position, SliceSpecifierType slice);

    public abstract int lowerValue(PositionType position, SliceSpecifierType slice);

    public abstract int upperValue(PositionType position, SliceSpecifierType slice);

    // Maximum upperValue over the first sliceIndex+1 positions of the slice.
    //
    public int maxValue(SliceSpecifierType slice) {
        int size = slice.sliceIndex;
        // If sliceIndex is negative the loop never runs and Integer.MIN_VALUE is returned.
        int max = Integer.MIN_VALUE;
        PositionCursor enu = game.getFactory().createCursor(slice);
        for (int i = 0; i <= size; ++i) {
            max = Math.max(max, upperValue((PositionType) enu.next(), slice));
        }
        return max;
    }

    // Returns the upperValue of each of the first sliceIndex+1 positions of the slice.
    //
    public int[] valueCounts(SliceSpecifierType slice) {
        int size = slice.sliceIndex;
        PositionCursor enu = game.getFactory().createCursor(slice);
        // One entry per position in cursor order; a sliceIndex of -1 gives an empty array, and
        // anything lower makes the allocation throw NegativeArraySizeException.
        int[] Counts = new int[size + 1];
        for (int i = 0; i <= size; ++i) {
            Counts[i] = upperValue((PositionType) enu.next(), slice);
        }
        return Counts;
    }

    /**
     * Counts how many positions from the start of the slice have an upperValue of -1 in a row,
     * stopping at the first other value, at a null from the cursor or at sliceIndex. For upper
     * values -1, -1, 4 and a sliceIndex of 5 the result is 2; it never exceeds sliceIndex and is 0
     * when sliceIndex is 0 or less.
     */
    public int firstUnknownDepth(SliceSpecifierType slice) {
        PositionCursor enu = game.getFactory().createCursor(slice);
        int depth = 0;
        while (depth < slice.sliceIndex) {
            GamePosition position = (GamePosition) enu.next();
            if (position == null) break;
            int upperValue = upperValue((PositionType)position, slice);
            if (upperValue != -1) break;
            depth++;
        }
        return depth;
    }

    // Sums upperValue over the positions numbered From to To.
    //
    public long countRange(int From, int To, SliceSpecifierType slice) {
        // A long total, so summing many int values does not overflow.
        long totalCount = 0;
        PositionCursor enu = game.getFactory().createCursor(slice);
        // The first position is reached with advance(From + 1), the same step valueAt uses, so
        // position From here matches PosNo there; the loop reads To - From + 1 positions with both
        // ends included, returns 0 when To is below From, and makes one extra next call after the
        // last sum.
        GamePosition ppe = (GamePosition) enu.advance(From + 1);
        for (int i = From; i <= To; ++i) {
            totalCount += upperValue((PositionType) ppe, slice);
            ppe = (GamePosition) enu.next();
        }
        return totalCount;
    }

    // Value of the position at PosNo in the slice, or 0 if there is no such position.
    //
    public int valueAt(int PosNo, boolean LowMem, SliceSpecifierType slice) {
        PositionCursor enu = game.getFactory().createCursor(slice);
        GamePosition Pos = (GamePosition) enu.advance(PosNo + 1);
        // A missing position gives 0, the same result valueWithFlag gives for an upperValue of -1,
        // so callers cannot tell the two apart.
        if(Pos==null) return 0;
        return valueWithFlag((PositionType)Pos, slice, LowMem);
    }

    /**
     * Turns upperValue into a code in which 0 is reserved for an upperValue of -1; the lowMem flag
     * picks between two encodings of the other values.
     */
    public int valueWithFlag(PositionType position, SliceSpecifierType slice, boolean lowMem) {
        int v = upperValue(position, slice);
        // an upperValue of -1 maps to 0
        v++;
        if (v == 0) {
            return 0;
        }
        // In low-memory form the result is upperValue + 2, so 3 gives 5 and 0 gives 2; otherwise v
        // is passed with 4 to IntMath.apply and 1 is added.
        if (lowMem) {
            v++;
        } else {
            v = IntMath.apply(4, v) + 1;
        }
        return v;
    }

    /**
     * Row-major index with rows of size+1 entries, so y may run from 0 to size without clashing;
     * x=2, y=3, size=4 gives 2*5+3 = 13. The long overload keeps the product from overflowing int
     * for large arguments.
     */
    public long index(long x, long y, long size) { return x*(size+1) + y; }
    public int index(int x, int y, int size) { return x*(size+1) + y; }
    /**
     * Does nothing here; a subclass may override it to react to a level number.
     */
    public void onLevel(int level) {}

    public abstract long getSize();
}
