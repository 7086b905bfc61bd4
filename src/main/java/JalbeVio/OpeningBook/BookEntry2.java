/*
 * Holds one archived game's summary row and moves it to and from a byte buffer. decode reads the
 * fields in the order writeTo writes them, and getSerializedSize adds up the same fields so a
 * caller can size the buffer first. A process-wide flag, set by beginVerification and cleared by
 * endVerification, makes every decode in any thread check the row's id, result and ratings. Rows
 * are filtered with matches against a GameFilter and ordered by compareTo, date first and id
 * second.
 */
package JalbeVio.OpeningBook;

import JalbeVio.GameRecord.GameFilter;
import JalbeVio.GameRecord.GameResult;

import CommonLibrary.Functions.Logger2;
import CommonLibrary.Serialization.BinarySerializable;
import CommonLibrary.Serialization.BoolSerializer;

import io.netty.buffer.ByteBuf;

import java.time.LocalDate;
import java.util.Objects;

/**
 * The summary row of one archived game: its id (the row it stands in, or for a record's own entry
 * the move number it was taken at), event, players, date as epoch day (0 when unknown), result and
 * the two ratings.
 */
public final class BookEntry2 implements BinarySerializable, Comparable<BookEntry2> {

    /** set while a verifying book decodes its summaries; read from the decoding threads */
    private static volatile boolean verifying;

    private int id;
    private String event;
    private String white;
    private String black;
    /**
     * Days since 1970-01-01. Because 0 also marks an unknown date, a game played on that very day
     * reads as undated.
     */
    private long epochDay;
    private byte result;
    private short blackElo;
    private short whiteElo;

    /**
     * Used only by decode, which fills the fields itself.
     */
    private BookEntry2() {
    }

    public BookEntry2(int id, String event, String white, String black, long epochDay, byte result,
                      short blackElo, short whiteElo) {
        this.id = id;
        this.event = event;
        this.white = white;
        this.black = black;
        this.epochDay = epochDay;
        this.result = result;
        this.blackElo = blackElo;
        this.whiteElo = whiteElo;
    }

    /** Decodes one row written by {@link #writeTo(ByteBuf)}. */
    public static BookEntry2 decode(ByteBuf buffer) {
        BookEntry2 row = new BookEntry2();
        row.id = BoolSerializer.readVarInt(buffer);
        row.event = BoolSerializer.readString(buffer);
        row.white = BoolSerializer.readString(buffer);
        row.black = BoolSerializer.readString(buffer);
        row.epochDay = BoolSerializer.readVarLong(buffer);
        row.result = buffer.readByte();
        // blackElo comes before whiteElo in the byte layout, the reverse of the accessor order;
        // writeTo keeps the same order.
        row.blackElo = buffer.readShort();
        row.whiteElo = buffer.readShort();
        // The flag is static, so this check runs on every decode anywhere until endVerification
        // clears it; a bad row throws ContentFormatException.
        if (verifying) {
            row.verify();
        }
        return row;
    }

    /** Makes every following read check the rows it decodes. */
    public static void beginVerification() {
        verifying = true;
    }

    public static void endVerification() {
        verifying = false;
    }

    private void verify() {
        if (id < 0) {
            throw new ContentFormatException("negative game id in a summary: " + id);
        }
        // Accepts result bytes 0 through 3 only.
        if (result < 0 || result > 3) {
            throw new ContentFormatException("summary of game " + id + " holds result " + result);
        }
        if (blackElo < 0 || whiteElo < 0) {
            throw new ContentFormatException("summary of game " + id + " holds a negative rating");
        }
    }

    @Override
    public void writeTo(ByteBuf buffer) {
        BoolSerializer.writeVarInt(id, buffer);
        BoolSerializer.writeString(event, buffer);
        BoolSerializer.writeString(white, buffer);
        BoolSerializer.writeString(black, buffer);
        BoolSerializer.writeVarLong(epochDay, buffer);
        buffer.writeByte(result);
        buffer.writeShort(blackElo);
        buffer.writeShort(whiteElo);
    }

    @Override
    public int getSerializedSize() {
        // One byte for the result and two shorts for the ratings follow the variable-length id,
        // the three strings and the epoch day; this sum must track writeTo field for field.
        return BoolSerializer.varIntSize(id) + BoolSerializer.stringSize(event, white, black)
                + BoolSerializer.varLongSize(epochDay) + 1 + Short.BYTES + Short.BYTES;
    }

    /** The bytes this row takes in the summary file. */
    public int byteSize() {
        return getSerializedSize();
    }

    public int rowIndex() {
        return id;
    }

    public String getEvent() {
        return event;
    }

    public String getWhite() {
        return white;
    }

    public String getBlack() {
        return black;
    }

    public long epochDay() {
        return epochDay;
    }

    public GameResult getResult() {
        return GameResult.fromValue(result);
    }

    public int whiteRating() {
        return whiteElo;
    }

    public int blackRating() {
        return blackElo;
    }

    /**
     * Whether the archived game passes a search filter, read as the records' own matches reads it:
     * white, black, event, result and date range. Site and opening, which a summary does not hold,
     * are left to the loaded records.
     */
    public boolean matches(GameFilter filter) {
        // A row fails as soon as one test fails: first the player names against the filter's names
        // and patterns, then the event, then the result.
        if (!Logger2.matches(white, filter.getWhitePlayer(), filter.getWhitePlayerPattern())
            || !Logger2.matches(black, filter.getBlackPlayer(), filter.getBlackPlayerPattern()))
            return false;
        if (!filter.matchesEvent(event))
            return false;
        if (!filter.matchesResult(getResult()))
            return false;
        LocalDate startDate = filter.getStartDate();
        LocalDate endDate = filter.getEndDate();
        // With no date bound at all, an undated row still passes; once either bound is set, epoch
        // day 0 fails.
        if (startDate == null && endDate == null)
            return true;
        if (epochDay == 0)
            return false;
        // Example: a start of 2020-01-01, no end, and epoch day 18262 give 2020-01-01, which is
        // not before the start, so the row passes; both bounds are inclusive.
        LocalDate date = LocalDate.ofEpochDay(epochDay);
        if (startDate != null && date.isBefore(startDate))
            return false;
        return endDate == null || !date.isAfter(endDate);
    }

    /**
     * Archive order: by date (epoch day; 0, no date, first), then by id. The archive's rows stand
     * in this order; rows appended later are merged into it (SummaryList.sorted).
     */
    @Override
    public int compareTo(BookEntry2 other) {
        int byDate = Long.compare(epochDay, other.epochDay);
        // Example: rows (day 0, id 7) and (day 18262, id 2) order the undated row first; two rows
        // on day 18262 with ids 2 and 7 order by id.
        return byDate != 0 ? byDate : Integer.compare(id, other.id);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof BookEntry2 that)) return false;
        return id == that.id && epochDay == that.epochDay && result == that.result
                && blackElo == that.blackElo && whiteElo == that.whiteElo
                && Objects.equals(event, that.event) && Objects.equals(white, that.white)
                && Objects.equals(black, that.black);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, event, white, black, epochDay, result, blackElo, whiteElo);
    }

    @Override
    public String toString() {
        return id + ": " + white + " - " + black + " (" + event + ")";
    }
}
