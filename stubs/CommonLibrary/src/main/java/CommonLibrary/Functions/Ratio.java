// Stands in for outside code (CommonLibrary): progress ratios.
package CommonLibrary.Functions;

public final class Ratio {

    private Ratio() {
    }

    /** done out of total in whole percent (0 when total is 0). */
    public static int of(long done, long total) {
        return MathFunctions.percent(done, total);
    }
}
