// Stands in for outside code (CommonLibrary): reads one value from a cached page.
package CommonLibrary.Collections.Caching.values;

public interface ValueReader {

    /** The value at position pageSize of the page that starts at encodedPosition in buffer. */
    byte readByte(byte[] buffer, int pageSize, int encodedPosition);
}
