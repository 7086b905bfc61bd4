/*
 * Filter that leaves acceptance to each entry's own opponent check, so it reports itself as
 * conditional.
 */
package JalbeVio.OpeningBook.filter;

import JalbeVio.OpeningBook.entries.BookEntry;

//由条目自身的对手判断决定是否接受该条目
public class OpponentCheck implements PositionFilter {
    @Override
    public boolean test(BookEntry entry) {
        return entry.passesOpponentCheck();
    }

    @Override
    public boolean isUnconditional() {
        return false;
    }
}
