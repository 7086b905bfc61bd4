// Stands in for outside code (CommonLibrary): an open file read in blocks.
package CommonLibrary.FileHandling;

public interface BlockFile {

    byte[] readBytes(int length, long position);
}
