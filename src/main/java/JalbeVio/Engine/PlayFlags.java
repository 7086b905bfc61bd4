/*
 * Three boolean flags that are used up in priority order: primary first, then secondary, then
 * tertiary. reset restores them for an AppMode, with secondary off in PLAY mode, while restrict
 * and consume can only clear flags.
 */
package JalbeVio.Engine;

import JalbeVio.AppMode;

public class PlayFlags
{
    private boolean primary;
    private boolean secondary;
    private boolean tertiary;

    public PlayFlags()
    {
        this.primary = true;
        this.secondary = true;
        this.tertiary = true;
    }

    /**
     * Only primary is set here; secondary and tertiary keep Java's default false, unlike in the
     * no-argument constructor.
     */
    public PlayFlags(boolean primary)
    {
        this.primary = primary;
    }

    public void reset(AppMode mode)
    {
        primary = true;
        // set secondary as active unless in play mode
        secondary = mode != AppMode.PLAY;
        tertiary = true;
    }

    /**
     * Clears the highest-priority flag still set: starting from all true, two calls leave only
     * tertiary true. Once primary and secondary are false, each call clears tertiary, even if it
     * is already false.
     */
    public void consume()
    {
        if(primary) primary = false;
        else if(secondary) secondary = false;
        else tertiary = false;
    }
    /**
     * Passing true leaves that flag as it is, so this never turns a flag on.
     */
    public void restrict(boolean primary, boolean tertiary)
    {
        if(!primary) this.primary = false;
        if(!tertiary) this.tertiary = false;
    }

    public boolean isPrimary() {return primary;}
    public boolean isSecondary() {return secondary;}
    public boolean isTertiary() {return tertiary;}
    public void clearAll()
    {
        this.primary = false;
        this.secondary = false;
        this.tertiary = false;
    }

    public void setAll()
    {
        this.primary = true;
        this.secondary = true;
        this.tertiary = true;
    }

    /**
     * Builds with all flags true, then clears every one of them.
     */
    public static PlayFlags cleared()
    {
        PlayFlags flags = new PlayFlags();
        flags.clearAll();
        return flags;
    }
    public static PlayFlags create()
    {
        return new PlayFlags();
    }

    public PlayFlags copy()
    {
        PlayFlags flags = new PlayFlags();
        flags.primary = this.primary;
        flags.secondary = this.secondary;
        flags.tertiary = this.tertiary;
        return flags;
    }
}
