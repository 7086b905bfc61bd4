// Stands in for outside code (CommonLibrary): a cached page.
package CommonLibrary.Collections.Caching;

public record CacheEntry(long key, byte[] data, int offset, int length) {
}
