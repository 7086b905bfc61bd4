/*
 * Stores position analyses in a content file as length-prefixed records, with a PackedLongMap
 * index from Zobrist key to record offset. The cache constructor streams every entry of the cache
 * into the file and builds the index. Entries whose key is already taken are also kept in memory,
 * keyed by full position. Lookups check that map first, then seek into the file under this
 * object's monitor. Serialization covers the game type, the in-memory entries and the index, but
 * not the content file.
 */
package JalbeVio.OpeningBook;

import JalbeVio.GameRecord.Position.GamePosition;
import JalbeVio.GameRecord.analysis.AnalysisCache;
import JalbeVio.GameTypes.GameType;

import CommonLibrary.Collections.packed.PackedLongMap;
import CommonLibrary.Serialization.BinarySerializable;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import it.unimi.dsi.fastutil.longs.Long2LongOpenHashMap;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.file.Path;
import java.util.HashMap;

/** Opening book on the disk */
public class OpeningBookFile implements BinarySerializable, AutoCloseable {

    /**
     * Set only by the cache constructor and by deserialize. The path constructor leaves it null.
     */
    GameType gameType;
    /** Entries whose Zobrist key was already taken by an earlier entry; looked up before the file */
    HashMap<GamePosition, JalbeVio.GameRecord.analysis.PositionAnalysis> entriesByPosition = new HashMap<>();
    /**
     * Maps a Zobrist key to the byte offset of the record's 4-byte length prefix.
     */
    PackedLongMap lineIndex;
    RandomAccessFile contentFile;
    ByteBuf buffer;
    /**
     * Backing array of buffer, so data written through buffer can be copied to the file straight
     * from it. readFromFile may replace both with larger ones.
     */
    byte[] bytes;

    /**
     * Opens existing files without writing any records. The instance still needs deserialize for
     * its game type and in-memory entries.
     */
    public OpeningBookFile(Path dir) {
        try {
            Path contentFilePath = dir.resolve("xal" + ".content");
            Path indexFilePath = dir.resolve("xak" + ".content");
            File file = contentFilePath.toFile();
            if (!file.exists())
                file.createNewFile();
            contentFile = new RandomAccessFile(file, "rw");
            bytes = new byte[100000];
            buffer = Unpooled.wrappedBuffer(bytes);
            lineIndex = new PackedLongMap(indexFilePath);
        } catch (Throwable ex) {
            // Closes whatever was already opened and attaches any close failure to ex as
            // suppressed. Errors and unchecked exceptions are then rethrown as they are, and
            // checked ones are wrapped.
            closeAfterFailure(ex);
            if (ex instanceof Error) throw (Error) ex;
            if (ex instanceof RuntimeException) throw (RuntimeException) ex;
            throw new RuntimeException(ex);
        }
    }

    public OpeningBookFile(AnalysisCache cache, Path dir) {
        gameType = cache.getGameType();
        int size = cache.size();
        Long2LongOpenHashMap map = new Long2LongOpenHashMap(size);
        try {
            Path contentFilePath = dir.resolve("xal" + ".content");
            Path indexFilePath = dir.resolve("xak" + ".content");
            File file = contentFilePath.toFile();
            if (!file.exists())
                file.createNewFile();
            contentFile = new RandomAccessFile(file, "rw");
            bytes = new byte[100000];
            buffer = Unpooled.wrappedBuffer(bytes);

            // Running offset in the content file. Each record takes 4 bytes plus its body, so a
            // first entry of 120 bytes sits at 0 and the next one at 124.
            int address = 0;
            for (JalbeVio.GameRecord.analysis.PositionAnalysis entry : cache) {
                GamePosition position = entry.getPosition();
                long zobristKey = position.getZobristKey();
                // The first entry with a key owns the index slot. Later entries with the same key
                // are still written to the file, but they are reached only through
                // entriesByPosition.
                if (map.containsKey(zobristKey))
                    entriesByPosition.put(position, entry);
                else map.put(zobristKey, address);

                int serializedBytes = entry.getSerializedSize();
                // Resets both indices so each entry is serialized from the start of the shared
                // array.
                buffer.resetReaderIndex();
                buffer.resetWriterIndex();
                // buffer wraps a fixed array, so an entry larger than 100000 bytes makes this call
                // throw, and the catch block then closes the files.
                entry.serialize(buffer);

                contentFile.writeInt(serializedBytes);
                contentFile.write(bytes, 0, buffer.writerIndex());
                address += 4 + serializedBytes;
            }

            // At least 100 bins, and one per 500 entries above that. For example, 30000 entries
            // give 60 and so 100 bins, while 100000 entries give 200.
            int packedMapBinCount = Math.max(cache.size() / 500, 100);
            long[] zobristKeys = map.keySet().toLongArray();
            long[] fileLocations = map.values().toLongArray();
            lineIndex = new PackedLongMap(packedMapBinCount, zobristKeys, fileLocations, indexFilePath);
        } catch (Throwable ex) {
            closeAfterFailure(ex);
            if (ex instanceof Error) throw (Error) ex;
            if (ex instanceof RuntimeException) throw (RuntimeException) ex;
            throw new RuntimeException(ex);
        }
    }

    /**
     * Checking the in-memory map first finds positions whose key collided, since the index points
     * to another record for them.
     */
    public JalbeVio.GameRecord.analysis.PositionAnalysis getNode(GamePosition position) {

        JalbeVio.GameRecord.analysis.PositionAnalysis entry = entriesByPosition.get(position);
        if (entry != null)
            return entry;
        else return readFromFile(position);
    }

    private JalbeVio.GameRecord.analysis.PositionAnalysis readFromFile(GamePosition position) {
        // An index result of -1 is treated as no record.
        long address = lineIndex.get(position.getZobristKey());
        if (address == -1)
            return null;
        try {
            // seek followed by read, and the shared bytes and buffer, must not interleave between
            // threads.
            synchronized (this) {
                contentFile.seek(address);
                int serializedBytes = contentFile.readInt();

                // Grows the array for a larger record. The bigger array is kept for later reads.
                if (serializedBytes > bytes.length) {
                    bytes = new byte[serializedBytes];
                    buffer = Unpooled.wrappedBuffer(bytes);
                }
                contentFile.read(bytes, 0, serializedBytes);
                // Sets the indices so the buffer exposes exactly this record's bytes.
                buffer.readerIndex(0);
                buffer.writerIndex(serializedBytes);
                JalbeVio.GameRecord.analysis.PositionAnalysis entry = new JalbeVio.GameRecord.analysis.PositionAnalysis();
                entry.deserialize(buffer);
                // A different position with the same Zobrist key yields null rather than the wrong
                // analysis.
                if (!entry.getPosition().equals(position))
                    return null;
                else return entry;
            }
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Reads the layout that serialize writes: the game type byte, an int entry count, the entries,
     * then the index. It calls into the existing lineIndex, so it needs an instance that a
     * constructor has opened.
     */
    @Override
    public void deserialize(ByteBuf buf) {
        gameType = GameType.fromId(buf.readByte());
        int entryCount = buf.readInt();
        for (int i = 0; i < entryCount; i++) {
            JalbeVio.GameRecord.analysis.PositionAnalysis analysis = new JalbeVio.GameRecord.analysis.PositionAnalysis();
            analysis.deserialize(buf);
            entriesByPosition.put(analysis.getPosition(), analysis);
        }
        lineIndex.deserialize(buf);
    }

    @Override
    public void serialize(ByteBuf buf) {
        buf.writeByte(gameType.getId());
        buf.writeInt(entriesByPosition.size());
        for (JalbeVio.GameRecord.analysis.PositionAnalysis entry : entriesByPosition.values()) {
            entry.serialize(buf);
        }
        lineIndex.serialize(buf);
    }

    @Override
    public int getSerializedSize() {
        // The 5 bytes cover the game type byte and the int entry count.
        int size = 5;
        for (JalbeVio.GameRecord.analysis.PositionAnalysis entry : entriesByPosition.values()) {
            size += entry.getSerializedSize();
        }
        size += lineIndex.getSerializedSize();
        return size;
    }

    /**
     * The fields are cleared before closing, so a later close call finds nothing left to close.
     */
    private void closeAfterFailure(Throwable cause) {
        PackedLongMap indexToClose = lineIndex;
        lineIndex = null;
        RandomAccessFile fileToClose = contentFile;
        contentFile = null;
        if (indexToClose != null) {
            try {
                indexToClose.close();
            } catch (Throwable suppressed) {
                if (cause != suppressed)
                    cause.addSuppressed(suppressed);
            }
        }
        if (fileToClose != null) {
            try {
                fileToClose.close();
            } catch (Throwable suppressed) {
                if (cause != suppressed)
                    cause.addSuppressed(suppressed);
            }
        }
    }

    /**
     * Closes the file, then the index, and tries both even if the first fails. The first failure
     * is thrown, with any later one attached as suppressed. A second call does nothing because
     * both fields are already null.
     */
    @Override
    public synchronized void close() {
        RandomAccessFile fileToClose = contentFile;
        contentFile = null;
        PackedLongMap indexToClose = lineIndex;
        lineIndex = null;
        Throwable failure = null;
        if (fileToClose != null) {
            try {
                fileToClose.close();
            } catch (Throwable ex) {
                failure = mergeError(failure, ex);
            }
        }
        if (indexToClose != null) {
            try {
                indexToClose.close();
            } catch (Throwable ex) {
                failure = mergeError(failure, ex);
            }
        }
        rethrowIfNeeded(failure);
    }

    private static Throwable mergeError(Throwable existing, Throwable added) {
        if (existing == null)
            return added;
        if (existing != added)
            existing.addSuppressed(added);
        return existing;
    }

    /**
     * Throws exceptions and errors unchanged through uncheck. A null argument throws nothing.
     */
    private static void rethrowIfNeeded(Throwable error) {
        if (error instanceof Exception exception)
            uncheck(exception);
        if (error instanceof Error err)
            uncheck(err);
        if (error != null)
            throw new RuntimeException(error);
    }

    /**
     * The cast to T is erased at run time, so the original throwable propagates unchanged while
     * the method declares no checked exception. The return type only lets callers write throw
     * uncheck(...).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException uncheck(Throwable error) throws T {
        throw (T) error;
    }

}
