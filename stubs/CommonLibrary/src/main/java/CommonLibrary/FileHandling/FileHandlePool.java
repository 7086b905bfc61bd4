// Stands in for outside code (CommonLibrary): hands out file handles and closes the files it keeps.
package CommonLibrary.FileHandling;

import java.nio.file.Path;

public interface FileHandlePool {

    FileHandle open(Path path);

    void close();
}
