// Stands in for outside code (CommonLibrary): string helpers.
package CommonLibrary.Functions;

import java.text.NumberFormat;

public final class StringFunctions {

    private StringFunctions() {
    }

    public static boolean isEmpty(String text) {
        return text == null || text.isEmpty();
    }

    public static boolean isNullOrEmpty(String text) {
        return isEmpty(text);
    }

    public static String formatSeconds(int seconds) {
        return Logger2.formatTime(seconds);
    }

    public static NumberFormat getNumberFormat() {
        return Logger2.getNumberFormat();
    }
}
