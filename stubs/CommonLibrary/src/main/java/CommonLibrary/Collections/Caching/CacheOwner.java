// Stands in for outside code (CommonLibrary): the owner of a block cache.
package CommonLibrary.Collections.Caching;

/** Marks the object a BlockCache works for. */
public interface CacheOwner {
}
