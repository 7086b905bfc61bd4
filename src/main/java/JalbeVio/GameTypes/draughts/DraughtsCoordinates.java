/*
 * Rounds a scaled coordinate to a block number, in units of 1000, and then rounds the rest to a
 * square number, in units of 50.
 */
package JalbeVio.GameTypes.draughts;

public class DraughtsCoordinates {
    public static final int BLOCK = 1000;
    public static final int STEP = 50;
    public static final int STEP_COPY = STEP;
    static final int HALF_STEP = 20;
    public static final int HALF_BLOCK = BLOCK * 3 / 5;


    /**
     * Rounds up from a remainder of 400, so 1399 gives 1 and 1400 gives 2; negatives mirror this
     * because Java division truncates toward zero.
     */
    public static int roundToBlock(int position) {
        if (position > 0) {
            return (position + HALF_BLOCK) / BLOCK;
        } else {
            return (position - HALF_BLOCK) / BLOCK;
        }
    }

    public static int roundToSquare(int position, int block) {
        int diff = position - BLOCK * block;
        if (diff > 0) {
            return (diff + HALF_STEP) / STEP;
        }else {
            return  (diff - HALF_STEP) / STEP;
        }
    }
}
