package JalbeVio.Endgame.Database;

import JalbeVio.Endgame.Statistics.PageCompressor;
import JalbeVio.Endgame.Database.SliceIndexing.SliceIndex;
import JalbeVio.Endgame.files.SliceBase;
import JalbeVio.Endgame.files.SliceFiles;
import JalbeVio.GameTypes.GameType;
import CommonLibrary.Buffers.BufferSet;
import CommonLibrary.Collections.Caching.BoundedMap;
import CommonLibrary.Collections.Caching.Cache;
import CommonLibrary.Collections.Caching.PageCallback;
import CommonLibrary.FileHandling.BufferedFile;
import CommonLibrary.FileHandling.FileBufferPool;
import CommonLibrary.FileHandling.FileNames;
import CommonLibrary.Exceptions.CommonException;

import java.nio.file.Path;

/**
 * Cache of decoded endgame database pages.
 */
public class PageCache extends Cache<Object> {

    private GameType gameType;
    private SliceFiles sliceSpec;
    private FileBufferPool filePool;
    private BufferSet buffer;
    /**
     * One decoder and one buffer set serve every load. A callback must copy what it keeps, because
     * the next read reuses the output buffer.
     */
    private final PageCompressor decoder = new PageCompressor();


    public PageCache(BoundedMap boundedMap) {
        super(boundedMap);
    }

    /**
     * Sets the cache limits and the sources of the pages.
     *
     * @param maxSize       the maximum size of the cache
     * @param elementSize   the element size of the cache
     * @param gameType      the game type
     * @param sliceSpec     the slice files
     * @param filePool      the file buffer pool to read with
     */
    public void init(long maxSize, int elementSize, GameType gameType,
            SliceFiles sliceSpec, FileBufferPool filePool) {
        super.setLimits(maxSize, elementSize);
        this.gameType = gameType;
        this.sliceSpec = sliceSpec;
        this.filePool = filePool;
        // Allocates four 1,000,000-byte buffers (4 MB) on each init. An encoded page must fit in
        // 1,000,000 bytes.
        int length = 1000000;
        byte[] bufferA = new byte[length];
        byte[] bufferB = new byte[length];
        byte[] bufferC = new byte[length];
        byte[] bufferD = new byte[length];
        this.buffer = new BufferSet(bufferA, bufferB, bufferC, bufferD,
                -1, -1);
    }

    /**
     * Loads a page.
     *
     * @param key       the slice seed in the lower and the page in the upper
     *                  32 bits
     * @param callback  the callback to perform with the decoded page
     * @param carry     unused
     * @return the callback's value, or -2 if no slice file exists
     */
    @Override
    public int loadPage(long key, PageCallback callback, Object carry) {

        // decode key to slice seed and page number
        int seed = (int) (key & 0xFFFFFFFFL);
        // The low 32 bits hold the slice seed and the high 32 the page number. For example, (5L <<
        // 32) | 7 gives seed 7 and page 5.
        int page = (int) (key >> 32);

        SliceBase specifier = this.gameType.getFactory().
                getSliceSpecifier(seed);

        // candidate file locations
        Path r3Path = specifier.resolveFile(this.sliceSpec.root3Path);
        Path zipPath = FileNames.withExtension(specifier
                .resolveSecondary(this.sliceSpec.root3Path),
                SliceBase.getExtension());

        // determines what buffer should load
        long bufferOffset;
        Path path;

        // the first file starts at offset zero, the second at the offset
        // given by the slice index
        if (r3Path.toFile().exists()) {
            path = r3Path;
            bufferOffset = 0;

        } else if (zipPath.toFile().exists()) {
            path = zipPath;
            SliceIndex index = SliceIndex.load(this.gameType, specifier
                    .getNumber(), false, this.sliceSpec.root3Path);
            bufferOffset = index.getOffset(specifier.getPositionTotal());
        } else {
            // Neither file exists: the callback is not called.
            return -2;
        }

        return this.readPage(path, page, bufferOffset, callback);
    }


    /**
     * Reads and decodes a page from a file.
     *
     * @param path      the path to the desired file
     * @param page    the number of the page
     * @param bufferOffset   the start offset of the values to get to
     * @param callback the callback to perform with the decoded page
     * @return  the value returned by the callback
     */
    private int readPage(Path path, int page, long bufferOffset,
            PageCallback callback) {

        // opens the file
        BufferedFile file = this.filePool.open(path);

        // reads the page bounds from the offset table
        bufferOffset++;
        // The table holds 8-byte offsets measured from the original bufferOffset, and page p spans
        // entry p to entry p+1. With offset 0 and page 2, entries at bytes 17 and 25 give the page
        // bounds.
        long entryOffset = bufferOffset + page * 8;
        long tableStart = bufferOffset - 1;
        long pageOffset = tableStart + file.readLong(entryOffset);

        int pageSize = (int) (tableStart + file
                .readLong(entryOffset + 8) - pageOffset);

        // A negative start is treated as a corrupt table and throws before anything is read.
        if (pageOffset < 0) {
            throw new CommonException("Unable to load page " + page
                    + " from " + path + " corrupt file");
        }

        // reads the encoded page
        this.buffer.reset();
        file.read(this.buffer.data, 0, pageSize, pageOffset);
        this.buffer.length = pageSize;
        // The file is released once the encoded bytes are in the buffer, before decoding.
        file.release();

        // decodes the buffer
        this.decoder.decodeInPlace(this.buffer, false, -1);

        return callback.apply(this.buffer.target, this.buffer.targetLength);

    }
}
