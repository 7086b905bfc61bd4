// Stands in for outside code (CommonLibrary): a cache of byte pages loaded on demand.
package CommonLibrary.Collections.Caching;

import CommonLibrary.Collections.Caching.Hashing.ByteRangeHasher;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Pages are kept in a BoundedMap under a long key. A missing page is loaded by the subclass's
 * loadPage, which hands the page to the callback; a negative result means there is no page.
 *
 * @param <T> what the caller passes on to loadPage
 */
public abstract class Cache<T> implements AutoCloseable {

    private final BoundedMap pages;
    private final AtomicLong hits = new AtomicLong();
    private final AtomicLong misses = new AtomicLong();
    private volatile long largestPage;

    protected Cache(BoundedMap pages) {
        this.pages = pages;
    }

    public void setLimits(long maxSize, int elementSize) {
        pages.setLimits(maxSize, elementSize);
    }

    /** Loads the page stored under key and hands it to callback; returns a negative number when there is none. */
    public abstract int loadPage(long key, PageCallback callback, T carry);

    /**
     * The page stored under key, loaded when missing; null when there is none. A page loaded with
     * keep false serves this call only.
     */
    public byte[] page(long key, boolean keep, T carry) {
        byte[] page = pages.get(key);
        if (page != null) {
            hits.incrementAndGet();
            return page;
        }
        misses.incrementAndGet();
        byte[][] loaded = new byte[1][];
        int result = loadPage(key, (data, length) -> {
            loaded[0] = Arrays.copyOf(data, length);
            return 0;
        }, carry);
        if (result < 0 || loaded[0] == null) {
            return null;
        }
        largestPage = Math.max(largestPage, loaded[0].length);
        if (keep) {
            pages.put(key, loaded[0]);
        }
        return loaded[0];
    }

    /**
     * Looks the page up (loading it when missing) and returns hasher's value for position in it,
     * or -1 when there is no page. With loadOnly set a loaded page is not kept.
     */
    public int lookup(long key, boolean loadOnly, ByteRangeHasher hasher, int position, T carry) {
        byte[] page = page(key, !loadOnly, carry);
        return page == null ? -1 : hasher.hash(page, 0, position);
    }

    public void clear() {
        pages.clear();
    }

    public long getHits() {
        return hits.get();
    }

    public long getMisses() {
        return misses.get();
    }

    public int getEntryCount() {
        return pages.size();
    }

    /** The longest page loaded so far. */
    public long getLargestPage() {
        return largestPage;
    }

    @Override
    public void close() {
        pages.clear();
    }
}
