/*
 * Supplies the block cache's misses by reading and decoding pages from slice files. configure must
 * run before any other call, because it splits the capacity between block storage and a page-index
 * window, and it creates the SliceCache and per-thread workspaces that later calls use. On a miss,
 * loadPage unpacks a page index and a slice number from the 64-bit position. It takes the page's
 * byte range from that slice's page index, reads the bytes through the shared file pool into the
 * calling thread's Workspace, decodes them in place and copies the result into the target slot.
 */
package JalbeVio.Endgame.Database.pagecache;

import JalbeVio.Endgame.Database.Page.PageIndexing.PageIndex;
import JalbeVio.Endgame.Database.Page.PageIndexing.PageIndexFactory;
import JalbeVio.Endgame.Database.buffers.ByteWindow;
import JalbeVio.Endgame.Database.Slices.SliceData;
import JalbeVio.Endgame.Database.Slices.SliceCache;
import JalbeVio.Endgame.Database.SliceIndexing.SliceIndex;
import JalbeVio.Endgame.Statistics.PageCompressor;
import JalbeVio.Endgame.files.SliceBase;
import JalbeVio.Endgame.files.SliceFiles;
import JalbeVio.Endgame.indexing.PositionIndexer;
import JalbeVio.GameRecord.Position.GamePosition;
import JalbeVio.GameTypes.GameType;

import CommonLibrary.Collections.Caching.BlockCache;
import CommonLibrary.Collections.Caching.CacheEntry;
import CommonLibrary.Collections.Caching.CacheOwner;
import CommonLibrary.Collections.Caching.CacheSlot;
import CommonLibrary.Exceptions.CommonException;
import CommonLibrary.FileHandling.FilePool;
import CommonLibrary.FileHandling.PooledFile;
import CommonLibrary.buffers.PageBuffer;

import java.nio.file.Path;

class PageCache extends BlockCache<GamePosition> {
    
    private FilePool fileStore;
    private GameType gameType;
    private ThreadLocal<Workspace> bufferPool;
    private SliceCache sliceCache;
    private PositionIndexer indexer;

    public PageCache(CacheOwner owner) {
        super(owner);
    }

    /**
     * A quarter of the capacity goes to the index window and the rest to block storage; for
     * example, 1,000,000 bytes gives 250,000 for indexes and 750,000 for pages.
     */
    public void configure(long capacity, int decompressionConcurrency, GameType gameType, FilePool filePool, SliceFiles sliceFiles, PositionIndexer indexer, SliceIndex[] sliceIndexes) {
        this.gameType = gameType;
        long indexSpace = capacity / 4;
        // The cap keeps the later int casts of indexSpace within range.
        if (indexSpace > 2000000000L) {
            indexSpace = 2000000000L;
        }

        super.initialize(capacity - indexSpace, decompressionConcurrency);
        this.indexer = indexer;
        this.fileStore = filePool;
        PageIndexFactory pageIndexFactory = new PageIndexFactory(filePool, new ByteWindow(new byte[(int)indexSpace]));
        // The slice cache is handed the base class's storage and the index-space size, so both
        // draw on the same capacity budget.
        this.sliceCache = new SliceCache<>(gameType, indexer, sliceFiles, filePool, pageIndexFactory, super.storage, (int)indexSpace, sliceIndexes);
        // Each thread lazily gets its own compressor and buffer, so concurrent page loads never
        // share scratch space.
        this.bufferPool = ThreadLocal.withInitial(new WorkspaceFactory());
    }

    @Override
    public void resize(long capacity) {
        // The slice cache's maximum space is taken off the top, so block storage gets only what
        // remains of the new capacity.
        super.resize(capacity - this.sliceCache.getMaxSpace());
    }

    @Override
    public CacheEntry loadEntry(long position, GamePosition boardPosition) {
        try {
            return super.loadEntry(position, boardPosition);
        } catch (Exception ex) {
            // The message names the slice file resolved from the position's seed, so a failing
            // load can be traced to a file.
            String error = "Unable to load " + this.gameType.getFactory().getSliceSpecifier(boardPosition.getSeed()).resolveFile(Path.of("")) + " " + ex.getMessage() + "\r\n Position: " + boardPosition;
            throw new CommonException(error);
        }
    }

    @Override
    public int loadPage(long position, CacheSlot target, GamePosition pos) {
        // The high 32 bits hold the page index and the low 32 bits the slice number, as packed by
        // CachedDatabase.evaluateLeaf.
        int pageIndex = (int)(position >> 32);
        SliceData slicePages = this.sliceCache.getSlice((int)position);

        try {
            PageIndex indices = slicePages.getPageIndex();
            // A page spans from its own index entry to the next one; for example, entries 4096 and
            // 5120 mean 1024 bytes at file offset 4096.
            long address0 = indices.valueAt(pageIndex);
            long address1 = indices.valueAt(pageIndex + 1);
            // Negative addresses or a range that does not increase are reported as a corrupt file
            // instead of being read.
            if (address0 < 0L || address1 < 0L || address1 <= address0) {
                String error = "Unable to load page " + pageIndex + " from " + slicePages.getSpecifier().resolveFile(Path.of(slicePages.getFileName())) + " corrupt file";
                throw new CommonException(error);
            }

            int pageByteCount = (int)(address1 - address0);
            Workspace workspace = this.bufferPool.get();
            PageBuffer reader = workspace.byteBuffer;
            PageCompressor decompressor = workspace.compressor;
            // The thread's buffer is reused on every load, so it must be reset before new bytes go
            // in.
            reader.reset();
            // A page larger than the workspace buffer is rejected before any read.
            if (pageByteCount > reader.data.length) {
                String error = "Not enough space in load pageBuffer, bytes needed: " + pageByteCount + " pageBuffer size: " + reader.data.length;
                throw new CommonException(error);
            }

            reader.length = pageByteCount;
            PooledFile file = this.fileStore.acquire(Path.of(slicePages.getFileName()));
            file.read(reader.data, 0, pageByteCount, address0);
            file.release();
        int extraBase;
        // A complete slice uses its stored base value, while other slices take the base from the
        // indexer's upper value for this position and specifier.
        if (slicePages.isComplete()) {
            extraBase = slicePages.getBaseValue();
        } else {
            SliceBase specifier = slicePages.getSpecifier();
            extraBase = this.indexer.upperValue(pos, specifier);
        }

        // Pages of non-conditional slices are decoded with the flag set to true, and conditional
        // ones with it set to false.
        decompressor.decodeInPlace(reader, !slicePages.isConditional(), extraBase);
        if (reader.targetLength > 2147483637) {
            throw new CommonException("Loaded buffer has incorrect size");
        } else {
            // fill returns -1 or a slot index, and for a non-negative index the assertion expects
            // the first copied byte to be nonzero.
            int index = target.fill(reader.target, reader.targetLength);

            assert index == -1 || target.block.data[target.offset] != 0;

            return index;
        }
    } catch (RuntimeException ex) {
        String error = "Unable to load page number: " + pageIndex + " from: " + slicePages.getFileName();
        throw new CommonException(error, ex);
    }
}

public SliceData getBlock(int slice) {
    return this.sliceCache.getSlice(slice);
}

@Override
public void close() {
    // The base cache closes first, then the slice cache, and then the per-thread workspace
    // supplier is dropped.
    super.close();
    this.sliceCache.close();
    this.bufferPool = null;
}
}
