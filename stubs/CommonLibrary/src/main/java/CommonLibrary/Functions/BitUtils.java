// Stands in for outside code (CommonLibrary): bit tests, bit tables and bit packing.
package CommonLibrary.Functions;

/**
 * Bit numbers passed to the tests (isBitSet, hasBit, testBit, isSet, hasSquare) count from 1: bit
 * number n is the bit of value 1 << (n - 1). Indexes returned by firstBit and lastBit and used by
 * the tables count from 0.
 */
public final class BitUtils {

    /** bitMasks[i] has only bit i set (32 entries). */
    public static final int[] bitMasks = new int[32];
    public static final int[] BIT_MASKS = bitMasks;
    public static final int[] bitTable = bitMasks;
    public static final int[] lookupTable = bitMasks;

    /** squareBits[i] has only bit i set (64 entries). */
    public static final long[] squareBits = new long[64];
    public static final long[] singleBits = squareBits;
    public static final long[] BITS = squareBits;

    /** LOWER_MASKS[i] holds the bits below bit i, UPPER_MASKS[i] the bits above it. */
    public static final long[] LOWER_MASKS = new long[64];
    public static final long[] UPPER_MASKS = new long[64];

    /** 1 for true, 0 for false. */
    public static final int[] TRUE_FALSE = {1, 0};

    static {
        for (int i = 0; i < 32; i++) {
            bitMasks[i] = 1 << i;
        }
        for (int i = 0; i < 64; i++) {
            squareBits[i] = 1L << i;
            LOWER_MASKS[i] = squareBits[i] - 1;
            UPPER_MASKS[i] = i == 63 ? 0L : -2L << i;
        }
    }

    private BitUtils() {
    }

    public static boolean isBitSet(long bits, int bitNumber) {
        return ((bits >>> (bitNumber - 1)) & 1L) != 0;
    }

    public static boolean hasBit(long bits, int bitNumber) {
        return isBitSet(bits, bitNumber);
    }

    public static boolean testBit(long bits, int bitNumber) {
        return isBitSet(bits, bitNumber);
    }

    public static boolean isSet(long bits, int square) {
        return isBitSet(bits, square);
    }

    public static boolean hasSquare(long bits, int square) {
        return isBitSet(bits, square);
    }

    /** Index of the lowest set bit. */
    public static int firstBit(int bits) {
        return Integer.numberOfTrailingZeros(bits);
    }

    /** Index of the highest set bit. */
    public static int lastBit(int bits) {
        return 31 - Integer.numberOfLeadingZeros(bits);
    }

    /** Number of bits needed to write value, e.g. 5 for 31. */
    public static int bitLength(int value) {
        return 32 - Integer.numberOfLeadingZeros(value);
    }

    public static int bitWidth(int value) {
        return bitLength(value);
    }

    /** The bits of value selected by mask, packed together at the low end. */
    public static int compress(int value, int mask) {
        return Integer.compress(value, mask);
    }

    public static long compress(long value, long mask) {
        return Long.compress(value, mask);
    }

    /**
     * The bits of value selected by mask, packed together at the low end: unselected bits are
     * taken out and the bits above them move down.
     */
    public static int extractBits(int value, int mask) {
        return Integer.compress(value, mask);
    }

    public static long extractBits(long value, long mask) {
        return Long.compress(value, mask);
    }

    /** One key from two 32-bit halves, high then low. */
    public static long combine(int high, int low) {
        return ((long) high << 32) | (low & 0xFFFFFFFFL);
    }
}
