package JalbeVio.Endgame.Database.pagecache;

import JalbeVio.Endgame.Database.EndgameDatabase;
import JalbeVio.Endgame.Database.EndgameTablebase;
import JalbeVio.Endgame.Database.SliceMetaData;
import JalbeVio.Endgame.Database.Slices.SliceData;
import JalbeVio.Endgame.Layout.CacheStats;
import JalbeVio.Endgame.Layout.Span;
import JalbeVio.Endgame.files.Options;
import JalbeVio.Endgame.files.SliceBase;
import JalbeVio.Endgame.files.SliceFiles;
import JalbeVio.Endgame.indexing.PositionIndexer;
import JalbeVio.Endgame.listeners.SolverListener;
import JalbeVio.GameRecord.GameResult;
import JalbeVio.GameRecord.Position.GamePosition;
import JalbeVio.GameTypes.GameType;

import CommonLibrary.Collections.Caching.CacheOwner;
import CommonLibrary.Exceptions.CommonException;
import CommonLibrary.MemorySize;

/**
A cached endgame table base
 */
public class CachedDatabase<PositionType extends GamePosition, SliceSpecifierType extends SliceBase> extends EndgameTablebase implements CacheOwner {

    //extra bytes added to the cache size when the database is fully cached
    private static final long DEFAULT_SIZE = 20000000;

    //maximum number of entries used when the database is fully cached
    private static final int DEFAULT_MAX = 1000000;

    /**
     * Number of bytes to allocate for the cache
     */
    private long capacity;

    /**
     * Maximum number of pages to allocate for the cache
     */
    private final int maxEntries;


    /**
     * Estimated overhead in bytes
     */
    private final int overhead;


    /**
     * Reads values from page buffers
     */
    private final PageByteReader byteReader;


    /**
     * Holds the actual pages
     */
    private final PageCache pageCache;

    public CachedDatabase(GameType gameType, SliceFiles sliceFiles, Options options,
                          boolean forceUpdateDatabase, PositionIndexer<PositionType, SliceSpecifierType> indexer,
                          MemorySize sz, int pageBufferSpace,
                          int maxConcurrentPages, int fileBufferSize,
                          int maxDepth, SolverListener listener){

        super(gameType, sliceFiles, options, indexer, fileBufferSize, maxDepth, listener);

        //calculate the cache size
        long maxCapacity = isFullyCached() ? DEFAULT_SIZE : sz.getBytes();
        // When fully cached with pageBufferSpace 100000 this is 20100000, and the subtraction
        // below leaves exactly DEFAULT_SIZE. Otherwise it is sz bytes minus pageBufferSpace.
        capacity = isFullyCached() ? pageBufferSpace + DEFAULT_SIZE : maxCapacity;
        // maxConcurrentPages has no effect when fully cached.
        maxEntries = isFullyCached() ? DEFAULT_MAX : maxConcurrentPages;
        pageCache = new PageCache(this);
        byteReader = new PageByteReader();

        //estimate overhead
        overhead = pageCacheSize + pageSize + pageBufferSpace;

        // Can only throw when not fully cached, since DEFAULT_SIZE is added to pageBufferSpace
        // first.
        if(capacity < pageBufferSpace)
            throw new IllegalArgumentException("maximum size: " + capacity + " is lower than overhead: " + pageBufferSpace);
        capacity -= pageBufferSpace;
    }

    /**
     * Opens the database and sets up the cache
     */
    @Override
    public void open(){

        // A second open leaves the cache configured as before.
        if(isOpen())
            return;

        super.open();

        // Runs after super.open(), with capacity already reduced by pageBufferSpace.
        pageCache.configure(capacity,
                maxEntries, gameType, fileBuffer, sliceFiles, sliceIndexer, slices);
    }

    /**
     * Closes the database and the cache
     */
    @Override
    public void close(){

        super.close();
        pageCache.close();
    }


    public void reportStats(){

        listener.onLayout(getStats(), new Span());
    }


    /**
     * Returns the cached slice
     * @param slice Slice number
     * @return Related slice cache
     */
    public SliceData getBlock(int slice){

        return pageCache.getBlock(slice);
    }

    @Override
    public GameResult evaluate(GamePosition pos){

        // Fully cached lookups answer from context membership without reading pages. Red to move
        // gives WHITE, otherwise BLACK, and an absent position gives UNKNOWN.
        if(isFullyCached()){

            if(contains(pos))
                return pos.isRedToMove() ? GameResult.WHITE : GameResult.BLACK;
            else
                return GameResult.UNKNOWN;
        }

        return super.evaluate((PositionType)pos);
    }

    @Override
    protected byte evaluateLeaf(GamePosition pos, EndgameDatabase lookup, boolean evaluateOnTheFly){

        instanceCount.incrementAndGet();

        // lookup.currentMeta must be a SliceData here.
        SliceBase s = ((SliceData)lookup.currentMeta).getSpecifier();

        assert pos.getSeed() == s.getIndex() : "Position " + pos + " id: "  + pos.getSeed() + " specifier " + s.getIndex();
        assert pos.isValid();

        int v0 = ((PositionIndexer)sliceIndexer).valueOf(pos, s);
        int v1 = ((PositionIndexer)sliceIndexer).lowerValue(pos, s);
        // For a complete slice the lower value addresses the page and valueOf is the bound.
        // Otherwise the two swap roles.
        int value = ((SliceData)lookup.currentMeta).isComplete() ? v1 : v0;
        int maxValue = ((SliceData)lookup.currentMeta).isComplete() ? v0 : v1;

        //locate the offset for this particular position
        long position = (long)value << 32 | lookup.currentIndex;

        // value sits in the high 32 bits and currentIndex in the low 32 bits, and
        // PageCache.loadPage splits them back apart. Value 5 with index 7 gives
        // 0x0000000500000007.
        byte val = pageCache.readValue(position, evaluateOnTheFly, byteReader, maxValue, pos);

        // Only -1 is remapped; every other value passes through.
        if(val == -1)//-1 is reported as 0
            return 0;

        return val;
    }

    /**
     * True if the file pool is available
     * @return True if the file pool is available
     */
    public boolean isFilePoolAvailable(){

        // Reports the file pool, not the remaining cache capacity.
        return fileBuffer.isAvailable();
    }

    @Override
    public long getCacheSize(){

        return capacity;
    }

    /**
     * Sets the cache capacity
     * @param capacity the desired capacity
     */
    public void setCapacity(long capacity) {
        // Stores the value only; unlike setCacheSize it does not resize the page cache.
        this.capacity = capacity;
    }

    @Override
    public void clearCache(){
        
    }

    private boolean isFullyCached(){
        
        // Options.none selects fully cached mode, which DefaultCachedDatabase uses.
        return filter == Options.none;
    }

    @Override
    public synchronized void setCacheSize(long capacity){

        // Fully cached databases keep their fixed size.
        if(isFullyCached())
            return;

        long minSize = pageCache.getMinimumSize();

        // overhead is subtracted first, so with overhead 200000 and minimum 500000 any capacity
        // below 700000 is rejected.
        if(capacity - overhead < minSize)
            throw new CommonException("new size is too low: " + capacity);

        this.capacity = capacity - overhead;
        pageCache.resize(this.capacity);
    }

    public CacheStats getStats(){
        
        long hits = pageCache.getHits();
        long misses = pageCache.getMisses();

        long sliceOverhead = sliceIndexer.getSize();

        return new CacheStats(capacity, overhead, sliceOverhead,
                pageCache.getEntryCount(), hits, misses, 0);
    }


    @Override
    public SliceMetaData getSliceMetaData(int slice) {

        return getBlock(slice);
    }
}
