package JalbeVio.GameTypes.Chess.format;

import java.time.LocalDate;

/**
 * Holds information about a game.
 */
public class GameMetadata
{

    private static final GameMetadata EMPTY = new GameMetadata("", "", null, 0);

    private final String whitePlayer;
    private final String blackPlayer;
    private final LocalDate date;
    private final int round;

    public GameMetadata(final String whitePlayer, final String blackPlayer, final LocalDate date, final int round)
    {
        // Null names become empty strings; the date is kept as given and may be null.
        this.whitePlayer = whitePlayer == null ? "" : whitePlayer;
        this.blackPlayer = blackPlayer == null ? "" : blackPlayer;
        this.date = date;
        this.round = round;
    }

    /**
     * Shared instance with empty names, no date and round 0.
     */
    public static GameMetadata empty()
    {
        return EMPTY;
    }

    public String getWhitePlayer()
    {
        return whitePlayer;
    }

    public String getBlackPlayer()
    {
        return blackPlayer;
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
