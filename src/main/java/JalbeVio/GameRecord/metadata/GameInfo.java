package JalbeVio.GameRecord.metadata;

import JalbeVio.GameRecord.GameFilter;
import JalbeVio.GameRecord.GameResult;
import JalbeVio.GameRecord.Position.GamePosition;
import JalbeVio.GameRecord.Tag;

import CommonLibrary.Functions.Logger2;

import java.time.LocalDate;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Access to the metadata (tags) of a game, with comparison by Elo rating and metadata filtering.
 *
 * @param <PositionType>
 */
public interface GameInfo<PositionType extends GamePosition> extends Comparable {

    public String getEvent();

    public String getWhite();

    public String getBlack();

    public String getDateString();

    public LocalDate getDate();

    public String getSource();

    public String getRound();

    public String getSite();

    public String getAnnotator();

    public String getComment();

    public short getWhiteElo();

    public short getBlackElo();

    public GameResult getResult();

    public List<Tag> getTags();

    public void setEvent(String event);

    public void setWhite(String white);

    public void setBlack(String black);

    public void setDate(String date);

    public void setSource(String source);

    public void setSite(String site);

    public void setRound(String round);

    public void setAnnotator(String annotator);

    public void setComment(String comments);

    public void setWhiteElo(short whiteElo);

    public void setBlackElo(short blackElo);

    public void setResult(GameResult result);

    public void addTag(String tag, String val);

    public int getScore();

    public void setScore(int score);

    public PositionType getStartPosition();

    /**
     * Returns a copy of the game.
     */
    public GameInfo<PositionType> copyGame();

    /**
     * Compares this with another game object by the higher of the player Elo ratings,
     * putting games with high Elo first.
     *
     * @param g2
     * @return comparison result
     */
    default int compareByElo(GameInfo<PositionType> g2) {
        // The arguments are swapped so that higher Elo sorts first: this game at 2700 against g2
        // at 2500 gives a negative result.
        return Short.compare(g2.getMaxElo(), getMaxElo());
    }

    /**
     * @return "round. White Vs. Black"
     */
    default String getTitle() {
        // A null player name appears as "null" in the title.
        String roundName = getRound();
        roundName = (roundName == null ? "" : roundName + ". ");
        return roundName + getWhite() + " Vs. " + getBlack();
    }

    /**
     * The result in words ("Drawn", "Black Win", "White Win"), or null when it is unknown.
     */
    default String getResultText() {
        GameResult result = getResult();
        return result == null ? null : result.getDescription();
    }

    default short getMaxElo() {
        short e1 = getBlackElo();
        short e2 = getWhiteElo();
        // On equal ratings the white value is returned; only the value matters.
        if (e1 > e2)
            return e1;

        return e2;
    }

    /** Copy the metadata and starting position from the game 'src' to this one. */
    default void copyInfoFrom(GameInfo<PositionType> src) {
        setEvent(src.getEvent());
        setWhite(src.getWhite());
        setBlack(src.getBlack());
        // The date is copied through its string form because setDate takes a String; the score is
        // copied through getScore.
        setDate(src.getDateString());
        setSource(src.getSource());
        setRound(src.getRound());
        setSite(src.getSite());
        setAnnotator(src.getAnnotator());
        setComment(src.getComment());
        setWhiteElo(src.getWhiteElo());
        setBlackElo(src.getBlackElo());
        setResult(src.getResult());
        setScore(src.getScore());
        setTags(src.getTags());
        setStartPosition(src.getStartPosition());
    }

    public void setStartPosition(PositionType startingPosition);

    public void setTags(List<Tag> tags);

    /**
     * Returns false as soon as any check rejects the game; the remaining criteria are tested last
     * in matchesDetails.
     */
    default boolean matches(GameFilter filter) {
        if (!Logger2.matches(getWhite(), filter.getWhitePlayer(), filter.getWhitePlayerPattern())
            || !Logger2.matches(getBlack(), filter.getBlackPlayer(), filter.getBlackPlayerPattern()))
            return false;

        final boolean siteMatch = filter.matchesSite(getSite());
        if (!siteMatch)
            return false;

        // The opening is named by the ECO and Opening tags; an empty opening filter accepts all.
        final boolean ecoMatch = filter.matchesOpening(null) || getTags() != null && getTags().stream().anyMatch(tag ->
            (tag.getName().equalsIgnoreCase("ECO") || tag.getName().equalsIgnoreCase("Opening")) && filter.matchesOpening(tag.getValue()));
        if (!ecoMatch)
            return false;

        final boolean eventMatch = filter.matchesEvent(getEvent());
        if (!eventMatch)
            return false;

        final boolean resultMatch = filter.matchesResult(getResult());
        if (!resultMatch)
            return false;

        // make sure the game is within the date range specified
        final LocalDate startDate = filter.getStartDate();
        final LocalDate endDate = filter.getEndDate();
        final LocalDate gameDate = getDate();
        // A game without a date is rejected whenever either bound is set, and accepted when
        // neither is.
        if (gameDate == null) {
            if (startDate != null || endDate != null)
                return false;
        } else if (gameDate != null && (startDate != null || endDate != null)) {
            // Both bounds are inclusive, so a game dated on startDate or endDate passes; with
            // start equal to end only that one day is accepted.
            if (startDate != null && gameDate.isBefore(startDate))
                return false;
            if (endDate != null && gameDate.isAfter(endDate))
                return false;
        }

        // The players are checked above; no text is searched for here.
        return matchesSearch(null, null, filter.getPosition(), filter.isAnnotated());
    }

    /**
     * Tests the remaining filter criteria: player name, position and annotations.
     * @param blackPlayer
     * @param blackPlayerPattern
     * @param playedPosition
     * @param subsetMatch
     */
    public boolean matchesSearch(String blackPlayer, Pattern blackPlayerPattern, GamePosition playedPosition, boolean subsetMatch);

    /**
     * Returns false when no name is set, so an unset filter value never makes matches reject the
     * game.
     */
    private boolean matchesText(final String username, final String name, final Pattern namePattern) {
        // no filter value set
        if (name == null)
            return false;

        return Logger2.matches(username, name, namePattern);
    }

    default void normalizeNames() {
        // Names without a comma after the first character stay as they are, so repeating this only
        // changes names that still contain such a comma.
        String newW = GameInfo.swapName(getWhite());
        String newB = GameInfo.swapName(getBlack());
        setWhite(newW);
        setBlack(newB);
    }

    /**
     * If the string contains a comma after its first character (e.g. as "Player, First"), moves the part before
     * the comma to the end, separated by a blank, and trims the result.
     * @param str
     * @return same or new string
     */
    static String swapName(String str) {
        if (str == null) return null;
        int comma = str.indexOf(','); // we modify the player names to have the family name last
        // Only the first comma splits the string, so "A, B, C" becomes "B, C A"; a leading comma
        // or no comma leaves the string unchanged.
        if (comma <= 0) return str;
        String family = str.substring(0, comma);
        String given = str.substring(comma+1);
        // trim removes the blank left after the comma, so "Family, Given" gives "Given Family".
        str = (given + ' ' + family).trim();
        return str;
    }

    @Override
    default int compareTo(Object o) {
        // Throws ClassCastException if o is not a GameInfo.
        return compareByElo((GameInfo) o);
    }
}
