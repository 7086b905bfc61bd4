/*
 * Read-only view of a map from hash strings to position arrays that answers position lookups and
 * counts and estimates memory use. An absent hash gives null positions but a count of zero.
 */
package JalbeVio.OpeningBook;

import java.util.List;
import java.util.Map;

public final class IndexedCounts implements IndexStore {
    private final Map<String, int[]> entries;

    private static final long KEY_OVERHEAD_BYTES = 88;

    private static final long INT_BYTES = 4;

    private IndexedCounts(Map<String, int[]> entries) {
        this.entries = entries;
    }

    public static IndexedCounts create(Map<String, int[]> entries) {
        return new IndexedCounts(entries);
    }

    @Override
    public int[] positionsOf(String hash) {
        return entries.get(hash);
    }

    @Override
    public int countOf(String hash) {
        int[] pos = entries.get(hash);
        return pos == null ? 0 : pos.length;
    }

    @Override
    public int size() { return entries.size(); }

    @Override
    public List<String> relatedNames(String name, RowSource source) {
        return null;
    }

    @Override
    public long byteSize() {
        // Fixed overhead per key plus four bytes per stored int. For example, two keys holding 3
        // and 5 positions give 2*88 + 4*8 = 208.
        long total = KEY_OVERHEAD_BYTES * entries.size();
        for (int[] list : entries.values()) {
            total += INT_BYTES * list.length;
        }
        return total;
    }

    @Override
    public void close() { }
}
