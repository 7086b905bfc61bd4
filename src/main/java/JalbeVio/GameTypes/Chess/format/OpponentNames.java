/*
 * Immutable holder of a city, a country and a rank, with null strings stored as empty; empty()
 * returns one shared instance with empty strings and rank 0.
 */
package JalbeVio.GameTypes.Chess.format;

/**
 * Holds information about the opponent player.
 */
public class OpponentNames
{

    private static final OpponentNames EMPTY = new OpponentNames("", "", 0);

    private final String city;
    private final String country;
    private final int rank;

    public OpponentNames(final String city, final String country, final int rank)
    {
        this.city = city == null ? "" : city;
        this.country = country == null ? "" : country;
        this.rank = rank;
    }

    public static OpponentNames empty()
    {
        return EMPTY;
    }

    public String getCity()
    {
        return city;
    }

    public String getCountry()
    {
        return country;
    }

    public int getRank()
    {
        return rank;
    }
}
