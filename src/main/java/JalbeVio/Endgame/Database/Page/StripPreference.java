/*
 * Closed set of two IndexedEnum constants, indexed 0 and 1, choosing stripped or non-stripped
 * pages.
 */
package JalbeVio.Endgame.Database.Page;

import CommonLibrary.IndexedEnum;

public final class StripPreference extends IndexedEnum<StripPreference> {
    public static final StripPreference PREFER_STRIPPED_PAGES = new StripPreference(0);
    public static final StripPreference PREFER_NON_STRIPPED_PAGES = new StripPreference(1);

    private StripPreference(int value) {
        super(value);
    }
}
