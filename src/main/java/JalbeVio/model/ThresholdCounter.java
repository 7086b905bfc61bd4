package JalbeVio.model;

// Counts strikes and reports the single moment a threshold is reached. increment() returns
// true only on the strike that first crosses the threshold and false on every strike after.
// reset() clears the state. Thread-safe.
public final class ThresholdCounter
{
    public static final int THRESHOLD=2;

    private int count;
    private boolean reached;

    public synchronized boolean increment()
    {
        count++;
        // count keeps growing past the threshold; reached makes the true result one-shot.
        if ((count >= THRESHOLD) && !reached)
        {
            reached=true;
            return true;
        }
        return false;
    }

    public synchronized void reset()
    {
        count=0;
        reached=false;
    }

    /**
     * Reads count, not reached, so it is true from the second strike until reset.
     */
    public synchronized boolean isReached() {return count >= THRESHOLD;}
}
