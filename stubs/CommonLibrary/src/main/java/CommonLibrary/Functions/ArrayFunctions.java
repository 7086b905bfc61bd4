// Stands in for outside code (CommonLibrary): array helpers.
package CommonLibrary.Functions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ArrayFunctions {

    private ArrayFunctions() {
    }

    /** How often value occurs in values. */
    public static int count(int[] values, int value) {
        int count = 0;
        for (int v : values) {
            if (v == value) {
                count++;
            }
        }
        return count;
    }

    public static <T> List<T> toList(T[] values) {
        List<T> list = new ArrayList<>(values.length);
        Collections.addAll(list, values);
        return list;
    }

    /** The shortest non-null array; the first of equal length wins. */
    public static byte[] shortest(byte[][] arrays) {
        return ByteArrays.smallest(arrays);
    }
}
