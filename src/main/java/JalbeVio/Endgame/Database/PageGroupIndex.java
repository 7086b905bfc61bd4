package JalbeVio.Endgame.Database;

import it.unimi.dsi.fastutil.ints.Int2ObjectOpenHashMap;

/**
 * Tracks positions grouped by page.
 */
public class PageGroupIndex {

    /** Access to the groups through their index. */
    Int2ObjectOpenHashMap<PageGroup> pages;

    /** Constructs the Holder object of the pages. */
    public PageGroupIndex() {
        this.pages = new Int2ObjectOpenHashMap<>();
    }

    /** Add another position. */
    public synchronized void add(int groupIndex, int localIndex) {
        // find group this position belongs to
        PageGroup group = this.pages.get(groupIndex);

        // create & store if not exists
        if (group == null) {
            group = new PageGroup(groupIndex);
            this.pages.put(groupIndex, group);
        }

        // A repeated local index is counted once.
        group.add(localIndex);
    }

    /**
     * The number of groups.
     *
     * @return  the integer
     */
    public int groupCount() {
        return this.pages.size();
    }

    /**
     * The maximum size of a group.
     *
     * @return  integer
     */
    public int maxSize() {
        // With no groups this returns Integer.MIN_VALUE.
        int max = Integer.MIN_VALUE;
        int size;
        for (PageGroup group : this.pages.values()) {
            size = group.positions.size();
            if (size > max) {
                max = size;
            }
        }
        return max;
    }

    /**
     * The average size of a group.
     *
     * @return  the integer.
     */
    public int averageSize() {
        long sum = 0;
        for (PageGroup group : this.pages.values()) {
            sum += group.positions.size();
        }
        // With no groups this divides by zero and throws ArithmeticException. The result is
        // truncated, e.g. sizes 3 and 4 give 3.
        return (int) (sum / this.pages.size());
    }
}
