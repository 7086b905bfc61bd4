/*
 * Carries a per-game selection array and one flag exactly as the constructor got them;
 * getSelection returns that same array, so changes made through it are seen by every holder.
 */
package JalbeVio.Engine.search;

/**
 * Which games of a collection a game analysis visits, and whether positions that already hold an
 * annotation are skipped.
 */
public class SearchFilter
{
    private final boolean[] selection;
    private final boolean enabled;

    /**
     * @param selection one flag per game of the collection, true for the games to analyse
     * @param enabled   true to skip positions that already hold an analysis
     */
    public SearchFilter(boolean[] selection, boolean enabled)
    {
        this.selection = selection;
        this.enabled = enabled;
    }

    public boolean[] getSelection()
    {
        return selection;
    }

    public boolean isEnabled()
    {
        return enabled;
    }
}
