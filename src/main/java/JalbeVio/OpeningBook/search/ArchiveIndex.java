/*
 * Exposes a name column by position, from 0 to size() - 1. indexOf and lowerBound map text to
 * positions, the two tests check a single position, and filterBySide turns a list of positions
 * into archive rows.
 */
package JalbeVio.OpeningBook.search;

import it.unimi.dsi.fastutil.ints.IntArrayList;

/**
 * A sorted column of folded player names, each naming the archive rows the player appears in.
 */
public interface ArchiveIndex {

    /** Number of names in the column. */
    int size();

    /** Position of the folded name, or a negative value when it is absent. */
    int indexOf(String folded);

    /** First position whose name is not below the folded text. */
    int lowerBound(String folded);

    boolean startsWithAt(int position, String folded);

    boolean containsAt(int position, String folded);

    /**
     * The archive rows, ascending and distinct, of the names at the given positions in which the
     * player stands on an allowed side.
     */
    IntArrayList filterBySide(IntArrayList positions, Side side);
}
