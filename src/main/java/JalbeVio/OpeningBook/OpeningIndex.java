/*
 * Maps normalized player names to ascending, distinct row positions in a summary source, so a
 * player's games are found without scanning every row. An index is built by one pass over the
 * rows, or read back from the binary file that write produces, and is then wrapped in an
 * IndexStore. Queries normalize the name and widen it with archive names from the profile
 * directory. They then gather positions from the store and resolve them to rows through the
 * RowSource. Positions must refer to the row order of the source passed in alongside the store.
 */
package JalbeVio.OpeningBook;

import JalbeVio.ProfileDirectory;
import JalbeVio.TextNormalizer;
import it.unimi.dsi.fastutil.ints.IntArrayList;
import it.unimi.dsi.fastutil.ints.IntOpenHashSet;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CancellationException;

public final class OpeningIndex {
    
    /**
     * Written first by write and required to match exactly when opening; any other value rejects
     * the file.
     */
    private static final int FORMAT_VERSION = 1;

    /**
     * Answers name-to-positions queries and is the only resource released by close.
     */
    private final IndexStore store;
    /**
     * Positions from store are used directly as row indexes into this source.
     */
    private final RowSource source;
    private final ProfileDirectory nameAliases;

    private OpeningIndex(IndexStore store, RowSource source, ProfileDirectory nameAliases) {
        this.store = store;
        // A null source or null nameAliases falls back to an empty one.
        this.source = source != null ? source : GameSummaryList.create((BookEntry2[]) null);
        this.nameAliases = nameAliases != null ? nameAliases : ProfileDirectory.empty();
    }

    /**
     * Creates an in-memory index from summaries.
     */
    public static OpeningIndex create(BookEntry2[] summaries) {
        return create(summaries, ProfileDirectory.empty());
    }

    public static OpeningIndex create(BookEntry2[] summaries, ProfileDirectory nameAliases) {
        return create(GameSummaryList.create(summaries), nameAliases);
    }

    public static OpeningIndex create(RowSource source, ProfileDirectory nameAliases) {
        // Builds the whole map eagerly with one pass over every row before the index exists.
        Map<String, int[]> positions = buildIndex(source);
        return new OpeningIndex(IndexedCounts.create(positions), source, nameAliases);
    }

    /**
     * Creates an index over the given positional store.
     */
    public static OpeningIndex create(IndexStore store, RowSource source,
                                      ProfileDirectory nameAliases) {
        // Store and source are not cross-checked here; a position beyond the source's rows fails
        // only when that row is read.
        return new OpeningIndex(store, source, nameAliases);
    }

    /**
     * Writes the player-game index built from the summaries.
     */
    public static void write(Path path, BookEntry2[] summaries) throws IOException {
        write(path, GameSummaryList.create(summaries));
    }

    /**
     * The layout is: an int version, an int key count, then for each key a modified-UTF name, an
     * int count and that many int positions. Keys are written in hash map order, which openLimited
     * does not depend on.
     */
    public static void write(Path path, RowSource source) throws IOException {
        Map<String, int[]> positions = buildIndex(source);
        // The path must have a parent directory, since getParent() is null for a bare file name.
        Files.createDirectories(path.getParent());
        try (DataOutputStream out = new DataOutputStream(new BufferedOutputStream(
                Files.newOutputStream(path)))) {
            out.writeInt(FORMAT_VERSION);
            out.writeInt(positions.size());
            for (Map.Entry<String, int[]> entry : positions.entrySet()) {
                // writeUTF throws if a key's encoded form exceeds 65535 bytes.
                out.writeUTF(entry.getKey());
                int[] ids = entry.getValue();
                out.writeInt(ids.length);
                for (int id : ids) out.writeInt(id);
            }
        }
    }

    /**
     * Opens a previously written index.
     */
    public static OpeningIndex open(Path path, BookEntry2[] summaries,
                                    ProfileDirectory nameAliases) throws IOException {
        return open(path, GameSummaryList.create(summaries), nameAliases);
    }

    public static OpeningIndex open(Path path, RowSource source,
                                    ProfileDirectory nameAliases) throws IOException {
        // A row limit of -1 turns off the upper bound check on positions.
        return openLimited(path, source, nameAliases, -1);
    }

    /**
     * Rebuilds the map written by write and validates as it reads. The version must match, counts
     * must fit the file, and every position must be non-negative and below rowLimit when rowLimit
     * >= 0. Positions must rise strictly within each key, and no bytes may follow. Any breach
     * throws IOException.
     */
    public static OpeningIndex openLimited(Path path, RowSource source,
                                           ProfileDirectory nameAliases, int rowLimit) throws IOException {
        try (DataInputStream in = new DataInputStream(new BufferedInputStream(
                Files.newInputStream(path)))) {
            int version = in.readInt();
            if (version != FORMAT_VERSION) {
                throw new IOException("Unsupported player-game index version " + version);
            }
            int players = in.readInt();
            long fileBytes = Files.size(path);
            // Each key takes at least 6 bytes (a 2-byte UTF length plus a 4-byte count), so a
            // 600-byte file can hold at most 100 keys; larger counts are rejected before
            // allocating.
            if (players < 0 || players > fileBytes / 6L) {
                throw new IOException("Invalid player-game key count");
            }
            // A capacity of twice the key count, at least 16, keeps the map from resizing while it
            // fills at the default load factor.
            Map<String, int[]> positions = new HashMap<>(Math.max(16, players * 2));
            for (int p = 0; p < players; p++) {
                // Polls for interruption at key 0 and every 1024th key after it.
                checkCancelled(p);
                String player = in.readUTF();
                int count = in.readInt();
                // Each position takes 4 bytes, so the file size bounds count before the array is
                // allocated.
                if (count < 0 || count > fileBytes / Integer.BYTES) {
                    throw new IOException("Invalid player-game ID count");
                }
                int[] ids = new int[count];
                for (int i = 0; i < count; i++) {
                    // The counter restarts for each key, so every key's first position also
                    // triggers an interruption check.
                    checkCancelled(i);
                    ids[i] = in.readInt();
                    if (ids[i] < 0 || (rowLimit >= 0 && ids[i] >= rowLimit)) {
                        throw new IOException("Player-game ID outside archive: " + ids[i]);
                    }
                    // Strictly ascending positions are what containsId's binary search and the
                    // interface contract rely on.
                    if (i != 0 && ids[i] <= ids[i - 1]) {
                        throw new IOException("Player-game IDs are not ascending and distinct");
                    }
                }
                positions.put(player, ids);
            }
            // A fully consumed stream returns -1; any extra byte means the file does not match its
            // declared counts.
            if (in.read() != -1) throw new IOException("Trailing player-game index data");
            return new OpeningIndex(IndexedCounts.create(positions), source, nameAliases);
        }
    }

    /**
     * Rows are visited in order, so each player's list fills in ascending row order and stays
     * distinct without sorting. Empty names are skipped, and a null source yields an empty map.
     */
    private static Map<String, int[]> buildIndex(RowSource source) {
        Map<String, IntArrayList> positions = new HashMap<>();
        if (source == null) return new HashMap<>();
        // Memoizes raw spelling to normalized key, since the same names recur across many rows.
        Map<String, String> normalized = new HashMap<>();
        int rows = source.rowCount();
        for (int i = 0; i < rows; i++) {
            // (i & 0x3FF) == 0 holds at 0, 1024, 2048 and so on, so the interrupt flag is polled
            // once per 1024 rows.
            if ((i & 0x3FF) == 0 && Thread.currentThread().isInterrupted()) {
                throw new java.util.concurrent.CancellationException(
                        "Player-game index construction interrupted");
            }
            BookEntry2 row = source.rowAt(i);
            String white = normalizeCached(normalized, row.getWhite());
            String black = normalizeCached(normalized, row.getBlack());
            if (!white.isEmpty()) listFor(positions, white).add(i);
            // When both sides normalize to the same key, the row is recorded once so positions
            // stay distinct.
            if (!black.isEmpty() && !black.equals(white)) listFor(positions, black).add(i);
        }
        // Copies each list into a plain int array sized exactly to its entries.
        Map<String, int[]> immutable = new HashMap<>(Math.max(16, positions.size() * 2));
        int processed = 0;
        for (Map.Entry<String, IntArrayList> e : positions.entrySet()) {
            if ((processed++ & 0x3FF) == 0 && Thread.currentThread().isInterrupted()) {
                throw new java.util.concurrent.CancellationException(
                        "Player-game index construction interrupted");
            }
            immutable.put(e.getKey(), e.getValue().toIntArray());
        }
        return immutable;
    }

    /** Checks for interruption every 1024 iterations. */
    private static void checkCancelled(int i) {
        // isInterrupted leaves the flag set, so code further up still sees the interruption after
        // the exception.
        if ((i & 0x3FF) == 0 && Thread.currentThread().isInterrupted()) {
            throw new CancellationException("Player-game index construction interrupted");
        }
    }

    private static IntArrayList listFor(Map<String, IntArrayList> positions, String player) {
        IntArrayList list = positions.get(player);
        if (list == null) {
            list = new IntArrayList();
            positions.put(player, list);
        }
        return list;
    }

    private static String normalizeCached(Map<String, String> cache, String value) {
        // Null and empty map to the empty string, which callers treat as no player; other values
        // are normalized once and reused.
        if (value == null || value.isEmpty()) return "";
        String cached = cache.get(value);
        if (cached == null) {
            cached = TextNormalizer.sortedWords(value);
            cache.put(value, cached);
        }
        return cached;
    }

    /**
     * Returns all summaries involving the player name (white or black),
     * including name variants, deduplicated.
     */
    public List<BookEntry2> lookup(String playerName) {
        String key = TextNormalizer.sortedWords(playerName);
        // A name that normalizes to nothing matches no rows.
        if (key.isEmpty()) return List.of();

        // Derive name variants from the nameAliases
        List<String> variants = nameAliases.archiveNamesOf(key);
        // With no variants, rows come back in the store's ascending position order. With variants,
        // they follow hash set iteration and are not sorted.
        if (variants.isEmpty()) {
            // Simple case: no variants, delegate directly to positionsOf
            int[] positions = store.positionsOf(key);
            if (positions == null) return List.of();
            return toEntries(positions);
        }

        // Has variants: union positions across base and all variants
        IntOpenHashSet seen = new IntOpenHashSet();
        // The set drops positions shared by several spellings. For example, a game indexed under
        // both the key and a variant appears once.
        addIds(seen, store.positionsOf(key));
        for (String variant : variants) {
            addIds(seen, store.positionsOf(variant));
        }
        List<BookEntry2> result = new ArrayList<>(seen.size());
        for (int id : seen) {
            result.add(source.rowAt(id));
        }
        return result;
    }

    /** Returns the number of summaries for a player. Faster than lookup().size(). */
    public int count(String playerName) {
        // Mirrors lookup, using countOf on the fast path and the size of the deduplicated union
        // otherwise, so count(n) equals lookup(n).size().
        String key = TextNormalizer.sortedWords(playerName);
        if (key.isEmpty()) return 0;
        List<String> variants = nameAliases.archiveNamesOf(key);
        if (variants.isEmpty()) return store.countOf(key);
        // Union all, deduplicate
        IntOpenHashSet seen = new IntOpenHashSet();
        addIds(seen, store.positionsOf(key));
        for (String variant : variants) {
            addIds(seen, store.positionsOf(variant));
        }
        return seen.size();
    }

    /**
     * Returns all original name spellings associated with a query.
     * <p>Historical summaries carry names in their original display form, while
     * the index stores a normalized key.  Prefer the normalized identity graph
     * when present; otherwise enumerate from the backing source and compare
     * the normalized visible names.</p>
     */
    public Set<String> getAliases(String playerName) {
        // Builds the normalized name set from the query plus its archive names. The store is asked
        // to enumerate spellings first; if it cannot, rows from lookup are scanned, and each side
        // whose normalized name is in the set adds its raw spelling.
        String query = TextNormalizer.sortedWords(playerName);
        if (query.isEmpty()) return Set.of();
        LinkedHashSet<String> queryNames = new LinkedHashSet<>();
        queryNames.add(query);
        queryNames.addAll(nameAliases.archiveNamesOf(query));
        Set<String> graphAliases = expandNames(queryNames);
        // Only null falls through to the scan; an empty set from the store is a valid answer and
        // is returned as is.
        if (graphAliases != null) return graphAliases;
        List<BookEntry2> entries = lookup(playerName);
        if (entries.isEmpty()) return Set.of();
        LinkedHashSet<String> aliases = new LinkedHashSet<>();
        for (BookEntry2 entry : entries) {
            // Raw spellings are kept, so spellings that normalize alike but differ in display form
            // appear separately.
            if (queryNames.contains(TextNormalizer.sortedWords(entry.getWhite()))) {
                aliases.add(entry.getWhite());
            }
            if (queryNames.contains(TextNormalizer.sortedWords(entry.getBlack()))) {
                aliases.add(entry.getBlack());
            }
        }
        return aliases;
    }

    /**
     * Returns null as soon as any name cannot be answered, so a partial answer never replaces the
     * row scan.
     */
    private Set<String> expandNames(Set<String> queryNames) {
        LinkedHashSet<String> aliases = new LinkedHashSet<>();
        for (String queryName : queryNames) {
            List<String> graphAliases = store.relatedNames(queryName, source);
            if (graphAliases == null) return null;
            aliases.addAll(graphAliases);
        }
        // Returns Set.of() when nothing was found; otherwise the LinkedHashSet keeps first-seen
        // order.
        return aliases.isEmpty() ? Set.of() : aliases;
    }

    /**
     * Checks whether an entry involves a player, respecting name variants.
     */
    public boolean matches(String playerName, BookEntry2 e) {
        // Only the white name is tested, against the key and its archive names. A player who
        // appears only as black yields false.
        if (e == null) return false;
        String key = TextNormalizer.sortedWords(playerName);
        if (key.isEmpty()) return false;
        String sortedWhite = TextNormalizer.sortedWords(e.getWhite());
        if (sortedWhite.isEmpty()) return false;
        // Exact match
        if (key.equals(sortedWhite)) return true;
        // Check name variants
        for (String variant : nameAliases.archiveNamesOf(key)) {
            if (variant.equals(sortedWhite)) return true;
        }
        return false;
    }

    public int size() {
        return store.size();
    }

    public boolean containsId(String name, int summaryIndex) {
        // No name variants are applied here; only the single normalized key's positions are
        // searched.
        String normalized = TextNormalizer.sortedWords(name);
        int[] positions = store.positionsOf(normalized);
        // Binary search works because stored positions are ascending; a non-negative result means
        // an exact hit.
        return positions != null && Arrays.binarySearch(positions, summaryIndex) >= 0;
    }

    public long dataSize() {
        return store.byteSize();
    }

    /**
     * Releases the store only; the row source is left as it is.
     */
    public void close() { store.close(); }

    private List<BookEntry2> toEntries(int[] positions) {
        List<BookEntry2> result = new ArrayList<>(positions.length);
        for (int pos : positions) {
            result.add(source.rowAt(pos));
        }
        return result;
    }

    private static void addIds(IntOpenHashSet seen, int[] positions) {
        // Null means the name is absent from the store and contributes nothing.
        if (positions == null) return;
        for (int id : positions) {
            seen.add(id);
        }
    }
}
