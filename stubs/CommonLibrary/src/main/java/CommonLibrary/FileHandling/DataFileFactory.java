// Stands in for outside code (CommonLibrary): opens data files.
package CommonLibrary.FileHandling;

import java.nio.file.Path;

public interface DataFileFactory {

    DataFile open(Path path);
}
