package JalbeVio.OpeningBook;

import JalbeVio.TextNormalizer;

import it.unimi.dsi.fastutil.ints.IntArrayList;
import it.unimi.dsi.fastutil.objects.Object2ObjectOpenHashMap;

final class PositionIndex {

    private final Object2ObjectOpenHashMap<String, String> canonicalCache =
            new Object2ObjectOpenHashMap<>();

    final Object2ObjectOpenHashMap<String, IntArrayList> rawKeyIndices =
            new Object2ObjectOpenHashMap<>();

    final Object2ObjectOpenHashMap<String, IntArrayList> canonicalKeyIndices =
            new Object2ObjectOpenHashMap<>();

    /**
     * Returns the canonical form of key, or null when key is null or empty. Only the first call
     * for a given string indexes it; later calls return the cached form before reaching the index.
     */
    final String indexPosition(String key, int recordId, boolean exact) {
        if (key == null || key.isEmpty()) return null;

        String cached = canonicalCache.get(key);
        if (cached != null) return cached;

        String canonical = TextNormalizer.sortedWords(key);
        canonicalCache.put(key, canonical);

        // An empty canonical form is cached but never indexed.
        if (canonical.isEmpty()) return canonical;

        // Entries pack recordId * 2 plus the flag. For example, record 5 exact is stored as 11.
        // Record ids must stay below 2^30 or the shift turns the value negative.
        IntArrayList list =
                canonicalKeyIndices.get(canonical);
        if (list == null) {
            list = new IntArrayList(1);
            canonicalKeyIndices.put(canonical, list);
        }
        // record id in the upper bits, exact-match flag in the lowest bit
        list.add(recordId << 1 | (exact ? 1 : 0));
        return canonical;
    }

    final void addRawIndex(String key, int recordId) {
        if (key == null || key.isEmpty()) return;
        IntArrayList list =
                rawKeyIndices.get(key);
        if (list == null) {
            list = new IntArrayList(1);
            rawKeyIndices.put(key, list);
        }
        list.add(recordId);
    }
}
