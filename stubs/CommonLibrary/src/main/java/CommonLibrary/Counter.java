// Stands in for outside code (CommonLibrary): counts per key, ordered by count.
package CommonLibrary;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Counter<K> {

    private Map<K, Integer> counts = new LinkedHashMap<>();

    /** Adds count to the key's count. */
    public void add(K key, int count) {
        counts.merge(key, count, Integer::sum);
    }

    /** The key's count, 0 for an unknown key. */
    public int getCount(K key) {
        return counts.getOrDefault(key, 0);
    }

    /** Orders the keys by count, highest first; equal counts keep their order. */
    public void sort() {
        List<Map.Entry<K, Integer>> entries = new ArrayList<>(counts.entrySet());
        entries.sort(Map.Entry.<K, Integer>comparingByValue().reversed());
        Map<K, Integer> sorted = new LinkedHashMap<>();
        for (Map.Entry<K, Integer> entry : entries) {
            sorted.put(entry.getKey(), entry.getValue());
        }
        counts = sorted;
    }

    /** The key with the highest count (the first of equal ones), or null when empty. */
    public K getTopKey() {
        K top = null;
        int best = Integer.MIN_VALUE;
        for (Map.Entry<K, Integer> entry : counts.entrySet()) {
            if (entry.getValue() > best) {
                best = entry.getValue();
                top = entry.getKey();
            }
        }
        return top;
    }
}
