// Stands in for outside code (CommonLibrary): an open file read byte by byte or in blocks.
package CommonLibrary.FileHandling;

public interface DataFile extends FileHandle {

    /** The byte at position as 0 to 255, or -1 past the end. */
    int read(long position);

    void close();
}
