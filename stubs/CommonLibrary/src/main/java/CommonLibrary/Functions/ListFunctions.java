// Stands in for outside code (CommonLibrary): list helpers.
package CommonLibrary.Functions;

import java.util.List;

public final class ListFunctions {

    private ListFunctions() {
    }

    /** A modifiable list holding the items. */
    public static <T> List<T> asList(T[] items) {
        return ArrayFunctions.toList(items);
    }
}
