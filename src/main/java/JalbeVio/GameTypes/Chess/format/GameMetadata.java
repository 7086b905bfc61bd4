/*
 * Immutable record of a game's event, site, date and round; null names are stored as empty
 * strings, while the date may stay null.
 */
package JalbeVio.GameTypes.Chess.format;

import java.time.LocalDate;

/**
 * Holds information about a game.
 */
public class GameMetadata
{

    /**
     * One shared instance, returned by empty(), with empty names, no date and round 0.
     */
    private static final GameMetadata EMPTY = new GameMetadata("", "", null, 0);

    private final String eventName;
    private final String siteName;
    private final LocalDate date;
    private final int round;

    public GameMetadata(final String eventName, final String siteName, final LocalDate date, final int round)
    {
        // Storing "" for null means the name getters never return null.
        this.eventName = eventName == null ? "" : eventName;
        this.siteName = siteName == null ? "" : siteName;
        this.date = date;
        this.round = round;
    }

    public static GameMetadata empty()
    {
        return EMPTY;
    }

    public String getEventName()
    {
        return eventName;
    }

    public String getSiteName()
    {
        return siteName;
    }

    /**
     * @return play date, may be {@code null}
     */
    public LocalDate getDate()
    {
        return date;
    }

    /**
     * @return round number
     */
    public int getRound()
    {
        return round;
    }
}
