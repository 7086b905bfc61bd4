/*
 * Three fixed search modes with indexes 0, 1 and 2, shown by their names. Evaluation stores one of
 * them to tell regular searches from database searches.
 */
package JalbeVio.Engine.evaluation;

import CommonLibrary.IndexedEnum;

public final class SearchMode extends IndexedEnum<SearchMode> {

    public static final SearchMode DEFAULT = new SearchMode(0);

    public static final SearchMode REGULAR_SEARCH = new SearchMode(1);

    public static final SearchMode DATABASE_SEARCH = new SearchMode(2);


    private SearchMode(int i) {
        super(i);
    }

    @Override
    public String toString() {
        return getName();
    }
}
