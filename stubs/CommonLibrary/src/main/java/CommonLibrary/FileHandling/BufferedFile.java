// Stands in for outside code (CommonLibrary): a pooled file served from a memory buffer.
package CommonLibrary.FileHandling;

import java.nio.channels.FileChannel;
import java.nio.file.Path;

/** A pooled file whose reads may be served from memory by subclasses. */
public class BufferedFile extends PooledFile {

    protected BufferedFile(FilePool pool, Path path, FileChannel channel) {
        super(pool, path, channel);
    }
}
