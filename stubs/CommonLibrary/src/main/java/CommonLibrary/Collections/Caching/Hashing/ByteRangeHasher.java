// Stands in for outside code (CommonLibrary): derives a value from a range of bytes.
package CommonLibrary.Collections.Caching.Hashing;

public interface ByteRangeHasher {

    int hash(byte[] data, int offset, int length);
}
