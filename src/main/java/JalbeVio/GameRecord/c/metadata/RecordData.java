/*
 * Holds one game record's header fields (event, players, date, site, round, ratings, result, score
 * and tags), its raw bytes with their file offset, and an optional start position, all behind the
 * GameInfo getters and setters. Most fields start null or zero. The exceptions are the event,
 * which starts empty, and the result, which starts as a draw. The date is kept as a raw string and
 * is parsed only when getDate is called. copy and copyGame return a new record with a fresh tag
 * list, but the byte array and the start position object are shared with the source.
 */
package JalbeVio.GameRecord.c.metadata;

import JalbeVio.FileHandling.LoadException;
import JalbeVio.FileHandling.PgnFieldParser;
import JalbeVio.GameRecord.GameResult;
import JalbeVio.GameRecord.Position.GamePosition;
import JalbeVio.GameRecord.Tag;
import JalbeVio.GameRecord.metadata.GameInfo;
import JalbeVio.GameTypes.GameType;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public final class RecordData <PositionType extends GamePosition> implements GameInfo<PositionType> { 

    private final GameType gameType;
    /**
     * Raw bytes of the record. They stay null after the one-argument constructor until setData is
     * called.
     */
    private byte[] data;
    /** Where the record's bytes start in its file. */
    private long offset;

    private String event;
    private String white;
    private String black;
    private String date;
    private String site;
    private String round;
    private String annotator;
    private String comment;
    private String source;
    /**
     * Ratings stay 0 until they are set.
     */
    private short whiteElo;
    private short blackElo;
    private int score;
    private GameResult outcome;
    private List<Tag> tags;
    private PositionType position;

    public RecordData(GameType type) {
        gameType = type;
        event = "";
        // A new record reports a draw until setResult replaces it.
        outcome = GameResult.DRAWN;
    }

    public RecordData(GameType type, byte[] bytes) {
        gameType = type;
        data = bytes;
        event = "";
        outcome = GameResult.DRAWN;
    }
   
    @Override
	public String getEvent() {
        return this.event;
    }

    @Override
	public String getWhite() {
        return this.white;
    }

    @Override
	public String getBlack() {
        return this.black;
    }

    @Override
	public String getDateString() {
        return this.date;
    }

    @Override
	public String getSite() {
        return this.site;
    }

    @Override
	public String getRound() {
        return this.round;
    }

    @Override
	public String getAnnotator() {
        return this.annotator;
    }

    @Override
	public String getComment() {
        return this.comment;
    }

    @Override
	public String getSource() {
		return this.source;
	}
    
    @Override
	public short getWhiteElo() {
        return whiteElo;
    }

    @Override
	public short getBlackElo() {
        return blackElo;
    }

    @Override
	public GameResult getResult() {
        return outcome;
    }

    @Override
    public List<Tag> getTags() {
        return tags;
    }

    @Override
    public void setEvent(String event) {
        this.event = event;
    }

    @Override
    public void setWhite(String white) {
        this.white = white;
    }

    @Override
    public void setBlack(String black) {
        this.black = black;
    }

    @Override
    public void setDate(String date) {
        this.date = date;
    }

    @Override
    public void setSite(String site) {
        this.site = site;
    }

    @Override
    public void setRound(String round) {
        // A round of "?" is ignored, so the earlier round, or null, is kept. A null round is
        // stored as given.
        if (round != null && round.equals("?")) return; //$NON-NLS-1$
        this.round = round;
    }

    @Override
    public void setAnnotator(String annotator) {
        this.annotator = annotator;
    }

    @Override
    public void setComment(String comment) {
        this.comment = comment;
    }

    @Override
    public void setSource(String source) {
    	this.source = source;
    }
    
    @Override
    public void setWhiteElo(short elo) {
        this.whiteElo = elo;
    }

    @Override
    public void setBlackElo(short elo) {
        this.blackElo = elo;
    }

    @Override
    public void setResult(GameResult result) {
        this.outcome = result;
    }

    @Override
    public void addTag(String name, String value) {
        // The list is created on the first added tag, so getTags returns null until addTag or
        // setTags runs.
        if (tags == null) tags = new ArrayList<>();
        tags.add(new Tag(name, value));
    }

    @Override
    public void setTags(List<Tag> tags) {
        // The given list itself is stored, so later changes the caller makes to it show up here.
        this.tags = tags;
    }

    @Override
    public void setStartPosition(PositionType position) {
        this.position = position;
    }


    public GameType getGameType() {
        return gameType;
    }

    public byte[] getData() {
        return data;
    }

    public long getOffset() {
        return offset;
    }

    /**
     * Bytes and offset are replaced together so that the offset always refers to the current
     * bytes.
     */
    public void setData(byte[] bytes, long offset) {
        data = bytes;
        this.offset = offset;
    }

    @Override
    public int getScore() {
        // getScore and setScore read and write score.
        return score;
    }

    @Override
	public void setScore(int score) {
        this.score = score;
    }

    
    @Override
    @SuppressWarnings("unchecked")
    public PositionType getStartPosition() {
        // Without an explicitly set position, each call asks the game type's factory for a start
        // position. The cast is unchecked.
        return position != null ? position : (PositionType) gameType.getFactory().createStartPosition();
    }


    @Override
    public LocalDate getDate() {
        if (date == null) {
            return null;
        }
        // The string is parsed on every call. A missing string or one the parser rejects gives
        // null rather than an exception.
        try {
            return PgnFieldParser.parseDate(date, "");
        } catch (LoadException ex) {
            return null;
        }
    }

    /**
     * Reports every record as matching.
     */
    @Override
    public boolean matchesSearch(String query, Pattern pattern, GamePosition pos, boolean subsetMatch) {
        return true;
    }

    public RecordData copy() {
        // The byte array is passed by reference, so the copy and the source share it.
        RecordData copy = new RecordData(gameType, data);
        copy.offset = offset;
        copy.setEvent(event);
        copy.setWhite(white);
        copy.setBlack(black);
        copy.setDate(date);
        copy.setSite(site);
        copy.setRound(round);
        copy.setAnnotator(annotator);
        copy.setComment(comment);
        copy.setSource(source);
        copy.setWhiteElo(whiteElo);
        copy.setBlackElo(blackElo);
        copy.setResult(outcome);
        // The copy gets a fresh list holding the same Tag objects. A null list stays null in the
        // copy.
        if (tags != null) {
            copy.setTags(new ArrayList<>(tags));
        }
        // The start position object is shared, not copied.
        copy.setStartPosition(position);
        copy.setScore(score);
        return copy;
    }
    
    @Override
    public String toString() {
        // Without a white player, the label falls back to the annotator and event. For example,
        // annotator "Notes" and event "Open" give "Notes - Open", and no annotator gives "-".
        if (this.white == null) {
            return annotator == null ? "-" : (annotator + " - " + event);
        }
        String white = getWhite();
        String black = getBlack();
        if (white == null) {
			white = "";
		}
		if (black == null) {
			black = "";
		}
        String round = getRound();
        String event = getEvent();
        // Example: round "3", event "Open", white "A" and black "B" give "Open- 3. A Vs. B".
        // Because the event defaults to empty rather than null, an unset event still yields a
        // leading "- ".
        String h = round == null ? "" : (round + ". ");
        String prefix = event == null ? "" : (event + "- ");
        return prefix + h + white + " Vs. " + black;
    }

    @Override
    public GameInfo copyGame() {
        // Delegates to copy, so the same sharing of bytes and start position applies.
        return copy();
    }
}
