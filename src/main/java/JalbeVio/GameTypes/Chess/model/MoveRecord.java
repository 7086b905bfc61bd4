/*
 * Mutable Node holding one move-related entry in public fields: squares and rows, flags, a
 * timestamp, kind, duration, index, counters, a tag and text, plus a private note. Constructors
 * fill the fields they take and mark most others with the UNSET sentinel, so an absent value stays
 * distinct from zero.
 */
package JalbeVio.GameTypes.Chess.model;

import java.util.Objects;

public class MoveRecord extends Node {

    /**
     * Equals Integer.MIN_VALUE, which keeps an unset field apart from a real zero; assigned to the
     * long timestamp it widens to -2147483648. MISSING holds the same value.
     */
    public static final int UNSET = 0x80000000;

    public static final int MISSING = 0x80000000;

    public int fromSquare;

    public int fromRow;

    public int toSquare;

    public int toRow;

    public int flags;

    public long timestamp;

    public int kind;

    public int duration;

    public int index;

    public int elapsed;

    public int count;

    public int rank;

    public String tag;

    public String text;
    private String note;

    /**
     * Starts with every int and long field UNSET and with tag, text and note null.
     */
    public MoveRecord() {
        this.fromSquare = UNSET;
        this.fromRow = UNSET;
        this.toSquare = UNSET;
        this.toRow = UNSET;
        this.flags = UNSET;
        this.timestamp = UNSET;
        this.kind = UNSET;
        this.duration = UNSET;
        this.index = UNSET;
        this.elapsed = UNSET;
        this.count = UNSET;
        this.rank = UNSET;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    /**
     * Takes all fields except index, flags, tag and note; index and flags become UNSET.
     */
    public MoveRecord(int fromSquare, int fromRow, int toSquare, int toRow, long timestamp, int kind, int duration, int elapsed, int count, int rank,
                      String text) {
        this.fromSquare = fromSquare;
        this.fromRow = fromRow;
        this.toSquare = toSquare;
        this.toRow = toRow;
        this.timestamp = timestamp;
        this.kind = kind;
        this.duration = duration;
        this.elapsed = elapsed;
        this.count = count;
        this.rank = rank;
        this.text = text;
        this.index = UNSET;
        this.flags = UNSET;
    }

    /**
     * Like the eleven-argument form, but elapsed, count and rank also become UNSET.
     */
    public MoveRecord(int fromSquare, int fromRow, int toSquare, int toRow, long timestamp, int kind, int duration, String text) {
        this.fromSquare = fromSquare;
        this.fromRow = fromRow;
        this.toSquare = toSquare;
        this.toRow = toRow;
        this.timestamp = timestamp;
        this.kind = kind;
        this.duration = duration;
        this.elapsed = UNSET;
        this.count = UNSET;
        this.rank = UNSET;
        this.text = text;
        this.index = UNSET;
        this.flags = UNSET;
    }

    /**
     * Takes flags instead of rows; fromRow, toRow, elapsed, count, rank and index become UNSET.
     */
    public MoveRecord(int fromSquare, int toSquare, int flags, long timestamp, int kind, int duration, String text) {
        this.fromSquare = fromSquare;
        this.toSquare = toSquare;
        this.flags = flags;
        this.timestamp = timestamp;
        this.kind = kind;
        this.duration = duration;
        this.text = text;
        this.fromRow = UNSET;
        this.toRow = UNSET;
        this.elapsed = UNSET;
        this.count = UNSET;
        this.rank = UNSET;
        this.index = UNSET;
    }

    // toSquare is left at its default here
    public MoveRecord(int fromSquare, String tag, int index) {
        // fromSquare, index and tag come from the arguments; rows, flags, timestamp, kind,
        // duration and the counters become UNSET, and text stays null.
        this.fromSquare = fromSquare;
        this.index = index;
        this.tag = tag;
        this.fromRow = UNSET;
        this.toRow = UNSET;
        this.flags = UNSET;
        this.timestamp = UNSET;
        this.kind = UNSET;
        this.duration = UNSET;
        this.elapsed = UNSET;
        this.count = UNSET;
        this.rank = UNSET;
    }

    /**
     * Requires the exact same class, so a subclass instance never equals a MoveRecord. Strings
     * compare with Objects.equals, so two null tags match.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        MoveRecord that = (MoveRecord) o;
        return fromSquare == that.fromSquare && fromRow == that.fromRow && toRow == that.toRow && flags == that.flags
                && timestamp == that.timestamp &&
                kind == that.kind && duration == that.duration && index == that.index && elapsed == that.elapsed &&
                count == that.count && rank == that.rank && Objects.equals(tag, that.tag) && Objects.equals(text, that.text);
    }

    /**
     * Combines the fields with the usual multiply-by-31 scheme. The cast keeps only the low 32
     * bits of timestamp, so timestamps that differ only in the upper 32 bits hash alike.
     */
    @Override
    public int hashCode() {
        int result = fromSquare;
        result = 31 * result + fromRow;
        result = 31 * result + toRow;
        result = 31 * result + flags;
        result = 31 * result + (int) timestamp;
        result = 31 * result + kind;
        result = 31 * result + duration;
        result = 31 * result + index;
        result = 31 * result + elapsed;
        result = 31 * result + count;
        result = 31 * result + rank;
        result = 31 * result + Objects.hashCode(tag);
        result = 31 * result + Objects.hashCode(text);
        return result;
    }

    /**
     * Returns the text before the first space, so "e4 strong reply" gives "e4". Text with no space
     * comes back whole, and a leading space gives an empty string.
     */
    public String getFirstWord() {
        if (text == null)
            return null;
        String[] split = text.split(" ");
        return split[0];
    }

}
