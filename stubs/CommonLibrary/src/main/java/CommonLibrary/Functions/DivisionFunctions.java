// Stands in for outside code (CommonLibrary): integer division helpers.
package CommonLibrary.Functions;

public final class DivisionFunctions {

    private DivisionFunctions() {
    }

    /** value / divisor, rounded up, for non-negative value. */
    public static int divideRoundingUp(int divisor, int value) {
        return (value + divisor - 1) / divisor;
    }
}
