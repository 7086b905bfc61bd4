// Stands in for outside code (CommonLibrary): splits an index range into nearly equal parts.
package CommonLibrary.parallel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * Splits first..last (both included) into the given number of consecutive parts whose sizes differ
 * by at most one, the larger ones first. With fewer values than parts some parts are empty.
 */
public class RangeSplit implements Iterable<IndexRange> {

    private final List<IndexRange> ranges;

    public RangeSplit(int first, int last, int parts) {
        if (parts < 1) {
            throw new IllegalArgumentException("parts must be positive: " + parts);
        }
        int count = Math.max(0, last - first + 1);
        List<IndexRange> list = new ArrayList<>(parts);
        int start = first;
        for (int i = 0; i < parts; i++) {
            int size = count / parts + (i < count % parts ? 1 : 0);
            list.add(new IndexRange(i, start, start + size - 1));
            start += size;
        }
        this.ranges = Collections.unmodifiableList(list);
    }

    public IndexRange range(int index) {
        return ranges.get(index);
    }

    public int size() {
        return ranges.size();
    }

    @Override
    public Iterator<IndexRange> iterator() {
        return ranges.iterator();
    }
}
