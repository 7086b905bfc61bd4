// Stands in for outside code (CommonLibrary): estimates of the heap size of arrays.
package CommonLibrary.Functions;

public final class MemorySize {

    private MemorySize() {
    }

    public static long referenceArraySize(long length) {
        return MemoryFunctions.referenceArraySize(length);
    }

    public static long longArraySize(long length) {
        return MemoryFunctions.longArraySize(length);
    }
}
