// Stands in for outside code (CommonLibrary): a range of ints, both ends included.
package CommonLibrary.Ranges;

public class IntRange {

    private final int first;
    private final int last;

    public IntRange(int first, int last) {
        this.first = first;
        this.last = last;
    }

    public int first() {
        return first;
    }

    public int last() {
        return last;
    }

    /** The number of values, 0 when last is below first. */
    public int size() {
        return Math.max(0, last - first + 1);
    }

    @Override
    public String toString() {
        return first + ".." + last;
    }
}
