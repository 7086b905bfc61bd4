// Stands in for outside code (CommonLibrary): keeps files open for reading and shares them among users.
package CommonLibrary.FileHandling;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.channels.FileChannel;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.util.HashMap;
import java.util.Map;

/**
 * One read channel per file, opened on first use and kept open for later users until the pool is
 * closed. Each acquire is matched by a release of the handed-out file.
 */
public class FilePool implements DataFileFactory, FileHandlePool {

    private final Map<Path, FileChannel> channels = new HashMap<>();
    private final Map<Path, Integer> users = new HashMap<>();
    private boolean closed;

    public PooledFile acquire(Path path) {
        return new PooledFile(this, path, channel(path));
    }

    @Override
    public PooledFile open(Path path) {
        return acquire(path);
    }

    protected synchronized FileChannel channel(Path path) {
        if (closed) {
            throw new IllegalStateException("file pool is closed");
        }
        FileChannel channel = channels.get(path);
        if (channel == null || !channel.isOpen()) {
            try {
                channel = FileChannel.open(path, StandardOpenOption.READ);
            } catch (IOException e) {
                throw new UncheckedIOException("cannot open " + path, e);
            }
            channels.put(path, channel);
        }
        users.merge(path, 1, Integer::sum);
        return channel;
    }

    synchronized void release(Path path) {
        users.computeIfPresent(path, (p, n) -> n > 1 ? n - 1 : null);
    }

    /** The number of handed-out files not yet released. */
    public synchronized int inUse() {
        return users.values().stream().mapToInt(Integer::intValue).sum();
    }

    /** Whether the pool still hands out files. */
    public synchronized boolean isAvailable() {
        return !closed;
    }

    @Override
    public synchronized void close() {
        closed = true;
        for (FileChannel channel : channels.values()) {
            try {
                channel.close();
            } catch (IOException e) {
                // the channel is gone either way
            }
        }
        channels.clear();
        users.clear();
    }
}
