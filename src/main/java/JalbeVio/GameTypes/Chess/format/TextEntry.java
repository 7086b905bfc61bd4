/*
 * Immutable text paired with an integer; null text becomes an empty string, and empty() returns
 * one shared instance with value 0.
 */
package JalbeVio.GameTypes.Chess.format;

public class TextEntry {

    private static final TextEntry EMPTY = new TextEntry("", 0);

    private final String text;

    private final int value;

    public TextEntry(String text, int value) {
        this.text = text == null ? "" : text;
        this.value = value;
    }

    public static TextEntry empty() {
        return EMPTY;
    }

    public String getText() {
        return this.text;
    }

    public int getValue() {
        return this.value;
    }

}
