// Stands in for outside code (CommonLibrary): integer arithmetic.
package CommonLibrary.Functions;

public final class IntMath {

    private IntMath() {
    }

    /** The number of groups of size divisor needed to hold value items (division rounded up). */
    public static int apply(int divisor, int value) {
        return DivisionFunctions.divideRoundingUp(divisor, value);
    }
}
