// Stands in for outside code (CommonLibrary): string helpers.
package CommonLibrary.Functions;

public final class Strings {

    private Strings() {
    }

    public static boolean isEmpty(String text) {
        return StringFunctions.isEmpty(text);
    }
}
