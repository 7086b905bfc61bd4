// Stands in for outside code (CommonLibrary): estimates of the heap size of arrays.
package CommonLibrary.Functions;

/** Sizes in bytes on a 64-bit JVM with compressed references: 16-byte array header, 8-byte alignment. */
public final class MemoryFunctions {

    private static final int ARRAY_HEADER = 16;

    private MemoryFunctions() {
    }

    static long align(long bytes) {
        return (bytes + 7) & ~7L;
    }

    public static long arraySize(long length, int elementBytes) {
        return align(ARRAY_HEADER + length * elementBytes);
    }

    public static long referenceArraySize(long length) {
        return arraySize(length, 4);
    }

    public static long intArraySize(long length) {
        return arraySize(length, 4);
    }

    public static long longArraySize(long length) {
        return arraySize(length, 8);
    }

    public static long byteArraySize(long length) {
        return arraySize(length, 1);
    }

    public static long byteArraySize(byte[] array) {
        return array == null ? 0 : byteArraySize(array.length);
    }

    /** A String: its object (24 bytes) and its byte array. */
    public static long stringSize(String text) {
        return text == null ? 0 : 24 + byteArraySize(text.length());
    }
}
