// Stands in for outside code (CommonLibrary): the store of a byte-page cache, bounded in bytes.
package CommonLibrary.Collections.Caching;

public interface BoundedMap {

    /** The page stored under key, or null. */
    byte[] get(long key);

    /** Stores the page, evicting others to stay within the limit. */
    void put(long key, byte[] page);

    void clear();

    int size();

    /** Sets the byte limit and the expected page size; pages above the limit are evicted. */
    void setLimits(long maxBytes, int pageSize);
}
