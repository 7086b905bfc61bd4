/*
 * Answers endgame position lookups by reading compressed pages from slice files when they are
 * first needed, decoding them into per-slice caches and keeping a running byte count against a
 * fixed budget. A lookup goes through evaluateLeaf, then loadPage and loadPageData, and finally
 * decompress; slice metadata is created on first use by getOrCreateSlice. Every memory reservation
 * passes through reserveSpace. When the budget would be exceeded, it evicts whole cached slices,
 * oldest generation first, until the count drops to the reclaim target. The generation advances
 * every thousand page loads, and a slice that is used again is restamped with the current
 * generation. Separately, the class manages a slice and a mirror being generated in fixed files
 * under secondaryRoot, through load, save, restore and reload methods that also adjust the byte
 * count. open() must run before any lookup, because it creates the per-thread buffers and computes
 * the fixed overhead.
 */
package JalbeVio.Endgame.Database.FileSlices;

import JalbeVio.Endgame.cursors.LoadMode;
import JalbeVio.Endgame.cursors.PageBuffer;
import JalbeVio.Endgame.cursors.Slice;
import JalbeVio.Endgame.Statistics.PageCompressor;
import JalbeVio.Endgame.Database.EndgameDatabase;
import JalbeVio.Endgame.Database.EndgameTablebase;
import JalbeVio.Endgame.Database.SliceIndexing.SliceIndex;
import JalbeVio.Endgame.Database.Page.PageCodec;
import JalbeVio.Endgame.Database.SliceMetaData;
import JalbeVio.Endgame.indexing.PositionIndexer;
import JalbeVio.Endgame.listeners.SolverListener;
import JalbeVio.Endgame.MemoryStrategy;
import JalbeVio.Endgame.Layout.Span;
import JalbeVio.Endgame.Layout.Statistics;
import JalbeVio.Endgame.files.Folders;
import JalbeVio.Endgame.files.Options;
import JalbeVio.Endgame.files.SliceBase;
import JalbeVio.Endgame.files.SliceFiles;
import JalbeVio.GameRecord.Position.GamePosition;
import JalbeVio.GameTypes.GameType;

import CommonLibrary.Buffers.CodecBuffer;
import CommonLibrary.Collections.ThreadLocalStore;
import CommonLibrary.Exceptions.CommonException;
import CommonLibrary.Exceptions.CompressionException;
import CommonLibrary.Exceptions.NotImplementedYetException;
import CommonLibrary.FileHandling.FileNames;
import CommonLibrary.FileHandling.MappedFile;
import CommonLibrary.Functions.Logger2;
import CommonLibrary.Functions.MathFunctions;
import CommonLibrary.Functions.MemoryFunctions;
import CommonLibrary.MemorySize;

import java.io.File;
import java.io.IOException;
import java.nio.file.Path;
import java.text.DecimalFormat;
import java.util.Arrays;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * slice database that reads pages from the slice files on demand and keeps them cached in memory
 */
public class PagedSliceDatabase<PositionType extends GamePosition, SliceSpecifierType extends SliceBase>
        extends EndgameTablebase {

    /**
     * Half a second expressed in nanoseconds; it is public and static, so every instance shares
     * the same value.
     */
    public static long reclaimIntervalNanos = 500_000_000L;
    /**
     * Two-level cache: the outer index comes from transforms.toSliceIndex and the inner one from
     * toOffsetIndex. Rows and entries stay null until first use and are set back to null on
     * eviction. The field is volatile so that other threads see the array replaced in close().
     */
    protected volatile CachedSlice[][] directories;
    // collecting information on the database size
    private long bookKeepingSize;

    // this is the total overhead of the files, arrays, pools, buffers etc, i.e. everything except the cached pages
    private long fixedOverhead;

    // reclaim target is the memory size the database will be reset to when it runs out of memory it is set to 80% of the maximum size
    private final long reclaimTarget;
    /**
     * Byte budget; reserveSpace starts reclaiming when a reservation would push bookKeepingSize
     * past it.
     */
    private final long maximumSize;
    /**
     * slice and mirror are the slices currently being generated and are held in memory; savedSlice
     * and savedMirror are in-memory copies kept when saving to RAM instead of disk.
     */
    private Slice<SliceSpecifierType> slice, mirror, savedSlice, savedMirror;

    // statistics of the slice and mirror saved to disk
    private PageBuffer sliceInfo, mirrorInfo;

    // the specifier used for save slice logic
    private SliceSpecifierType sliceSpecifier, mirrorSpecifier;

    protected final int pageLimit = 100;

    // generation used to age the cached slices and the accesses counted towards the next generation
    private int generation, accessCounter;

    // the size of the buffer counted in the fixed overhead
    private final int bufferSize;

    // when set, slices are expected on disk and missing slices are an error
    private boolean saveToDisk;

    /**
     * One decode buffer per thread. Compressed page bytes are read into it and decoded in place,
     * so concurrent page loads never share a buffer.
     */
    private ThreadLocalStore<CodecBuffer> buffers;
    /**
     * Counts every call to reclaimGeneration and is reported in getStatistics.
     */
    private long reclaimPasses;
    /**
     * Sentinel returned by reclaimGeneration once the target is met. Generations count up from
     * zero, so this value can never collide with a real generation.
     */
    final static private int NONE = Integer.MIN_VALUE;

    // base path the slice files are copied from
    private Path basePath;


    // only 1 thread should copy at a time
    private final Object copyLock;

    /**
     * Counts page loads; when it reaches 10,000 the next load resets it and records statistics, so
     * statistics are recorded once every 10,001 loads.
     */
    private int pageCounter;

    /**
     * Running totals of offset-table bytes and slice tables read by openSliceData. They are atomic
     * because slices can be created from several threads.
     */
    private final AtomicInteger loadedBytes = new AtomicInteger();
    private final AtomicInteger loadedSlices = new AtomicInteger();


    /**
     * Nothing is opened here. The reclaim target is the maximum minus a fifth, so 1,000,000,000
     * bytes gives 800,000,000. Only the outer directory array is allocated, one row per slice from
     * the game properties; the rows themselves are created lazily.
     */
    public PagedSliceDatabase(GameType gameType, SliceFiles sliceFiles, PositionIndexer<PositionType, SliceSpecifierType> positionIndexer, MemorySize maxSize, Options options, int bufferSize, int fileBufferSize, boolean saveToDisk, int maxDepth, SolverListener listener) {
        super(gameType, sliceFiles, options, positionIndexer, fileBufferSize, maxDepth, listener);
        int baseSliceTables = gameType.getProperties().getSliceCount();
        this.basePath = null;
        this.copyLock = new Object();
        this.maximumSize = maxSize.getBytes();
        this.reclaimTarget = maximumSize - (maximumSize / 5);
        directories = new CachedSlice[baseSliceTables][];
        this.bufferSize = bufferSize;
        this.saveToDisk = saveToDisk;
    }

    /**
     * Calling it again is a no-op. Fixed overhead is 5,000,000 plus 256 bytes per processor, plus
     * 8 bytes per slice index entry and each index's own memory size, plus bufferSize. For
     * example, 8 processors, 100 null index entries and a 1,000,000-byte buffer give 5,000,000 +
     * 2,048 + 800 + 1,000,000 = 6,002,848.
     */
    @Override
    public void open() {
        if(isOpen()) {
            return;
        }
        super.open();
        // One lookup per processor.
        int lookupCount = Runtime.getRuntime().availableProcessors();
        // Rejects a budget smaller than the minimum computed by getBaseSize before any buffer is
        // created.
        if(maximumSize < getBaseSize(lookupCount)) {
            throw new IllegalArgumentException("unable to initialize database with maximumSize: "+ maximumSize);
        }
        final int JVM_OVERHEAD = 5_000_000;// estimate for JVM
        long lookupSize = lookupCount * 256;
        long sliceSize = slices.length * 8;
        for (SliceIndex sliceIndex : slices) {
            if(sliceIndex != null) {
                sliceSize += sliceIndex.memorySize();
            }
        }
        buffers = new ThreadLocalStore<>(new BufferSupplier());
        this.fixedOverhead = (JVM_OVERHEAD + lookupSize + sliceSize + bufferSize);
        if(bookKeepingSize > reclaimTarget) {
            throw new IllegalArgumentException("too little space for buffers");
        }
        // Starts the running count from the measured size of the directory arrays, so later
        // reserves and releases adjust a real baseline.
        bookKeepingSize = fixedOverhead + calculateTotalSize();
    }



    /**
     * Public entry point for slice metadata, also used by getSliceMetaData; it creates the slice
     * on first use.
     */
    public CachedSlice getSlice(int index) {
        return getOrCreateSlice(index);
    }

    /**
     * Minimum budget: 5,000,000 plus 128 and 256 bytes per lookup, plus 8 per slice index entry,
     * or 0 for that last part if slices is still null. For example, 4 lookups and 50 entries give
     * 5,000,000 + 512 + 1,024 + 400 = 5,001,936.
     */
    public long getBaseSize(int lookupCount) {
        long lookupSize = (long) (lookupCount * 128);
        final int JVM_OVERHEAD = 5_000_000;
        long directorySize = lookupCount * 256;
         return JVM_OVERHEAD + lookupSize + (slices == null? 0L : slices.length * 8) + directorySize;
    }

    public synchronized void flushCache() {
    }

    /**
     * release all pages
     * this method can be used to prevent exception in low memory situations
     */

    synchronized public void dumpAll() {
        // Measures real usage (fixed overhead, cached slices and the start of the generating
        // slices' span) into a local, so it can be logged next to the running count held in the
        // field.
        long bookKeepingSize = fixedOverhead + calculateTotalSize() + collectStatistics().start ;
        Logger2.info("Dumping all start - book keeping size: " + this.bookKeepingSize + " actual space used: " + bookKeepingSize);
        // Dropping every row releases every cached slice together with its pages; getOrCreateSlice
        // rebuilds rows on demand.
        Arrays.fill(directories, null);
        long totalSizeAfter = calculateTotalSize();
        // The running count is reset from a fresh measurement rather than adjusted by subtraction,
        // so any drift is discarded.
        this.bookKeepingSize = fixedOverhead + totalSizeAfter + collectStatistics().start;
        recordStatistics();
        Logger2.info("Dumping all end - book keeping size: " + this.bookKeepingSize + " page usage: " + totalSizeAfter);
    }

    /**
     * Synchronized like reserveSpace so that concurrent adjustments of the counter are not lost.
     */
    private synchronized void releaseSpace(long size) {
        bookKeepingSize -= size;
    }

    /**
     * On overflow, it reclaims down to the target minus the request, so the count lands near the
     * target once the request is added. For example, with a maximum of 1000, a target of 800, a
     * count of 950 and a request of 100, it reclaims to 700 and then adds 100. The request is
     * added even if the reclaim falls short.
     */
    private synchronized void reserveSpace(long size) {
        if(bookKeepingSize + size > maximumSize) {
            reclaimMemory(reclaimTarget - size);
        }
        bookKeepingSize += size;
    }

    /**
     * First re-measures real usage and returns without evicting if that is under the maximum.
     * Otherwise it evicts generation by generation, starting at the oldest, until
     * reclaimGeneration reports the target met. With nothing cached, findMinGeneration returns
     * Integer.MAX_VALUE and the loop does not run.
     */
    synchronized void reclaimMemory(long targetSpace) {

        // recalculate the book keeping size from the actual memory usage before reclaiming
        bookKeepingSize = fixedOverhead + calculateTotalSize() + collectStatistics().start  ;
        if(bookKeepingSize < maximumSize) {
            return;
        }
        Logger2.info("reclaiming");
        long before = bookKeepingSize;
        int min = findMinGeneration(0);
        while (min <= generation) {
            min = reclaimGeneration(targetSpace, min);
            if(min == NONE) {
                return;
            }
        }
        // Reaching this point means every generation up to the current one was evicted without
        // meeting a nonzero target.
        if(targetSpace != 0) {
            Logger2.info("Unable to reclaim enough memory, getTotalSize before: " + before + ", after: " + bookKeepingSize + " pages: " + countPages() + " actual getTotalSize: " + calculateTotalSize());
        }
    }

    /**
     * Returns the smallest generation at or above min among cached slices, or Integer.MAX_VALUE
     * when none qualifies.
     */
    private int findMinGeneration(int min) {
        int candidateMin = Integer.MAX_VALUE;
        for (CachedSlice[] cachedSlices: directories) {
            if(cachedSlices == null) {
                continue;
            }
            for (CachedSlice cachedSlice: cachedSlices) {
                if(cachedSlice == null) {
                    continue;
                }
                int g = cachedSlice.getGeneration();
                if(g >= min) {
                    if(g < candidateMin) {
                        candidateMin = g;
                    }
                }
            }
        }
        return candidateMin;
    }

    private int countPages() {
        int count = 0;
        for (CachedSlice[] cachedSlices: directories) {
            if(cachedSlices == null) {
                continue;
            }
            for (CachedSlice cachedSlice: cachedSlices) {
                if(cachedSlice == null) {
                    continue;
                }
                count += cachedSlice.getPageCount();
            }
        }
        return count;
    }


    /**
     * Size of the outer array, plus each row's reference array, plus each cached slice's reported
     * memory. The generating slice and mirror are not included; callers add
     * collectStatistics().start for those.
     */
    private long calculateTotalSize() {
        long size = MemoryFunctions.referenceArraySize(directories.length);
        for (CachedSlice[] cachedSlices: directories) {
            if(cachedSlices == null) {
                continue;
            }
            for (CachedSlice cachedSlice: cachedSlices) {
                if(cachedSlice == null) {
                    continue;
                }
                size += cachedSlice.getMemorySize();
            }
            size += MemoryFunctions.referenceArraySize(cachedSlices.length);
        }
        return size;
    }

    public Statistics getStatistics() {
        long totalSize = calculateTotalSize();
        long pageCount = countPages();
        long imageSize = sliceIndexer.getSize();
        return new Statistics(maximumSize, fixedOverhead, imageSize, reclaimPasses, totalSize, pageCount, generation);
    }

    /**
     * Adds the statistics of the generating slice and mirror into one Span, but only for those
     * that are loaded; callers treat its start as their memory use.
     */
    public Span collectStatistics() {
        Span span = new Span();
        if(slice != null &&  slice.isLoaded()) {
            slice.accumulateStats(span);
        }
        if(mirror != null &&  mirror.isLoaded()) {
            mirror.accumulateStats(span);
        }
        return span;
    }
    private boolean isReclaimComplete(long targetSpace, int generation) {
        return reclaimGeneration(targetSpace, generation) == NONE;
    }

    /**
     * Evicts every cached slice of lowGeneration, stopping as soon as the count reaches
     * targetSpace, and then returns NONE. Otherwise it returns the smallest generation above
     * lowGeneration, or Integer.MAX_VALUE when there is none. For example, with generations {3, 3,
     * 5, 7}, a low generation of 3 and the target still not met after both 3s are removed, it
     * returns 5.
     */
    private int reclaimGeneration(long targetSpace, int lowGeneration) {
        reclaimPasses ++;
        if(bookKeepingSize <= targetSpace)  {
            return NONE;
        }
        int high = Integer.MAX_VALUE;
        for (CachedSlice[] cachedSlices: directories) {

            if(cachedSlices == null) {
                continue;
            }
            for (int i = 0; i < cachedSlices.length ; i++) {
                CachedSlice cachedSlice = cachedSlices[i];
                if(cachedSlice == null) {
                    continue;
                }
                int g = cachedSlice.getGeneration();
                if(g == lowGeneration) {
                    // The entry is removed from the table before its size is released, so a later
                    // lookup recreates it instead of reusing it.
                    cachedSlices[i] = null;
                    long size = cachedSlice.getMemorySize();
                    releaseSpace(size);
                    if(bookKeepingSize <= targetSpace) {
                        recordStatistics();
                        return  NONE;
                    }
                } else if(g > lowGeneration) {
                    if(g < high) {
                        high = g;
                    }
                }
            }
        }
        return high;
    }

    /**
     * Compares a fresh measurement with the running count and logs when MathFunctions.percentage
     * reports the difference above 10. For example, a count of 1,000,000 against 1,150,000
     * measured gives 15. The listener receives the layout in every case.
     */
    private void recordStatistics() {
        Statistics measured = getStatistics();
        Span measuredSpan = collectStatistics();
        long calculatedSize = measured.totalSize + measuredSpan.start + fixedOverhead;
        if (MathFunctions.percentage(calculatedSize - bookKeepingSize, bookKeepingSize) > 10) {
            DecimalFormat decimalFormat = Logger2.getNumberFormat(true);
            Logger2.info("Discrepancy between calculated size (" + decimalFormat.format(calculatedSize) + ") and book keeping size (" + decimalFormat.format(bookKeepingSize) + ")");
        }
        listener.onLayout(measured, measuredSpan);
    }

    /**
     * Splits the global slice index into directory and file id through transforms. A missing row
     * is sized as the group size plus one and its reference array is reserved first. Creation is
     * double-checked under the lock so concurrent callers create a slice only once.
     */
    protected CachedSlice getOrCreateSlice(int index) {
        int directory = transforms.toSliceIndex(index);
        int id = transforms.toOffsetIndex(index);
        if(directory >= directories.length) {
            throw new CommonException("directory id " + directory + " is higher than allocated: " + directories.length + " slice Id: " + index);
        }
        CachedSlice[] table = directories[directory];
        if(table == null) {
            int size = gameInfo.getGroupSize(directory) + 1;
            reserveSpace(MemoryFunctions.referenceArraySize(size));
            table = new CachedSlice[size];
            directories[directory] = table;
        }
        if(id >= table.length) {
            throw new CommonException("file id: " + id + " is higher than allocated: " + table.length + " slice Id: " + index);
        }
        CachedSlice result = table[id];
        if(result == null) {
            // double lock  for performance
            synchronized (this) {
                if(table[id] == null) {
                    result = createSlice(index, directory, id);
                    reserveSpace(result.getMemorySize());
                    table[id] = result;
                } else {
                    result = table[id];
                }
            }
        }
        // move a slice last used in an older generation into the current one
        if(result.getGeneration() != generation) {
            result = refreshSlice(table, id, result);
        }

        return result;
    }

    /**
     * If the entry was evicted in the meantime, the caller's instance is returned and not
     * reinserted. Otherwise, a copy stamped with the current generation replaces the entry, so
     * reclaimGeneration treats the slice as recent.
     */
    private synchronized CachedSlice refreshSlice(CachedSlice[] table, int id, CachedSlice result) {
        CachedSlice candidate = table[id];
        if(candidate == null) {
            return result;
        }
        if(candidate.getGeneration() != generation) {
            candidate = candidate.withGeneration(generation);
            table[id] = candidate;
        }
        result = candidate;
        return result;
    }

    /**
     * Looks in three places, in order. First, when the files are verified and the directory index
     * has an offset for this file, the slice lives inside that combined root file at that offset.
     * Next, the first search path that holds its own file is used. Last comes a placeholder. In
     * either file, a first byte of 0 marks a conditional slice, whose page total is the indexer's
     * maxValue + 1; any other slice uses its position total + 1.
     */
    private CachedSlice createSlice(int index, int directoryId, int fileId) {
        SliceBase slice = factory.getSliceSpecifier(index);
         sliceIndexer.countPositions(slice);

        if(sliceFiles.verified) {
           SliceIndex root = slices[directoryId];
            if(root != null) {
                long offset = root.getOffset(fileId);
                // An offset of -1 means the slice is not in the combined file, so the search
                // continues through the search paths.
                if(offset != -1) {
                    try {
                        MappedFile channel = fileBuffer.open(root.path);
                        boolean conditional = channel.readByte(root.getOffset(fileId)) == 0;
                        int pageTotal = conditional? sliceIndexer.maxValue(slice) + 1 : slice.getPositionTotal() + 1;
                        OffsetTable pageOffsets = openSliceData((SliceSpecifierType) slice,conditional, offset, channel);
                        channel.release();

                        return new CachedSlice<>(slice, root.compressed, conditional, generation, pageTotal, pageOffsets);
                    } catch (Exception e) {
                        // The original exception is not chained; only the file path and id reach
                        // the caller.
                        throw new RuntimeException("unable to read from file: " + root.path + " id: " + fileId);
                    }
                }
            }
        }

        for (Path dir: sliceFiles.searchPaths) {
            Path name = slice.resolveFile(dir);
            if(name.toFile().exists()) {
                MappedFile channel = fileBuffer.open(name);
                byte sliceType = channel.readByte(0L);
                // Records whether the file was found under the root path rather than in another
                // search folder.
                boolean isRoot = dir.equals(sliceFiles.rootPath);
                boolean conditional = sliceType == 0;

                int pageTotal = conditional ? sliceIndexer.maxValue(slice) + 1 : slice.getPositionTotal() + 1;
                OffsetTable pageOffsets = openSliceData((SliceSpecifierType) slice, conditional, 0, channel);
                channel.release();

            return new CachedSlice<>(name, slice, isRoot, conditional, generation, pageTotal, pageOffsets); }
        }
        // When slices are expected on disk, a slice found nowhere is an error; otherwise an empty
        // placeholder slice is cached.
        if(saveToDisk) {
            throw new RuntimeException("Mising: " + slice.resolveFile(Path.of("")));
        } else {
            return new CachedSlice<>(true);
        }
    }



    public void setBasePath(Path basePath) {
        this.basePath = basePath;
    }

    /**
     * Acts only when saveToDisk is set and the slice file is missing from root1Path. It copies the
     * file from basePath's root folder when present, then reloads that slice's index metadata.
     * copyLock serializes copies across threads.
     */
    private void copySliceFile(SliceBase slice) {
        if(saveToDisk) {
            int index = slice.getNumber();
            String name = SliceBase.getExtension();
            File destination = sliceFiles.root1Path.resolve(index + name).toFile();
            if(!destination.exists()) {
              File source =  FileNames.resolve(basePath, new String[]{Folders.ROOT1_DIR, index + name}).toFile();
              if(source.exists()) {
                  synchronized (copyLock) {
                      Logger2.info("Copying from: " + source + " to: " + destination);
                      FileNames.copy(source, destination, false);
                      // refresh the slice metadata
                      slices[index] = SliceIndex.load(gameType, index, false, sliceFiles.root1Path);
                  }

              }
            }
        }
    }



    /**
     * Housekeeping comes before the read: statistics are recorded every 10,001 calls, and the
     * generation advances every 1,001 accesses. The page is read from the combined root file at
     * the slice's offset when files are verified and indexed, and from the slice's own file at
     * offset 0 otherwise.
     */
    private byte[] loadPage(EndgameDatabase<PositionType, SliceSpecifierType, CachedSlice<SliceSpecifierType>, Object> owner, int index, PositionType position) {
        if(pageCounter < 10_000) {
            pageCounter ++;
        } else {
            pageCounter = 0;
            recordStatistics();
        }
        accessCounter ++;
        // advance the generation every 1000 accesses
        if(accessCounter > 1_000) {
            synchronized (this) {
                accessCounter = 0;
                generation ++;
                // Near int overflow the generation wraps to 0. Everything is dumped at that point
                // because reclaiming relies on generation order, which the wrap would break.
                if (generation > Integer.MAX_VALUE - 10) {
                    generation = 0;
                    dumpAll();
                }
            }
        }
        CachedSlice<SliceSpecifierType> slice = owner.currentMeta;
        PageCompressor compressor = owner.compressor;
        CodecBuffer buffer = buffers.get();
        if(sliceFiles.verified) {
            int sliceId = slice.getSpecifier().getIndex();
            int directory = transforms.toSliceIndex(sliceId);

            SliceIndex root = slices[directory];
            if(root != null) {
                int file = transforms.toOffsetIndex(sliceId);
                long offset = root.getOffset(file);
                return loadPageData(slice, root.path, index, offset, position, buffer, compressor);
            }
        }

        return loadPageData(slice, slice.getPath(), index, 0, position, buffer, compressor);

    }

    /**
     * Returns the cached page if there is one. Otherwise, offset-table entries index and index + 1
     * give the page start and length; for example, 120 and 470 mean 350 bytes read at offset +
     * 120. The decode limit is the position total for complete slices and the indexer's upper
     * value for the position otherwise. Non-conditional slices decode recursively.
     */
    private byte[] loadPageData(CachedSlice<SliceSpecifierType> slice, Path path, int index, long offset, PositionType position, CodecBuffer buffer, PageCompressor compressor){
        byte[] page = slice.getCachedPage(index);
        if(page != null) {
            return page;
        }
        boolean recursive = !slice.isConditional();
        OffsetTable pageOffsets = slice.getPageOffsets();

        try (MappedFile channel = fileBuffer.open(path)) {
            long pageStart = pageOffsets.valueAt(index);
            int pageLength = (int) (pageOffsets.valueAt(index + 1) - pageStart);
            if(pageStart < 0 || pageLength <= 0) {
                throw new CommonException("Unable to load page " + index + " from " + path + " corrupt file");
            }
            // Table values are relative to the start of the slice, so the slice's offset inside a
            // combined file is added.
            channel.read(buffer.data, 0, pageLength, offset + pageStart);
            buffer.length = pageLength;
            channel.release();
            int limit;
            if(slice.isComplete()) {
                limit = slice.getSpecifier().getPositionTotal();
            } else {
                SliceBase specifier = slice.getSpecifier();
                limit = sliceIndexer.upperValue(position, specifier);
            }

            page = decompress(path, limit, recursive, buffer, compressor);
        }
        long size = MemoryFunctions.byteArraySize(page);
        // If another thread cached the page first, this copy is returned but neither stored nor
        // counted.
        synchronized (this) {
            if(slice.getCachedPage(index) == null) {
                reserveSpace(size);
                slice.putCachedPage(index, page);
            }
        }
        return page;
    }


    /**
     * Byte 0 of a slice holds its type, so the offset table starts one byte in. It holds pageTotal
     * + 1 entries so that page i spans entries i to i + 1. For example, a conditional slice with
     * maxValue 9 has 10 pages and 11 offsets. The table's size is reserved against the budget.
     */
    private OffsetTable openSliceData(SliceSpecifierType slice, boolean conditional, long offset,  MappedFile channel) {
        int pageTotal = conditional? sliceIndexer.maxValue(slice) + 1 : slice.getPositionTotal() + 1;
        // byte 0 is the slice type
        OffsetTable pageOffsets = OffsetTable.loadFromFile(offset + 1, channel, pageTotal + 1);
        int size = pageOffsets.size();
        loadedBytes.addAndGet(size);
        loadedSlices.incrementAndGet();
        reserveSpace(size);
        return pageOffsets;
    }


    /**
     * Creates the secondary root directory and an empty file at the fixed slice or mirror path,
     * then wraps that file in a new Slice starting at offset 0.
     */
    private Slice<SliceSpecifierType> createSliceFile(SliceSpecifierType sliceDefinition, boolean saveToDisk, boolean isMirror) {
        sliceIndexer.countPositions(sliceDefinition);
        Path file = isMirror ? getMirrorPath() : getSlicePath();
        File disk = file.toFile();
        try {
            FileNames.createDirectories(sliceFiles.secondaryRoot);
            disk.createNewFile();
        } catch (IOException ioException) {
            throw new CommonException("Unable to create file: " + file);
        }

        return new Slice<>(sliceDefinition, file, 0, saveToDisk, false, false, this.gameType, sliceIndexer);
    }

    private boolean invert(boolean value) {
        return !value;
    }

    /**
     * Decodes in place inside the shared per-thread buffer and extracts the result as a new array;
     * compression errors become a CommonException that names the file.
     */
    private byte[] decompress(Path path, int end, boolean recursive, CodecBuffer buffer, PageCompressor compressor) {
        try {
            compressor.decodeInPlace(buffer, recursive, end);
            return buffer.extractBytes();
        } catch (CompressionException compressionException) {
            throw new CommonException("Corrupt file: " + path, compressionException);
        }


    }

    @Override
    public PositionIndexer getSliceIndexer() {
        return sliceIndexer;
    }

    /**
     * releaseSlice and readSlice drop or load one page of a generating slice and adjust the
     * running count by that page's array size.
     */
    public void releaseSlice(Slice slice, int page) {
        byte[] bytes = slice.dumpPage(page);
        long size = MemoryFunctions.byteArraySize(bytes);
        releaseSpace(size);
        recordStatistics();
    }

    public byte[] readSlice(Slice slice, int page) {
        byte[] bytes = slice.loadPage(page);
        long size = MemoryFunctions.byteArraySize(bytes);
        reserveSpace(size);
        recordStatistics();
        return bytes;
    }

    /**
     * The compressed sizes of the old slice and mirror are released first, so the count never
     * holds both old and new. The first definition becomes the slice and the second, if present,
     * the mirror; any further definitions are ignored.
     */
    public void loadSlices(boolean saveToDisk, SliceSpecifierType ... sliceDefinitions) {
        // before resetting we release all the bytes so we can reinitialise
        if(slice != null) {
            releaseSpace(slice.computeCompressedSize());
        }
        if (mirror != null) {
            releaseSpace(mirror.computeCompressedSize());
        }
        slice = null;
        mirror = null;
        slice = createSliceFile(sliceDefinitions[0], saveToDisk, false);
        if(sliceDefinitions.length > 1) {
            mirror = createSliceFile(sliceDefinitions[1], saveToDisk, true);
        } else {
            mirror = null;
        }
        recordStatistics();

    }

    public void setSlice(Slice slice) {
        this.slice = slice;
    }

    /**
     * The generating slice is checked before the mirror; returns null when neither has this index.
     */
    public Slice findSliceById(int id) {
        return slice != null && slice.specifier.getIndex() == id ? slice :
                (mirror != null && mirror.specifier.getIndex() == id ? mirror : null);
    }

    public synchronized void setSaveToDisk(boolean saveToDisk) {
        // when we set from false to true all flushed slices should be released
        if(saveToDisk && !this.saveToDisk) {
            releaseFlushedSlices();
        }
        this.saveToDisk = saveToDisk;
    }

    /**
     * Evicts each cached slice that reports isDecisive and releases its memory; getOrCreateSlice
     * rebuilds it from disk on next use.
     */
    private void releaseFlushedSlices() {
        for (CachedSlice[] cachedSlices: directories) {
            if(cachedSlices == null) {
                continue;
            }
            for (int i = 0; i < cachedSlices.length; i++) {
                CachedSlice<SliceSpecifierType> meta = cachedSlices[i];
                if(meta != null && meta.isDecisive()) {
                    cachedSlices[i] = null;
                    long size = meta.getMemorySize();
                    releaseSpace(size);
                }
            }
        }
    }

    /**
     * The owner must hold this position and seed, because evaluateLeaf asserts the seed equals
     * owner.currentIndex.
     */
    public byte lookup(PositionType position, EndgameDatabase owner, AtomicBoolean abort) {
        // Setting the owner's position and seed first is what keeps evaluateLeaf's seed assertion
        // true.
        int seedNumber = position.getSeed();
        owner.setPosition(position, seedNumber);
        return evaluateLeaf(position, owner, false);
    }

    /**
     * Uses the owner's current slice metadata. Complete slices pick the page by the lower value
     * and the offset by the full index, while other slices swap the two. On a cache miss during
     * recursion it returns 0 without any file access.
     */
    @Override protected byte evaluateLeaf(GamePosition position, EndgameDatabase owner, boolean recurse) {
        assert position.isValid();
        assert position.getSeed() == owner.currentIndex;
        instanceCount.incrementAndGet();
        CachedSlice<SliceSpecifierType> meta = (CachedSlice<SliceSpecifierType>) owner.currentMeta;
        int index = sliceIndexer.valueOf((PositionType) position, meta.getSpecifier());
        int lookup = sliceIndexer.lowerValue((PositionType) position, meta.getSpecifier());
        // complete slices are paged by the lower value, the others by the index
        int pageId = meta.isComplete() ? lookup : index;
        int offset = meta.isComplete() ? index : lookup;
        byte[] page = meta.getCachedPage(pageId);
        if(page == null) {
            // if recursing just return 0 instead of loading the page
            if (recurse) {
                return 0;
            }
            page = loadPage(owner, pageId, (PositionType) position);
        }
        return PageCodec.getValue(page, offset);
    }

    @Override
    public SliceMetaData getSliceMetaData(int index) {
        return getSlice(index);
    }

    /**
     * Opens the generating slice and the optional mirror at their fixed paths and loads all pages.
     * It does not call reserveSpace; their memory appears through collectStatistics whenever usage
     * is re-measured.
     */
    public void initSlices(SliceSpecifierType slice, SliceSpecifierType mirror, boolean saveToDisk) {
        Path file = getSlicePath();
        this.slice = new Slice<SliceSpecifierType>(slice, file, 0,  saveToDisk, false, false,  this.gameType, sliceIndexer);
        this.slice.loadPages(LoadMode.LOAD_ALL);
        if(mirror != null) {
            file = getMirrorPath();
            this.mirror = new Slice<>(mirror, file, 0, saveToDisk, false, false, gameType, sliceIndexer);
            this.mirror.loadPages(LoadMode.LOAD_ALL);
        }
    }

    /**
     * The file name is fixed, so each secondary root holds exactly one generating slice and one
     * generating mirror file.
     */
    private Path getSlicePath() {
        return sliceFiles.secondaryRoot.resolve("generatingslice" + SliceBase.getExtension());
    }

    private Path getMirrorPath() {
        return sliceFiles.secondaryRoot.resolve("generatingmirror" + SliceBase.getExtension());
    }

    /**
     * Remembers the specifiers so restoreSlices and reloadSlices can reopen the files. With
     * saveToDisk set, in-memory copies are kept; otherwise statistics are computed, reported to
     * the listener and kept for reloadSlices, and both slices are written to their fixed paths.
     */
    public void saveSlices(boolean saveToDisk) {
        sliceSpecifier = slice.getSpecifier();
        mirrorSpecifier = mirror == null? null : mirror.getSpecifier();
        if(saveToDisk) {
            savedSlice = slice.copy();
            savedMirror = mirror == null ? null : mirror.copy();
        } else {
            try {
                this.sliceInfo = slice.computeStatistics();
                if(sliceInfo != null && sliceInfo.page != null) {
                    listener.message("[Slice]  " + sliceInfo.page);
                }
                slice.save(getSlicePath(), true, false);
                if(mirror !=null) {
                    this.mirrorInfo = mirror.computeStatistics();
                    if(mirrorInfo != null && mirrorInfo.page != null) {
                        listener.message("[Mirror] " + mirrorInfo.page);
                    }
                    mirror.save(getMirrorPath(), true, false);
                }
            } catch (IOException ioException) {
                throw new CommonException("unable to copy slice to disk ", ioException);
            }
        }
    }

    /**
     * With saveToDisk set, it reuses the saved object itself rather than a copy. Otherwise it
     * reopens the slice file and re-bases the count, adding the mirror's compressed size, which
     * requires a mirror to be set. It then frees space before loading pages, either by dumping
     * everything or by reclaiming toward the target oldest first.
     */
    public void restoreSlices(boolean saveToDisk, boolean complete, MemoryStrategy memoryStrategy) {
        if(saveToDisk) {
            slice = savedSlice;
        } else {
            Path path = getSlicePath();
            slice = new Slice<SliceSpecifierType>(sliceSpecifier, path, 0, complete, false, false, gameType, sliceIndexer);
            bookKeepingSize = calculateTotalSize() + slice.computeCompressedSize() + mirror.computeCompressedSize() + fixedOverhead;
            if(memoryStrategy.dumpDatabaseOnLoad) {
                dumpAll();
            } else {
                int min = findMinGeneration(0);
                // The loop ends on NONE or when the next generation, possibly Integer.MAX_VALUE,
                // is above the current one.
                while (min != NONE && min <= generation) {
                    min = reclaimGeneration(reclaimTarget, min);
                }
            }
            slice.loadPages(LoadMode.LOAD_ALL);
            recordStatistics();
        }
    }

    /**
     * Frees or reserves room before loading the mirror in create mode. In memory-efficient mode
     * the mirror is also written to its file.
     */
    public void completeMirrorCreate(MemoryStrategy memoryStrategy){
        if(memoryStrategy.dumpDatabaseOnLoad) {
            dumpAll();
        } else {
            reserveSpace(mirror.computeCompressedSize() );
        }
        mirror.loadPages(LoadMode.COMPLETE_CREATE);
        if(memoryStrategy.memoryEfficient) {
            mirror.saveFile();
        }
        recordStatistics();
    }


    /**
     * Space is reserved only outside memory-efficient mode, because in that mode the pages are
     * saved and cleared right after loading.
     */
    public  void completeSliceCreate(MemoryStrategy memoryStrategy) {
        if(!memoryStrategy.memoryEfficient) {
            reserveSpace(slice.computeCompressedSize());
        }
        slice.loadPages(LoadMode.COMPLETE_CREATE);
        if(memoryStrategy.memoryEfficient) {
            slice.saveFile();
            slice.clearPages();
        }
        recordStatistics();
    }

    /**
     * The slice is either copied to RAM, or written to its file and its memory released through a
     * full dump or its compressed size. In the second case the slice reference is cleared, so
     * restoreSlices or reloadSlices must run before the slice is used again.
     */
    public void saveSlice(MemoryStrategy memoryStrategy) {
        try {
            sliceSpecifier = slice.getSpecifier();
            if (memoryStrategy.copySliceToRam) {
                savedSlice = slice.copy();
            } else {
                Path file = getSlicePath();
                slice.save(file, !memoryStrategy.memoryEfficient, false);
                if (memoryStrategy.dumpDatabaseOnLoad) {
                    dumpAll();
                } else {
                    releaseSpace(slice.computeCompressedSize());
                }
                slice = null;
            }
            recordStatistics();
        } catch (IOException ioException) {
            throw new CommonException("unable to copy slice to disk ", ioException);
        }
    }

    /**
     * Creates an empty "<index>.resume" marker in the secondary root; a failure is printed rather
     * than thrown.
     */
    public  void createResumeFile() {
        File file = sliceFiles.secondaryRoot.resolve(slice.getSpecifier().getIndex() + ".resume").toFile();

        try {
            if(!file.exists()) {
                if(!file.createNewFile()) {
                    throw new IOException("Unable to create");
                }
            }
        } catch (IOException ioException) {
            System.out.println("unable to save resume file");
        }
    }

    public void deleteResumeFile() {
        File file = sliceFiles.secondaryRoot.resolve(slice.getSpecifier().getIndex() + ".resume").toFile();
        if(file.exists()) {
            if(!file.delete()) {
                System.out.println("unable to save resume file");
            }
        }
    }

    /**
     * Returns the base name of the first .resume file that listFiles yields, parsed as an int, or
     * -1 when the folder or marker is absent. A non-numeric base name throws
     * NumberFormatException.
     */
    public int readResumeIndex() {

        File folder = sliceFiles.secondaryRoot.toFile();
        if(!folder.exists()) {
            return -1;
        }
        for (File file: Objects.requireNonNull(folder.listFiles())) {
            if(FileNames.getExtension(file).equals("resume")) {
                return Integer.parseInt(FileNames.getBaseName(file));
            }
        }
        return -1;
    }


    /**
     * With saveToDisk set, it takes fresh copies so the saved objects stay reusable. Otherwise it
     * reopens both files, reattaches the statistics kept by saveSlices and recomputes them. A
     * mirror is reopened only when the slice specifier has a non-null getSlice().
     */
    public void reloadSlices(boolean saveToDisk, boolean complete, MemoryStrategy memoryStrategy) {
        if(memoryStrategy.dumpDatabaseOnLoad) {
            dumpAll();
        }
        if(saveToDisk) {
            slice = savedSlice.copy();
            if(savedMirror != null) {
                mirror = savedMirror.copy();
            }
        } else {
            slice = null;
            mirror = null;
            Path path = getSlicePath();
            slice = new Slice<SliceSpecifierType>(sliceSpecifier, path, 0, complete, false, false, gameType, sliceIndexer);
            slice.loadPages(LoadMode.LOAD_ALL);
            slice.stats = sliceInfo;
            slice.computeStatistics();
            if(sliceSpecifier.getSlice() == null) {
                mirror = null;
            } else {
                path = getMirrorPath();
                mirror = new Slice<SliceSpecifierType>(mirrorSpecifier, path, 0, complete, false, false, gameType, sliceIndexer);
                mirror.loadPages(LoadMode.LOAD_ALL);
                mirror.stats = mirrorInfo;
                mirror.computeStatistics();
            }
        }
        recordStatistics();
    }

    public boolean isSupported() {
        return fileBuffer.isSupported();
    }

    @Override public long getCacheSize() {
        throw new NotImplementedYetException();
    }

    @Override public void setCacheSize(long maxCacheSize) {
        throw new NotImplementedYetException();

    }

    @Override public void clearCache() {
        throw new NotImplementedYetException();

    }

    /**
     * Drops the cache, the generating slices and the buffers after the base class closes; open()
     * has to run again before further lookups.
     */
    @Override
    public void close() {
        super.close();
        directories = null;
        slice = null;
        mirror = null;
        savedSlice = null;
        savedMirror = null;
        buffers = null;
    }

    /**
     * Does nothing beyond flushCache when closed. When open, it logs measured usage against the
     * running count and then evicts every cached slice.
     */
    public void checkMemoryThreshold() {
        flushCache();
        if(!open) {
            return;
        }
        long bookKeepingSize = fixedOverhead + calculateTotalSize() + collectStatistics().start;
        Logger2.info("Memory collection threshold exceeded, book keeping size: " + this.bookKeepingSize + " actual space used: " + bookKeepingSize);
        dumpAll();
    }
}
