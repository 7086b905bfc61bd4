/*
 * Immutable value describing one annotation: free text placed after or before a move, a numeric
 * glyph, or an unknown record. Instances come only from the static factories, since the
 * constructor is private.
 */
package JalbeVio.GameTypes.Chess.format;

public class Annotation {

    private final AnnotationType type;

    private final String text;

    /**
     * Zero for every kind except SYMBOL_GLYPH; text is null for SYMBOL_GLYPH and UNKNOWN.
     */
    private final int glyph;

    private Annotation(AnnotationType type, String text, int glyph) {
        this.type = type;
        this.text = text;
        this.glyph = glyph;
    }

    public static Annotation textAfterMove(String text) {
        return new Annotation(AnnotationType.TEXT_AFTER_MOVE, text, 0);
    }

    public static Annotation textBeforeMove(String text) {
        return new Annotation(AnnotationType.TEXT_BEFORE_MOVE, text, 0);
    }

    public static Annotation symbolGlyph(int value) {
        return new Annotation(AnnotationType.SYMBOL_GLYPH, null, value);
    }

    public static Annotation unknown() {
        return new Annotation(AnnotationType.UNKNOWN, null, 0);
    }

    public AnnotationType getType() {
        return type;
    }

    public String getText() {
        return text;
    }

    public int getGlyph() {
        return glyph;
    }

}
