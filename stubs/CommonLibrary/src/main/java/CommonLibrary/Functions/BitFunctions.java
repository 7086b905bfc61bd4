// Stands in for outside code (CommonLibrary): bit tests.
package CommonLibrary.Functions;

public final class BitFunctions {

    private BitFunctions() {
    }

    /** Tests bit number bitNumber, counted from 1 (the bit of value 1 << (bitNumber - 1)). */
    public static boolean isBitSet(long bits, int bitNumber) {
        return BitUtils.isBitSet(bits, bitNumber);
    }
}
