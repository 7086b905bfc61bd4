// Stands in for outside code (CommonLibrary): logging to standard error, text matching and number formatting.
package CommonLibrary.Functions;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.time.Duration;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Locale;
import java.util.regex.Pattern;

public final class Logger2 {

    private Logger2() {
    }

    public static void print(String message) {
        System.err.println(message);
    }

    public static void info(String message) {
        System.err.println("INFO " + message);
    }

    public static void debug(String message) {
        System.err.println("DEBUG " + message);
    }

    public static void warning(String message) {
        System.err.println("WARNING " + message);
    }

    public static void warn(String message) {
        warning(message);
    }

    /**
     * Whether text matches a search term: through the pattern when one is given, otherwise by a
     * case-insensitive search for the term. An empty or missing term matches everything; missing
     * text matches only that.
     */
    public static boolean matches(String text, String term, Pattern pattern) {
        if (term == null || term.isEmpty()) {
            return true;
        }
        if (text == null) {
            return false;
        }
        if (pattern != null) {
            return pattern.matcher(text).find();
        }
        return text.toLowerCase(Locale.ROOT).contains(term.toLowerCase(Locale.ROOT));
    }

    public static boolean matchesText(String text, String term, Pattern pattern) {
        return matches(text, term, pattern);
    }

    public static boolean matchesAny(String text, String term, Pattern pattern) {
        return matches(text, term, pattern);
    }

    public static boolean containsMatch(String text, String term, Pattern pattern) {
        return matches(text, term, pattern);
    }

    public static boolean mismatches(String text, String term, Pattern pattern) {
        return !matches(text, term, pattern);
    }

    public static boolean isNumber(String text) {
        if (text == null || text.isEmpty()) {
            return false;
        }
        for (int i = 0; i < text.length(); i++) {
            if (!Character.isDigit(text.charAt(i)) && !(i == 0 && text.charAt(i) == '-' && text.length() > 1)) {
                return false;
            }
        }
        return true;
    }

    public static String join(Object[] items, String separator, String prefix, String suffix) {
        return join(Arrays.asList(items), separator, prefix, suffix);
    }

    public static String join(Iterable<?> items, String separator, String prefix, String suffix) {
        StringBuilder sb = new StringBuilder(prefix);
        Iterator<?> it = items.iterator();
        while (it.hasNext()) {
            sb.append(it.next());
            if (it.hasNext()) {
                sb.append(separator);
            }
        }
        return sb.append(suffix).toString();
    }

    /** A grouping number format, e.g. 1,234,567. */
    public static DecimalFormat getNumberFormat() {
        return getNumberFormat(true);
    }

    public static DecimalFormat getNumberFormat(boolean grouping) {
        DecimalFormat format = new DecimalFormat("#,##0", DecimalFormatSymbols.getInstance(Locale.ROOT));
        format.setGroupingUsed(grouping);
        return format;
    }

    public static String formatNumber(long value) {
        return getNumberFormat().format(value);
    }

    /** A byte count with a unit, e.g. 1.5 MB. */
    public static String formatBytes(long bytes) {
        String[] units = {"B", "KB", "MB", "GB", "TB"};
        double value = bytes;
        int unit = 0;
        while (Math.abs(value) >= 1000 && unit < units.length - 1) {
            value /= 1000;
            unit++;
        }
        return unit == 0 ? bytes + " B" : String.format(Locale.ROOT, "%.1f %s", value, units[unit]);
    }

    /** Seconds as h:mm:ss, or m:ss under an hour. */
    public static String formatTime(int seconds) {
        int h = seconds / 3600, m = seconds / 60 % 60, s = seconds % 60;
        return h > 0 ? String.format(Locale.ROOT, "%d:%02d:%02d", h, m, s) : String.format(Locale.ROOT, "%d:%02d", m, s);
    }

    public static String formatDuration(Duration duration) {
        return formatTime((int) duration.getSeconds());
    }
}
