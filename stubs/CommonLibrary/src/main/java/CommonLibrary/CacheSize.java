// Stands in for outside code (CommonLibrary): the memory given to a cache.
package CommonLibrary;

public class CacheSize extends MemorySize {

    public CacheSize(long bytes) {
        super(bytes, SizeUnit.BYTES);
    }
}
