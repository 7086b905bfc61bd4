/*
 * Fixed set of five slice modes built on IndexedEnum, each created once with its own ordinal, so
 * the query methods can compare by identity with ==.
 */
package JalbeVio.Endgame.Verification;

import CommonLibrary.IndexedEnum;

public final class SliceMode extends IndexedEnum<SliceMode>
{
    public static final SliceMode STANDARD = new SliceMode(0);
    public static final SliceMode FULL = new SliceMode(1);
    public static final SliceMode INTERNAL = new SliceMode(2);
    public static final SliceMode EXTERNAL = new SliceMode(3);
    public static final SliceMode MOVE_TO_CONVERSION = new SliceMode(4);

    /**
     * Private, so no modes exist beyond the five constants and identity comparison stays valid.
     */
    private SliceMode(int ordinal)
    {
        super(ordinal);
    }

    public boolean isMoveToConversion()
    {
        return this == MOVE_TO_CONVERSION;
    }

    public boolean isInternal()
    {
        return this == INTERNAL;
    }
}
