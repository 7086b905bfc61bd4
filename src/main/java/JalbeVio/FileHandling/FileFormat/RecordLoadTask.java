/*
 * Worker that loads records [startIndex, endIndex) of an indexed file on one thread. run derives
 * the games-folder flag from the file extension and calls loadRange. loadRange groups consecutive
 * records into runs of up to 8 MB, maps each run read-only and passes every record's byte span to
 * the format's parseChunkTokens with gameRecordSource. When progress reporting is on,
 * resolveRecords turns the collected entries into full records every 100 records and at the end of
 * each run. Failures set cancelled and pendingError on the format, and every loop checks
 * cancelled, so tasks sharing that format stop at their next check.
 */
package JalbeVio.FileHandling.FileFormat;

import JalbeVio.FileHandling.FileHeader;
import JalbeVio.FileHandling.FileLayout;
import JalbeVio.FileHandling.LoadException;
import JalbeVio.FileHandling.PgnFileLoader;
import JalbeVio.GameRecord.GameCollection;
import JalbeVio.GameRecord.GameRecordFactory;
import JalbeVio.GameRecord.GameRecordLoader;
import JalbeVio.GameRecord.LoadResult;
import JalbeVio.GameRecord.metadata.GameInfo;
import JalbeVio.GameRecord.metadata.GameRecordBase;
import JalbeVio.GameTypes.GameType;

import it.unimi.dsi.fastutil.longs.LongArrayList;

import lombok.SneakyThrows;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.util.ArrayList;
import java.util.List;

/**
 * A Runnable that loads a contiguous range of game records from a file,
 * mapping runs of records into memory one at a time.
 */
public class RecordLoadTask implements Runnable {
    /**
     * Shared with other tasks: this task reads cancelled on each step and writes cancelled and
     * pendingError when it fails.
     */
    final BaseFileFormat format;
    private final Path path;
    private final FileLayout index;
    private final int startIndex;
    private final int endIndex;
    private final int chunkCount;
    private final boolean checkGamesFolder;
    private final boolean reportProgressEnabled;
    private final PgnFileLoader gameRecordSource;
    private final CommonLibrary.Progress.ProgressListener progressListener;

    RecordLoadTask(BaseFileFormat format, Path path, FileLayout index, int startIndex, int endIndex, int chunkCount, boolean checkGamesFolder, boolean reportProgressEnabled,
                   PgnFileLoader gameRecordSource, CommonLibrary.Progress.ProgressListener progressListener) {
        this.format = format;
        this.path = path;
        this.index = index;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
        this.chunkCount = chunkCount;
        this.checkGamesFolder = checkGamesFolder;
        this.reportProgressEnabled = reportProgressEnabled;
        this.gameRecordSource = gameRecordSource;
        this.progressListener = progressListener;
    }

    @Override
    public void run() {
        try {
            // Flag is true for every file whose extension is not "games", and false only for
            // ".games" files.
            boolean checkGames = !CommonLibrary.FileHandling.FileNames.getExtension(path.toFile()).equals("games");
            loadRange(path, index, startIndex, endIndex, checkGames, reportProgressEnabled);
        } catch (LoadException ex) {
            // Cancelling first stops this and any sibling task sharing the format; the error is
            // kept for later reporting.
            format.cancelled = true;
            format.pendingError = ex;
        } catch (Throwable t) {
            format.cancelled = true;
            // Any other failure is wrapped in a LoadException that keeps only the message.
            format.pendingError = new LoadException(t.getMessage());
        }
    }

    /**
     * Loads game records for {@code [startIndex, endIndex)}, mapping consecutive
     * records into one buffer until a run would exceed 8 MB.
     *
     * @param endIndex one past the last record index to load
     */
    @SneakyThrows
    private void loadRange(Path path, FileLayout index, int startIndex, int endIndex,
                           boolean checkGamesFolder, boolean reportProgressEnabled) throws LoadException {
        // 8 * 1024 * 1024 bytes.
        long CHUNK_TARGET_BYTES = 8_388_608; // 8 MB cap
        int recordsParsed = 0;

        try (FileChannel ch = FileChannel.open(path, StandardOpenOption.READ)) {
            // Sizes are read from offsets[j + 1], so offsets needs an entry at endIndex that marks
            // where the last record in range ends.
            LongArrayList offsets = index.getOffsets();
            int i = startIndex;

            while (i < endIndex && !format.cancelled) {
                // Find the largest run of records that fits in CHUNK_TARGET_BYTES
                long runStart = offsets.getLong(i);
                int j = i;
                long spanBytes = 0;
                // The first record of a run is always taken, even if it is larger than the cap, so
                // each pass advances at least one record. With records of 5 MB and 4 MB, the first
                // run holds only the 5 MB record.
                while (j < endIndex) {
                    long recordSpan = offsets.getLong(j + 1) - offsets.getLong(j);
                    if (spanBytes > 0 && spanBytes + recordSpan > CHUNK_TARGET_BYTES) break;
                    spanBytes += recordSpan;
                    j++;
                }

                // Map this run
                long endOffset = (j < offsets.size()) ? offsets.getLong(j) : ch.size();
                // Equal to runStart. Record offsets minus this value give positions within the
                // mapped buffer.
                long mapOffset = offsets.getLong(i);
                long mappedLength = endOffset - runStart;

                // An empty or negative span has nothing to map, so its records are skipped.
                if (mappedLength <= 0) {
                    i = j;
                    continue;
                }

                // The mapping is released when the run ends, so only one run is mapped at a time.
                try (CommonLibrary.Serialization.MappedFile mf = CommonLibrary.Serialization.MappedFile.map(ch, FileChannel.MapMode.READ_ONLY, runStart, mappedLength)) {
                    ByteBuffer chunkBuf = mf.getBuffer().nioBuffer();
                    CharsetDecoder dec = StandardCharsets.UTF_8.newDecoder();
                    GameType gameType = format.gameType;
                    File file = path.toFile();
                    GameRecordFactory factory = GameRecordFactory.createDefaultFactory();
                    FileHeader header = index.getHeader();
                    // One loader per run, used only to resolve entries for progress reporting.
                    GameRecordLoader chunkLoader = new GameRecordLoader(gameType, file, factory, header, this.format, checkGamesFolder);

                    // Parse all records in this run
                    for (int k = i; k < j; k++) {
                        if (format.cancelled) break;
                        // Offsets are converted to int positions within the buffer; each record
                        // ends where the next one starts, or at the end of the mapping.
                        int recordStart = (int) (offsets.getLong(k) - mapOffset);
                        int recordEnd = (k + 1 < offsets.size()) ? (int) (offsets.getLong(k + 1) - mapOffset) : (int) mappedLength;

                        // Parses one record's bytes; the results go into the collection behind
                        // gameRecordSource.
                        format.parseChunkTokens(chunkBuf, this.gameRecordSource, dec, recordStart, recordEnd, mapOffset, path, checkGamesFolder);
                        recordsParsed++;

                        // Resolution runs at most once per 100 parsed records, and the counter
                        // restarts after each batch.
                        if (recordsParsed % 100 == 0) {
                            if (reportProgressEnabled) {
                                resolveRecords(chunkLoader);
                            }
                            recordsParsed = 0;
                        }
                        // Called once per record. With ThrottledProgress the argument is ignored
                        // and each call counts one more completed unit.
                        progressListener.onProgress(0);
                    }

                    // Resolves the records left after the last full batch of 100 in this run.
                    if (reportProgressEnabled) {
                        resolveRecords(chunkLoader);
                    }
                }
                // The next run starts at the first record this run did not include.
                i = j;
            }

        }
    }

    /**
     * Resolves all {@link GameInfo} entries currently held by {@link #gameRecordSource}
     * into full {@link GameRecordBase} objects, then writes the results back into the collection.
     */
    private void resolveRecords(GameRecordLoader chunkLoader) throws LoadException {
        // Rebuilds the whole collection, not only this run's entries, and converts every entry
        // back into the collection.
        GameCollection collection = this.gameRecordSource.getLoadedCollection();
        // Entries are read from the whole loaded collection, so records from other runs or tasks
        // are included as well.
        List<GameInfo> entries = collection.getItems();
        List<GameRecordBase> resolved = new ArrayList<>();
        for (GameInfo entry : entries) {
            GameRecordBase record;
            if (entry instanceof GameRecordBase) {
                // Already a full record.
                record = (GameRecordBase) entry;
            } else {
                // Plain entry — load the full record for it.
                LoadResult result = chunkLoader.load(entry);
                // The first failing entry aborts resolution with its error, before setGames runs,
                // so the collection keeps its previous items.
                if (result.getError() != null) {
                    throw result.getError();
                }
                record = result.getRecord();
            }
            resolved.add(record);
        }
        // Replaces the collection's items with the resolved records, in the same order as the
        // entries.
        collection.setGames(resolved);
    }

}
