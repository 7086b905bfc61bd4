package JalbeVio.Endgame.Database;

import CommonLibrary.IndexedEnum;

/**
 * Indicates to the database how to search.
 */
public final class SearchMode extends IndexedEnum<SearchMode> {
    /**
     * Direct lookup only, evaluated in place.
     */
    public static final SearchMode SIMPLE = new SearchMode(0);

    /** Direct lookup only, without a tree search. */
    public static final SearchMode LOAD_IF_NEEDED = new SearchMode(1);

    /**
     * Falls back to a slice based tree search for undecided positions.
     **/
    public static final SearchMode SEARCH = new SearchMode(2);

    /**
     * Constructs an enumeration.
     *
     * @param id the id for this enumeration
     */
    private SearchMode(int id) {
        // SIMPLE makes searchNode evaluate in place. For undecided positions, SIMPLE and
        // LOAD_IF_NEEDED both return 0 from search.
        super(id);
    }
}
