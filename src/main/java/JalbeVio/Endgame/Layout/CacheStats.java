/*
 * Extends the base capacity and overhead with the slice index overhead, the entry count, the hit
 * and miss counters and the cache generation, all fixed at construction.
 */
package JalbeVio.Endgame.Layout;

/**
 * Memory layout of a page-cached database: the cache capacity, its overhead, the slice index
 * overhead, the cached entries and the hit and miss counts.
 */
public class CacheStats extends Layout
{
    public final long sliceOverhead;
    public final long entryCount;
    public final long hits;
    public final long misses;
    public final long generation;

    public CacheStats(long capacity, long overhead, long sliceOverhead, long entryCount,
                      long hits, long misses, long generation)
    {
        super(capacity, overhead);
        this.sliceOverhead = sliceOverhead;
        this.entryCount = entryCount;
        this.hits = hits;
        this.misses = misses;
        this.generation = generation;
    }

    @Override
    public String toString()
    {
        // Prints the inherited maximumSize under the label capacity and leaves the generation out
        // of the text.
        return "capacity: " + maximumSize + " overhead: " + overhead + " slice overhead: "
                + sliceOverhead + " entries: " + entryCount + " hits: " + hits + " misses: " + misses;
    }
}
