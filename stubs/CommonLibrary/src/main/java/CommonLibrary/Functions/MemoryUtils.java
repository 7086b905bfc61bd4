// Stands in for outside code (CommonLibrary): estimates of the heap size of arrays.
package CommonLibrary.Functions;

public final class MemoryUtils {

    private MemoryUtils() {
    }

    public static long referenceArraySize(long length) {
        return MemoryFunctions.referenceArraySize(length);
    }

    public static long intArraySize(long length) {
        return MemoryFunctions.intArraySize(length);
    }
}
