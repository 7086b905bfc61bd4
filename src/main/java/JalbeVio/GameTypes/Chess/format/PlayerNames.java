/*
 * Immutable holder of two name parts and a rank; null parts become empty strings, so
 * toDisplayString can test isEmpty without null checks, and empty() hands out one shared instance.
 */
package JalbeVio.GameTypes.Chess.format;

/**
 * Holds player information.
 */
public class PlayerNames
{

    private static final PlayerNames EMPTY = new PlayerNames("", "", 0);

    private final String firstName;
    private final String secondName;
    private final int rank;

    public PlayerNames(final String firstName, final String secondName, final int rank)
    {
        this.firstName = firstName == null ? "" : firstName;
        this.secondName = secondName == null ? "" : secondName;
        this.rank = rank;
    }

    public static PlayerNames empty()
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

    /**
     * Joins the parts with ", " only when both are present, e.g. "X" and "Y" give "X, Y", "X" and
     * "" give "X", and two empty parts give "".
     */
    public String toDisplayString()
    {
        final String result;
        if (firstName.isEmpty() && secondName.isEmpty())
        {
            result = "";
        }
        else if (secondName.isEmpty())
        {
            result = firstName;
        }
        else if (firstName.isEmpty())
        {
            result = secondName;
        }
        else
        {
            result = firstName + ", " + secondName;
        }
        return result;
    }
}
