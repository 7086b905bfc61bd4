package JalbeVio.GameTypes.Chess.format;

/**
 * Holds information about the opponent player.
 */
public class OpponentNames
{

    private static final OpponentNames EMPTY = new OpponentNames("", "", 0);

    private final String firstName;
    private final String secondName;
    private final int rank;

    public OpponentNames(final String firstName, final String secondName, final int rank)
    {
        // Null names become empty strings, so the getters never return null.
        this.firstName = firstName == null ? "" : firstName;
        this.secondName = secondName == null ? "" : secondName;
        this.rank = rank;
    }

    /**
     * Always the same immutable instance, with empty names and rank 0.
     */
    public static OpponentNames empty()
    {
        return EMPTY;
    }

    public String getFirstName()
    {
        return firstName;
    }

    public String getSecondName()
    {
        return secondName;
    }

    public int getRank()
    {
        return rank;
    }
}
