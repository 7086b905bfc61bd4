// Stands in for outside code (CommonLibrary): estimates of the heap size of objects.
package CommonLibrary.Functions;

public final class SizeEstimator {

    private SizeEstimator() {
    }

    public static long ofIntArray(int length) {
        return MemoryFunctions.intArraySize(length);
    }

    public static int ofString(String text) {
        return (int) MemoryFunctions.stringSize(text);
    }

    /** The array of references itself, without the objects it refers to. */
    public static long ofArray(Object[] array) {
        return array == null ? 0 : MemoryFunctions.referenceArraySize(array.length);
    }
}
