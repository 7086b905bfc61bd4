// Stands in for outside code (CommonLibrary): a byte-page store that evicts the least recently used pages.
package CommonLibrary.Collections.Caching;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/** Keeps the total of the page lengths within the byte limit by dropping the pages used longest ago. */
public class SimpleBoundedMap implements BoundedMap {

    private final LinkedHashMap<Long, byte[]> pages = new LinkedHashMap<>(16, 0.75f, true);
    private long maxBytes = Long.MAX_VALUE;
    private long bytes;

    @Override
    public synchronized byte[] get(long key) {
        return pages.get(key);
    }

    @Override
    public synchronized void put(long key, byte[] page) {
        byte[] old = pages.put(key, page);
        if (old != null) {
            bytes -= old.length;
        }
        bytes += page.length;
        evict();
    }

    private void evict() {
        Iterator<Map.Entry<Long, byte[]>> it = pages.entrySet().iterator();
        while (bytes > maxBytes && it.hasNext()) {
            bytes -= it.next().getValue().length;
            it.remove();
        }
    }

    @Override
    public synchronized void clear() {
        pages.clear();
        bytes = 0;
    }

    @Override
    public synchronized int size() {
        return pages.size();
    }

    /** The page size is only an expectation; the bytes held are limited to maxBytes. */
    @Override
    public synchronized void setLimits(long maxBytes, int pageSize) {
        this.maxBytes = maxBytes;
        evict();
    }

    public synchronized long bytes() {
        return bytes;
    }
}
