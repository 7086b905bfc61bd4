// Stands in for outside code (CommonLibrary): reads and writes values, strings, lists and maps in byte buffers.
package CommonLibrary.Serialization;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import it.unimi.dsi.fastutil.ints.IntArrayList;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Constructor;
import java.nio.channels.FileChannel;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

/**
 * Encodings: a flag is one byte (1 or 0); an int is 4 bytes and a long 8 bytes, big-endian; a
 * var-int or var-long is the zigzag form of the value in 7-bit groups, low group first, the top
 * bit marking that more follow; a count is a non-negative var-int without zigzag; a string is a
 * count of its UTF-8 length plus one (0 for null) followed by the bytes; a list, array or map is
 * a count followed by its elements, each serializable element writing itself. Sizes report
 * exactly the bytes the matching write produces.
 */
public final class BoolSerializer {

    private BoolSerializer() {
    }

    // ---- flags

    public static boolean read(ByteBuf buffer) {
        return buffer.readByte() != 0;
    }

    public static boolean readBool(ByteBuf buffer) {
        return read(buffer);
    }

    public static void write(boolean value, ByteBuf buffer) {
        buffer.writeByte(value ? 1 : 0);
    }

    public static void writeBool(boolean value, ByteBuf buffer) {
        write(value, buffer);
    }

    // ---- fixed-width numbers

    public static int readInt(ByteBuf buffer) {
        return buffer.readInt();
    }

    public static void writeInt(int value, ByteBuf buffer) {
        buffer.writeInt(value);
    }

    public static int sizeOfInt(int value) {
        return Integer.BYTES;
    }

    public static int intSize(int value) {
        return sizeOfInt(value);
    }

    public static long readLong(ByteBuf buffer) {
        return buffer.readLong();
    }

    public static void writeLong(long value, ByteBuf buffer) {
        buffer.writeLong(value);
    }

    public static int sizeOfLong(long value) {
        return Long.BYTES;
    }

    // ---- variable-width numbers and counts

    public static void writeCount(int count, ByteBuf buffer) {
        if (count < 0) {
            throw new SerializationBoundsException("negative count " + count);
        }
        writeUnsigned(count & 0xFFFFFFFFL, buffer);
    }

    public static int readCount(ByteBuf buffer) {
        long count = readUnsigned(buffer);
        if (count > Integer.MAX_VALUE) {
            throw new SerializationBoundsException("count " + count + " out of range");
        }
        return (int) count;
    }

    public static void writeVarInt(int value, ByteBuf buffer) {
        writeUnsigned(((value << 1) ^ (value >> 31)) & 0xFFFFFFFFL, buffer);
    }

    public static int readVarInt(ByteBuf buffer) {
        int zigzag = (int) readUnsigned(buffer);
        return (zigzag >>> 1) ^ -(zigzag & 1);
    }

    public static int varIntSize(int value) {
        return unsignedSize(((value << 1) ^ (value >> 31)) & 0xFFFFFFFFL);
    }

    public static int sizeOfVarInt(int value) {
        return varIntSize(value);
    }

    public static void writeVarLong(long value, ByteBuf buffer) {
        writeUnsigned((value << 1) ^ (value >> 63), buffer);
    }

    public static long readVarLong(ByteBuf buffer) {
        long zigzag = readUnsigned(buffer);
        return (zigzag >>> 1) ^ -(zigzag & 1);
    }

    public static int varLongSize(long value) {
        return unsignedSize((value << 1) ^ (value >> 63));
    }

    private static void writeUnsigned(long value, ByteBuf buffer) {
        while ((value & ~0x7FL) != 0) {
            buffer.writeByte((int) ((value & 0x7F) | 0x80));
            value >>>= 7;
        }
        buffer.writeByte((int) value);
    }

    private static long readUnsigned(ByteBuf buffer) {
        long value = 0;
        for (int shift = 0; shift < 64; shift += 7) {
            byte b = buffer.readByte();
            value |= (long) (b & 0x7F) << shift;
            if ((b & 0x80) == 0) {
                return value;
            }
        }
        throw new SerializationBoundsException("variable-length number longer than 10 bytes");
    }

    private static int unsignedSize(long value) {
        int size = 1;
        while ((value & ~0x7FL) != 0) {
            value >>>= 7;
            size++;
        }
        return size;
    }

    private static int countSize(int count) {
        return unsignedSize(count & 0xFFFFFFFFL);
    }

    // ---- strings

    public static void writeString(String text, ByteBuf buffer) {
        if (text == null) {
            writeCount(0, buffer);
            return;
        }
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        writeCount(bytes.length + 1, buffer);
        buffer.writeBytes(bytes);
    }

    public static String readString(ByteBuf buffer) {
        int length = readCount(buffer);
        if (length == 0) {
            return null;
        }
        if (length - 1 > buffer.readableBytes()) {
            throw new SerializationBoundsException("string of " + (length - 1) + " bytes, " + buffer.readableBytes() + " left");
        }
        String text = buffer.toString(buffer.readerIndex(), length - 1, StandardCharsets.UTF_8);
        buffer.skipBytes(length - 1);
        return text;
    }

    /** Reads a string written by writeString. */
    public static String readCompactString(ByteBuf buffer) {
        return readString(buffer);
    }

    /** The bytes writeString writes for each text, added up. */
    public static int stringSize(String... texts) {
        int size = 0;
        for (String text : texts) {
            size += text == null ? 1 : countSize(utf8Length(text) + 1) + utf8Length(text);
        }
        return size;
    }

    public static int stringsSize(String text) {
        return stringSize(text);
    }

    public static int stringsSize(String[] texts) {
        return stringSize(texts);
    }

    public static int sizeOfStrings(String[] texts) {
        return stringSize(texts);
    }

    private static int utf8Length(String text) {
        int length = 0;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c < 0x80) {
                length += 1;
            } else if (c < 0x800) {
                length += 2;
            } else if (Character.isHighSurrogate(c) && i + 1 < text.length() && Character.isLowSurrogate(text.charAt(i + 1))) {
                length += 4;
                i++;
            } else {
                length += 3;
            }
        }
        return length;
    }

    /** A count followed by the strings. */
    public static void writeStrings(Collection<String> texts, ByteBuf buffer) {
        writeCount(texts.size(), buffer);
        for (String text : texts) {
            writeString(text, buffer);
        }
    }

    public static void writeStrings(String[] texts, ByteBuf buffer) {
        writeStrings(List.of(texts), buffer);
    }

    public static String[] readStrings(ByteBuf buffer) {
        return readStringList(buffer).toArray(new String[0]);
    }

    public static String[] readStringArray(ByteBuf buffer) {
        return readStrings(buffer);
    }

    public static List<String> readStringList(ByteBuf buffer) {
        int count = readCount(buffer);
        checkCount(count, buffer, 1);
        List<String> texts = new ArrayList<>(count);
        for (int i = 0; i < count; i++) {
            texts.add(readString(buffer));
        }
        return texts;
    }

    /** The bytes writeStrings writes. */
    public static int sizeOfStringCollection(Collection<String> texts) {
        int size = countSize(texts.size());
        for (String text : texts) {
            size += stringSize(text);
        }
        return size;
    }

    // ---- long arrays

    /** A count followed by the longs. */
    public static void writeLongs(long[] values, ByteBuf buffer) {
        writeCount(values.length, buffer);
        for (long value : values) {
            buffer.writeLong(value);
        }
    }

    public static void writeLongs(Collection<Long> values, ByteBuf buffer) {
        writeCount(values.size(), buffer);
        for (long value : values) {
            buffer.writeLong(value);
        }
    }

    public static void writeOffsets(long[] offsets, ByteBuf buffer) {
        writeLongs(offsets, buffer);
    }

    public static long[] readLongs(ByteBuf buffer) {
        int count = readCount(buffer);
        checkCount(count, buffer, Long.BYTES);
        long[] values = new long[count];
        for (int i = 0; i < count; i++) {
            values[i] = buffer.readLong();
        }
        return values;
    }

    public static long[] readLongArray(ByteBuf buffer) {
        return readLongs(buffer);
    }

    public static int sizeOf(long[] values) {
        return countSize(values.length) + Long.BYTES * values.length;
    }

    public static int sizeOfLongs(Collection<Long> values) {
        return countSize(values.size()) + Long.BYTES * values.size();
    }

    // ---- serializable objects

    /** Reads into the given object and returns it. */
    public static <T extends BinarySerializable> T readInto(ByteBuf buffer, T target) {
        target.readFrom(buffer);
        return target;
    }

    /** A count followed by the items; a missing list is written as empty. */
    public static void writeList(List<? extends BinarySerializable> items, ByteBuf buffer) {
        if (items == null) {
            writeCount(0, buffer);
            return;
        }
        writeCount(items.size(), buffer);
        for (BinarySerializable item : items) {
            item.writeTo(buffer);
        }
    }

    public static <T> List<T> readList(ByteBuf buffer, Class<? extends T> type) {
        return readList(buffer, () -> newInstance(type));
    }

    /** Reads a list, each item made by factory and then read from the buffer. */
    public static <T> List<T> readList(ByteBuf buffer, Supplier<? extends T> factory) {
        int count = readCount(buffer);
        checkCount(count, buffer, 1);
        List<T> items = new ArrayList<>(count);
        for (int i = 0; i < count; i++) {
            T item = factory.get();
            ((BinarySerializable) item).readFrom(buffer);
            items.add(item);
        }
        return items;
    }

    /** Reads a list written by writeList. */
    public static <T> List<T> readCompactList(ByteBuf buffer, Class<? extends T> type) {
        return readList(buffer, type);
    }

    public static int sizeOfList(List<? extends BinarySerializable> items) {
        if (items == null) {
            return countSize(0);
        }
        int size = countSize(items.size());
        for (BinarySerializable item : items) {
            size += item.getSerializedSize();
        }
        return size;
    }

    public static int listSize(List<? extends BinarySerializable> items) {
        return sizeOfList(items);
    }

    /** A count followed by the items, each of which must be BinarySerializable. */
    public static void write(Object[] items, ByteBuf buffer) {
        writeCount(items.length, buffer);
        for (Object item : items) {
            ((BinarySerializable) item).writeTo(buffer);
        }
    }

    public static int sizeOf(Object[] items) {
        int size = countSize(items.length);
        for (Object item : items) {
            size += ((BinarySerializable) item).getSerializedSize();
        }
        return size;
    }

    /** Writes the items as write(Object[], ByteBuf) does into a new file, replacing an old one. */
    public static void write(List<?> items, Path file) {
        Object[] array = items.toArray();
        ByteBuf buffer = Unpooled.buffer(sizeOf(array));
        try {
            write(array, buffer);
            try (FileChannel channel = FileChannel.open(file, StandardOpenOption.CREATE, StandardOpenOption.WRITE,
                    StandardOpenOption.TRUNCATE_EXISTING)) {
                while (buffer.isReadable()) {
                    buffer.readBytes(channel, buffer.readableBytes());
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException("cannot write " + file, e);
        } finally {
            buffer.release();
        }
    }

    /** A 4-byte count followed by the items, written to the channel at its position. */
    public static void writeCollection(Collection<? extends BinarySerializable> items, FileChannel channel) throws IOException {
        int size = Integer.BYTES;
        for (BinarySerializable item : items) {
            size += item.getSerializedSize();
        }
        ByteBuf buffer = Unpooled.buffer(size);
        try {
            buffer.writeInt(items.size());
            for (BinarySerializable item : items) {
                item.writeTo(buffer);
            }
            while (buffer.isReadable()) {
                buffer.readBytes(channel, buffer.readableBytes());
            }
        } finally {
            buffer.release();
        }
    }

    /** A count followed by each key and its value. */
    public static void writeMap(Map<? extends BinarySerializable, ? extends BinarySerializable> map, ByteBuf buffer) {
        writeCount(map.size(), buffer);
        for (Map.Entry<? extends BinarySerializable, ? extends BinarySerializable> entry : map.entrySet()) {
            entry.getKey().writeTo(buffer);
            entry.getValue().writeTo(buffer);
        }
    }

    public static <K, V> Map<K, V> readMap(ByteBuf buffer, Class<? extends K> keyType, Class<? extends V> valueType) {
        int count = readCount(buffer);
        checkCount(count, buffer, 2);
        Map<K, V> map = new HashMap<>();
        for (int i = 0; i < count; i++) {
            K key = newInstance(keyType);
            ((BinarySerializable) key).readFrom(buffer);
            V value = newInstance(valueType);
            ((BinarySerializable) value).readFrom(buffer);
            map.put(key, value);
        }
        return map;
    }

    public static int sizeOf(Map<? extends BinarySerializable, ? extends BinarySerializable> map) {
        int size = countSize(map.size());
        for (Map.Entry<? extends BinarySerializable, ? extends BinarySerializable> entry : map.entrySet()) {
            size += entry.getKey().getSerializedSize() + entry.getValue().getSerializedSize();
        }
        return size;
    }

    // ---- int lists

    /** A count followed by each value as a var-int. */
    public static void writeIntList(IntArrayList values, ByteBuf buffer) {
        writeCount(values.size(), buffer);
        for (int i = 0; i < values.size(); i++) {
            writeVarInt(values.getInt(i), buffer);
        }
    }

    /** Replaces the content of into with a list written by writeIntList. */
    public static void readIntList(ByteBuf buffer, IntArrayList into) {
        int count = readCount(buffer);
        checkCount(count, buffer, 1);
        into.clear();
        for (int i = 0; i < count; i++) {
            into.add(readVarInt(buffer));
        }
    }

    public static int intListSize(IntArrayList values) {
        int size = countSize(values.size());
        for (int i = 0; i < values.size(); i++) {
            size += varIntSize(values.getInt(i));
        }
        return size;
    }

    /** A count followed by each value as a non-negative count. */
    public static void writeIndexList(IntArrayList indices, ByteBuf buffer) {
        writeCount(indices.size(), buffer);
        for (int i = 0; i < indices.size(); i++) {
            writeCount(indices.getInt(i), buffer);
        }
    }

    public static void readIndexList(ByteBuf buffer, IntArrayList into) {
        int count = readCount(buffer);
        checkCount(count, buffer, 1);
        into.clear();
        for (int i = 0; i < count; i++) {
            into.add(readCount(buffer));
        }
    }

    public static int indexListSize(IntArrayList indices) {
        int size = countSize(indices.size());
        for (int i = 0; i < indices.size(); i++) {
            size += countSize(indices.getInt(i));
        }
        return size;
    }

    /**
     * A count, then (for a non-empty list) one byte holding the bit width of the largest
     * zigzag-coded value, then all values in that width packed into bytes, low bits first.
     */
    public static void writePackedIntList(IntArrayList values, ByteBuf buffer) {
        writeCount(values.size(), buffer);
        if (values.isEmpty()) {
            return;
        }
        int width = 1;
        for (int i = 0; i < values.size(); i++) {
            width = Math.max(width, 32 - Integer.numberOfLeadingZeros(zigzag(values.getInt(i))));
        }
        buffer.writeByte(width);
        long pending = 0;
        int pendingBits = 0;
        for (int i = 0; i < values.size(); i++) {
            pending |= (zigzag(values.getInt(i)) & 0xFFFFFFFFL) << pendingBits;
            pendingBits += width;
            while (pendingBits >= 8) {
                buffer.writeByte((int) pending);
                pending >>>= 8;
                pendingBits -= 8;
            }
        }
        if (pendingBits > 0) {
            buffer.writeByte((int) pending);
        }
    }

    public static void readPackedIntList(ByteBuf buffer, IntArrayList into) {
        int count = readCount(buffer);
        into.clear();
        if (count == 0) {
            return;
        }
        int width = buffer.readUnsignedByte();
        if (width < 1 || width > 32) {
            throw new SerializationBoundsException("packed width " + width);
        }
        checkCount((int) (((long) count * width + 7) / 8), buffer, 1);
        long mask = (1L << width) - 1;
        long pending = 0;
        int pendingBits = 0;
        for (int i = 0; i < count; i++) {
            while (pendingBits < width) {
                pending |= (long) buffer.readUnsignedByte() << pendingBits;
                pendingBits += 8;
            }
            into.add(unzigzag((int) (pending & mask)));
            pending >>>= width;
            pendingBits -= width;
        }
    }

    /** A count followed by the differences between neighbouring values (the first from 0) as var-ints. */
    public static void writeCompressedIntList(IntArrayList values, ByteBuf buffer) {
        writeCount(values.size(), buffer);
        int previous = 0;
        for (int i = 0; i < values.size(); i++) {
            writeVarInt(values.getInt(i) - previous, buffer);
            previous = values.getInt(i);
        }
    }

    public static void readCompressedIntList(ByteBuf buffer, IntArrayList into) {
        int count = readCount(buffer);
        checkCount(count, buffer, 1);
        into.clear();
        int previous = 0;
        for (int i = 0; i < count; i++) {
            previous += readVarInt(buffer);
            into.add(previous);
        }
    }

    private static int zigzag(int value) {
        return (value << 1) ^ (value >> 31);
    }

    private static int unzigzag(int value) {
        return (value >>> 1) ^ -(value & 1);
    }

    // ---- mapping files

    public static MappedFile map(FileChannel channel, FileChannel.MapMode mode) throws IOException {
        return MappedFile.map(channel, mode);
    }

    public static MappedFile map(FileChannel channel, FileChannel.MapMode mode, long size) throws IOException {
        return MappedFile.map(channel, mode, size);
    }

    public static MappedFile map(FileChannel channel, FileChannel.MapMode mode, long position, long size) throws IOException {
        return MappedFile.map(channel, mode, position, size);
    }

    public static MappedFile mapFile(FileChannel channel, FileChannel.MapMode mode) throws IOException {
        return MappedFile.map(channel, mode);
    }

    public static MappedFile mapRegion(FileChannel channel, FileChannel.MapMode mode, long position, long size) throws IOException {
        return MappedFile.map(channel, mode, position, size);
    }

    // ---- helpers

    /** Rejects a count that the remaining bytes cannot hold, at minBytes per element. */
    private static void checkCount(int count, ByteBuf buffer, int minBytes) {
        if ((long) count * minBytes > buffer.readableBytes()) {
            throw new SerializationBoundsException("count " + count + " exceeds the " + buffer.readableBytes() + " bytes left");
        }
    }

    private static <T> T newInstance(Class<? extends T> type) {
        try {
            Constructor<? extends T> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("cannot create " + type.getName(), e);
        }
    }
}
