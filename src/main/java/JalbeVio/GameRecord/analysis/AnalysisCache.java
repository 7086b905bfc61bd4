package JalbeVio.GameRecord.analysis;

import JalbeVio.Engine.evaluation.AnalysisEntry;
import JalbeVio.Engine.evaluation.AnalysisResult;
import JalbeVio.GameRecord.Position.GamePosition;
import JalbeVio.GameTypes.GameType;
import CommonLibrary.FileHandling.FileNames;
import CommonLibrary.Functions.MapBuilder;
import CommonLibrary.Serialization.BoolSerializer;
import CommonLibrary.Serialization.ByteBufSerializable;
import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.io.IOException;
import java.nio.channels.FileChannel;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Cache for engine-analyzed positions.
 */
public class AnalysisCache implements ByteBufSerializable, Iterable<PositionAnalysis> {

    private GameType gameType;
    private HashMap<GamePosition, PositionAnalysis> entries;

    /**
     * Leaves gameType and entries null; only deserialize or readFrom make such an instance usable.
     */
    public AnalysisCache() {
    }

    public AnalysisCache(GameType gameType) {
        this.gameType = gameType;
        this.entries = new HashMap<>();
    }

    /**
     * Converts engine output into a cache entry, one {@link Variation} per
     * engine line. Lines that can't be parsed, have no moves or aren't legal
     * are dropped. Replaces any previous entry for the position.
     *
     * @param annotation Text stored with the entry.
     */
    public PositionAnalysis createFromEngine(AnalysisResult result, String annotation) {
        GamePosition position = result.getRootPosition();
        PositionAnalysis entry = new PositionAnalysis(gameType, position.copy(), result.getDepth(), result.getDepth());

        // elapsed search time, in whole seconds
        entry.setSearchTime((int) (result.getTimeMillis() / 1000L));
        entry.setAnnotation(annotation);
        // Dropped lines can leave the entry with fewer variations, or none, and it is stored
        // anyway.
        for (AnalysisEntry analysisEntry : result.getEntries()) {
            Variation variation = Variation.parse(gameType, position, analysisEntry);
            if (variation == null) {
                continue;
            }
            if (variation.getMoves().isEmpty()) {
                continue;
            }
            if (!variation.isLegal()) {
                continue;
            }
            entry.addVariation(variation);
        }
        // Keyed by the entry's own position, replacing any earlier analysis of an equal position.
        entries.put(entry.getPosition(), entry);
        return entry;
    }

    /** Stores an entry as-is. */
    public void put(PositionAnalysis entry) {
        GamePosition key = entry.getPosition();
        entries.put(key, entry);
    }

    public PositionAnalysis get(GamePosition position) {
        return entries.get(position);
    }

    @Override
    public Iterator<PositionAnalysis> iterator() {
        return entries.values().iterator();
    }

    public void clear() {
        entries.clear();
    }

    public GameType getGameType() {
        return gameType;
    }

    @Override
    public final boolean equals(Object obj) {
        // Equality and hash use only the entries, so caches for different game types with equal
        // entries are equal.
        if (obj instanceof AnalysisCache) {
            AnalysisCache other = (AnalysisCache) obj;
            return entries.equals(other.entries);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return entries.hashCode();
    }

    public AnalysisCache copy() {
        AnalysisCache copy = new AnalysisCache(gameType);
        for (Map.Entry<GamePosition, PositionAnalysis> entry : entries.entrySet()) {
            GamePosition position = entry.getKey();
            copy.entries.put(position.copy(), entry.getValue().copy());
        }
        return copy;
    }

    @Override
    public int getSerializedSize() {
        // One byte for the game-type id comes ahead of the map.
        return 1 + BoolSerializer.sizeOf(entries);
    }

    @Override
    public void deserialize(ByteBuf source) {
        // This must mirror serialize (type byte, then the map), which is not the layout that save
        // writes.
        gameType = GameType.fromId(source.readByte());
        entries = new HashMap<>(BoolSerializer.readMap(source, gameType.getPositionClass(), PositionAnalysis.class));
    }

    /**
     * Reads the layout written by {@link #save}: the game-type byte, then the
     * keys, then the values, each run prefixed by its count. The last key that
     * isn't valid is removed from the result.
     */
    public void readFrom(ByteBuf source) {
        gameType = GameType.fromId(source.readByte());
        int keyCount = source.readInt();
        // Capacity is capped by the bytes left, so a corrupt count can't force a huge allocation;
        // the loop still reads keyCount keys.
        ArrayList<GamePosition> keys = new ArrayList<>(Math.max(0, Math.min(keyCount, source.readableBytes())));
        GamePosition dropKey = null;
        for (int i = 0; i < keyCount; i++) {
            GamePosition key = gameType.getFactory().createPosition();
            key.deserialize(source);
            keys.add(key);
            if (!key.isValid()) {
                // Only the most recent invalid key is kept, so earlier invalid keys stay in the
                // map.
                dropKey = key.copy();
            }
        }
        int valueCount = source.readInt();
        ArrayList<PositionAnalysis> values = new ArrayList<>();
        for (int i = 0; i < valueCount; i++) {
            PositionAnalysis value = new PositionAnalysis();
            value.readCompact(source);
            values.add(value);
        }
        // Keys and values are paired by index, so both runs must be in the same order.
        entries = new HashMap<>(MapBuilder.zip(keys, values));
        if (dropKey != null) {
            entries.remove(dropKey);
        }
    }

    @Override
    public void serialize(ByteBuf sink) {
        sink.writeByte(gameType.getId());
        BoolSerializer.writeMap(entries, sink);
    }

    public int size() {
        return entries.size();
    }

    /** The analyzed positions, in the map's iteration order. */
    public List<GamePosition> getPositions() {
        Set<GamePosition> keys = entries.keySet();
        return new ArrayList<>(keys);
    }

    /**
     * Number of entries that are not legal, i.e. the entries
     * {@link #removeUnmarked} would delete.
     */
    public int countUnmarked() {
        int count = 0;
        for (PositionAnalysis entry : entries.values()) {
            if (!entry.isLegal()) {
                count++;
            }
        }
        return count;
    }

    /**
     * Removes all entries that are not legal.
     *
     * @return number of removed entries
     */
    public int removeUnmarked() {
        // Removing through the values iterator deletes the map entry without a
        // concurrent-modification error.
        Iterator<PositionAnalysis> it = entries.values().iterator();
        int removed = 0;
        while (it.hasNext()) {
            PositionAnalysis entry = it.next();
            if (!entry.isLegal()) {
                it.remove();
                removed++;
            }
        }
        return removed;
    }

    /**
     * Writes the cache to {@code file}, replacing the old file.
     *
     * <p>The serialized cache is streamed to a sibling temporary file that is
     * force-flushed and atomically renamed over the target, so a crash mid-write
     * leaves the previous file intact instead of a truncated, undecodable cache.
     */
    public void save(Path file) {
        // The temporary file sits in the same directory as the target, so the rename stays on one
        // file system.
        Path tmp = file.resolveSibling(file.getFileName().toString() + ".tmp");
        try {
            try (FileChannel ch = FileNames.openForWrite(tmp)) {
                ByteBuf header = Unpooled.buffer(1);
                header.writeByte(gameType.getId());
                ch.write(header.nioBuffer());
                // Released once written, since its bytes have already gone to the channel.
                header.release();
                // keySet and values of the same unmodified map iterate in matching order, which
                // readFrom relies on to pair them again.
                BoolSerializer.writeCollection(entries.keySet(), ch);
                BoolSerializer.writeCollection(entries.values(), ch);
                // Data reaches the disk before the rename, so the renamed file is complete.
                ch.force(true);
            }
            // ATOMIC_MOVE throws an IOException where it isn't supported. That and any write error
            // surface as an unchecked exception, and the temporary file is left in place.
            Files.move(tmp, file, StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.ATOMIC_MOVE);
        } catch (IOException ex) {
            throw new RuntimeException(ex);
        }
    }
}
