// Stands in for outside code (CommonLibrary): sizes of stored slice data.
package CommonLibrary.Functions;

public final class SizeFunctions {

    private SizeFunctions() {
    }

    /** A header of one marker byte followed by the given number of 8-byte offsets. */
    public static long headerSize(int offsets) {
        return 1L + 8L * offsets;
    }

    public static long toLong(int value) {
        return value;
    }

    public static long sizeOf(byte[] bytes) {
        return bytes == null ? 0 : bytes.length;
    }

    /** Bytes needed for count values packed perByte to a byte. */
    public static int packedLength(int perByte, int count) {
        return DivisionFunctions.divideRoundingUp(perByte, count);
    }
}
