/*
 * Extends the layout with the index image size, the reclaim pass count, the cached byte and page
 * totals and the generation, all final once built; toString prints every field on one line.
 */
package JalbeVio.Endgame.Layout;

/**
 * Memory layout of a paged slice database: index image size, reclaim passes, the bytes and pages
 * of the cached slices and the current cache generation.
 */
public class Statistics extends Layout
{
    public final long imageSize;
    public final long reclaimPasses;
    public final long totalSize;
    public final long pageCount;
    public final int generation;

    public Statistics(long maximumSize, long fixedOverhead, long imageSize, long reclaimPasses,
                      long totalSize, long pageCount, int generation)
    {
        // The fixed overhead becomes the inherited overhead field, which toString prints under the
        // label overhead.
        super(maximumSize, fixedOverhead);
        this.imageSize = imageSize;
        this.reclaimPasses = reclaimPasses;
        this.totalSize = totalSize;
        this.pageCount = pageCount;
        this.generation = generation;
    }

    @Override
    public String toString()
    {
        return "maximum: " + maximumSize + " overhead: " + overhead + " image: " + imageSize
                + " cached: " + totalSize + " pages: " + pageCount + " generation: " + generation
                + " reclaim passes: " + reclaimPasses;
    }
}
