// Stands in for outside code (ApplicationFramework.sync): where synchronised files are installed
// and where partial downloads wait until they are complete.
package ApplicationFramework.sync;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

public final class FileKeeper {
    private final Path installDirectory;
    private final Path tempDirectory;

    public FileKeeper(Path installDirectory, Path tempDirectory) {
        this.installDirectory = installDirectory;
        this.tempDirectory = tempDirectory;
    }

    /** True when the installed file has the given size. */
    boolean isInstalled(String fileName, long size) {
        Path file = installDirectory.resolve(fileName);
        try {
            return Files.isRegularFile(file) && Files.size(file) == size;
        } catch (IOException e) {
            return false;
        }
    }

    /** The file that receives a download until it is complete. */
    Path partialFile(String fileName) throws IOException {
        Files.createDirectories(tempDirectory);
        return tempDirectory.resolve(fileName + ".part");
    }
}
