package JalbeVio.OpeningBook;

import CommonLibrary.Exceptions.CommonException;
import CommonLibrary.Serialization.BoolSerializer;
import CommonLibrary.Serialization.MappedFile;

import io.netty.buffer.ByteBuf;

import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;

/**
 * Memory-mapped read-only view over a summary offset index file.
 * <p>
 * On-disk layout: an element count followed by one {@code long} offset per element.
 * Lookups read the longs in place from the mapped buffer.
 * <p>
 * The factory {@link #open} checks that the element count and the file size agree.
 */
public final class SummaryOffsetIndex implements AutoCloseable
{
    /**
     * Kept only so close() can release the mapping.
     */
    private final MappedFile buffers;
    private final ByteBuffer offsets;
    /**
     * Byte position of the first offset, just past the count header.
     */
    private final int base;
    /**
     * Stored as element count minus one, so valid indices run from 0 to count inclusive.
     */
    private final int count;
    /**
     * Volatile, so a close on one thread is seen by offsetAt on others.
     */
    private volatile boolean closed;

    private SummaryOffsetIndex(MappedFile buffers, ByteBuffer offsets, int base, int count)
    {
        this.buffers = buffers;
        this.offsets = offsets;
        this.base = base;
        this.count = count;
    }

    /**
     * Open and memory-map the offset index at {@code path}, validating its element count and
     * total size agree.
     *
     * @throws CommonException when the header declares no elements or the count does not match
     *         the file size; other failures propagate unchanged. The mapping is closed on failure.
     */
    @SuppressWarnings({"resource", "java:S2095"}) // MappedFile closed by SummaryOffsetIndex.close
    public static SummaryOffsetIndex open(Path path)
    {
        try
        {
            // The whole file is mapped, so its size must fit what the header promises.
            long fileSize = Files.size(path);
            MappedFile buffers = null;
            try (FileChannel channel = (FileChannel) Files.newByteChannel(path, StandardOpenOption.READ))
            {
                buffers = MappedFile.map(channel, FileChannel.MapMode.READ_ONLY, fileSize);
                ByteBuf in = buffers.byteBuf();
                // The header width is taken from readerIndex below rather than assumed.
                int elementCount = BoolSerializer.readCount(in);
                if (elementCount < 1)
                {
                    throw new CommonException("summary offset index declares no elements: " + elementCount);
                }
                int base = in.readerIndex();
                // Long arithmetic avoids int overflow. Example: base 4 with 10 elements needs
                // exactly 84 bytes.
                long expected = (long) base + 8L * elementCount;
                if (expected != fileSize)
                {
                    throw new CommonException(
                            "summary offset index size mismatch: declares " + elementCount + " elements needing "
                                    + expected + " bytes, file holds " + fileSize);
                }
                ByteBuffer offsets = buffers.byteBuffer();
                return new SummaryOffsetIndex(buffers, offsets, base, elementCount - 1);
            }
            catch (Throwable thrown)
            {
                // Closes the mapping on any failure, validation errors included, then rethrows the
                // original.
                closeQuietly(buffers, thrown);
                throw thrown;
            }
        }
        catch (Throwable thrown)
        {
            // Rethrows checked exceptions such as IOException unchanged, without declaring them.
            throw sneakyThrow(thrown);
        }
    }

    private static void closeQuietly(MappedFile buffers, Throwable thrown)
    {
        if (buffers == null)
        {
            return;
        }
        try
        {
            buffers.close();
        }
        catch (Throwable closeFailure)
        {
            // Avoids adding a throwable as its own suppressed exception, which addSuppressed
            // rejects.
            if (thrown != closeFailure)
            {
                thrown.addSuppressed(closeFailure);
            }
        }
    }

    /** Return the stored element count minus one. */
    public int getCount()
    {
        return count;
    }

    /** Return the stored offset at {@code i}; valid indices run from 0 to {@link #getCount()}. */
    public long offsetAt(int i)
    {
        if (closed)
        {
            throw new IllegalStateException("summary offset index is closed");
        }
        // The inclusive upper bound matches count being element count minus one.
        if (i < 0 || i > count)
        {
            throw new CommonException("summary offset index out of bounds: " + i + " (count: " + count + ")");
        }
        // Absolute read; it does not move the buffer position.
        return offsets.getLong(base + i * 8);
    }

    /** Close the memory mapping. Idempotent; safe to call multiple times. */
    @Override
    public synchronized void close()
    {
        // Synchronized with this check, so the mapping is closed at most once.
        if (closed)
        {
            return;
        }
        closed = true;
        buffers.close();
    }

    /** Rethrow {@code thrown} unchanged without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        throw (T) thrown;
    }
}
