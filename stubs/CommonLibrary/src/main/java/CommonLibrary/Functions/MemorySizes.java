// Stands in for outside code (CommonLibrary): estimates of the heap size of arrays.
package CommonLibrary.Functions;

public final class MemorySizes {

    private MemorySizes() {
    }

    public static long referenceArray(long length) {
        return MemoryFunctions.referenceArraySize(length);
    }

    public static long intArray(long length) {
        return MemoryFunctions.intArraySize(length);
    }

    public static long longArray(long length) {
        return MemoryFunctions.longArraySize(length);
    }
}
