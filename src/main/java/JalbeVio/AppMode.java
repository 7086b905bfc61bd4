/*
 * Defines the application's modes as numbered IndexedEnum constants whose numbers are what saved
 * settings hold, and picks out the engine-using modes by identity with those shared constants.
 */
package JalbeVio;

import CommonLibrary.IndexedEnum;

/**
 * The mode the application works in, stored under the {@code MODE} setting: playing against the
 * engine, playing online, organizing a collection, analysing, or solving puzzles.
 */
public class AppMode extends IndexedEnum<AppMode>
{
    /**
     * Its number is the stored value. Renumbering changes what saved settings select.
     */
    public static final AppMode PLAY = new AppMode(0);

    public static final AppMode ONLINE = new AppMode(1);

    public static final AppMode ORGANIZE = new AppMode(2);

    public static final AppMode ANALYSIS = new AppMode(3);

    public static final AppMode PUZZLE = new AppMode(4);

    public AppMode(int i)
    {
        super(i);
    }

    /**
     * @return true for the modes in which the session runs engine searches: PLAY and ANALYSIS
     */
    public boolean usesEngine()
    {
        // Compares references, so a mode built through the public constructor with number 0 or 3
        // is not treated as PLAY or ANALYSIS.
        return this == PLAY || this == ANALYSIS;
    }
}
