/*
 * Shared Othello limits and scores; the two infinity scores are exact negatives, and MAX_DEPTH is
 * visible only inside this package.
 */
package JalbeVio.GameTypes.checkers3;

public class OthelloConstants
{
    public static final int SEARCH_LIMIT = 1000;
    public static final int MOVE_LIMIT = 50;
    public static final int INFINITY_SCORE = 18189;
    public static final int NEGATIVE_INFINITY_SCORE = -18189;

    static final int MAX_DEPTH = 20;
}
