/*
 * Win, draw and loss counts with value equality over all three fields, a hash built with
 * multiplier 31 that agrees with equals, and a labelled text form.
 */
package JalbeVio.Endgame.Database.Page;

public class Record {
    public long wins;
    public long draws;
    public long losses;

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // The getClass check makes a subclass instance never equal to a plain Record.
        if (other == null || getClass() != other.getClass()) {
            return false;
        }

        Record that = (Record) other;

        if (draws != that.draws) {
            return false;
        }
        if (losses != that.losses) {
            return false;
        }
        return wins == that.wins;
    }

    @Override
    public int hashCode() {
        int result = Long.hashCode(wins);
        result = 31 * result + (Long.hashCode(draws));
        result = 31 * result + (Long.hashCode(losses));
        return result;
    }

    @Override
    public String toString() {
        return "Wins: " + wins + " Draws: " + draws + " Losses: " + losses;
    }
}
