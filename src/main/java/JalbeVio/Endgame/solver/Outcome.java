/*
 * Fixed set of four IndexedEnum constants with indices 0 to 3; the private constructor stops any
 * further instances, and toString returns the name from getName.
 */
package JalbeVio.Endgame.solver;

import CommonLibrary.IndexedEnum;

public final class Outcome extends IndexedEnum<Outcome> {
    public final static Outcome WIN_KEPT = new Outcome(0);
    public final static Outcome WIN_TO_DRAW = new Outcome(1);
    public final static Outcome WIN_TO_LOSS = new Outcome(2);
    public final static Outcome UNKNOWN = new Outcome(3);

    private Outcome(int Index) {
        super(Index);
    }

    public String toString() {
        return getName();
    }
}
