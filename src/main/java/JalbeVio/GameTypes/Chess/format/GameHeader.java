/*
 * Immutable holder for one decoded game record: the constructor stores its seventeen values
 * unchecked, and every getter returns one of them unchanged. The offsets locate the game's data in
 * the move and annotation files, and the indices point into the name files. The remaining fields
 * are the inline values, already converted to numbers, a date and a result. Nothing here reads a
 * file.
 */
package JalbeVio.GameTypes.Chess.format;

import JalbeVio.GameRecord.GameResult;

import java.time.LocalDate;

/// One fixed-size game record of a ChessBase `.cbh` file: where the game's moves and comments
/// start in the other files, the indices of its players, event, annotator and site in the name
/// files, and the header fields stored inline.
public class GameHeader
{
    private final int index;
    private final boolean deleted;
    private final int moveOffset;
    private final int commentOffset;
    private final int whiteIndex;
    private final int blackIndex;
    private final int eventIndex;
    private final int annotatorIndex;
    private final int siteIndex;
    private final int roundMajor;
    private final int roundMinor;
    private final int whiteElo;
    private final int blackElo;
    private final int ecoCode;
    private final LocalDate date;
    private final GameResult result;
    private final int ecoSuffix;

    /**
     * Takes the fields in storage order with no validation. A null date or result is kept as
     * given, and getDate documents null as an unknown date.
     */
    public GameHeader(int index, boolean deleted, int moveOffset, int commentOffset,
            int whiteIndex, int blackIndex, int eventIndex, int annotatorIndex,
            int siteIndex, int roundMajor, int roundMinor, int whiteElo, int blackElo,
            int ecoCode, LocalDate date, GameResult result, int ecoSuffix)
    {
        this.index = index;
        this.deleted = deleted;
        this.moveOffset = moveOffset;
        this.commentOffset = commentOffset;
        this.whiteIndex = whiteIndex;
        this.blackIndex = blackIndex;
        this.eventIndex = eventIndex;
        this.annotatorIndex = annotatorIndex;
        this.siteIndex = siteIndex;
        this.roundMajor = roundMajor;
        this.roundMinor = roundMinor;
        this.whiteElo = whiteElo;
        this.blackElo = blackElo;
        this.ecoCode = ecoCode;
        this.date = date;
        this.result = result;
        this.ecoSuffix = ecoSuffix;
    }

    /// One-based game number within the file.
    public int getIndex() { return index; }

    /**
     * The flag is only carried along; every other getter still returns the deleted record's
     * fields.
     */
    public boolean isDeleted() { return deleted; }

    /// Offset of the game's moves in the `.cbg` file.
    public int getMoveOffset() { return moveOffset; }

    /// Offset of the game's annotations in the `.cba` file; 0 when the game has none.
    public int getCommentOffset() { return commentOffset; }

    /**
     * True only for a positive offset, so both 0 and any negative offset count as no annotations.
     */
    public boolean hasComments() { return commentOffset > 0; }

    /**
     * The index of White's player entry in the name files; getBlackIndex is the same for Black.
     */
    public int getWhiteIndex() { return whiteIndex; }

    public int getBlackIndex() { return blackIndex; }

    /// Index of the event (tournament) entry.
    public int getEventIndex() { return eventIndex; }

    /// Index of the annotator entry.
    public int getAnnotatorIndex() { return annotatorIndex; }

    /// Index of the site (source) entry.
    public int getSiteIndex() { return siteIndex; }

    public int getRoundMajor() { return roundMajor; }

    public int getRoundMinor() { return roundMinor; }

    /**
     * Ratings are passed through as stored, with no value reserved here for a missing rating.
     */
    public int getWhiteElo() { return whiteElo; }

    public int getBlackElo() { return blackElo; }

    /// Packed ECO code.
    public int getEcoCode() { return ecoCode; }

    /// The game's date, or null when the record leaves it unknown.
    public LocalDate getDate() { return date; }

    public GameResult getResult() { return result; }

    public int getEcoSuffix() { return ecoSuffix; }
}
