// Stands in for outside code (CommonLibrary): name formatting.
package CommonLibrary.Functions;

public final class NameFormatting {

    private NameFormatting() {
    }

    /** The part after the last '.', e.g. "Slice" for "a.b.Slice". */
    public static String shortName(String name) {
        return name.substring(name.lastIndexOf('.') + 1);
    }
}
