// Stands in for outside code (CommonLibrary): a range of longs from start to end.
package CommonLibrary.Ranges;

public class LongRange {

    private final long start;
    private final long end;

    public LongRange(long start, long end) {
        this.start = start;
        this.end = end;
    }

    public long start() {
        return start;
    }

    public long end() {
        return end;
    }

    @Override
    public String toString() {
        return start + ".." + end;
    }
}
