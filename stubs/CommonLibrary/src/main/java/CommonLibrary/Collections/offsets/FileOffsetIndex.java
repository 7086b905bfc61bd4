// Stands in for outside code (CommonLibrary): record offsets kept in their own file.
package CommonLibrary.Collections.offsets;

import CommonLibrary.Serialization.MappedFile;
import io.netty.buffer.ByteBuf;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;

/**
 * The file holds one entry per record, a key and an offset (big-endian longs), sorted by key;
 * the serialized form holds only the number of entries. The file is mapped when first read.
 */
public class FileOffsetIndex implements OffsetIndex {

    private static final int ENTRY_BYTES = 2 * Long.BYTES;

    private final Path path;
    private int count;
    private MappedFile mapped;

    public FileOffsetIndex(Path path) {
        this.path = path;
    }

    /** Writes the offsets of records 0 to offsets.length - 1 to the file, keyed by record number. */
    public FileOffsetIndex(Path path, long[] offsets) {
        this.path = path;
        ByteBuffer entries = ByteBuffer.allocate(offsets.length * ENTRY_BYTES);
        for (int record = 0; record < offsets.length; record++) {
            entries.putLong(record).putLong(offsets[record]);
        }
        try {
            Files.write(path, entries.array());
        } catch (IOException e) {
            throw new UncheckedIOException("cannot write offsets to " + path, e);
        }
        this.count = offsets.length;
    }

    @Override
    public void readFrom(ByteBuf buffer) {
        count = buffer.readInt();
    }

    @Override
    public void writeTo(ByteBuf buffer) {
        buffer.writeInt(count);
    }

    @Override
    public int serializedSize() {
        return Integer.BYTES;
    }

    @Override
    public synchronized long offsetOf(long key) {
        if (count == 0) {
            return -1;
        }
        ByteBuf entries = entries();
        int low = 0;
        int high = count - 1;
        while (low <= high) {
            int mid = (low + high) >>> 1;
            long midKey = entries.getLong(mid * ENTRY_BYTES);
            if (midKey < key) {
                low = mid + 1;
            } else if (midKey > key) {
                high = mid - 1;
            } else {
                return entries.getLong(mid * ENTRY_BYTES + Long.BYTES);
            }
        }
        return -1;
    }

    private ByteBuf entries() {
        if (mapped == null) {
            long bytes = (long) count * ENTRY_BYTES;
            try (FileChannel channel = FileChannel.open(path, StandardOpenOption.READ)) {
                if (Files.size(path) < bytes) {
                    throw new IOException(path + " holds fewer than " + count + " offsets");
                }
                mapped = MappedFile.map(channel, FileChannel.MapMode.READ_ONLY, 0, bytes);
            } catch (IOException e) {
                throw new UncheckedIOException("cannot read offsets from " + path, e);
            }
        }
        return mapped.buffer();
    }

    @Override
    public int size() {
        return count;
    }

    /** The object itself; the entries stay in the mapped file. */
    @Override
    public long memorySize() {
        return 32;
    }

    @Override
    public synchronized void close() {
        if (mapped != null) {
            mapped.close();
            mapped = null;
        }
    }
}
