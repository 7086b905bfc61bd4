/*
 * Filter that accepts every book entry and reports itself as unconditional, excluding nothing.
 */
package JalbeVio.OpeningBook.filter;

import JalbeVio.OpeningBook.entries.BookEntry;

//接受所有条目的过滤器
public class AcceptAll implements PositionFilter {
    @Override
    public boolean test(BookEntry entry) {
        return true;
    }

    @Override
    public boolean isUnconditional() {
        return true;
    }
}
