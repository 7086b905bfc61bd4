// Stands in for outside code (CommonLibrary): a file pool that maps the files it hands out into memory.
package CommonLibrary.FileHandling;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.foreign.Arena;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

/**
 * Each file is mapped once, read-only, on first use and stays mapped until the pool is closed.
 * Files up to maxFileSize bytes are mapped; larger files are read through the channel.
 */
public class FileBufferPool extends FilePool {

    private final long maxFileSize;
    private final Map<Path, ByteBuffer> mappings = new HashMap<>();
    private final Arena arena = Arena.ofShared();

    /** @param maxFileSize the largest file that is mapped; at most Integer.MAX_VALUE counts */
    public FileBufferPool(int maxFileSize) {
        this.maxFileSize = maxFileSize <= 0 ? Integer.MAX_VALUE : maxFileSize;
    }

    /** A mapped file, or a channel-read one when the file is larger than the limit. */
    @Override
    public synchronized MappedFile open(Path path) {
        FileChannel channel = channel(path);
        ByteBuffer mapping = mappings.get(path);
        try {
            if (mapping == null && channel.size() <= maxFileSize) {
                mapping = channel.map(FileChannel.MapMode.READ_ONLY, 0, channel.size(), arena).asByteBuffer();
                mappings.put(path, mapping);
            }
        } catch (IOException e) {
            release(path);
            throw new UncheckedIOException("cannot map " + path, e);
        }
        return new MappedFile(this, path, channel, mapping == null ? null : mapping.duplicate());
    }

    /** Whether files can be handed out, which ends when the pool is closed. */
    public boolean isSupported() {
        return isAvailable();
    }

    @Override
    public synchronized void close() {
        // A second close does nothing: the page cache closes the pool its tablebase closed.
        if (!isAvailable()) {
            return;
        }
        super.close();
        mappings.clear();
        arena.close();
    }
}
