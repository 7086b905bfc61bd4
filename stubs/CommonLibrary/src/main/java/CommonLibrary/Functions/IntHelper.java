// Stands in for outside code (CommonLibrary): integer predicates.
package CommonLibrary.Functions;

public final class IntHelper {

    private IntHelper() {
    }

    public static boolean isOdd(int value) {
        return (value & 1) != 0;
    }
}
