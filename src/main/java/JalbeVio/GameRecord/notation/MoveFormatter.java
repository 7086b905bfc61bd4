/*
 * Turns moves into text and parses text back into moves for one notation dialect, passing the
 * dialect number to IndexedEnum. formatMove writes to one StringBuilder in three steps: optional
 * bracketed markers, the move itself from the concrete appendMove, then optional annotation codes,
 * each step governed by a FormatOptions. Parsing works on byte or char ranges; parseMove copies a
 * String into a char array and hands it on.
 */
package JalbeVio.GameRecord.notation;

import JalbeVio.GameRecord.Move.AmbiguousMoveException;
import JalbeVio.GameRecord.Move.IllegalMoveException;
import JalbeVio.GameRecord.Move.Move;
import JalbeVio.GameRecord.Move.MoveCode;
import JalbeVio.GameRecord.Move.Variant;
import JalbeVio.GameRecord.Position.GamePosition;

import CommonLibrary.IndexedEnum;

import java.nio.ByteBuffer;
import java.util.List;

public abstract class MoveFormatter<PositionType extends GamePosition, MoveType extends Move> extends IndexedEnum<MoveFormatter<?,?>> {

    /** NAG values starting from this limit are used by application internally and not standard. */
    public final static int INTERNAL_NAG_RANGE_START = 200;

    public boolean annotated;

    public MoveFormatter(int supportedDialect, boolean supportsAnnotations) {
        super(supportedDialect);
        annotated = supportsAnnotations;
    }

    public void formatMove(final MoveType toFormat, final StringBuilder sb, final PositionType fromPosition, FormatOptions opt) {
        try {
            // preamble e.g. for annotation markers
            appendMarkers(toFormat, sb, opt);
            // do the formatting
            appendMove(toFormat, sb, fromPosition);
            // post operations e.g. to append NAG codes
            appendShapes(toFormat, sb, opt);
        } catch (IllegalMoveException e) {
            // Wraps the checked IllegalMoveException from appendMove in an unchecked
            // RuntimeException, so neither formatMove overload declares it; markers already
            // appended stay in sb.
            throw new RuntimeException(e);
        }
    }

    protected abstract void appendMove(final MoveType toFormat, final StringBuilder sb, final PositionType fromPosition)
            throws IllegalMoveException;

    public String formatMove(final MoveType toFormat, final PositionType fromPosition, FormatOptions opt) {
        final StringBuilder sb = new StringBuilder();
        formatMove(toFormat, sb, fromPosition, opt);
        return sb.toString();
    }

    public abstract MoveType parseMoveBytes(final ByteBuffer bb, int startPos, int maxPos, final PositionType fromPosition)
            throws IllegalMoveException, AmbiguousMoveException;

    public abstract MoveType parseMoveChars(final char[] chars, final int startPos, final int maxPos, final PositionType fromPosition)
            throws IllegalMoveException, AmbiguousMoveException;

    /** Parses the whole text as a move, see {@link #parseMoveChars(char[], int, int, GamePosition)}.
     * @throws NullPointerException if text is null */
    public MoveType parseMove(final String text, final PositionType fromPosition)
            throws IllegalMoveException, AmbiguousMoveException {
        // maxPos is passed as j-1, the index of the last character, so the end is inclusive: for
        // "Nf3" parseMoveChars gets 0 to 2, and an empty text gives 0 to -1.
        final int i = 0, j = text.length();
        final char[] chars = new char[j];
        text.getChars(i, j, chars, i);
        return parseMoveChars(chars, i, j-1, fromPosition);
    }

    public void appendMarkers(final MoveType toFormat, final StringBuilder sb, FormatOptions opt) {
        // Writes nothing unless markers are asked for and the move has an annotation; otherwise
        // writes names joined by commas between [ and ]-, e.g. [a,b]-, skipping starred markers,
        // so a list of only starred markers still gives []-.
        if (opt.withMarkers && toFormat.hasAnnotation()) {
            final List<Variant> markers = toFormat.getMarkers();
            sb.append("[");
            String sep = "";
            for (Variant marker : markers) {
                if (marker.starred) continue;
                sb.append(sep);
                // The separator is empty before the first written name and a comma after it, so no
                // leading comma appears.
                sep = ",";
                sb.append(marker.name);
            }
            sb.append("]-");
        }
    }

    public void appendShapes(final MoveType toFormat, final StringBuilder sb, FormatOptions opt) {
        if (opt.withShapes && toFormat.hasShapes()) {
            final List<MoveCode> shapes = toFormat.getShapes();
            for (MoveCode e : shapes) {
                // With names on, codes from INTERNAL_NAG_RANGE_START up are left out; without
                // names every code is written as a number, e.g. code 14 gives " $14".
                if (opt.useNames && e.getCode() >= INTERNAL_NAG_RANGE_START) continue;

                sb.append(" ");
                sb.append(opt.useNames ? e.getName() : '$' + String.valueOf(e.getCode()));
            }
        }
    }
}
