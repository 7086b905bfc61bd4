/*
 * Filter that leaves acceptance to each entry's own state check, so it reports itself as
 * conditional.
 */
package JalbeVio.OpeningBook.filter;

import JalbeVio.OpeningBook.entries.BookEntry;

//由条目自身的状态判断决定是否接受该条目
public class StateCheck implements PositionFilter {
    @Override
    public boolean test(BookEntry entry) {
        return entry.passesStateCheck();
    }

    @Override
    public boolean isUnconditional() {
        return false;
    }
}
