// Stands in for outside code (CommonLibrary): a pooled file read through a memory mapping.
package CommonLibrary.FileHandling;

import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.file.Path;

/**
 * Reads come from the mapping of the whole file that the FileBufferPool keeps; a file the pool
 * did not map (mapping null) is read through its channel.
 */
public class MappedFile extends BufferedFile implements AutoCloseable {

    private final ByteBuffer mapping;

    MappedFile(FilePool pool, Path path, FileChannel channel, ByteBuffer mapping) {
        super(pool, path, channel);
        this.mapping = mapping;
    }

    @Override
    public void read(byte[] target, int offset, int length, long position) {
        if (mapping == null) {
            super.read(target, offset, length, position);
            return;
        }
        if (position < 0 || position + length > mapping.capacity()) {
            throw new IndexOutOfBoundsException(getPath() + ": bytes " + position + " to " + (position + length)
                    + " outside " + mapping.capacity());
        }
        mapping.get((int) position, target, offset, length);
    }

    @Override
    public long readLong(long position) {
        return mapping == null ? super.readLong(position) : mapping.getLong(Math.toIntExact(position));
    }

    @Override
    public byte readByte(long position) {
        return mapping == null ? super.readByte(position) : mapping.get(Math.toIntExact(position));
    }

    @Override
    public int read(long position) {
        if (mapping == null) {
            return super.read(position);
        }
        return position >= mapping.capacity() ? -1 : readByte(position) & 0xFF;
    }
}
