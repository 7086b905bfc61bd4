// Stands in for outside code (CommonLibrary): list formatting.
package CommonLibrary.Functions;

public final class ListFormatter {

    private ListFormatter() {
    }

    /** The items separated by ", ". */
    public static String format(Iterable<?> items) {
        return Logger2.join(items, ", ", "", "");
    }
}
