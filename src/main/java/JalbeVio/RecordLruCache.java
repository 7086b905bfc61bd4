package JalbeVio;

import java.io.Serial;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Maintains an LRU cache of game entries, holding at most 512 of them.
 */
final class RecordLruCache extends LinkedHashMap<String, GameInfo> {

	@Serial
	private static final long serialVersionUID = 1L;

	RecordLruCache() {

		// With access order set to true, a get() refreshes an entry, so eviction drops the least
		// recently used.
		super(513, 0.75f, true);
	}

	@Override
	protected boolean removeEldestEntry(Map.Entry<String, GameInfo> eldest) {

		return size() > 512;
	}
}
