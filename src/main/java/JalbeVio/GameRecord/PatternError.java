/*
 * Immutable report of a filter pattern that failed to compile, holding what is needed to point at
 * the error.
 */
package JalbeVio.GameRecord;

/**
 * A filter value that does not compile as a pattern: the value, the 1-based position of the
 * error, and whether the value looks like plain text, so the part after the error was probably
 * not meant as a pattern.
 */
public class PatternError {
    private final String value;
    /**
     * 1-based, so the first character of the value is position 1, not 0.
     */
    private final int position;
    private final boolean probablyIgnoredAfter;

    public PatternError(String value, int position, boolean probablyIgnoredAfter) {
        this.value = value;
        this.position = position;
        this.probablyIgnoredAfter = probablyIgnoredAfter;
    }

    public String getValue() {
        return value;
    }

    public int getPosition() {
        return position;
    }

    public boolean isProbablyIgnoredAfter() {
        return probablyIgnoredAfter;
    }
}
