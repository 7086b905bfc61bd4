// Stands in for outside code (CommonLibrary): a cache of pages loaded into slots on demand.
package CommonLibrary.Collections.Caching;

import CommonLibrary.Collections.Caching.values.ValueReader;
import CommonLibrary.Exceptions.CommonException;

import java.util.concurrent.Semaphore;

/**
 * Pages live in storage, a Cache bounded by the capacity; a missing page is loaded by the
 * subclass's loadPage into a CacheSlot. At most the configured number of loads run at once.
 *
 * @param <T> what the caller passes on to loadPage
 */
public abstract class BlockCache<T> implements AutoCloseable {

    protected final CacheOwner owner;
    protected Cache<T> storage;
    private Semaphore loads;

    protected BlockCache(CacheOwner owner) {
        this.owner = owner;
    }

    /** Sets up the storage for capacity bytes and at most concurrency loads at a time. */
    public void initialize(long capacity, int concurrency) {
        loads = new Semaphore(Math.max(1, concurrency), true);
        storage = new Cache<T>(new SimpleBoundedMap()) {
            @Override
            public int loadPage(long key, PageCallback callback, T carry) {
                CacheSlot slot = new CacheSlot();
                int index = load(key, slot, carry);
                if (index < 0) {
                    return index;
                }
                return callback.apply(slot.block.data, slot.block.data.length);
            }
        };
        storage.setLimits(capacity, 0);
    }

    private int load(long key, CacheSlot slot, T carry) {
        loads.acquireUninterruptibly();
        try {
            return loadPage(key, slot, carry);
        } finally {
            loads.release();
        }
    }

    /** Loads the page stored under key into target; returns its offset there, or -1 when there is none. */
    public abstract int loadPage(long key, CacheSlot target, T carry);

    /** The page stored under key, loaded and kept when missing. */
    public CacheEntry loadEntry(long key, T carry) {
        byte[] page = storage.page(key, true, carry);
        if (page == null) {
            throw new CommonException("no page " + (key >> 32) + " for " + (int) key);
        }
        return new CacheEntry(key, page, 0, page.length);
    }

    /**
     * Reads the value at position of the page stored under key with reader. With loadOnly set a
     * page that has to be loaded is used for this read and not kept.
     */
    public byte readValue(long key, boolean loadOnly, ValueReader reader, int position, T carry) {
        CacheEntry entry;
        if (loadOnly) {
            byte[] page = storage.page(key, false, carry);
            if (page == null) {
                throw new CommonException("no page " + (key >> 32) + " for " + (int) key);
            }
            entry = new CacheEntry(key, page, 0, page.length);
        } else {
            entry = loadEntry(key, carry);
        }
        return reader.readByte(entry.data(), position, entry.offset());
    }

    public void resize(long capacity) {
        storage.setLimits(capacity, 0);
    }

    /** The smallest capacity that still holds the largest page loaded so far. */
    public long getMinimumSize() {
        return storage.getLargestPage();
    }

    public long getHits() {
        return storage.getHits();
    }

    public long getMisses() {
        return storage.getMisses();
    }

    public int getEntryCount() {
        return storage.getEntryCount();
    }

    @Override
    public void close() {
        if (storage != null) {
            storage.close();
        }
    }
}
