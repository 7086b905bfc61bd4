package JalbeVio.Endgame.Database;

import it.unimi.dsi.fastutil.ints.Int2BooleanOpenHashMap;

/**
 * Positions tracked for a single page.
 */
class PageGroup {
    /**
     * Default constructor.
     *
     * @param index the page number of the group to construct
     */
    public PageGroup(int index) {
        // The map is used as a set of local indexes. Its values are always true.
        this.positions = new Int2BooleanOpenHashMap();
        this.groupIndex = index;
    }

    /**
     * Set of tracked positions.
     */
    Int2BooleanOpenHashMap positions;

    /** Page number. */
    int groupIndex;

    /** Add a new position to the currently tracked positions. */
    public void add(int localIndex) {
        // Adding an index twice leaves the size unchanged.
        this.positions.put(localIndex, true);
    }
}
