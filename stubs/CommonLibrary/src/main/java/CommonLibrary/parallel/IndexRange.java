// Stands in for outside code (CommonLibrary): one part of a split index range, both ends included.
package CommonLibrary.parallel;

import CommonLibrary.Ranges.IntRange;

public class IndexRange extends IntRange {

    private final int index;

    public IndexRange(int index, int first, int last) {
        super(first, last);
        this.index = index;
    }

    /** The position of this part in its split, from 0. */
    public int index() {
        return index;
    }

    public int start() {
        return first();
    }

    public int end() {
        return last();
    }
}
