/*
 * Keeps the three strings of a source key, writes them in a fixed order and decodes them back. It
 * compares them null-aware, so the key can sit in hash maps, as it does inside AnnotationKey.
 * estimateMemory gives a rough heap figure for the key.
 */
package JalbeVio.OpeningBook;

import CommonLibrary.Serialization.BinarySerializable;
import CommonLibrary.Serialization.BoolSerializer;

import io.netty.buffer.ByteBuf;

import java.util.Objects;

/**
 * A source key of the book: the annotated games file a line comes from, the event of the game in
 * that file and the name of the variation (null for the main line). It keys the annotations of
 * the book's positions and finds the annotated game again (GameCollection.findGame).
 */
public final class BookMoveInfo implements BinarySerializable {

    private final String source;
    private final String eventName;
    private final String variationName;

    public BookMoveInfo(String source, String eventName, String variationName) {
        this.source = source;
        this.eventName = eventName;
        this.variationName = variationName;
    }

    /** Decodes one key written by {@link #writeTo(ByteBuf)}. */
    public static BookMoveInfo decode(ByteBuf buffer) {
        // Reads source, event and variation in writeTo's order; swapping any two would silently
        // exchange those fields.
        String source = BoolSerializer.readString(buffer);
        String eventName = BoolSerializer.readString(buffer);
        String variationName = BoolSerializer.readString(buffer);
        return new BookMoveInfo(source, eventName, variationName);
    }

    @Override
    public void writeTo(ByteBuf buffer) {
        BoolSerializer.writeString(source, buffer);
        BoolSerializer.writeString(eventName, buffer);
        BoolSerializer.writeString(variationName, buffer);
    }

    @Override
    public int getSerializedSize() {
        return BoolSerializer.stringSize(source, eventName, variationName);
    }

    /** Bytes held in memory: the object and its three strings. */
    public int estimateMemory() {
        // A fixed 16 bytes for the object, plus 40 and one per character for each non-null string.
        // Example: a source of 5 characters, an event of 4 and no variation give 16 + 45 + 44 =
        // 105.
        return 16 + textMemory(source) + textMemory(eventName) + textMemory(variationName);
    }

    private static int textMemory(String text) {
        return text == null ? 0 : 40 + text.length();
    }

    public String getSource() {
        return source;
    }

    public String getEventName() {
        return eventName;
    }

    public String getVariationName() {
        return variationName;
    }

    /** The event, followed by the variation name when the key names one. */
    public String getDescription() {
        // A null event reads as empty, so an unnamed event with variation X gives ", X"; with
        // neither, the result is empty.
        String event = eventName == null ? "" : eventName;
        return variationName == null ? event : event + ", " + variationName;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof BookMoveInfo that)) return false;
        // All three parts must match, each compared null-aware; hashCode uses the same three.
        return Objects.equals(source, that.source) && Objects.equals(eventName, that.eventName)
                && Objects.equals(variationName, that.variationName);
    }

    @Override
    public int hashCode() {
        return Objects.hash(source, eventName, variationName);
    }

    @Override
    public String toString() {
        return source + ": " + getDescription();
    }
}
