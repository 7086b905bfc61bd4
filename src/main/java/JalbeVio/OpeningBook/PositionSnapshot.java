package JalbeVio.OpeningBook;

import JalbeVio.GameRecord.Position.GamePosition;

/**
 * Wrapper around parallel {@code positions[]} and {@code counts[]} arrays.
 */
public class PositionSnapshot
{
    /** Positions held by this snapshot. */
    public GamePosition[] positions;

    /** Counts parallel to {@link #positions}. */
    public int[] counts;

    public PositionSnapshot(GamePosition[] positions, int[] counts)
    {
        // Arrays are kept as passed, with no copy. Callers keep both the same length.
        this.positions = positions;
        this.counts = counts;
    }

    /** Return the number of positions. */
    public int size()
    {
        // Only positions is measured; counts is assumed parallel.
        return positions.length;
    }

    /** Return a new snapshot sharing the same arrays. */
    public PositionSnapshot copy()
    {
        // Shallow: changing an array element shows through both snapshots.
        return new PositionSnapshot(positions, counts);
    }
}
