/*
 * Base for memory layout reports: both fields are final and set once through the subclass
 * constructors, which add their own counters and text.
 */
package JalbeVio.Endgame.Layout;

/**
 * Memory layout of an open database, handed to a SolverListener together with the span of the
 * slices being generated: the size limit and the bytes taken by everything but the cached pages.
 */
public abstract class Layout
{
    public final long maximumSize;
    public final long overhead;

    protected Layout(long maximumSize, long overhead)
    {
        this.maximumSize = maximumSize;
        this.overhead = overhead;
    }
}
