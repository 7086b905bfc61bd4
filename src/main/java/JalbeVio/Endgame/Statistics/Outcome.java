/*
 * Three fixed outcome constants with indices 0 to 2; the private constructor allows no other
 * instances.
 */
package JalbeVio.Endgame.Statistics;

import CommonLibrary.IndexedEnum;

public final class Outcome extends IndexedEnum<Outcome> {

    public static final Outcome UNKNOWN = new Outcome(0);
    public static final Outcome NORMAL = new Outcome(1);
    public static final Outcome REVERSED = new Outcome(2);

    private Outcome(int value) {
        super(value);
    }
}
