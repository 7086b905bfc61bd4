// Stands in for outside code (CommonLibrary): a region of a file mapped into memory, unmapped on close.
package CommonLibrary.Serialization;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.io.IOException;
import java.lang.foreign.Arena;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

/**
 * The mapped bytes are seen through one ByteBuf: readable from the start when mapped read-only,
 * empty and writable from the start otherwise. A read-write mapping larger than the file grows
 * the file. Closing unmaps the region; the buffers must not be used afterwards.
 */
public class MappedFile implements AutoCloseable {

    private final Arena arena;
    private final ByteBuffer bytes;
    private final ByteBuf buffer;

    private MappedFile(Arena arena, ByteBuffer bytes, boolean readOnly) {
        this.arena = arena;
        this.bytes = bytes;
        ByteBuf wrapped = Unpooled.wrappedBuffer(bytes.duplicate());
        this.buffer = readOnly ? wrapped : wrapped.clear();
    }

    /** Maps the whole file. */
    public static MappedFile map(FileChannel channel, FileChannel.MapMode mode) throws IOException {
        return map(channel, mode, 0, channel.size());
    }

    /** Maps size bytes from the start of the file. */
    public static MappedFile map(FileChannel channel, FileChannel.MapMode mode, long size) throws IOException {
        return map(channel, mode, 0, size);
    }

    /** Maps size bytes from position on; a mapping is at most Integer.MAX_VALUE bytes. */
    public static MappedFile map(FileChannel channel, FileChannel.MapMode mode, long position, long size) throws IOException {
        if (size > Integer.MAX_VALUE) {
            throw new IOException("cannot map " + size + " bytes at once");
        }
        Arena arena = Arena.ofShared();
        try {
            ByteBuffer bytes = channel.map(mode, position, size, arena).asByteBuffer();
            return new MappedFile(arena, bytes, mode == FileChannel.MapMode.READ_ONLY);
        } catch (IOException | RuntimeException e) {
            arena.close();
            throw e;
        }
    }

    public ByteBuf buffer() {
        return buffer;
    }

    public ByteBuf byteBuf() {
        return buffer;
    }

    public ByteBuf asByteBuf() {
        return buffer;
    }

    public ByteBuf getBuffer() {
        return buffer;
    }

    /** A view of the whole mapped region with its own position. */
    public ByteBuffer asByteBuffer() {
        return bytes.duplicate();
    }

    public ByteBuffer byteBuffer() {
        return asByteBuffer();
    }

    public long size() {
        return bytes.capacity();
    }

    @Override
    public void close() {
        arena.close();
    }
}
