/*
 * Tallies the fate of each loaded game in three public counters that callers bump; gamesRead sums
 * them.
 */
package JalbeVio.OpeningBook;

/**
 * Counts of what OpeningBookBuilder.build did with the games it loaded.
 */
public class BuildStats {
    /** games whose moves were tallied */
    public int gamesAdded;
    /** games without moves */
    public int gamesSkipped;
    /** games that failed while being replayed */
    public int gamesFailed;

    /** All games loaded, whatever became of them. */
    public long gamesRead() {
        // Widened to long before adding, so three large int counts cannot overflow the sum.
        return (long) gamesAdded + gamesSkipped + gamesFailed;
    }

    /** Games whose records could not be replayed. */
    public long malformedRecords() {
        return gamesFailed;
    }

    @Override
    public String toString() {
        return "added " + gamesAdded + ", skipped " + gamesSkipped + ", failed " + gamesFailed;
    }
}
