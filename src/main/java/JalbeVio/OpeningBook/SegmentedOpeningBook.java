package JalbeVio.OpeningBook;

import CommonLibrary.Exceptions.CommonException;
import CommonLibrary.parallel.IndexRange;
import CommonLibrary.parallel.RangePartition;
import CommonLibrary.parallel.TaskRunner;
import CommonLibrary.Serialization.MappedFile;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import lombok.SneakyThrows;

import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

/**
 * A historic opening book held across one or more mapped segments of the summary archive, reached
 * through a shared {@link SummaryOffsetIndex}.
 *
 * <p>Segment boundaries always fall on summary record boundaries. A record too large for a
 * segment is rejected when the book is opened.
 */
public final class SegmentedOpeningBook implements RowSource {

    /** {@code Integer.MAX_VALUE}: no mapped segment may be longer than this. */
    public static final long MAX_SEGMENT_BYTES = Integer.MAX_VALUE;

    /** Roughly how many records are decoded when the index is checked on open. */
    static final int SAMPLE_COUNT = 64;

    /** Decoding fans out across the workers once at least this many summaries of one lookup batch resolve. */
    public static final int PARALLEL_THRESHOLD = 50_000;

    /**
     * Bound for running one parallel lookup batch.
     */
    private static final long TIMEOUT_SECONDS = 120L;

    private final SummaryOffsetIndex offsets;
    private final MappedFile[] segments;
    private final ByteBuffer[] segmentBuffers;
    /**
     * Absolute archive offset of each segment's first byte, used to turn record offsets into
     * segment offsets.
     */
    private final long[] segmentStarts;
    /**
     * Index of each segment's first record, ascending from 0.
     */
    private final int[] segmentFirstRecords;
    private final int recordCount;
    /**
     * The index of the first appended record; ordinals below it are records of the summary
     * archive. It starts at {@code recordCount} and is set by
     * {@link #open(Path, Path, long, int)}.
     */
    private int firstAppendedId;
    /**
     * Volatile so a close on one thread is seen by readers on others.
     */
    private volatile boolean closed;

    private SegmentedOpeningBook(
            final SummaryOffsetIndex offsets,
            final MappedFile[] segments,
            final ByteBuffer[] segmentBuffers,
            final long[] segmentStarts,
            final int[] segmentFirstRecords)
    {
        this.offsets = offsets;
        this.segments = segments;
        this.segmentBuffers = segmentBuffers;
        this.segmentStarts = segmentStarts;
        this.segmentFirstRecords = segmentFirstRecords;
        this.recordCount = offsets.getCount();
        this.firstAppendedId = recordCount;
    }

    /**
     * Opens the archive with segments capped at {@link #MAX_SEGMENT_BYTES}, verifying the offset
     * index before returning. A plain open treats every record as archived.
     */
    public static SegmentedOpeningBook open(final Path archive, final Path offsetIndexFile)
    {
        return open(archive, offsetIndexFile, MAX_SEGMENT_BYTES);
    }

    /**
     * Opens the archive with segments capped at {@code maxSegmentBytes} and verifies the offset
     * index before returning: every segment must lie inside the archive, and a sampled set of
     * records is decoded from the mapped segments, so a corrupt or stale index fails here instead
     * of during a query.
     */
    public static SegmentedOpeningBook open(
            final Path archive,
            final Path offsetIndexFile,
            final long maxSegmentBytes)
    {
        return open(archive, offsetIndexFile, maxSegmentBytes, -1);
    }

    /**
     * Opens the archive like {@link #open(Path, Path, long)} and sets the first appended ID to
     * {@code firstAppendedId}; a negative value means the record count. An ID above the record
     * count is rejected with an {@link IllegalArgumentException}.
     */
    @SneakyThrows
    public static SegmentedOpeningBook open(final Path archive, final Path offsetIndexFile,
            final long maxSegmentBytes, final int firstAppendedId)
    {
        // Mapped buffers are int-indexed, so a segment can hold at most Integer.MAX_VALUE bytes
        // and must hold at least one.
        if (maxSegmentBytes < 1 || maxSegmentBytes > Integer.MAX_VALUE) {
            throw new CommonException("illegal segment byte capacity: " + maxSegmentBytes);
        }
        final long archiveBytes = Files.size(archive);
        final SummaryOffsetIndex offsetIndex = SummaryOffsetIndex.open(offsetIndexFile);
        SegmentedOpeningBook book = null;
        try {
            book = openSegments(offsetIndex, archive, archiveBytes, maxSegmentBytes);
            book.verifyOffsets();
            // Set only after the offsets verify; a negative value means no appended records.
            book.firstAppendedId = firstAppendedId < 0 ? book.recordCount : firstAppendedId;
            if (book.firstAppendedId > book.recordCount) {
                throw new IllegalArgumentException("first appended ID exceeds game count");
            }
            return book;
        } catch (final Throwable t) {
            if (book != null) {
                closeQuietly(book, t);
            } else {
                closeQuietly(offsetIndex, t);
            }
            throw t;
        }
    }

    /**
     * Opens the archive and its offset index, rebuilding the index from the archive's record
     * region when opening fails or the index holds a record count other than
     * {@code recordCount}. Use {@link #openWithFallback(Path, Path, long, int, int)} when the
     * first appended ID is known.
     */
    public static SegmentedOpeningBook openOrRebuild(
            final Path archive,
            final Path offsetIndexFile,
            final long recordRegionStart,
            final int recordCount)
    {
        return openWithFallback(
                archive, offsetIndexFile, recordRegionStart, recordCount, -1);
    }

    /**
     * Opens like {@link #openOrRebuild(Path, Path, long, int)}, setting the first appended ID as
     * {@link #open(Path, Path, long, int)} does.
     */
    public static SegmentedOpeningBook openWithFallback(
            final Path archive,
            final Path offsetIndexFile,
            final long recordRegionStart,
            final int recordCount,
            final int firstAppendedId)
    {
        // Checked before the try because open would throw the same exception, and the catch below
        // would then rebuild the index for a bad argument.
        if (firstAppendedId > recordCount) {
            throw new IllegalArgumentException("first appended ID exceeds game count");
        }
        try {
            final SegmentedOpeningBook book = open(
                    archive, offsetIndexFile, MAX_SEGMENT_BYTES, firstAppendedId);
            if (book.recordCount != recordCount) {
                final String message = "summary offset index holds " + book.recordCount
                        + " records, archive holds " + recordCount;
                // The book is closed before throwing because the catch below only rebuilds and
                // would leave these mappings open.
                closeQuietly(book);
                throw new CommonException(message);
            }
            return book;
        } catch (final Throwable t) {
            // Any failure, including a count mismatch, rebuilds the index from the archive and
            // opens again.
            rebuildIndex(archive, offsetIndexFile, recordRegionStart, recordCount);
            return open(
                    archive, offsetIndexFile, MAX_SEGMENT_BYTES, firstAppendedId);
        }
    }

    @Override
    public int cachedRowCount()
    {
        return firstAppendedId;
    }

    /**
     * Scans the archive's record region, records the start offset of each of the
     * {@code recordCount} records and the end offset of the last one, and writes these offsets to
     * {@code indexFile}. Decodes only — no ruleset parsing — straight on the mapped pages.
     */
    @SneakyThrows
    public static void rebuildIndex(
            final Path archive,
            final Path indexFile,
            final long recordRegionStart,
            final int recordCount)
    {
        final long archiveBytes = Files.size(archive);
        if (recordRegionStart < 0 || recordRegionStart > archiveBytes) {
            throw new CommonException(
                    "record region starts outside the archive: " + recordRegionStart
                            + " (archive holds " + archiveBytes + " bytes)");
        }
        final long regionBytes = archiveBytes - recordRegionStart;
        // The rebuild maps the whole region at once, so it cannot exceed the int-indexed limit
        // that segmented opening avoids.
        if (regionBytes > MAX_SEGMENT_BYTES) {
            throw new CommonException("cannot rebuild the summary offset index for a "
                    + regionBytes + " byte record region; a single mapping cannot exceed "
                    + Integer.MAX_VALUE);
        }
        // One entry more than records: the last holds the end of the last record, so record i
        // spans offsets[i] to offsets[i + 1].
        final long[] offsets = new long[recordCount + 1];
        try (FileChannel channel = (FileChannel) Files.newByteChannel(
                archive, StandardOpenOption.READ);
                MappedFile region = MappedFile.map(
                        channel, FileChannel.MapMode.READ_ONLY, recordRegionStart, regionBytes))
        {
            final io.netty.buffer.ByteBuf buf = region.asByteBuf();
            for (int record = 0; record < recordCount; record++) {
                /**
                 * Offsets are stored relative to the archive start, while the reader index counts
                 * from the start of the region.
                 */
                offsets[record] = recordRegionStart + buf.readerIndex();
                BookEntry2.decode(buf); // decoding advances the reader past the record
            }
            offsets[recordCount] = recordRegionStart + buf.readerIndex();
        }
        final int indexBytes = CommonLibrary.Serialization.BoolSerializer.sizeOf(offsets);
        // TRUNCATE_EXISTING drops any older, longer index so the file holds exactly indexBytes.
        try (FileChannel channel = (FileChannel) Files.newByteChannel(indexFile,
                StandardOpenOption.CREATE, StandardOpenOption.READ,
                StandardOpenOption.WRITE, StandardOpenOption.TRUNCATE_EXISTING);
                MappedFile file = MappedFile.map(
                        channel, FileChannel.MapMode.READ_WRITE, indexBytes))
        {
            CommonLibrary.Serialization.BoolSerializer.writeOffsets(
                    offsets, file.asByteBuf());
        }
    }

    @SneakyThrows
    private static SegmentedOpeningBook openSegments(
            final SummaryOffsetIndex offsets,
            final Path archive,
            final long archiveBytes,
            final long maxSegmentBytes)
    {
        final int recordCount = offsets.getCount();
        final var opened = new ArrayList<MappedFile>();
        final var buffers = new ArrayList<ByteBuffer>();
        final var starts = new ArrayList<Long>();
        final var firstRecords = new ArrayList<Integer>();
        try (FileChannel channel = (FileChannel) Files.newByteChannel(
                archive, StandardOpenOption.READ))
        {
            int record = 0;
            while (record < recordCount) {
                final long segmentStart = offsets.offsetAt(record);
                if (segmentStart < 0 || segmentStart > archiveBytes) {
                    throw new CommonException(
                            "summary offset " + segmentStart + " for record " + record
                                    + " lies outside the archive (" + archiveBytes + " bytes)");
                }
                // The returned index is exclusive: the segment ends where record end starts. With
                // offsets 0, 100, 250, 400 and a 300-byte cap, record 0 gives end 2, so the
                // segment holds records 0 and 1 over bytes 0 to 250, and the next segment starts
                // at record 2.
                final int end = findSegmentEnd(
                        offsets, record, recordCount, segmentStart + maxSegmentBytes);
                final long segmentEnd = offsets.offsetAt(end);
                final long segmentBytes = segmentEnd - segmentStart;
                // A non-positive span means the offsets do not increase from record to end.
                if (segmentBytes <= 0 || segmentEnd > archiveBytes) {
                    throw new CommonException("summary records " + record + " to " + end
                            + " span " + segmentBytes + " bytes ending at " + segmentEnd
                            + ", which the archive (" + archiveBytes + " bytes) does not hold");
                }
                final var segment = MappedFile.map(
                        channel, FileChannel.MapMode.READ_ONLY, segmentStart, segmentBytes);
                opened.add(segment);
                buffers.add(segment.asByteBuffer());
                starts.add(segmentStart);
                firstRecords.add(record);
                // Each segment starts where the previous one ended, so segments are contiguous and
                // every boundary falls on a record start.
                record = end;
            }
        } catch (final Throwable t) {
            for (final var segment : opened) {
                closeQuietly(segment, t);
            }
            throw t;
        }
        return new SegmentedOpeningBook(
                offsets,
                opened.toArray(MappedFile[]::new),
                buffers.toArray(ByteBuffer[]::new),
                starts.stream().mapToLong(Long::longValue).toArray(),
                firstRecords.stream().mapToInt(Integer::intValue).toArray());
    }

    /**
     * Returns the greatest record index whose start offset is no larger than {@code maxEnd}, and
     * never {@code record} itself: {@code offsets} is monotone, so binary search. A segment must
     * hold at least one record.
     */
    private static int findSegmentEnd(
            final SummaryOffsetIndex offsets,
            final int record,
            final int recordCount,
            final long maxEnd)
    {
        // Searching up to recordCount uses the end offset of the last record, so the final segment
        // can run to the archive's end. Offsets must not decrease, or the search is meaningless.
        int low = record + 1;
        int high = recordCount;
        int end = record;
        while (low <= high) {
            final int mid = (low + high) >>> 1;
            if (offsets.offsetAt(mid) <= maxEnd) {
                end = mid;
                low = mid + 1;
            } else {
                high = mid - 1;
            }
        }
        // The next record's start already exceeds the cap, so this record alone is larger than a
        // segment.
        if (end == record) {
            throw new CommonException("summary record " + record + " is "
                    + (offsets.offsetAt(record + 1) - offsets.offsetAt(record))
                    + " bytes, larger than a single segment can hold");
        }
        return end;
    }

    private void verifyOffsets()
    {
        // An empty index has no records to sample.
        if (recordCount == 0) {
            return;
        }
        final long archiveBytes = offsets.offsetAt(recordCount);
        final long firstRecordStart = offsets.offsetAt(0);
        if (archiveBytes < firstRecordStart) {
            throw new CommonException("summary offset index ends at " + archiveBytes
                    + ", before its first record starts at " + firstRecordStart);
        }
        // Math.max keeps the stride at least 1; with fewer than 64 records the division gives 0
        // and the loop would never advance. With 1,000 records the stride is 15, so records 0, 15,
        // ... 990 are checked.
        final int stride = Math.max(1, recordCount / SAMPLE_COUNT);
        for (int record = 0; record < recordCount; record += stride) {
            verifyRecord(record);
        }
        // The stride can skip the last record, and only the last record reaches the index's end
        // offset, so it is always checked.
        verifyRecord(recordCount - 1);
    }

    private void verifyRecord(final int record)
    {
        final long startOffset = offsets.offsetAt(record);
        final long endOffset = offsets.offsetAt(record + 1);
        final int segment = segmentIndexOf(record);
        // Both casts fit in an int because a record lies inside one segment of at most
        // Integer.MAX_VALUE bytes.
        final int offset = (int) (startOffset - segmentStarts[segment]);
        final int length = (int) (endOffset - startOffset);
        if (length <= 0) {
            throw new CommonException(
                    "summary record " + record + " has a non-positive length of " + length);
        }
        // The slice limits decoding to the allotted bytes, so a record that runs long throws here
        // instead of reading into its neighbour.
        final io.netty.buffer.ByteBuf buf = Unpooled.wrappedBuffer(
                segmentBuffers[segment].slice(offset, length));
        final int consumed;
        try {
            BookEntry2.decode(buf);
            consumed = buf.readerIndex();
        } catch (final RuntimeException e) {
            throw new CommonException("summary record " + record
                    + " does not decode from the " + length + " bytes the offset index allots it at "
                    + startOffset, e);
        } finally {
            buf.release();
        }
        if (consumed != length) {
            throw new CommonException("summary record " + record + " ends after " + consumed
                    + " bytes, but the offset index allots it " + length);
        }
    }

    /**
     * Returns the last segment whose first record is no later than record; segmentFirstRecords
     * ascends and starts at 0.
     */
    private int segmentIndexOf(final int record)
    {
        int low = 0;
        int high = segmentFirstRecords.length - 1;
        int segment = 0;
        while (low <= high) {
            final int mid = (low + high) >>> 1;
            if (segmentFirstRecords[mid] <= record) {
                segment = mid;
                low = mid + 1;
            } else {
                high = mid - 1;
            }
        }
        return segment;
    }

    @Override
    public int rowCount()
    {
        return recordCount;
    }

    public long endOffset()
    {
        return offsets.offsetAt(recordCount);
    }

    public long startOffset()
    {
        return offsets.offsetAt(0);
    }

    @Override
    public BookEntry2 rowAt(final int game)
    {
        // Reads after close are rejected before any mapped buffer is touched.
        if (closed) {
            throw new IllegalStateException("mapped summary source is closed");
        }
        if (game < 0 || game >= recordCount) {
            throw new CommonException("summary index out of bounds: " + game
                    + " (count: " + recordCount + ")");
        }
        final int segment = segmentIndexOf(game);
        final io.netty.buffer.ByteBuf buf = segmentBuffer(segment);
        try {
            return decodeRecord(buf, segment, game);
        } finally {
            buf.release();
        }
    }

    @Override
    public void fillRows(final int[] indexes, final int count, final BookEntry2[] out)
    {
        if (closed) {
            throw new IllegalStateException("mapped summary source is closed");
        }
        if (count < 0 || count > indexes.length || count > out.length) {
            throw new CommonException("cannot resolve " + count + " summaries from "
                    + indexes.length + " indexes into " + out.length + " slots");
        }
        // An empty batch returns before any worker is sized.
        if (count == 0) {
            return;
        }
        final var workers = workerCount(count);
        if (workers == 1) {
            resolveRange(indexes, out, 0, count);
            return;
        }
        // Partition ends are inclusive, hence end() + 1 for the exclusive task end. Ranges are
        // disjoint, so each task writes its own slots of out.
        final var ranges = new RangePartition(0, count - 1, workers);
        final var tasks = new ArrayList<SummaryResolveTask>();
        for (final IndexRange range : ranges) {
            tasks.add(new SummaryResolveTask(this, indexes, out,
                    range.start(), range.end() + 1));
        }
        new TaskRunner(TIMEOUT_SECONDS, TimeUnit.SECONDS).runAll(tasks);
    }

    /**
     * How many workers resolve {@code count} items: one unless {@code count} reaches
     * {@link #PARALLEL_THRESHOLD} on more than one processor, then one per threshold-sized chunk,
     * capped at the processor count.
     */
    private static int workerCount(final int count)
    {
        if (count < PARALLEL_THRESHOLD) {
            return 1;
        }
        final int processors = Runtime.getRuntime().availableProcessors();
        if (processors < 2) {
            return 1;
        }
        // With 175,000 items on 8 processors this gives 3 workers; with 1,000,000 it is capped at
        // 8.
        final int byChunk = count / PARALLEL_THRESHOLD;
        return byChunk < processors ? byChunk : processors;
    }

    void resolveRange(final int[] indexes, final BookEntry2[] out, final int start,
            final int end)
    {
        // Consecutive indexes in one segment reuse one wrapped buffer; it is released when the
        // segment changes and in the finally block.
        int cachedSegment = -1;
        io.netty.buffer.ByteBuf buf = null;
        try {
            for (int i = start; i < end; i++) {
                final int game = indexes[i];
                if (game < 0 || game >= recordCount) {
                    throw new CommonException("summary index out of bounds: " + game
                            + " (count: " + recordCount + ")");
                }
                final int segment = segmentIndexOf(game);
                if (segment != cachedSegment) {
                    if (buf != null) {
                        buf.release();
                    }
                    buf = segmentBuffer(segment);
                    cachedSegment = segment;
                }
                out[i] = decodeRecord(buf, segment, game);
            }
        } finally {
            if (buf != null) {
                buf.release();
            }
        }
    }

    private io.netty.buffer.ByteBuf segmentBuffer(final int segment)
    {
        // A duplicate keeps this view's position private; the mapping itself is shared.
        return Unpooled.wrappedBuffer(segmentBuffers[segment].duplicate());
    }

    private BookEntry2 decodeRecord(final io.netty.buffer.ByteBuf buf, final int segment,
            final int game)
    {
        final long startOffset = offsets.offsetAt(game);
        final long endOffset = offsets.offsetAt(game + 1);
        final int offset = (int) (startOffset - segmentStarts[segment]);
        final int length = (int) (endOffset - startOffset);
        // Unlike verifyRecord, the buffer spans the whole segment, so a record that decodes long
        // reads into the next one and is caught by the length check below.
        buf.readerIndex(offset);
        final BookEntry2 entry = BookEntry2.decode(buf);
        final int consumed = buf.readerIndex() - offset;
        if (consumed != length) {
            throw new CommonException("summary record " + game + " ends after " + consumed
                    + " bytes, but the offset index allots it " + length);
        }
        return entry;
    }

    @Override
    public BookEntry2[] allRows()
    {
        // Always throws: this source offers only index-addressed reads.
        throw new CommonException("this opening book maps its " + recordCount
                + " historic game summaries and cannot produce them as one array; the caller needs"
                + " index-addressed access, or the SUMMARY_ACCESS_MODE"
                + " setting has to select " + SummaryAccessMode.MATERIALIZED.describe());
    }

    /** 64 bytes for each mapped segment, plus 64. */
    @Override
    public long fingerprint()
    {
        return 64L * segmentBuffers.length + 64L;
    }

    // --- lifecycle ---

    @Override
    public synchronized void close()
    {
        if (closed) {
            return;
        }
        // Set before releasing anything, so later reads fail with IllegalStateException instead of
        // touching unmapped memory.
        closed = true;
        Throwable failure = null;
        // Every segment and the index are closed even if one close fails; the first failure
        // carries the rest as suppressed.
        for (final var segment : segments) {
            try {
                segment.close();
            } catch (final Throwable t) {
                failure = OpeningBook.mergeError(failure, t);
            }
        }
        try {
            offsets.close();
        } catch (final Throwable t) {
            failure = OpeningBook.mergeError(failure, t);
        }
        // Errors and runtime exceptions are rethrown unchanged; only checked throwables are
        // wrapped.
        if (failure instanceof Error e) {
            throw e;
        }
        if (failure instanceof RuntimeException e) {
            throw e;
        }
        if (failure != null) {
            throw new RuntimeException(failure);
        }
    }

    private static void closeQuietly(final AutoCloseable closeable, final Throwable primary)
    {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (final Throwable t) {
            // A throwable cannot suppress itself, since addSuppressed rejects that.
            if (primary != t) {
                primary.addSuppressed(t);
            }
        }
    }

    private static void closeQuietly(final SegmentedOpeningBook book)
    {
        try {
            book.close();
        } catch (final Throwable ignored) {
            // Best-effort cleanup after the original failure.
        }
    }

}
