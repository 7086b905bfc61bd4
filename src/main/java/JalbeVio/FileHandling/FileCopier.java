/*
 * Moves or copies source to target under the given options, failing with IOException.
 */
package JalbeVio.FileHandling;

import java.io.IOException;
import java.nio.file.CopyOption;
import java.nio.file.Path;

interface FileCopier {
    void copy(Path source, Path target, CopyOption... options) throws IOException;
}
