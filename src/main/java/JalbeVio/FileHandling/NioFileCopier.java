/*
 * Provides the single shared FileCopier, which passes each request and all its options unchanged
 * to FileTransfer.move.
 */
package JalbeVio.FileHandling;

import java.io.IOException;
import java.nio.file.CopyOption;
import java.nio.file.Path;

final class NioFileCopier implements FileCopier {
    static final NioFileCopier INSTANCE = new NioFileCopier();

    private NioFileCopier(){ }

    @Override
    public void copy(Path source, Path target, CopyOption... options) throws IOException {
        files.FileTransfer.move(source, target, options);
    }
}
