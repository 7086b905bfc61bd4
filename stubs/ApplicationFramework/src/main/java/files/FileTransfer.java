// Stands in for outside code (files): moves files into place.
package files;

import java.io.IOException;
import java.nio.file.CopyOption;
import java.nio.file.Files;
import java.nio.file.Path;

public final class FileTransfer {
    private FileTransfer() {
    }

    /**
     * Moves source to target with the given options (for example ATOMIC_MOVE, REPLACE_EXISTING).
     * An option the file system cannot honour fails with an IOException, and source stays.
     */
    public static void move(Path source, Path target, CopyOption... options) throws IOException {
        Files.move(source, target, options);
    }
}
