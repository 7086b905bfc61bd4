// Stands in for outside code (CommonLibrary): small integer and ratio helpers.
package CommonLibrary.Functions;

import java.util.concurrent.ThreadLocalRandom;

public final class MathFunctions {

    private MathFunctions() {
    }

    public static boolean inRange(int value, int min, int max) {
        return value >= min && value <= max;
    }

    public static boolean isInRange(int value, int min, int max) {
        return inRange(value, min, max);
    }

    public static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }

    public static int average(int a, int b) {
        return (a + b) / 2;
    }

    public static int midpoint(int a, int b) {
        return average(a, b);
    }

    public static int distance(int a, int b) {
        return Math.abs(a - b);
    }

    public static int difference(int a, int b) {
        return distance(a, b);
    }

    public static int max(int a, int b) {
        return Math.max(a, b);
    }

    public static int min(int[] values) {
        int min = Integer.MAX_VALUE;
        for (int value : values) {
            min = Math.min(min, value);
        }
        return min;
    }

    public static boolean isEven(long value) {
        return (value & 1) == 0;
    }

    public static boolean isZero(long value) {
        return value == 0;
    }

    public static boolean isNegative(long value) {
        return value < 0;
    }

    /** The parity group of a number: 0 for even, 1 for odd. */
    public static int group(int value) {
        return value & 1;
    }

    /** A random number from 1 to n. */
    public static int random(int n) {
        return ThreadLocalRandom.current().nextInt(n) + 1;
    }

    public static int randomIndex(int n) {
        return random(n);
    }

    /** part of whole in whole percent; 0 when whole is 0. */
    public static int percent(long part, long whole) {
        return whole == 0 ? 0 : (int) (part * 100 / whole);
    }

    public static double percentage(long part, long whole) {
        return whole == 0 ? 0 : part * 100.0 / whole;
    }

    public static double ratio(long part, long whole) {
        return whole == 0 ? 0 : (double) part / whole;
    }

    /** value in units of unit, rounded down. */
    public static int scale(long value, long unit) {
        return unit == 0 ? 0 : (int) (value / unit);
    }

    public static int hash(long value, long total) {
        return Long.hashCode(value * 31 + total);
    }

    /** The number of plies from the root to a node at the given depth. */
    public static int distanceFromDepth(int depth) {
        return Math.max(0, depth);
    }
}
