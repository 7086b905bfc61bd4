package JalbeVio.OpeningBook;

import JalbeVio.GameRecord.GameRecordFactory;
import JalbeVio.GameTypes.GameType;
import JalbeVio.ProfileDirectory;
import JalbeVio.TextNormalizer;
import CommonLibrary.Functions.Ratio;
import CommonLibrary.progress.DefaultProgressListener;
import CommonLibrary.Progress.ProgressListener;
import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import lombok.SneakyThrows;

import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * A sidecar file holding, for every player above a threshold, their
 * serialized {@link MoveTally} repertoire.
 *
 * <p>The file starts with a version and the length of the name directory,
 * followed by the directory itself, which maps each normalized player name
 * to the offset and length of its block, and then the blocks. Only the
 * directory is held in memory (a {@code Map<String,long[]>} of name to
 * {@code {offset, length}}); a lookup seeks to one block and deserializes it.
 */
public final class LegendRepertoireIndex {

    public static final String ARCHIVE_CONTENT_ENTRY = "xar.content";

    /**
     * This is the default threshold a player's highest recorded rating must exceed to qualify.
     */
    public static final int DEFAULT_RATING_THRESHOLD = 2500;

    /** Sidecar format version. */
    private static final short SIDECAR_VERSION = 1;
    /** Version short plus directory-length int. */
    private static final int HEADER_SIZE = 2 + 4;
    /** Line prefix marking legend-index build diagnostics. */
    private static final String LOG_PREFIX = "[legend] ";
    /** Most skipped players named individually in the build report. */
    private static final int MAX_LISTED_PLAYERS = 20;

    private final Path path;
    /**
     * This is replaced through setKeyAliases, but is never null.
     */
    private ProfileDirectory keyAliases;
    /**
     * This is the in-memory directory: normalized name to {offset, length}. Lengths always fit in
     * an int.
     */
    private final Map<String, long[]> repertoireExtents;

    /**
     * Bind to the persisted legend index at {@code path} with the parsed
     * name directory — via {@link #load}.
     */
    private LegendRepertoireIndex(Path path, Map<String, long[]> repertoireExtents) {
        this.path = path;
        this.repertoireExtents = repertoireExtents;
        this.keyAliases = ProfileDirectory.empty();
    }

    /**
     * Install the name aliases consulted on lookup.
     *
     * @param directory the alias map, or {@code null} to reset.
     */
    public void setAliases(ProfileDirectory directory) {
        // Null resets to an empty directory, so lookups never need a null check.
        this.keyAliases = directory == null ? ProfileDirectory.empty() : directory;
    }

    /** @return {@code true} if {@code name} has a stored legend repertoire. */
    public boolean hasRepertoire(String name) {
        for (String key : candidateKeys(name)) {
            if (repertoireExtents.containsKey(key)) return true;
        }
        return false;
    }

    /**
     * Read back {@code name}'s legend repertoire — one block seek into the
     * index file per matching key, merged into one {@code MoveTally}.
     *
     * @return the repertoire, or {@code null} if the player did not qualify
     *         or the block could not be read.
     */
    public MoveTally getRepertoire(String name) {
        // The first readable block becomes the result, and later blocks are summed into it. Blocks
        // that fail to read are skipped, so the result may cover only some keys.
        MoveTally merged = null;
        for (String key : candidateKeys(name)) {
            long[] extent = repertoireExtents.get(key);
            if (extent == null) continue;
            MoveTally part = readRepertoireBlock(name, extent);
            if (part == null) continue;
            if (merged == null) {
                merged = part;
            } else {
                mergeRepertoire(merged, part);
            }
        }
        return merged;
    }

    private List<String> candidateKeys(String name) {
        String primary = TextNormalizer.sortedWords(name);
        // A name that normalizes to empty yields no keys, so lookups report no repertoire.
        if (primary.isEmpty()) return List.of();
        java.util.ArrayList<String> out = new java.util.ArrayList<>();
        // The primary key comes first, then each alias once, in the order the alias directory
        // gives them.
        out.add(primary);
        for (String alias : keyAliases.archiveNamesOf(primary)) {
            if (!out.contains(alias)) out.add(alias);
        }
        return out;
    }

    /** One block seek into the index file, then deserialize to a fresh tally. */
    private MoveTally readRepertoireBlock(String name, long[] extent) {
        // The file is opened per block, so the index holds no open handle between lookups.
        File file = path.toFile();
        try (RandomAccessFile raf = new RandomAccessFile(file, "r")) {
            raf.seek(extent[0]);
            byte[] bytes = new byte[(int) extent[1]];
            raf.readFully(bytes);
            return deserializeRepertoire(Unpooled.wrappedBuffer(bytes));
        } catch (IOException e) {
            System.err.println(LOG_PREFIX + "unable to read repertoire block for " + name
                    + ": " + e.getMessage());
            return null;
        }
    }

    /** Sum {@code source} into {@code target} key-by-key. */
    private static void mergeRepertoire(MoveTally target, MoveTally source) {
        // The target is modified in place and the source is only read.
        for (String key : source.keys()) {
            Map<String, Integer> counts = source.countsOf(key);
            for (Map.Entry<String, Integer> e : counts.entrySet()) {
                target.add(key, e.getKey(), e.getValue());
            }
        }
    }

    /** @return the number of retained legend repertoires. */
    public int size() {
        return repertoireExtents.size();
    }

    /**
     * Load a persisted legend index, parsing the name directory into memory.
     * Unsupported versions and out-of-file extents are rejected before any
     * repertoire block can be seeked.
     */
    @SneakyThrows
    public static LegendRepertoireIndex load(Path path) {
        File file = path.toFile();

        try (RandomAccessFile raf = new RandomAccessFile(file, "r")) {
            // Version and directory length precede the directory.
            byte[] header = new byte[HEADER_SIZE];
            // readFully fails on a file shorter than the 6-byte header.
            raf.readFully(header);

            ByteBuf head = Unpooled.wrappedBuffer(header);
            final short version = head.readShort();
            if (version != SIDECAR_VERSION) {
                throw new IOException("Unsupported LegendRepertoireSidecar version: "
                        + version);
            }
            final int directoryLength = head.readInt();
            final long fileLength = raf.length();
            head.release();
            // The subtraction is done in long, so a directory length near the int limit cannot
            // overflow. For a 100-byte file the directory may be 1 to 94 bytes long.
            if (directoryLength <= 0 || directoryLength > fileLength - HEADER_SIZE) {
                throw new IOException("Invalid legend index extent");
            }
            final byte[] dirBytes = new byte[directoryLength];
            raf.readFully(dirBytes);

            ByteBuf dir = Unpooled.wrappedBuffer(dirBytes);
            try {
                final int directoryCount = CommonLibrary.Serialization.BoolSerializer.readInt(dir);
                // Every directory entry takes at least one byte, so a count above the directory's
                // byte length cannot be valid. Rejecting it here stops an oversized map from being
                // allocated.
                if (directoryCount < 0 || directoryCount > directoryLength) {
                    throw new IOException("Invalid legend player count");
                }
                final HashMap<String, long[]> directory = new HashMap<>(directoryCount * 2);
                for (int i = 0; i < directoryCount; i++) {
                    final String name = CommonLibrary.Serialization.BoolSerializer.readString(dir);
                    final long offset = dir.readLong();
                    final int length = CommonLibrary.Serialization.BoolSerializer.readInt(dir);
                    // Each block must start at or after the end of the directory, be non-empty,
                    // and end within the file. The end test is written as offset > fileLength -
                    // length so the sum never overflows. With a 50-byte directory, blocks start at
                    // 56 or later, and a 20-byte block in a 100-byte file must start no later than
                    // 80.
                    if (offset < HEADER_SIZE + (long) directoryLength || length <= 0
                            || offset > fileLength - length) {
                        throw new IOException("Invalid legend block extent");
                    }
                    // A name that appears twice in the directory keeps only its last extent.
                    directory.put(name, new long[] { offset, length });
                }
                // The directory must be consumed exactly. Leftover bytes mean the stored length
                // disagrees with the entries.
                if (dir.isReadable()) {
                    throw new IOException("Trailing legend index data");
                }
                return new LegendRepertoireIndex(path, directory);
            } catch (RuntimeException malformed) {
                throw new IOException("Invalid legend index: " + path, malformed);
            } finally {
                dir.release();
            }
        }
    }

    /**
     * Build the legend index at {@code path} for the players of {@code book}
     * above {@code ratingThreshold}, replaying their games from {@code archivePath}
     * and reporting to System.out/System.err.
     */
    public static void buildLegendIndex(OpeningBook book, int ratingThreshold, GameType gameType,
            Path archivePath, GameRecordFactory factory, Path path,
            ProgressListener listener) {
        buildLegendIndexTo(book, ratingThreshold, gameType, archivePath, factory, path,
                listener, System.out, System.err);
    }

    /**
     * {@link #buildLegendIndex} with the build report written to the supplied
     * streams rather than to System.out/System.err.
     */
    static void buildLegendIndexTo(OpeningBook book, int ratingThreshold, GameType gameType,
            Path archivePath, GameRecordFactory factory, Path path,
            ProgressListener listener, PrintStream out, PrintStream err) {
        buildAndReport(book, ratingThreshold, gameType, archivePath, factory, path, listener, out, err, null, null);
    }

    /**
     * Rebuild the legend index, copying the stored block of every player not
     * in {@code rebuiltPlayers} from the index at {@code previousPath}, if that
     * file exists; every other player is re-tallied from the replay.
     */
    public static void rebuildLegendIndex(OpeningBook book, int ratingThreshold, GameType gameType,
            Path archivePath, GameRecordFactory factory, Path path,
            ProgressListener listener, Path previousPath, Set<String> rebuiltPlayers) {
        // A missing previous file means every player is re-tallied. A malformed one makes load
        // throw.
        final LegendRepertoireIndex previous = Files.isRegularFile(previousPath)
                ? LegendRepertoireIndex.load(previousPath) : null;
        buildAndReport(book, ratingThreshold, gameType, archivePath, factory, path, listener,
                System.out, System.err, previous, rebuiltPlayers);
    }

    @SneakyThrows
    private static void buildAndReport(OpeningBook book, int ratingThreshold, GameType gameType,
            Path archivePath, GameRecordFactory factory, Path path,
            ProgressListener listener, PrintStream out, PrintStream err,
            LegendRepertoireIndex previous, Set<String> rebuiltPlayers) {
        // A null listener gets a default one, so progress calls never need a null check.
        final ProgressListener progress = listener != null ? listener : new DefaultProgressListener();
        final Map<String, String> qualified = selectQualifyingPlayers(book, ratingThreshold);
        progress.begin("Building legend repertoires", true);

        // TreeMap keeps the sidecar directory's player keys sorted for a
        // deterministic layout; each value is that key's serialized block.
        final TreeMap<String, byte[]> blocks = new TreeMap<>();
        final BuildStats stats = new BuildStats();
        final ArrayList<SkippedPlayer> skipped = new ArrayList<>();
        int reused = 0, processed = 0;

        // Reader over the previous index, open only when one was loaded.
        final File previousFile = previous == null ? null : previous.path.toFile();
        // try-with-resources accepts a null resource and skips closing it.
        try (RandomAccessFile previousRef = previousFile == null ? null
                : new RandomAccessFile(previousFile, "r")) {
            for (Map.Entry<String, String> player : qualified.entrySet()) {
                String key = player.getKey();
                long[] extent = previous == null ? null : previous.repertoireExtents.get(key);
                // A block is copied only when a previous file is open, a rebuild set was given,
                // the player is not in that set, and the previous index has an extent for them. A
                // player who newly qualifies is always re-tallied.
                if (previousRef != null && rebuiltPlayers != null
                        && !rebuiltPlayers.contains(key) && extent != null) {
                    // Retained player: copy the persisted block bytes verbatim.
                    byte[] block = new byte[(int) extent[1]];
                    previousRef.seek(extent[0]);
                    previousRef.readFully(block);
                    blocks.put(key, block);
                    reused++;
                    processed++;
                    progress.setProgress(Ratio.of(processed, qualified.size()));
                    continue;
                }
                // A rebuilt player, or any player on a from-scratch build: re-tally.
                String rawName = player.getValue();
                // Each player is replayed with its own scratch listener.
                DefaultProgressListener perPlayer = new DefaultProgressListener();
                // The stats are snapshotted before the replay so a skipped player's report covers
                // only their own replay.
                ReplayCheckpoint startCheckpoint = ReplayCheckpoint.of(stats);
                MoveTally tally = OpeningBookBuilder.build(rawName, book, gameType, archivePath, factory,
                        perPlayer, stats);
                // An empty tally writes no block, so the player is left out of the file.
                if (tally.size() > 0) {
                    blocks.put(player.getKey(), serializeRepertoire(tally));
                } else {
                    // An empty tally leaves the player out of the file; keep the
                    // stats span of their replay for the report.
                    skipped.add(SkippedPlayer.of(rawName, startCheckpoint, ReplayCheckpoint.of(stats)));
                }
                processed++;
                progress.setProgress(Ratio.of(processed, qualified.size()));
            }
        }

        // This count includes reused blocks. Reused players add nothing to stats, so the game and
        // malformed counts cover re-tallied players only.
        final int indexedCount = blocks.size();
        final int qualifiedCount = qualified.size();
        final long gamesRead = stats.gamesRead();
        final long skippedGames = stats.malformedRecords();
        final List<String> summaryLines = summarizeBuild(indexedCount, qualifiedCount,
                gamesRead, skippedGames, skipped);
        if (rebuiltPlayers != null) {
            // This replaces the from-scratch headline. With 120 indexed and 100 reused, it reports
            // 20 rebuilt.
            summaryLines.set(0, LOG_PREFIX + "rebuilt " + (indexedCount - reused) + " of "
                    + qualifiedCount + " qualifying players from " + gamesRead + " games; "
                    + reused + " retained unchanged from the base");
            // The caveat goes at index 1, which pushes any skipped-player lines down by one.
            summaryLines.add(1, LOG_PREFIX + "malformed/skipped counts and missing players cover "
                    + "rebuilt players only: " + skippedGames + " malformed records");
        }
        // The report is printed before the file is written.
        printReport(out, err, summaryLines, skippedGames);
        // A TreeMap's keySet and values iterate in the same key order, so names and blocks stay
        // parallel and sorted.
        final ArrayList<String> names = new ArrayList<>(blocks.keySet());
        writeIndexFile(path, names, new ArrayList<>(blocks.values()));
    }

    /**
     * Print the build's summary lines to {@code out} and, when any records were
     * malformed, a warning with their count to {@code err}.
     */
    static void printReport(PrintStream out, PrintStream err,
            List<String> qualifiedSummaryLines, long skippedGames) {
        out.println();
        for (String line : qualifiedSummaryLines) out.println(line);
        // Nothing goes to err unless some records were malformed.
        if (skippedGames <= 0) return;
        err.println(LOG_PREFIX + "skipped " + skippedGames
                + " malformed records; Tools.ContentProcessing.ArchiveReplayVerifier lists them");
    }

    /**
     * The lines reporting the build's result: how many qualifying players were
     * indexed and how many malformed game records were skipped, followed, when
     * any qualifying players were left out, by their count, the reason, and up
     * to {@value #MAX_LISTED_PLAYERS} of them named.
     *
     * @param indexed how many qualifying players the index retained a repertoire for.
     * @param qualified how many qualifying players were selected in total.
     * @param games how many games the build read in all.
     * @param skippedGames how many malformed game records were skipped.
     * @param skipped the qualifying players left unindexed, with their per-player detail.
     * @return the report lines, each prefixed.
     */
    static List<String> summarizeBuild(int indexed, int qualified, long games,
            long skippedGames, List<SkippedPlayer> skipped) {
        List<String> lines = new ArrayList<>();
        lines.add(LOG_PREFIX + "built " + indexed + " of " + qualified
                + " qualifying players from " + games + " games"
                + (skippedGames == 0 ? ", no malformed records"
                : ", " + skippedGames + (skippedGames == 1 ? " malformed record" : " malformed records")));

        final int skippedCount = skipped.size();
        if (skippedCount == 0) return lines;
        lines.add(LOG_PREFIX + skippedCount
                + (skippedCount == 1 ? " qualifying player is" : " qualifying players are")
                + (hasMalformedPlayers(skipped)
                ? " not in the file: the archive yielded no opening move of their own, or none that could be replayed."
                : " not in the file: the archive yielded no opening move of their own."));
        // For example, 25 skipped players give 20 named lines and "... and 5 more".
        final int shown = Math.min(skippedCount, MAX_LISTED_PLAYERS);
        for (int i = 0; i < shown; i++) {
            lines.add(describeSkippedPlayer(skipped.get(i)));
        }
        if (skippedCount > shown) {
            lines.add(LOG_PREFIX + "  ... and " + (skippedCount - shown) + " more");
        }
        return lines;
    }

    private static boolean hasMalformedPlayers(List<SkippedPlayer> skipped) {
        for (SkippedPlayer player : skipped) {
            if (player.malformedGames() > 0) return true;
        }
        return false;
    }

    /** @return one skipped qualifying player's build outcome. */
    private static String describeSkippedPlayer(SkippedPlayer player) {
        final String name = player.name();
        final long total = player.archiveGames();
        // With no archive games, the other counts are not printed.
        if (total == 0) {
            return LOG_PREFIX + "  " + name + ": no archive games";
        }
        final String plural = total == 1 ? " archive game" : " archive games";
        StringBuilder result = new StringBuilder();
        result.append(LOG_PREFIX).append("  ").append(name).append(": ").append(total).append(plural);
        final long unrepresented = player.gamesWithoutMoves();
        if (unrepresented > 0) {
            result.append(", ").append(unrepresented)
                    .append(" with no moves recorded");
        }
        final long malformed = player.malformedGames();
        if (malformed > 0) {
            result.append(", ").append(malformed).append(" malformed");
        }
        final long absent = player.gamesWithoutOwnMove();
        if (absent > 0) {
            result.append(", ").append(absent)
                    .append(" without a move of their own in the opening");
        }
        return result.toString();
    }

    /**
     * Write {@code repertoires} straight to a legend-index file at {@code path},
     * keyed by their normalized player names in sorted order, via
     * {@link #writeIndexFile}.
     */
    public static void saveRepertoires(Path path, Map<String, MoveTally> repertoires) {
        final Set<String> players = repertoires.keySet();
        final ArrayList<String> sortedPlayers = new ArrayList<>(players);
        // Sorting by natural String order gives the same layout as buildAndReport's TreeMap.
        Collections.sort(sortedPlayers);
        final int count = sortedPlayers.size();
        final ArrayList<byte[]> blocks = new ArrayList<>(count);
        for (String k : sortedPlayers) {
            blocks.add(serializeRepertoire(repertoires.get(k)));
        }
        writeIndexFile(path, sortedPlayers, blocks);
    }

    /**
     * Write the given directory names and parallel serialized blocks to an
     * index file at {@code path}: version, directory length, then a name
     * directory mapping each name to the extent of its block, then the blocks.
     *
     * @param path           the index-file path to write.
     * @param names          the sorted player keys, one per block.
     * @param blocks         the serialized {@code MoveTally}s, parallel to {@code names}.
     */
    @SneakyThrows
    private static void writeIndexFile(Path path, List<String> names, List<byte[]> blocks) {
        // The directory's size must be known first, because block offsets start right after it.
        // indexSize, the loop below and load must serialize the same fields in the same order.
        final int directorySize = indexSize(names, blocks);
        final long blockStart = HEADER_SIZE + directorySize;

        ByteBuf index = Unpooled.buffer(HEADER_SIZE + directorySize);
        try {
            // Version and directory length precede the directory.
            index.writeShort(SIDECAR_VERSION);
            index.writeInt(directorySize);
            CommonLibrary.Serialization.BoolSerializer.writeInt(names.size(), index);
            // Blocks are laid end to end in names order. With a start of 56 and blocks of 20 and
            // 30 bytes, the offsets are 56 and 76.
            long cursor = blockStart;
            for (int i = 0; i < names.size(); i++) {
                CommonLibrary.Serialization.BoolSerializer.writeString(names.get(i), index);
                index.writeLong(cursor);
                CommonLibrary.Serialization.BoolSerializer.writeInt(blocks.get(i).length, index);
                cursor += blocks.get(i).length;
            }

            // A bare file name has no parent, so nothing is created for it.
            if (path.getParent() != null) Files.createDirectories(path.getParent());
            // Truncation keeps a shorter new index from leaving stale bytes of an older file at
            // its end.
            try (FileChannel out = FileChannel.open(path,
                    StandardOpenOption.CREATE,
                    StandardOpenOption.WRITE,
                    StandardOpenOption.TRUNCATE_EXISTING)) {
                final byte[] bytes = new byte[index.readableBytes()];
                // getBytes copies without moving the reader index.
                index.getBytes(index.readerIndex(), bytes);
                out.write(ByteBuffer.wrap(bytes));
                for (byte[] block : blocks) {
                    out.write(ByteBuffer.wrap(block));
                }
            }
        } finally {
            index.release();
        }
    }

    /**
     * The size, in bytes, of the serialized name directory, not counting the
     * header. It is measured by serializing the directory with placeholder
     * block offsets (a writeLong is fixed-width regardless of the value) and
     * keeping its readable size.
     */
    private static int indexSize(List<String> names, List<byte[]> blocks) {
        ByteBuf directory = Unpooled.buffer();
        try {
            CommonLibrary.Serialization.BoolSerializer.writeInt(names.size(), directory);
            for (int i = 0; i < names.size(); i++) {
                CommonLibrary.Serialization.BoolSerializer.writeString(names.get(i), directory);
                // Any offset value writes the same 8 bytes, so the measured size matches the real
                // directory.
                directory.writeLong(0);
                CommonLibrary.Serialization.BoolSerializer.writeInt(blocks.get(i).length, directory);
            }
            return directory.readableBytes();
        } finally {
            directory.release();
        }
    }

    /**
     * Serialize one player's {@code MoveTally} block: the key count, then for
     * each key the key parsed as a {@code long}, its entry count, and each
     * entry's move name and count.
     */
    private static byte[] serializeRepertoire(MoveTally repertoire) {
        ByteBuf buf = Unpooled.buffer();
        try {
            final Set<String> keys = repertoire.keys();
            CommonLibrary.Serialization.BoolSerializer.writeInt(keys.size(), buf);
            for (String k : keys) {
                // Keys must be decimal long strings, or parseLong throws. Reading back yields
                // String.valueOf's canonical form, so a key like "007" returns as "7".
                buf.writeLong(Long.parseLong(k));
                final Map<String, Integer> counts = repertoire.countsOf(k);
                CommonLibrary.Serialization.BoolSerializer.writeInt(counts.size(), buf);
                for (Map.Entry<String, Integer> e : counts.entrySet()) {
                    CommonLibrary.Serialization.BoolSerializer.writeString(e.getKey(), buf);
                    CommonLibrary.Serialization.BoolSerializer.writeInt(e.getValue(), buf);
                }
            }

            byte[] out = new byte[buf.readableBytes()];
            buf.readBytes(out);
            return out;
        } finally {
            buf.release();
        }
    }

    /**
     * Rebuild a {@code MoveTally} from a serialized repertoire block.
     */
    private static MoveTally deserializeRepertoire(ByteBuf buf) {
        final MoveTally tally = new MoveTally();
        final int keyCount = CommonLibrary.Serialization.BoolSerializer.readInt(buf);
        for (int i = 0; i < keyCount; i++) {
            final String key = String.valueOf(buf.readLong());
            final int entries = CommonLibrary.Serialization.BoolSerializer.readInt(buf);
            for (int j = 0; j < entries; j++) {
                final String value = CommonLibrary.Serialization.BoolSerializer.readString(buf);
                final int count = CommonLibrary.Serialization.BoolSerializer.readInt(buf);
                tally.add(key, value, count);
            }
        }

        return tally;
    }

    /**
     * Select the qualifying players: every normalized name whose highest
     * recorded value in the book exceeds {@code ratingThreshold}, mapped to a
     * display name, in sorted key order.
     */
    private static Map<String, String> selectQualifyingPlayers(OpeningBook book, int ratingThreshold) {
        // The highest rating seen per normalized name.
        final HashMap<String, Integer> bestRatings = new HashMap<>();
        final HashMap<String, String> displayNames = new HashMap<>();
        final RowSource games = book.getGames();
        final HashMap<String, BookEntry2> representative = new HashMap<>();
        final int bookSize = book.gameCount();
        final int count = games.rowCount();
        for (int i = 0; i < count; i++) {
            final BookEntry2 entry = games.rowAt(i);
            final String p1 = entry.getWhite();
            recordBestRating(p1, entry.whiteRating(), bestRatings, displayNames);
            final String p2 = entry.getBlack();
            recordBestRating(p2, entry.blackRating(), bestRatings, displayNames);

            // When the book's game count is at least the row count, the ranking pass is skipped.
            // Display names then stay as the first spelling recorded.
            if (bookSize >= count) {
                continue;
            }

            // Display name follows the best-ranked entry seen for each player.
            for (String name : new String[] { p1, p2 }) {
                // A name that normalizes to empty can still land here, but it never reaches the
                // rating map and so never qualifies.
                final String sortedName = TextNormalizer.sortedWords(name);
                final BookEntry2 best = representative.get(sortedName);
                // A lower compareTo result counts as better ranked. Ties keep the earlier entry.
                if (best == null || entry.compareTo(best) < 0) {
                    representative.put(sortedName, entry);
                    displayNames.put(sortedName, name);
                }
            }
        }

        // Sorted keys fix the replay order and therefore the progress sequence and the build
        // report's order.
        final TreeMap<String, String> out = new TreeMap<>();
        for (Map.Entry<String, Integer> e : bestRatings.entrySet()) {
            // The comparison is strict, so a player whose best rating equals ratingThreshold does not
            // qualify.
            if (e.getValue() > ratingThreshold) {
                out.put(e.getKey(), displayNames.get(e.getKey()));
            }
        }

        return out;
    }

    private static void recordBestRating(String name, int rating, Map<String, Integer> bestRatings,
            Map<String, String> displayNames) {
        // Null and empty names, and names that normalize to nothing, are ignored.
        if (name == null || name.isEmpty()) return;
        final String key = TextNormalizer.sortedWords(name);
        if (key.isEmpty()) return;
        // The first spelling seen is kept unless the ranking pass later replaces it.
        displayNames.putIfAbsent(key, name);
        Integer prev = bestRatings.get(key);
        // Only the highest rating per player is kept. A lower later rating does not replace it.
        if (prev == null || rating > prev) bestRatings.put(key, rating);
    }

}
