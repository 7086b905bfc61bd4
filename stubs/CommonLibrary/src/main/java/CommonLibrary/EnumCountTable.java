// Stands in for outside code (CommonLibrary): a count for each of a fixed set of keys.
package CommonLibrary;

import java.util.Arrays;

/** Keys not set with setKeys count as 0 and cannot be set. isEmpty reports the state of the last refresh. */
public class EnumCountTable<K> {

    private Object[] keys = new Object[0];
    private int[] counts = new int[0];
    private boolean empty = true;

    protected void setKeys(K[] keys) {
        this.keys = keys.clone();
        this.counts = new int[keys.length];
        refresh();
    }

    private int indexOf(K key) {
        for (int i = 0; i < keys.length; i++) {
            if (keys[i].equals(key)) {
                return i;
            }
        }
        return -1;
    }

    public int get(K key) {
        int i = indexOf(key);
        return i < 0 ? 0 : counts[i];
    }

    public int count(K key) {
        return get(key);
    }

    public void set(K key, int count) {
        int i = indexOf(key);
        if (i < 0) {
            throw new IllegalArgumentException("not a key of this table: " + key);
        }
        counts[i] = count;
    }

    /** Recomputes whether all counts are 0. */
    public void refresh() {
        empty = Arrays.stream(counts).allMatch(c -> c == 0);
    }

    public boolean isEmpty() {
        return empty;
    }
}
