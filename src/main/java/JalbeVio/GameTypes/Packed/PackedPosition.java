/*
 * Packs a position descriptor into one int and unpacks it into the inherited fields that masks,
 * slice keys and file paths use. Each side has a men count, a kings count, a row index and a
 * five-bit mask of men on that row. setCode decodes the code and derives per-row bit masks from
 * the row indices, while isInvalid checks that the fields fit together and fromCodeOrNull uses it
 * to gate construction. nextState and mirror swap the two sides by flipping rows around 9 and
 * reversing masks. shiftedKey and compressKey split a code into a count-group directory key and a
 * row/mask file key, which expand joins back together. findFirst and findNext walk count groups
 * and PositionGenerator descriptions, checking for files under a root to find the next position
 * that has no result file.
 */
package JalbeVio.GameTypes.Packed;

import JalbeVio.Endgame.files.Folders;
import JalbeVio.Endgame.files.SliceBase;
import JalbeVio.Endgame.files.SliceInfo;
import JalbeVio.GameRecord.Position.GamePosition;
import JalbeVio.GameTypes.Positions.Move;
import JalbeVio.GameTypes.draughts.database.PieceCountSlice;
import JalbeVio.GameTypes.draughts.Bitboard.BitboardPosition;

import CommonLibrary.Exceptions.CommonException;

import java.io.File;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

public class PackedPosition extends PieceCountSlice {
    /**
     * Complement of the bottom row's five-bit slot, computed as ~(0b11111 << row*5), so ANDing
     * with it clears exactly that row; for example, row 2 clears bits 10-14.
     */
    public long bottomClearMask;
    /**
     * Same as bottomClearMask but for the top row's slot.
     */
    public long topClearMask;
    /**
     * Covers the rows strictly below the top row, taken from topMasks; for example, top row 3
     * gives bits 0-14.
     */
    public long topCumulativeMask;
    /**
     * Covers the rows strictly above the bottom row, taken from bottomMasks; for example, bottom
     * row 7 gives bits 40-49.
     */
    public long bottomCumulativeMask;
    public static final int SPLIT_LIMIT = 2;
    // Five-bit rows accumulated downwards, starting at bit 45.
    protected static long cumulativeMask0 = 0b11111L << 45;
    protected static long cumulativeMask1 = cumulativeMask0 | (0b11111L << 40);
    protected static long cumulativeMask2 = cumulativeMask1 | (0b11111L << 35);
    protected static long cumulativeMask3 = cumulativeMask2 | (0b11111L << 30);
    protected static long cumulativeMask4 = cumulativeMask3 | (0b11111L << 25);
    protected static long cumulativeMask5 = cumulativeMask4 | (0b11111L << 20);
    protected static long cumulativeMask6 = cumulativeMask5 | (0b11111L << 15);
    protected static long cumulativeMask7 = cumulativeMask6 | (0b11111L << 10);
    protected static long cumulativeMask8 = cumulativeMask7 | (0b11111L << 5);
    /**
     * Indexed by bottom row r, each entry covers rows r+1 through 9: index 0 gives bits 5-49,
     * index 8 gives bits 45-49 and index 9 gives 0.
     */
    protected static long[] bottomMasks = {
            cumulativeMask8, cumulativeMask7, cumulativeMask6, cumulativeMask5,
            cumulativeMask4, cumulativeMask3, cumulativeMask2, cumulativeMask1,
            cumulativeMask0, 0
    };
    // Five-bit rows accumulated upwards, starting at bit 0.
    protected static long cumulativeMask9 = 0b11111L;
    protected static long cumulativeMask10 = cumulativeMask9 | (0b11111L << 5);
    protected static long cumulativeMask11 = cumulativeMask10 | (0b11111L << 10);
    protected static long cumulativeMask12 = cumulativeMask11 | (0b11111L << 15);
    protected static long cumulativeMask13 = cumulativeMask12 | (0b11111L << 20);
    protected static long cumulativeMask14 = cumulativeMask13 | (0b11111L << 25);
    protected static long cumulativeMask15 = cumulativeMask14 | (0b11111L << 30);
    protected static long cumulativeMask16 = cumulativeMask15 | (0b11111L << 35);
    protected static long cumulativeMask17 = cumulativeMask16 | (0b11111L << 40);
    /**
     * Indexed by top row r, each entry covers rows 0 through r-1: index 0 gives 0, index 3 gives
     * bits 0-14 and index 9 gives bits 0-44.
     */
    protected static long[] topMasks = {
            0, cumulativeMask9, cumulativeMask10,
            cumulativeMask11, cumulativeMask12, cumulativeMask13, cumulativeMask14,
            cumulativeMask15, cumulativeMask16, cumulativeMask17
    };
    public static final int BATCH_SIZE = 5000;

    /**
     * Every field assigned here is derived from the code through setCode.
     */
    public PackedPosition(int code) {
        setCode(code);
    }

    /**
     * Both row fields must be 0-9, because they index the ten-entry mask arrays and a decoded row
     * of 10-15 throws ArrayIndexOutOfBoundsException. Since isInvalid builds a position first, it
     * also throws for such codes rather than returning true.
     */
    public void setCode(int code) {
        this.index = code;

        // Slice index and offset are reset to -1 on every decode, so giving an object a new code
        // discards them.
        this.sliceIndex = -1;
        this.offset = -1;

        this.blackMen = decodeTopMen(code);
        this.blackKings = decodeTopKings(code);
        this.blackMenAhead = decodeTopRow(code);
        this.blackKingsAhead = decodeTopMask(code);
        // Top men not marked in the row mask: the men count less countOnes of the mask.
        this.blackMenLow = reduceByOnes(blackMen, blackKingsAhead);
        this.blackKingsLow = onesInTop(blackKingsAhead);
        // The top row's slot is cleared in this mask and its start bit is kept in blackMenHigh;
        // for example, row 4 starts at bit 20.
        this.topClearMask = ~(0b11111L << (blackMenAhead * 5));
        this.blackMenHigh = (blackMenAhead * 5);
        this.topCumulativeMask = topMasks[blackMenAhead];

        this.whiteMen = decodeBottomMen(code);
        this.whiteKings = decodeBottomKings(code);
        this.whiteMenAhead = decodeBottomRow(code);
        this.whiteKingsAhead = decodeBottomMask(code);
        this.whiteMenLow = reduceByOnesAlt(whiteMen, whiteKingsAhead);
        this.whiteKingsLow = onesInBottom(whiteKingsAhead);
        // The bottom side counts from the other end: row 7 gives (9-7)*5 = 10, the squares in rows
        // 8 and 9.
        this.whiteMenHigh = (9 - whiteMenAhead) * 5;
        this.bottomCumulativeMask = bottomMasks[whiteMenAhead];
        this.bottomClearMask = ~(0b11111L << (whiteMenAhead * 5));

        // allPieces leaves out the bottom kings, which fill the low three bits of blackMask
        // instead. For example, 6 pieces and 1 bottom king give 48 | 1 = 49.
        int allPieces = blackMen + blackKings + whiteMen;
        this.blackMask = whiteKings | (allPieces << 3);
        // Start bit of the row just above the bottom row; for example, row 2 gives 15.
        this.whiteMask = (whiteMenAhead + 1) * 5;

        // Packing runs last because it reads the counts, rows and masks decoded above.
        packPrimary();
        packSecondary();
    }

    /**
     * Builds a position from its fields.
     *
     * @param topMen      Top men count.
     * @param topKings    Top kings count.
     * @param bottomMen   Bottom men count.
     * @param bottomKings Bottom kings count.
     * @param topRow      Row index of the top mask.
     * @param bottomRow   Row index of the bottom mask.
     * @param topMask     Five-bit mask of top men on their row.
     * @param bottomMask  Five-bit mask of bottom men on their row.
     * @return The position, or null if the fields are invalid.
     */
    public static PackedPosition fromCounts(int topMen, int topKings, int bottomMen, int bottomKings, int topRow, int bottomRow, int topMask, int bottomMask) {
        // Validation goes through isInvalid, which decodes the code once more into a temporary
        // position.
        return fromCodeOrNull(encode(topMen, topKings, bottomMen, bottomKings, topRow, bottomRow, topMask, bottomMask));
    }

    /**
     * Reads the Move's first to fourth fields as top row, bottom row, top mask and bottom mask,
     * the same order findNext and searchFree use with PositionGenerator descriptions.
     */
    public static PackedPosition fromCountsAndTuple(int topMen, int topKings, int bottomMen, int bottomKings, Move tuple) {
        return fromCodeOrNull(encode(topMen, topKings, bottomMen, bottomKings, tuple.first, tuple.second, tuple.third, tuple.fourth));
    }

    /**
     * Skips isInvalid, so the result may break its rules; topHalfOnly and bottomHalfOnly build
     * their one-sided positions this way.
     */
    public static PackedPosition newUnchecked(int topMen, int topKings, int bottomMen, int bottomKings, int topRow, int bottomRow, int topMask, int bottomMask) {
        int code = encode(topMen, topKings, bottomMen, bottomKings, topRow, bottomRow, topMask, bottomMask);
        return new PackedPosition(code);
    }

    /**
     * whiteBits holds top men in bits 0-2, top kings from bit 3, the top row from bit 7 and the
     * top mask from bit 12. The bottom row (from bit 17) and mask (from bit 21) are added only
     * when the bottom side has more than two pieces, so otherwise positions differing only in
     * those share one value.
     */
    protected void packPrimary() {
        if (whiteMen + whiteKings > 2) {
            this.whiteBits = blackMen | (blackKings << 3) | (blackMenAhead << 7) | (blackKingsAhead << 12) | (whiteMenAhead << 17) | (whiteKingsAhead << 21);
        } else {
            this.whiteBits = blackMen | (blackKings << 3) | (blackMenAhead << 7) | (blackKingsAhead << 12);
        }
    }

    protected void packSecondary() {
        // Same layout as the lower part of whiteBits, but for the bottom side: men in bits 0-2,
        // kings from bit 3, row from bit 7 and mask from bit 12.
        this.blackEdge = whiteMen | (whiteKings << 3) | (whiteMenAhead << 7) | (whiteKingsAhead << 12);
    }

    /**
     * Check if a position is invalid based on constraints.
     *
     * @return Whether the configuration is invalid.
     */
    public static boolean isInvalid(int code) {
        PackedPosition position = new PackedPosition(code);

        // A side without men must use its empty form: top row 9 with mask 0, or bottom row 0 with
        // mask 0.
        if (position.blackMen == 0 && (position.blackMenAhead != 9 || position.blackKingsAhead != 0)) return true;
        if (position.whiteMen == 0 && (position.whiteMenAhead != 0 || position.whiteKingsAhead != 0)) return true;
        //A row mask may not mark more men than there are.
        if (position.blackMen < countOnes(position.blackKingsAhead)) return true;
        if (position.whiteMen < countOnes(position.whiteKingsAhead)) return true;
        // Top row 9 and bottom row 0 mean no row mask, so the mask must be zero exactly then and
        // nonzero for any other row.
        if (position.blackMenAhead == 9 && position.blackKingsAhead != 0) return true;
        if (position.blackMenAhead != 9 && position.blackKingsAhead == 0) return true;
        if (position.whiteMenAhead == 0 && position.whiteKingsAhead != 0) return true;
        if (position.whiteMenAhead != 0 && position.whiteKingsAhead == 0) return true;

        // Unmarked top men sit below the top row; row 0 leaves no squares for them and row 1
        // leaves five.
        if (position.blackMenAhead == 0 && position.blackMenLow > 0) return true;
        if (position.blackMenAhead == 1 && position.blackMenLow > 5) return true;

        // Mirror of the top check: unmarked bottom men sit above the bottom row, so row 9 leaves
        // none and row 8 leaves five.
        if (position.whiteMenAhead == 9 && position.whiteMenLow > 0) return true;
        if (position.whiteMenAhead == 8 && position.whiteMenLow > 5) return true;
        // With the bottom row at 7 and the top row at 8 or 9, the unmarked bottom men plus the top
        // mask's marked count may not exceed 10, the squares of rows 8 and 9.
        if (position.whiteMenAhead == 7 && position.blackMenAhead >= 8 && (position.blackKingsLow + position.whiteMenLow) > 10) return true;
        //Both masks on the same row must not overlap.
        return position.blackMenAhead == position.whiteMenAhead && (position.blackKingsAhead & position.whiteKingsAhead) != 0;
    }

    /**
     * Extracts the top men count from bits 17-19.
     *
     * @return Number of top men.
     */
    public static int decodeTopMen(int code) {
        return (code >> 17) & 0b111;
    }

    /**
     * Extracts the top kings count from bits 14-16.
     *
     * @return Number of top kings.
     */
    public static int decodeTopKings(int code) {
        return (code >> 14) & 0b111;
    }

    /**
     * Extracts the top row index from bits 0-3.
     *
     * @return Top row index.
     */
    public static int decodeTopRow(int code) {
        return code & 0b1111;
    }

    /**
     * Extracts the top row mask from bits 20-24.
     *
     * @return Top row mask.
     */
    public static int decodeTopMask(int code) {
        return (code >> 20) & 0b11111;
    }

    /**
     * Extracts the bottom row mask from bits 25-29.
     *
     * @return Bottom row mask.
     */
    public static int decodeBottomMask(int code) {
        return (code >> 25) & 0b11111;
    }

    /**
     * Extracts the bottom men count from bits 11-13.
     *
     * @return Number of bottom men.
     */
    public static int decodeBottomMen(int code) {
        return (code >> 11) & 0b111;
    }

    /**
     * Extracts the bottom kings count from bits 8-10.
     *
     * @return Number of bottom kings.
     */
    public static int decodeBottomKings(int code) {
        return (code >> 8) & 0b111;
    }

    /**
     * Extracts the bottom row index from bits 4-7.
     *
     * @return Bottom row index.
     */
    public static int decodeBottomRow(int code) {
        return (code >> 4) & 0b1111;
    }

    /**
     * Swaps the sides: old bottom counts become the top, old top counts become the bottom, rows
     * flip as 9 - row and masks are mirrored by reverseBits. For example, bottom row 2 with mask
     * 0b00011 becomes top row 7 with mask 0b11000. A side with no men gets its empty form instead,
     * and the result is null when fromCounts rejects the swapped code.
     */
    public PackedPosition nextState() {
        PackedPosition next;
        int newBlack = 9 - blackMenAhead;
        int newWhite = 9 - whiteMenAhead;
        if (this.blackMen != 0) {
            if (this.whiteMen != 0) {
                next = fromCounts(this.whiteMen, this.whiteKings, this.blackMen, this.blackKings, newWhite, newBlack, reverseBits(this.whiteKingsAhead), reverseBits(this.blackKingsAhead));
            } else {
                next = fromCounts(this.whiteMen, this.whiteKings, this.blackMen, this.blackKings, 9, newBlack, 0, reverseBits(this.blackKingsAhead));
            }
        } else {
            if (this.whiteMen != 0) {
                next = fromCounts(this.whiteMen, this.whiteKings, this.blackMen, this.blackKings, newWhite, 0, reverseBits(this.whiteKingsAhead), 0);
            } else {
                next = fromCounts(this.whiteMen, this.whiteKings, this.blackMen, this.blackKings, 9, 0, 0, 0);
            }
        }
        // A position equal to its own swap yields null rather than itself.
        if (equals(next)) return null;
        return next;
    }

    /**
     * Reverses the order of the five low bits of a row mask.
     *
     * @param mask A row mask.
     * @return Reversed mask
     */
    public static int reverseBits(int mask) {
        if (mask < 0 || mask > 0b111111) {
            throw new IllegalArgumentException("Illegal configuration " + mask + " must be 0-15");
        }
        // Bit 0 swaps with bit 4 and bit 1 with bit 3, while bit 2 stays put; bit 5 passes the
        // range check but is dropped. For example, 0b00011 becomes 0b11000.
        return ((mask & 1) << 4) | ((mask & 2) << 2) | (mask & 4) | ((mask & 8) >> 2) | ((mask & 16) >> 4);
    }

    /**
     * Packs the eight fields into one int code.
     *
     * @param topMen      Top men count (bits 17-19).
     * @param topKings    Top kings count (bits 14-16).
     * @param bottomMen   Bottom men count (bits 11-13).
     * @param bottomKings Bottom kings count (bits 8-10).
     * @param topRow      Top row index (bits 0-3).
     * @param bottomRow   Bottom row index (bits 4-7).
     * @param topMask     Top row mask (bits 20-24).
     * @param bottomMask  Bottom row mask (bits 25-29).
     * @return The integer coding of the position.
     */
    public static int encode(int topMen, int topKings, int bottomMen, int bottomKings, int topRow, int bottomRow, int topMask, int bottomMask) {
        // Each field must fit its bit width because nothing is masked; for example, a topRow of 16
        // would land in bit 4, inside the bottom row field.
        return topRow | (bottomRow << 4) | (bottomKings << 8) | (bottomMen << 11) | (topKings << 14) | (topMen << 17) | (topMask << 20) | (bottomMask << 25);
    }

    public static int shiftedKey(int code) {
        // Moves the four counts from bits 8-19 down to bits 0-11. After the unsigned shift, bits
        // 24-31 are zero, so the mask keeps just those twelve bits. The result has the
        // encodeCounts layout: counts (2,1,3,0) give 1024+64+24 = 1112.
        return (code >>> 8) & 0xfc000fff;
    }

    /**
     * Twelve-bit count key: bottom kings in bits 0-2, bottom men in 3-5, top kings in 6-8 and top
     * men in 9-11, so each count must be 0-7.
     */
    public static int encodeCounts(int topMen, int topKings, int bottomMen, int bottomKings) {
        int code = 0;
        code |= bottomKings;
        code |= (bottomMen << 3);
        code |= (topKings << 6);
        code |= (topMen << 9);
        return code;
    }

    /**
     * Swaps the top and bottom pairs of an encodeCounts key; for example, encodeCounts(3,1,2,0)
     * becomes encodeCounts(2,0,3,1).
     */
    public static int decodeCounts(int code) {
        int r = 0;
        r |= ((code >> 6) & 0b111);
        r |= ((code >> 9) & 0b111) << 3;
        r |= (code & 0b111) << 6;
        r |= ((code >> 3) & 0b111) << 9;
        return r;
    }

    /**
     * key1 is a compressKey value and key2 an encodeCounts value for the same position. The result
     * is the compressKey value of the side-swapped position, using mirror's arithmetic, so
     * expand(decodeCounts(key2), result) equals mirror of the joined code.
     */
    public static int encodeLinked(int key1, int key2) {
        int topRow = key1 & 0b1111;
        int bottomRow = (key1 >> 4) & 0b1111;
        int topMask = (key1 >> 8) & 0b11111;
        int bottomMask = (key1 >> 13) & 0b11111;
        int topMen = (key2 >> 9) & 0b111;
        int bottomMen = (key2 >> 3) & 0b111;
        int newBottomRow = 0;
        int newTopRow = 0;
        int newBottomMask = 0;
        int newTopMask = 0;
        newBottomRow = topMen == 0 ? 0 : 9 - topRow;
        newTopRow = bottomMen == 0 ? 9 : 9 - bottomRow;
        newBottomMask = topMen == 0 ? 0 : reverseBits(topMask);
        newTopMask = bottomMen == 0 ? 0 : reverseBits(bottomMask);

        int key = 0;
        key |= newTopRow;
        key |= newBottomRow << 4;
        key |= newTopMask << 8;
        key |= newBottomMask << 13;

        return key;
    }

    public static int compressKey(int key) {
        // Keeps both rows in bits 0-7 and moves the two masks from bits 20-29 down to 8-17,
        // dropping the counts. For codes using only bits 0-29, expand(shiftedKey(c),
        // compressKey(c)) returns c.
        return (key & 0b11111111) | ((key >>> 20) << 8);
    }

    public static int expand(int key1, int key2) {
        // Rejoins the two keys: key1 in encodeCounts layout and key2 in compressKey layout.
        int topMen = (key1 >>> 9) & 0b111;
        int topKings = (key1 >>> 6) & 0b111;
        int bottomMen = (key1 >>> 3) & 0b111;
        int bottomKings = (key1) & 0b111;
        int topRow = key2 & 0b1111;
        int bottomRow = (key2 >>> 4) & 0b1111;
        int topMask = (key2 >>> 8) & 0b11111;
        int bottomMask = (key2 >>> 13) & 0b11111;
        return encode(topMen, topKings, bottomMen, bottomKings, topRow, bottomRow, topMask, bottomMask);
    }

    /**
     * @return The top count plus the bottom count.
     */
    public int countPieces() {
        return getFrontSize() + getBackSize();
    }

    public static PackedPosition fromCodeOrNull(int newValue) {
        // findNext and allFor skip the null returned for codes that isInvalid rejects.
        if (isInvalid(newValue)) {
            return null;
        }
        return new PackedPosition(newValue);
    }

    public PackedPosition topHalfOnly() {
        // Keeps the top side and puts the bottom in its empty form (row 0, mask 0) without
        // validation.
        return newUnchecked(blackMen, blackKings, 0, 0, blackMenAhead, 0, blackKingsAhead, 0);
    }

    public PackedPosition bottomHalfOnly() {
        // Keeps the bottom side and puts the top in its empty form (row 9, mask 0) without
        // validation.
        return newUnchecked(0, 0, whiteMen, whiteKings, 9, whiteMenAhead, 0, whiteKingsAhead);
    }

    /**
     * Counts which of positions 1 to 5 BitUtils.isBitSet reports as set, giving 0 to 5; no other
     * positions are examined.
     */
    public static int countOnes(int mask) {
        int count = 0;
        if (CommonLibrary.Functions.BitUtils.isBitSet(mask, 1)) {
            count++;
        }
        if (CommonLibrary.Functions.BitUtils.isBitSet(mask, 2)) {
            count++;
        }
        if (CommonLibrary.Functions.BitUtils.isBitSet(mask, 3)) {
            count++;
        }
        if (CommonLibrary.Functions.BitUtils.isBitSet(mask, 4)) {
            count++;
        }
        if (CommonLibrary.Functions.BitUtils.isBitSet(mask, 5)) {
            count++;
        }
        return count;
    }

    @Override
    public int sliceKey() {
        // Sum of both row masks' countOnes values.
        return countOnes(blackKingsAhead) + countOnes(whiteKingsAhead);
    }

    protected static int reduceByOnes(int count, int mask) {
        // Men count less the mask's countOnes; reduceByOnesAlt computes the same value.
        return count - countOnes(mask);
    }

    protected static int reduceByOnesAlt(int count, int mask) {
        return count - countOnes(mask);
    }

    protected static int onesInBottom(int mask) {
        // Both onesInBottom and onesInTop return countOnes unchanged.
        return countOnes(mask);
    }

    protected static int onesInTop(int mask) {
        return countOnes(mask);
    }

    public long bottomBits() {
        // Places the bottom mask in its row's slot of a five-bits-per-row layout; for example, row
        // 3 with mask 0b00001 gives bit 15.
        return ((long) whiteKingsAhead) << (whiteMenAhead * 5);
    }

    public long topBits() {
        // Same placement for the top mask; for example, row 9 shifts the mask to bits 45-49.
        return ((long) blackKingsAhead) << (blackMenAhead * 5);
    }

    /**
     * Covers the bottom row and the row above it, ten bits starting at row*5; row 3 gives bits
     * 15-24. Row 9 has no row above, so only bits 45-49 are returned.
     */
    public long bottomFullMask() {
        long fullMask = 0b11111_11111;
        if (whiteMenAhead == 9) return 0b11111L << 45;
        return fullMask << (whiteMenAhead * 5);
    }

    @Override
    public int hashCode() {
        // Hash and equality use only index, which setCode sets to the code, so positions built
        // from equal codes are equal.
        return index;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof PackedPosition)) return false;
        return this.index == ((PackedPosition) obj).index;
    }

    @Override
    public String toString() {
        // Counts print as [top men, top kings, bottom men, bottom kings]; rows and masks are
        // appended only when some mask is nonzero.
        String b1 = "";
        if (blackKingsAhead != 0 || whiteKingsAhead != 0) {
            b1 = "[" + blackMenAhead + "," + whiteMenAhead + "," + blackKingsAhead + "," + whiteKingsAhead + "]";
        }
        return "[" + blackMen + "," + blackKings + "," + whiteMen + "," + whiteKings + "] " + b1;
    }

    @Override
    public int getPositionCount() {
        return 188;
    }

    @Override
    public Path resolvePrimary(Path root) {
        return fileFor(index, root);
    }

    /**
     * Paths have the form root/<count key>/<row and mask key>.db, so each count group gets a
     * directory and each row/mask combination gets a file in it.
     */
    public static Path fileFor(int code, Path root) {
        int key = shiftedKey(code);
        int subKey = compressKey(code);
        return root.resolve(key + "").resolve(subKey + ".db");
    }

    /**
     * The count-group directory that holds fileFor's files.
     */
    public static Path directoryFor(int code, Path root) {
        int key = shiftedKey(code);
        return root.resolve(key + "");
    }

    @Override
    public int getNumber() {
        // getNumber and getPositionTotal return the two path keys: the directory key and the file
        // key.
        return shiftedKey(index);
    }

    @Override
    public int getPositionTotal() {
        return compressKey(index);
    }

    @Override
    public Path resolveFile(Path root) {
        return fileFor(index, root);
    }

    @Override
    public Path resolveSecondary(Path root) {
        return directoryFor(index, root);
    }

    /**
     * Same path as fileFor, but with a .bin extension instead of .db when binary is true.
     */
    public Path resolveVariant(Path root, boolean binary) {
        int key = shiftedKey(index);
        int subKey = compressKey(index);
        String type = binary ? ".bin" : ".db";
        return root.resolve(key + "").resolve(subKey + type);
    }

    @Override
    public boolean isCompressed() {
        return blackMen != 0;
    }

    @Override
    public int getFrontCount() {
        // Squares in the rows below the top row (row*5), or 45 when the top has no mask; top row 3
        // gives 15.
        if (blackKingsAhead == 0) return 45;
        return blackMenAhead * 5;
    }

    @Override
    public int getBackCount() {
        // Squares in the rows above the bottom row ((9 - row)*5), or 45 when the bottom has no
        // mask; row 7 gives 10.
        if (whiteKingsAhead == 0) return 45;
        return (9 - whiteMenAhead) * 5;
    }

    /**
     * Subtracts the board's pieces that lie inside the bottom cumulative mask.
     */
    public int adjustIndex(int index, BitboardPosition board) {
        // With bottom row 7 the mask is bits 40-49, so three darkMen bits in rows 8-9 turn index
        // 20 into 17.
        long mask = bottomMasks[whiteMenAhead];
        return index - Long.bitCount(board.darkMen & mask);
    }

    /**
     * Code-level form of nextState's swap: counts change sides, rows flip, masks reverse and an
     * empty side takes its empty form. It skips validation and the equality check, and decoded
     * masks stay within reverseBits' range, so it always returns a code.
     */
    public static int mirror(int code) {
        int topMen1 = decodeTopMen(code);
        int topKings1 = decodeTopKings(code);
        int topRow1 = decodeTopRow(code);
        int topMask1 = decodeTopMask(code);
        int bottomMen1 = decodeBottomMen(code);
        int bottomKings1 = decodeBottomKings(code);
        int bottomRow1 = decodeBottomRow(code);
        int bottomMask1 = decodeBottomMask(code);

        int newBottomRow = topMen1 == 0 ? 0 : 9 - topRow1;
        int newTopRow = bottomMen1 == 0 ? 9 : 9 - bottomRow1;
        int newBottomMask = topMen1 == 0 ? 0 : reverseBits(topMask1);
        int newTopMask = bottomMen1 == 0 ? 0 : reverseBits(bottomMask1);

        return PackedPosition.encode(bottomMen1, bottomKings1, topMen1, topKings1, newTopRow, newBottomRow, newTopMask, newBottomMask);
    }

    @Override
    public SliceBase getSlice() {
        // Returns nextState, which is null for self-symmetric or rejected swaps; toInfo does the
        // same.
        return nextState();
    }

    @Override
    public int getPositionIndex(int index, GamePosition otherPosition) {
        // The cast means any GamePosition other than a BitboardPosition throws ClassCastException.
        return adjustIndex(index, (BitboardPosition) otherPosition);
    }

    @Override
    public int getFlags() {
        // setCode resets sliceIndex to -1.
        return sliceIndex;
    }

    public int distanceTo(PackedPosition other) {
        return 0;
    }

    @Override
    public SliceInfo toInfo() {
        return nextState();
    }

    /**
     * packedKey uses the encodeCounts layout. Returns the largest compressKey value among the
     * valid positions with those counts, or Integer.MIN_VALUE when allFor returns none.
     */
    public static int maxTopRow(int packedKey) {
        int topMen = (packedKey >> 9) & 0b111;
        int topKings = (packedKey >> 6) & 0b111;
        int bottomMen = (packedKey >> 3) & 0b111;
        int bottomKings = packedKey & 0b111;
        int max = Integer.MIN_VALUE;
        for (var p : allFor(topMen, topKings, bottomMen, bottomKings)) {
            int total = p.getPositionTotal();
            if (total > max) {
                max = total;
            }
        }
        return max;
    }

    /**
     * Returns the first valid position, in a fixed order from the given one, that lacks a result
     * file. Totals run from the position's piece count up to solveSize*2. For each total, the top
     * piece count a, top men n and bottom men e are scanned, with kings making up the rest.
     * Returns null when nothing qualifies.
     */
    public static PackedPosition findNext(PackedPosition position, int solveSize, boolean preferCapture, boolean verified, Path root) {
        int topTotalMin = position.getFrontSize();
        int topMenMin = position.blackMen;
        int bottomMenMin = position.whiteMen;
        // preferCapture chooses between ROOT3_DIR and ROOT1_DIR for both group and position files.
        String dir = preferCapture ? Folders.ROOT3_DIR : Folders.ROOT1_DIR;
        boolean setAnyValue = false;
        int minPieces = position.countPieces();
        for (int countPieces = minPieces; countPieces <= solveSize * 2; countPieces++) {
            // Each side keeps at least one piece, and once the total exceeds solveSize the top
            // side has at most solveSize pieces.
            int maxPieces = countPieces <= solveSize ? countPieces - 1 : solveSize;
            for (int a = topTotalMin; a <= maxPieces; a++) {
                for (int n = topMenMin; n <= a; n++) {
                    int x = a - n;
                    int b = countPieces - a;
                    for (int e = bottomMenMin; e <= b; e++) {
                        int m = b - e;
                        int mItem = encodeCounts(n, x, e, m);
                        // Count groups that already have a result file are skipped.
                        File searchFile = CommonLibrary.FileHandling.FileNames.resolve(root, new String[]{dir, mItem + ".db"}).toFile();
                        if (searchFile.exists()) {
                            continue;
                        }
                        var descData = PositionGenerator.generate(n, x, e, m);
                        for (var dd : descData) {
                            int code = encode(n, x, e, m, dd.first, dd.second, dd.third, dd.fourth);
                            PackedPosition state = fromCodeOrNull(code);
                            if (state == null) {
                                continue;
                            }
                            // Reaching the starting position marks it as passed; the unverified
                            // branch returns nothing found before this point.
                            if (state.getIndex() == position.getIndex()) {
                                setAnyValue = true;
                                continue;
                            }

                            // Verified mode skips candidates that have a verified file, or a
                            // verified directory with SliceBase's extension, and returns any other
                            // candidate even before the starting position is reached.
                            if (verified) {
                                File searchOut = fileFor(code, root.resolve(Folders.VERIFIED_DIR)).toFile();
                                String str = directoryFor(code, root.resolve(Folders.VERIFIED_DIR)) + SliceBase.getExtension();
                                File searchDir = new File(str);
                                if (searchOut.exists() || searchDir.exists()) {
                                    continue;
                                }
                            } else {
                                // Unverified mode requires no file under the root or the chosen
                                // subfolder, and the starting position must already have been
                                // passed.
                                File searchOut = fileFor(code, root).toFile();
                                File searchIn = fileFor(code, root.resolve(dir)).toFile();
                                if (searchOut.exists() || searchIn.exists() || !setAnyValue) {
                                    continue;
                                }
                            }
                            return state;
                        }
                    }
                    // The starting position's minimums apply only to the first pass; later passes
                    // start at zero.
                    bottomMenMin = 0;
                }
                topMenMin = 0;
            }
            // For the next total, the top needs at least total - solveSize pieces so the bottom
            // stays within solveSize; with solveSize 3 and a next total of 5, that minimum is 2.
            topTotalMin = countPieces > solveSize ? countPieces - solveSize + 1 : 1;
        }
        return null;
    }

    /**
     * Picks a resume point. findSpecifier finds a king-only group that has a file, searchFree
     * finds a position with those totals that has a file, and findNext continues from it. With no
     * king-only file at all, it returns the position with one top king and one bottom king.
     */
    public static PackedPosition findFirst(Path root, int solveSize, boolean needCapture, boolean split, boolean useVerified) {
        int specifier = findSpecifier(root, solveSize, needCapture, useVerified);
        if (specifier == 0) {
            return fromCounts(0, 1, 0, 1, 9, 0, 0, 0);
        }

        // The specifier holds the top total from bit 4 upward and the bottom total in bits 0-3.
        int topTotal = specifier >> 4;
        int bottomTotal = specifier & 0b1111;
        int code = searchFree(topTotal, bottomTotal, needCapture, useVerified, root);
        if (code == -1) {
            throw new CommonException("no next specifier found");
        }
        PackedPosition position = PackedPosition.fromCodeOrNull(code);
        return findNext(position, solveSize, needCapture, useVerified, root);
    }

    /**
     * Scans totals from solveSize*2 down and, for each total, bottom totals from high to low. It
     * tests the king-only position (no men, rows 9 and 0, masks 0) for a file and returns top
     * total << 4 | bottom total, or 0 if none is found. With solveSize 2 or more, totals below 2
     * test nothing.
     */
    private static int findSpecifier(Path root, int solveSize, boolean preferCapture, boolean verified) {
        String dir = preferCapture ? Folders.ROOT3_DIR : Folders.ROOT1_DIR;
        int minPieces = 0;
        int maxPieces = solveSize * 2;
        for (int a = maxPieces; a >= minPieces; a--) {
            int minN = a > solveSize ? a - solveSize : 1;
            int maxN = a < solveSize ? a - 1 : solveSize;
            for (int whiteTotal = maxN; whiteTotal >= minN; whiteTotal--) {
                int blackTotal = a - whiteTotal;
                int code = encode(0, blackTotal, 0, whiteTotal, 9, 0, 0, 0);
                if (verified) {
                    File searchOut = fileFor(code, root.resolve(Folders.VERIFIED_DIR)).toFile();
                    String str = directoryFor(code, root.resolve(Folders.VERIFIED_DIR)) + SliceBase.getExtension();
                    File searchDir = new File(str);
                    if (searchOut.exists() || searchDir.exists()) {
                        return blackTotal << 4 | whiteTotal;
                    }
                } else {
                    File searchOut = fileFor(code, root.resolve(dir)).toFile();
                    File searchIn = fileFor(code, root).toFile();
                    if (searchIn.exists() || searchOut.exists()) {
                        return blackTotal << 4 | whiteTotal;
                    }
                }
            }
        }
        return 0;
    }

    /**
     * Splits each total into men and kings, counting top men m and bottom men e up from 0. Only
     * the first description PositionGenerator yields for each split is tested, and the first code
     * with a file is returned, or -1 if there is none.
     */
    private static int searchFree(int totalTop, int totalBottom, boolean needCapture, boolean verified, Path root) {
        String dir = needCapture ? Folders.ROOT3_DIR : Folders.ROOT1_DIR;
        for (int m = 0; m <= totalTop; m++) {
            int n = totalTop - m;
            for (int e = 0; e <= totalBottom; e++) {
                int f = totalBottom - e;
                var descData = PositionGenerator.generate(m, n, e, f);
                Move first = descData.getFirst();
                int code = encode(m, n, e, f, first.first, first.second, first.third, first.fourth);
                if (verified) {
                    File searchOut = fileFor(code, root.resolve(Folders.VERIFIED_DIR)).toFile();
                    String str = directoryFor(code, root.resolve(Folders.VERIFIED_DIR)) + SliceBase.getExtension();
                    File searchDir = new File(str);
                    if (searchOut.exists() || searchDir.exists()) {
                        return code;
                    }
                } else {
                    File searchOut = fileFor(code, root.resolve(dir)).toFile();
                    File searchIn = fileFor(code, root).toFile();
                    if (searchIn.exists() || searchOut.exists()) {
                        return code;
                    }
                }
            }
        }
        return -1;
    }

    /**
     * Turns every description PositionGenerator yields for the counts into a position, in
     * generator order, and drops those fromCountsAndTuple rejects.
     */
    public static List<PackedPosition> allFor(int topMen, int topKings, int bottomMen, int bottomKings) {
        var descriptions = PositionGenerator.generate(topMen, topKings, bottomMen, bottomKings);
        ArrayList<PackedPosition> positions = new ArrayList<>();
        for (var i : descriptions) {
            PackedPosition state = PackedPosition.fromCountsAndTuple(topMen, topKings, bottomMen, bottomKings, i);
            if (state != null) {
                positions.add(state);
            }
        }
        return positions;
    }

    @Override
    public int compareTo(Object o) {
        return distanceTo((PackedPosition) o);
    }
}
