// Stands in for outside code (CommonLibrary): byte array helpers.
package CommonLibrary.Functions;

public final class ByteArrays {

    private ByteArrays() {
    }

    /** The shortest non-null array; the first of equal length wins; null when there is none. */
    public static byte[] smallest(byte[][] arrays) {
        byte[] best = null;
        for (byte[] array : arrays) {
            if (array != null && (best == null || array.length < best.length)) {
                best = array;
            }
        }
        return best;
    }

    /** The position of the given array object in arrays, or -1. */
    public static int indexOf(byte[][] arrays, byte[] array) {
        for (int i = 0; i < arrays.length; i++) {
            if (arrays[i] == array) {
                return i;
            }
        }
        return -1;
    }
}
