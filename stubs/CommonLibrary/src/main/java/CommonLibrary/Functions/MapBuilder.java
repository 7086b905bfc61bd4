// Stands in for outside code (CommonLibrary): map helpers.
package CommonLibrary.Functions;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class MapBuilder {

    private MapBuilder() {
    }

    /** A map from keys.get(i) to values.get(i); both lists must have the same size. */
    public static <K, V> Map<K, V> zip(List<K> keys, List<V> values) {
        if (keys.size() != values.size()) {
            throw new IllegalArgumentException("keys and values differ in size: " + keys.size() + " / " + values.size());
        }
        Map<K, V> map = new HashMap<>();
        for (int i = 0; i < keys.size(); i++) {
            map.put(keys.get(i), values.get(i));
        }
        return map;
    }
}
