// Stands in for outside code (CommonLibrary): a long-to-long map stored in bins in its own file.
package CommonLibrary.Collections.packed;

import CommonLibrary.Serialization.BinarySerializable;
import CommonLibrary.Serialization.MappedFile;
import io.netty.buffer.ByteBuf;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.util.Arrays;

/**
 * File layout: the bin count (int), then for each bin and one more the index of its first entry
 * (int), then the entries as key and value longs, sorted by bin and within a bin by key. A key's
 * bin is its hash modulo the bin count. The serialized form holds the bin and entry counts, which
 * must match the file. get returns -1 for a missing key.
 */
public class PackedLongMap implements BinarySerializable, AutoCloseable {

    private final Path file;
    private int binCount;
    private int entryCount;
    private MappedFile mapped;

    /** Opens the map stored in file. */
    public PackedLongMap(Path file) {
        this.file = file;
    }

    /** Builds the map from keys[i] -> values[i] and writes it to file. */
    public PackedLongMap(int binCount, long[] keys, long[] values, Path file) {
        if (binCount < 1 || keys.length != values.length) {
            throw new IllegalArgumentException("bins " + binCount + ", keys " + keys.length + ", values " + values.length);
        }
        this.file = file;
        this.binCount = binCount;
        this.entryCount = keys.length;
        Integer[] order = new Integer[keys.length];
        for (int i = 0; i < order.length; i++) {
            order[i] = i;
        }
        Arrays.sort(order, (a, b) -> {
            int byBin = Integer.compare(binOf(keys[a]), binOf(keys[b]));
            return byBin != 0 ? byBin : Long.compare(keys[a], keys[b]);
        });
        int headerBytes = Integer.BYTES * (binCount + 2);
        ByteBuffer out = ByteBuffer.allocate(headerBytes + 16 * keys.length);
        out.putInt(binCount);
        int entry = 0;
        for (int bin = 0; bin <= binCount; bin++) {
            while (entry < order.length && binOf(keys[order[entry]]) < bin) {
                entry++;
            }
            out.putInt(entry);
        }
        for (int i : order) {
            out.putLong(keys[i]).putLong(values[i]);
        }
        out.flip();
        try (FileChannel channel = FileChannel.open(file, StandardOpenOption.CREATE, StandardOpenOption.WRITE,
                StandardOpenOption.TRUNCATE_EXISTING)) {
            while (out.hasRemaining()) {
                channel.write(out);
            }
        } catch (IOException e) {
            throw new UncheckedIOException("cannot write " + file, e);
        }
    }

    private int binOf(long key) {
        return Math.floorMod(Long.hashCode(key), binCount);
    }

    public synchronized long get(long key) {
        if (entryCount == 0) {
            return -1;
        }
        ByteBuf data = data();
        int bin = binOf(key);
        int low = data.getInt(Integer.BYTES * (bin + 1));
        int high = data.getInt(Integer.BYTES * (bin + 2)) - 1;
        int entries = Integer.BYTES * (binCount + 2);
        while (low <= high) {
            int mid = (low + high) >>> 1;
            long midKey = data.getLong(entries + 16 * mid);
            if (midKey < key) {
                low = mid + 1;
            } else if (midKey > key) {
                high = mid - 1;
            } else {
                return data.getLong(entries + 16 * mid + 8);
            }
        }
        return -1;
    }

    private ByteBuf data() {
        if (mapped == null) {
            try (FileChannel channel = FileChannel.open(file, StandardOpenOption.READ)) {
                mapped = MappedFile.map(channel, FileChannel.MapMode.READ_ONLY);
            } catch (IOException e) {
                throw new UncheckedIOException("cannot read " + file, e);
            }
            if (mapped.buffer().getInt(0) != binCount
                    || mapped.size() != Integer.BYTES * (binCount + 2) + 16L * entryCount) {
                throw new IllegalStateException(file + " does not hold " + entryCount + " entries in " + binCount + " bins");
            }
        }
        return mapped.buffer();
    }

    @Override
    public void deserialize(ByteBuf buffer) {
        binCount = buffer.readInt();
        entryCount = buffer.readInt();
    }

    @Override
    public void serialize(ByteBuf buffer) {
        buffer.writeInt(binCount);
        buffer.writeInt(entryCount);
    }

    @Override
    public int getSerializedSize() {
        return 2 * Integer.BYTES;
    }

    @Override
    public synchronized void close() {
        if (mapped != null) {
            mapped.close();
            mapped = null;
        }
    }
}
