/*
 * Static helpers used before writing game files: one rejects line names the format cannot hold,
 * the other renders a date in the form of the Date tag.
 */
package JalbeVio.FileHandling.FileFormat;

import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.Date;

/**
 * Checks and conversions for values written into game files.
 */
public final class FileFormatUtil {
    /**
     * The date form of the Date tag, as PgnFieldParser reads it.
     */
    private static final DateTimeFormatter DATE_FORMAT = DateTimeFormatter.ofPattern("yyyy.MM.dd");

    /**
     * Characters that would end or break a tag value, a comment or a variation in the move text.
     */
    private static final String RESERVED_CHARS = "\"\\[]{}();";

    private FileFormatUtil() {
    }

    /**
     * True when the text cannot be written as a line name: empty, only blanks, a control character
     * or a character the file format reserves.
     */
    public static boolean isIllegalName(String name) {
        // A null name is illegal too, and so is one of only spaces, e.g. "   ", because trim
        // leaves it empty.
        if (name == null || name.trim().isEmpty()) {
            return true;
        }
        for (int i = 0; i < name.length(); i++) {
            char c = name.charAt(i);
            // One bad character is enough; e.g. "Main (old)" fails on '('.
            if (Character.isISOControl(c) || RESERVED_CHARS.indexOf(c) >= 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The date as the Date tag writes it, e.g. "2024.03.17", in the local time zone.
     */
    public static String formatDate(Date date) {
        // The day is taken in the system default zone, so one instant can give different dates on
        // machines in different zones.
        return DATE_FORMAT.format(date.toInstant().atZone(ZoneId.systemDefault()).toLocalDate());
    }
}
