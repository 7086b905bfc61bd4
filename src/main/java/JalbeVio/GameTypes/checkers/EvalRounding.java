package JalbeVio.GameTypes.checkers;

/**
 * Converts evaluation values into whole score units and the remaining piece units.
 *
 * <p>Both conversions round symmetrically away from zero: a score rounds up once
 * its fraction reaches {@code SCORE_UNIT - ROUNDING_OFFSET}, a piece count once
 * its fraction reaches {@code PIECE_UNIT - SMALL_UNIT}.
 */
public class EvalRounding {

    /** Value of one whole score unit. */
    public static final int SCORE_UNIT   = 1000;

    /** Value of one piece unit. */
    public static final int PIECE_UNIT   = 50;

    public static final int HALF_PIECE_UNIT = PIECE_UNIT;

    /** Rounding offset used for piece units. */
    public static final int SMALL_UNIT   = 10;

    /** Rounding offset used for final score rounding. */
    public static final int ROUNDING_OFFSET  = 600;

    /**
     * Rounds a value to whole score units; fractions of 400 or more round away
     * from zero.
     */
    public static int roundToScore(int score) {
        // Java division truncates toward zero, so the offset is subtracted for negatives to mirror
        // the positive case. 1450 gives 2 and -1450 gives -2, while 0 takes the second branch and
        // still gives 0.
        return score > 0
            ? (score + ROUNDING_OFFSET) / SCORE_UNIT
            : (score - ROUNDING_OFFSET) / SCORE_UNIT;
    }

    /**
     * Converts what is left of {@code score} after {@code roundedScore} whole score
     * units into piece units; fractions of 40 or more round away from zero.
     */
    public static int roundToPieces(int score, int roundedScore) {
        // The remainder is negative when the score was rounded up: 1450 with 2 leaves -550, which
        // gives -11 pieces.
        int remainder = score - roundedScore * SCORE_UNIT;
        return remainder > 0
            ? (remainder + SMALL_UNIT) / PIECE_UNIT
            : (remainder - SMALL_UNIT) / PIECE_UNIT;
    }
}
