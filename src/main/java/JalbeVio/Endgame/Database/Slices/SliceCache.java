/*
 * Loads per-slice metadata (SliceData) on demand and keeps it in a synchronized map keyed by
 * global slice number, tracking a memory total against a fixed cap. getSlice reads the map without
 * locking, then under a lock checks again and calls loadSlice. loadSlice finds the slice file
 * through findSliceFiles, trying the precomputed SliceIndex offsets first and then each search
 * path. It builds the data with buildSlice, or creates an empty SliceData when no file exists, and
 * then adds its size to the total. Once the total comes within MIN_MAX_SPACE of the cap, reclaim
 * drops all cached slices and clears the shared Cache. close nulls the map, so getSlice cannot be
 * used afterwards.
 */
package JalbeVio.Endgame.Database.Slices;

import JalbeVio.GameRecord.Move.Move;
import JalbeVio.GameRecord.Position.GamePosition;

import JalbeVio.Endgame.indexing.PositionIndexer;
import JalbeVio.Endgame.files.SliceBase;
import JalbeVio.Endgame.files.SliceFiles;
import JalbeVio.Endgame.Database.Page.PageIndexing.PageIndexFactory;
import JalbeVio.Endgame.Database.SliceIndexing.SliceIndex;
import JalbeVio.GameTypes.GameType;

import CommonLibrary.Collections.Caching.Cache;
import CommonLibrary.FileHandling.DataFile;
import CommonLibrary.FileHandling.DataFileFactory;

import it.unimi.dsi.fastutil.ints.Int2ObjectFunction;
import it.unimi.dsi.fastutil.ints.Int2ObjectFunctions;
import it.unimi.dsi.fastutil.ints.Int2ObjectOpenHashMap;

import java.io.File;
import java.nio.file.Path;

public class SliceCache<MoveType extends Move, PositionType extends GamePosition, SliceSpecifierType extends SliceBase> {
    /**
     * Keyed by the global index given to getSlice; the synchronized wrapper lets getSlice's
     * unlocked first read run alongside puts made inside the lock.
     */
    private Int2ObjectFunction<SliceData> slicesByIndex;
    private final GameType<PositionType, MoveType, ?, SliceSpecifierType, ?, ?, ?> gameType;
    private PositionIndexer<PositionType, SliceSpecifierType> indexer;
    private final SliceFiles sliceFiles;
    private SliceIndex[] sliceIndexes;
    private final DataFileFactory fileFactory;
    private Cache cache;
    /**
     * Sum of memorySize() over slices loaded since the last reclaim; loadSlice adds to it and
     * reclaim sets it back to zero.
     */
    private int usedSpace;
    private final int maxSpace;
    private final PageIndexFactory pageIndexFactory;

    /**
     * Serves as both the lowest allowed cap and the headroom kept free. With maxSpace 12_000_000
     * and usedSpace 7_500_000, the sum 12_500_000 exceeds the cap, so the next load reclaims
     * first.
     */
    private static final int MIN_MAX_SPACE = 5_000_000;

    public SliceCache(GameType<PositionType, MoveType,?, SliceSpecifierType, ?, ?, ?> gameType,
                      PositionIndexer<PositionType,SliceSpecifierType> indexer, SliceFiles sliceFiles, DataFileFactory fileFactory, PageIndexFactory pageIndexFactory, Cache cache, int maxSpace, SliceIndex[] sliceIndexes) {
        // With a cap below this value, usedSpace + MIN_MAX_SPACE would always exceed maxSpace, and
        // every load would reclaim.
        if (maxSpace < MIN_MAX_SPACE) {
            throw new IllegalArgumentException("space maximum too low: " + maxSpace + " has to be minimum: " + MIN_MAX_SPACE);
        }
        this.gameType = gameType;
        this.indexer = indexer;
        this.sliceFiles = sliceFiles;
        this.fileFactory = fileFactory;
        this.pageIndexFactory = pageIndexFactory;
        this.cache = cache;
        this.slicesByIndex = Int2ObjectFunctions.synchronize(new Int2ObjectOpenHashMap<>());
        this.maxSpace = maxSpace;
        this.sliceIndexes = sliceIndexes;
    }

    private final Object lock = new Object();

    public SliceData getSlice(int index) {
        {
            SliceData data = slicesByIndex.get(index);
            if (data != null) {
                return data;
            }
        }

        {
            // Checks again under the lock because another thread may have loaded this index while
            // this one waited, and loading it twice would add its size to usedSpace twice.
            synchronized (lock) {
                {
                    SliceData data = slicesByIndex.get(index);
                    if (data != null) {
                        return data;
                    }
                }

                return loadSlice(index);
            }
        }
    }

    private SliceData loadSlice(int index) {
        // reclaim memory when the space limit is near
        if (usedSpace + MIN_MAX_SPACE > maxSpace) {
            System.out.println("reclaiming slice meta data: " + usedSpace + "/" + maxSpace + " count: " + slicesByIndex.size());
            reclaim();
        }

        // The global index splits into a slice number, which picks the sliceIndexes entry, and an
        // offset number within that slice's index.
        int sliceIndex = gameType.getConverter().toSliceIndex(index);
        int offsetIndex = gameType.getConverter().toOffsetIndex(index);
        SliceSpecifierType spec = (SliceSpecifierType) gameType.getFactory().getSliceSpecifier(index);

        SliceLocation location = findSliceFiles(sliceIndex, offsetIndex, spec);

        indexer.countPositions(spec);

        SliceData data;
        // When no file exists, an empty SliceData is made from the specifier alone; it is still
        // cached and counted, so the lookup is not repeated.
        if (location.file != null) {
            data = buildSlice(location, spec);
        } else {
            data = SliceData.create(spec);
        }

        int dataSize;
        dataSize = data.memorySize();
        usedSpace += dataSize;
        slicesByIndex.put(index, data);
        return data;
    }

    private SliceLocation findSliceFiles(int sliceIndex, int offsetIndex, SliceSpecifierType specifier) {
        SliceLocation location = new SliceLocation();

        if (sliceFiles.verified) {
           SliceIndex index = sliceIndexes[sliceIndex];
            // A null entry or an offset of -1 means the precomputed index has nothing for this
            // slice, so the search paths are tried instead.
            if (index != null && index.getOffset(offsetIndex) != -1L) {
                location.path = index.path.toString();
                location.file = fileFactory.open(index.path);
                location.offset = index.getOffset(offsetIndex);
                // A zero byte at the recorded offset marks the slice as empty; buildSlice then
                // takes its flag width from the indexer.
                location.isEmpty = location.file.read(index.getOffset(offsetIndex)) == 0;
                location.isPrimary = index.compressed;
            }
        }
        // Paths are tried in order and the loop stops at the first match, or at once if the index
        // already opened a file.
        for (Path searchPath : sliceFiles.searchPaths) {
            if (location.file != null) {
                break;
            }
            location.path = specifier.resolveFile(searchPath).toString();
            final File f = new File(location.path);
            if (f.exists()) {
                location.file = fileFactory.open(Path.of(location.path));
                // On this route offset stays 0, so the emptiness byte is the first byte of the
                // file.
                location.isEmpty = location.file.read(0) == 0;
                location.isPrimary = searchPath.equals(sliceFiles.root2Path); // if we haven't found a file at root1 yet && we found it at root2
            }
        }
        return location;
    }

    private SliceData buildSlice(SliceLocation location, SliceSpecifierType specifier) {
        // Empty slices take the flag width from the indexer, others from the specifier.
        int bytesPerFlags = location.isEmpty ? indexer.maxValue(specifier) : specifier.getFlags();

        assert pageIndexFactory.position() <= usedSpace;
        // The page index starts one byte past location.offset, skipping the byte that
        // findSliceFiles tested for emptiness.
        final SliceData data = SliceData.create(
                specifier,
                pageIndexFactory.create(location.offset + 1, location.file, specifier.getIndex(), bytesPerFlags + 2),
                bytesPerFlags, location.path, location.isEmpty, location.isPrimary
        );
        location.file.close(); // close reader after reading data into memory
        return data;
    }

    public int getMaxSpace() {
        return maxSpace;
    }

    /**
     *  all requested slices are lost, at first future request they have to be loaded again
     */
    public void reclaim() {
        slicesByIndex.clear();
        // buildSlice asserts the factory's position against usedSpace, so both are reset together
        // here.
        pageIndexFactory.reset();
        usedSpace = 0;
        cache.clear();
    }

    public void close() {
        // A shutdown retried after a failed close finds the map already dropped.
        if (slicesByIndex != null) {
            slicesByIndex.clear();
        }
        slicesByIndex = null;
        indexer = null;
        sliceIndexes = null;
        cache = null;
        // pageIndexFactory is final, so it is closed rather than nulled.
        pageIndexFactory.close();
    }
}
