// Stands in for outside code (CommonLibrary): the byte spans of the parts of a split.
package CommonLibrary.parallel;

import java.util.List;

public class ByteRanges {

    private final List<ByteRange> ranges;

    public ByteRanges(List<ByteRange> ranges) {
        this.ranges = List.copyOf(ranges);
    }

    public ByteRange range(int index) {
        return ranges.get(index);
    }

    public int size() {
        return ranges.size();
    }
}
