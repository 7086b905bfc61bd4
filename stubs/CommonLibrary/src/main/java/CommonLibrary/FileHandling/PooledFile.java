// Stands in for outside code (CommonLibrary): a file handed out by a FilePool.
package CommonLibrary.FileHandling;

import java.io.EOFException;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.file.Path;

/** Reads with positional reads on a channel shared through the pool; release hands it back. */
public class PooledFile implements DataFile, BlockFile {

    private final FilePool pool;
    private final Path path;
    private final FileChannel channel;
    private boolean released;

    protected PooledFile(FilePool pool, Path path, FileChannel channel) {
        this.pool = pool;
        this.path = path;
        this.channel = channel;
    }

    @Override
    public Path getPath() {
        return path;
    }

    @Override
    public void read(byte[] target, int offset, int length, long position) {
        ByteBuffer buffer = ByteBuffer.wrap(target, offset, length);
        try {
            while (buffer.hasRemaining()) {
                int n = channel.read(buffer, position + buffer.position() - offset);
                if (n < 0) {
                    throw new EOFException(path + " ends before byte " + (position + length));
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException("cannot read " + path, e);
        }
    }

    @Override
    public long readLong(long position) {
        byte[] bytes = new byte[Long.BYTES];
        read(bytes, 0, bytes.length, position);
        return ByteBuffer.wrap(bytes).getLong();
    }

    @Override
    public int read(long position) {
        try {
            if (position >= channel.size()) {
                return -1;
            }
        } catch (IOException e) {
            throw new UncheckedIOException("cannot read " + path, e);
        }
        return readByte(position) & 0xFF;
    }

    public byte readByte(long position) {
        byte[] bytes = new byte[1];
        read(bytes, 0, 1, position);
        return bytes[0];
    }

    @Override
    public byte[] readBytes(int length, long position) {
        byte[] bytes = new byte[length];
        read(bytes, 0, length, position);
        return bytes;
    }

    /** Hands the file back to the pool; a second release does nothing. */
    @Override
    public synchronized void release() {
        if (!released) {
            released = true;
            pool.release(path);
        }
    }

    @Override
    public void close() {
        release();
    }
}
