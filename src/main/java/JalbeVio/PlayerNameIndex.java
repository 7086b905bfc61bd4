package JalbeVio;

import CommonLibrary.FileHandling.FileNames;
import CommonLibrary.Serialization.BoolSerializer;
import CommonLibrary.Serialization.MappedFile;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import it.unimi.dsi.fastutil.longs.Long2IntOpenHashMap;
import it.unimi.dsi.fastutil.longs.Long2ObjectOpenHashMap;
import it.unimi.dsi.fastutil.longs.LongOpenHashSet;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import lombok.SneakyThrows;

/**
 * Maps player ids to names. Ids whose name matches a row of a {@link NameSource}
 * are kept as sorted id and row columns and resolved through the source; all
 * other ids keep their own name in an id -> name map.
 *
 * <p>The persisted form is
 * {@code [version][row count][digest][matched count][unmatched count][matched ids][matched rows][unmatched id, name pairs]}.
 * Immutable once built; lookups binary-search the id column.
 */
public final class PlayerNameIndex {

    /**
     * Files whose first int differs from this value read as null and so load as empty, so changing
     * it makes every existing file load as empty.
     */
    private static final int FORMAT_VERSION = 2;
    /**
     * The digest is read as exactly this many bytes; write emits whatever digestNames returns, so
     * the two lengths must agree for a written file to parse.
     */
    private static final int DIGEST_LENGTH = 32;

    /**
     * Default return value of the id -> row maps; real rows are always zero or more.
     */
    private static final int NO_ROW = -1;

    /** An index that knows no player. */
    private static final PlayerNameIndex EMPTY =
            new PlayerNameIndex(new long[0], new int[0], new Long2ObjectOpenHashMap<String>(), new EmptyNameSource());

    /** Sorted fide ids, parallel to rowIndices. */
    private final long[] playerIds;
    /** Row index into the source list, parallel to playerIds. */
    private final int[] rowIndices;
    /** Ids without a source row, with their names; consulted after the row columns. */
    private final Long2ObjectOpenHashMap<String> extraNames;
    private final NameSource nameSource;

    private PlayerNameIndex(long[] playerIds, int[] rowIndices, Long2ObjectOpenHashMap<String> extraNames, NameSource nameSource) {
        this.playerIds = playerIds;
        this.rowIndices = rowIndices;
        this.extraNames = extraNames;
        this.nameSource = nameSource;
    }

    /** The index that knows no player. */
    public static PlayerNameIndex empty() {
        return EMPTY;
    }

    /**
     * Reads a {@link #write write}-format file, returning {@link #empty()} when
     * it is missing, unreadable or malformed, or when it was written against a
     * name source with a different row count or different names.
     *
     * @param nameSource the name column the stored rows resolve against
     */
    public static PlayerNameIndex load(Path path, NameSource nameSource) {
        // A missing path or source returns empty without opening anything.
        if (path == null || !Files.exists(path) || nameSource == null) return EMPTY;

        try (FileChannel channel = FileNames.openRead(path);
             MappedFile mapped = BoolSerializer.map(channel, FileChannel.MapMode.READ_ONLY)) {
            PlayerIndexData data = readIndex(mapped.buffer());
            int rowCount = nameSource.rowCount();

            // A file written against a source with another row count or other names has rows that
            // may point at the wrong names, so it is dropped.
            if (data == null || data.nameCount() != rowCount ||
                    !Arrays.equals(data.digest(), digestNames(sourceNames(nameSource)))) {
                return EMPTY;
            }
            return fromIndex(data, nameSource);
        } catch (IOException | RuntimeException e) {
            // Unreadable or malformed file: treat it as missing.
            return EMPTY;
        }
    }

    /**
     * Decodes an index, or returns {@code null} for data that is too short or of
     * another version. Throws on malformed content.
     */
    public static PlayerIndexData readIndex(ByteBuf buf) {
        // Only the version int is checked up front; a shorter remainder makes the buffer reads
        // throw, and load turns that into empty.
        if (buf.readableBytes() < Integer.BYTES) return null;
        if (buf.readInt() != FORMAT_VERSION) return null;

        int nameCount = buf.readInt();
        byte[] digest = new byte[DIGEST_LENGTH];
        buf.readBytes(digest);
        int matchedCount = buf.readInt();
        int unmatchedCount = buf.readInt();
        // write drops ids that occur on more than one row, so each stored id has its own row and
        // there cannot be more of them than rows.
        if (nameCount < 0 || matchedCount < 0 || unmatchedCount < 0 ||
                matchedCount > nameCount) {
            throw new IllegalArgumentException("invalid player id index counts");
        }

        long[] playerIds = new long[matchedCount];
        for (int i = 0; i < matchedCount; i++) {
            long id = buf.readLong();
            // Strictly ascending order keeps the binary search in nameOf valid and rejects
            // duplicate ids.
            if (id <= 0 || (i > 0 && id <= playerIds[i - 1])) {
                throw new IllegalArgumentException("player ids must be positive and strictly ascending");
            }
            playerIds[i] = id;
        }
        int[] rowIndices = new int[matchedCount];
        for (int i = 0; i < matchedCount; i++) {
            int row = buf.readInt();
            if (row < 0 || row >= nameCount) {
                throw new IllegalArgumentException("player id row out of range");
            }
            rowIndices[i] = row;
        }

        Long2ObjectOpenHashMap<String> extraNames = new Long2ObjectOpenHashMap<>(unmatchedCount);
        // Starting at 0 forces the first unmatched id to be positive; ascending order rejects
        // duplicates.
        long previousId = 0;
        for (int i = 0; i < unmatchedCount; i++) {
            long id = buf.readLong();
            String name = BoolSerializer.readString(buf);
            if (id <= previousId || name == null || name.isBlank() ||
                    Arrays.binarySearch(playerIds, id) >= 0) {
                throw new IllegalArgumentException("invalid player id without a row");
            }
            extraNames.put(id, name);
            previousId = id;
        }
        if (buf.isReadable()) {
            throw new IllegalArgumentException("trailing bytes after the player id index");
        }
        return new PlayerIndexData(nameCount, digest, playerIds, rowIndices, extraNames);
    }

    /**
     * Persists an index for the given ids and names to {@code path}. An id that
     * occurs on exactly one source row whose name equals the given name is
     * stored by row; every other id is stored with its name. The file is written
     * to a temporary sibling first and then moved into place.
     */
    @SneakyThrows
    public static void write(Path path, List<Long> fideIds, List<String> names, PlayerListSource source) {
        if (fideIds.size() != names.size()) {
            throw new IllegalArgumentException("fideIds and names must have equal length");
        }
        long[] sourceIds = source.ids();
        List<String> sourceNames = source.names();
        byte[] digest = digestNames(sourceNames);

        // Maps each source id to its single row; ids seen on several rows are gathered as
        // ambiguous.
        Long2IntOpenHashMap rows = new Long2IntOpenHashMap(sourceIds.length);
        rows.defaultReturnValue(NO_ROW);
        LongOpenHashSet ambiguous = new LongOpenHashSet();
        for (int row = 0; row < sourceIds.length; row++) {
            long id = sourceIds[row];
            if (id <= 0) continue;
            // An id is removed only after the loop so that a third occurrence is not put back.
            // Example: ids 7, 7, 7 leave 7 in ambiguous and not in rows.
            if (rows.containsKey(id)) ambiguous.add(id);
            else rows.put(id, row);
        }
        for (long id : ambiguous) {
            rows.remove(id);
        }

        Long2IntOpenHashMap matchedRows = new Long2IntOpenHashMap();
        matchedRows.defaultReturnValue(NO_ROW);
        Long2ObjectOpenHashMap<String> extraNames = new Long2ObjectOpenHashMap<>();
        for (int i = 0; i < fideIds.size(); i++) {
            // A null id counts as 0 and is skipped.
            long fideId = fideIds.get(i) == null ? 0 : fideIds.get(i);
            String name = names.get(i);
            // The first entry for an id wins; later entries are dropped even when their names
            // differ.
            if (fideId <= 0 || name == null || name.isBlank() ||
                    matchedRows.containsKey(fideId) || extraNames.containsKey(fideId)) {
                continue;
            }
            int row = rows.get(fideId);
            // NO_ROW compares against null, which never equals a non-blank name, so ids without a
            // source row go to extraNames.
            if (name.equals(row >= 0 ? sourceNames.get(row) : null)) {
                matchedRows.put(fideId, row);
            } else {
                extraNames.put(fideId, name);
            }
        }
        // Both sections are sorted because readIndex rejects ids that are not ascending.
        long[] matchedIds = matchedRows.keySet().toLongArray();
        Arrays.sort(matchedIds);
        long[] unmatchedIds = extraNames.keySet().toLongArray();
        Arrays.sort(unmatchedIds);

        Files.createDirectories(path.getParent());
        ByteBuf buf = Unpooled.buffer();
        buf.writeInt(FORMAT_VERSION);
        // The source row count is stored so load can reject the file when the source changes size.
        buf.writeInt(sourceIds.length);
        buf.writeBytes(digest);
        buf.writeInt(matchedIds.length);
        buf.writeInt(unmatchedIds.length);
        for (long id : matchedIds) buf.writeLong(id);
        // The row ints are written in the same sorted order as the ids above, keeping the two
        // columns parallel.
        for (long id : matchedIds) buf.writeInt(matchedRows.get(id));
        for (long id : unmatchedIds) {
            buf.writeLong(id);
            BoolSerializer.writeString(extraNames.get(id), buf);
        }
        // The temporary file is moved into place atomically, so readers see either the old file or
        // the complete new one; the move throws where the file system cannot do an atomic move.
        Path tmpPath = path.resolveSibling(path.getFileName() + ".tmp");
        try (FileChannel channel = FileNames.openWrite(tmpPath)) {
            ByteBuffer data = buf.nioBuffer();
            while (data.hasRemaining()) channel.write(data);
        }
        Files.move(tmpPath, path, StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.ATOMIC_MOVE);
    }

    /** Fingerprint of a name list, stored alongside the index. */
    public static byte[] digestNames(List<String> names) {
        return LookupTable.checksum(names);
    }

    /** The source's names in row order. */
    private static List<String> sourceNames(NameSource nameSource) {
        int rowCount = nameSource.rowCount();
        List<String> names = new ArrayList<>(rowCount);
        for (int row = 0; row < rowCount; row++) {
            names.add(nameSource.nameAt(row));
        }
        return names;
    }

    /**
     * Builds an index from parallel id and name lists: ids whose name the
     * source resolves via {@link NameSource#indexOf} store that row, the others
     * keep their name. Non-positive ids and blank names are skipped, and the
     * first occurrence of an id wins.
     */
    public static PlayerNameIndex build(List<Long> fideIds, List<String> names, NameSource source) {
        if (fideIds.size() != names.size()) {
            throw new IllegalArgumentException("fideIds and names must have equal length");
        }
        // Without a source every name misses and is kept in extraNames.
        NameSource nameSource = source != null ? source : new EmptyNameSource();

        Long2IntOpenHashMap rows = new Long2IntOpenHashMap();
        rows.defaultReturnValue(NO_ROW);
        Long2ObjectOpenHashMap<String> extraNames = new Long2ObjectOpenHashMap<>();
        for (int i = 0; i < fideIds.size(); i++) {
            long fideId = fideIds.get(i) == null ? 0 : fideIds.get(i);
            String name = names.get(i);
            if (fideId <= 0 || name == null || name.isBlank() ||
                    rows.containsKey(fideId) || extraNames.containsKey(fideId)) {
                continue;
            }
            int row = nameSource.indexOf(name);
            if (row >= 0) {
                rows.put(fideId, row);
            } else {
                extraNames.put(fideId, name);
            }
        }
        // An index with no entries shares the EMPTY instance.
        if (rows.isEmpty() && extraNames.isEmpty()) {
            return EMPTY;
        }
        long[] playerIds = rows.keySet().toLongArray();
        // nameOf binary-searches this array; rowIndices is filled after sorting so that it stays
        // parallel to it.
        Arrays.sort(playerIds);
        int[] rowIndices = new int[playerIds.length];
        for (int i = 0; i < playerIds.length; i++) {
            rowIndices[i] = rows.get(playerIds[i]);
        }
        return new PlayerNameIndex(playerIds, rowIndices, extraNames, nameSource);
    }

    private static PlayerNameIndex fromIndex(PlayerIndexData index, NameSource nameSource) {
        long[] playerIds = index.playerIds();
        int[] rowIndices = index.rowIndices();
        Long2ObjectOpenHashMap<String> extraNames = index.extraNames();
        // Nothing stored: share the empty instance.
        if (playerIds.length == 0 && extraNames.isEmpty()) {
            return EMPTY;
        }
        return new PlayerNameIndex(playerIds, rowIndices, extraNames, nameSource);
    }

    /** Resolved name for a positive fide, or {@code null} when unknown. */
    public String nameOf(long fideId) {
        // Matched ids are checked first; ids that were never stored, including non-positive ones,
        // fall through to a map miss and give null.
        int position = Arrays.binarySearch(playerIds, fideId);
        if (position >= 0) {
            int row = rowIndices[position];
            return nameSource.nameAt(row);
        }
        return extraNames.get(fideId);
    }

    public boolean isEmpty() {
        return playerIds.length == 0 && extraNames.isEmpty();
    }
}
