// Stands in for outside code (CommonLibrary): the byte span of one part of a split.
package CommonLibrary.parallel;

import CommonLibrary.Ranges.LongRange;

public class ByteRange extends LongRange {

    private final int index;

    public ByteRange(int index, long start, long end) {
        super(start, end);
        this.index = index;
    }

    public int index() {
        return index;
    }
}
