// Stands in for outside code (CommonLibrary): random-access reading of an open file.
package CommonLibrary.FileHandling;

import java.nio.file.Path;

public interface FileHandle {

    Path getPath();

    /** Reads length bytes from position into target at offset; fails when the file ends first. */
    void read(byte[] target, int offset, int length, long position);

    /** The big-endian long at position. */
    long readLong(long position);

    /** Hands the file back to the pool it came from. */
    void release();
}
