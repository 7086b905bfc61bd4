// Stands in for outside code (CommonLibrary): receives a page that was just read.
package CommonLibrary.Collections.Caching;

@FunctionalInterface
public interface PageCallback {

    /** Takes the first length bytes of data, which the caller reuses afterwards, so they are copied. */
    int apply(byte[] data, int length);
}
