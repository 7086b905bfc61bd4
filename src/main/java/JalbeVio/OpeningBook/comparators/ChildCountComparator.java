/*
 * Orders MoveEntry objects by their entry's count, largest first. compare casts both arguments to
 * MoveEntry.
 */
package JalbeVio.OpeningBook.comparators;

import JalbeVio.OpeningBook.MoveEntry;

import java.util.Comparator;

public class ChildCountComparator implements Comparator {

    public int compareByChildCount(MoveEntry o1, MoveEntry o2) {
        return o2.getEntry().getCount() - o1.getEntry().getCount();
    }

    @Override
    public int compare(Object o1, Object o2) {
        return compareByChildCount((MoveEntry) o1, (MoveEntry) o2);
    }
}
