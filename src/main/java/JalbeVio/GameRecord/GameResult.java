package JalbeVio.GameRecord;

import JalbeVio.GameRecord.Position.Colour;
import CommonLibrary.Exceptions.CommonException;

/**
 * Game result type for the game records.
 *
 * <p>Supports multiple convenience methods for converting between different
 * representations used by evaluations and file formats.</p>
 */
public class GameResult
{
    /**
     * These four are the only instances since the constructor is private, so results are compared
     * with ==.
     */
    public static final GameResult UNKNOWN = new GameResult(0);
    public static final GameResult BLACK = new GameResult(1);
    public static final GameResult WHITE = new GameResult(2);
    public static final GameResult DRAWN = new GameResult(3);

    // Value-to-GameResult mapping used by fromValue.
    // Swapped mapping used for raw bytes when whiteBinary is set (swaps BLACK/WHITE).
    private static final GameResult[] VALUES_DEFAULT = {UNKNOWN, BLACK, WHITE, DRAWN};
    /**
     * Indexed by raw value; this table swaps the wins, so raw 1 reads as WHITE and raw 2 as BLACK.
     */
    private static final GameResult[] VALUES_SWAPPED = {UNKNOWN, WHITE, BLACK, DRAWN};

    // Used when whiteBinary=false to map raw values directly without swapping.
    private static final GameResult[] VALUES_BY_FILE = {UNKNOWN, BLACK, WHITE, DRAWN};

    private final int value;

    private GameResult(int value)
    {
        this.value = value;
    }

    /**
     * Is this a black win?
     * @return true if Black wins the game.
     */
    public boolean isBlack()
    {
        return this == BLACK;
    }

    /**
     * Is this a white win?
     * @return true if White wins the game.
     */
    public boolean isWhite()
    {
        return this == WHITE;
    }

    /**
     * Is this a draw?
     * @return true if the game is drawn.
     */
    public boolean isDrawn()
    {
        return this == DRAWN;
    }

    /**
     * Is the result unknown?
     * @return true if the result has not been determined.
     */
    public boolean isUnknown()
    {
        return this == UNKNOWN;
    }

    @Override public String toString()
    {
        String text = "";
        if (isBlack())
            text = "Black";
        else if (isWhite())
            text = "White";
        else if (isDrawn())
            text = "Drawn";
        else if (isUnknown())
            text = "?";
        return text;
    }

    /**
     * Create a GameResult from a value.
     *
     * @param value the numeric value.
     * @return the corresponding single instance GameResult.
     * @throws IllegalArgumentException if the value is outside the
     *                                  range [0,3].
     */
    public static GameResult fromValue(int value)
    {
        // Example: fromValue(2) is WHITE; 4 or -1 throws.
        if (value < 0 || value >= VALUES_DEFAULT.length)
            throw new IllegalArgumentException("Value " + value + " is not legal");
        return VALUES_DEFAULT[value];
    }

    /**
     * Parse a result name.
     *
     * @param line line with one of the acceptable game values
     * @return the appropriate single instance for this result
     */
    public static GameResult fromName(String line)
    {
        // Only exact names are accepted; toString's "Black" and "White" are rejected, while "" and
        // "?" both give UNKNOWN.
        if ("Dark".equals(line))
            return BLACK;
        if ("Light".equals(line))
            return WHITE;
        if ("Drawn".equals(line))
            return DRAWN;
        if ("".equals(line))
            return UNKNOWN;
        if ("?".equals(line))
            return UNKNOWN;
        throw new IllegalArgumentException("Illegal result [" + line + "] Legal values are [Dark,Light,Drawn, ]");
    }

    /**
     * Return true if this result is better for the specified colour than the incoming result.
     *
     * @param other result to be compared against
     * @param agent the agent/player to do the combinations for
     * @return true if this result is better for the incoming colour
     */
    public boolean isWinningOver(GameResult other, Colour agent)
    {
        if (isWinForOpponentPosition(agent))
            return true;
        if (isDrawn() && !other.isWinForOpponentPosition(agent))
            return true;
        if (isWinForPosition(agent) && other.isWinForPosition(agent))
            return true;
        return false;
    }

    /**
     * Convert the result to an evaluation for the given colour.
     *
     * @param colour the current colour of the player
     * @return the evaluation of the result
     */
    public int toEvaluation(Colour colour)
    {
        if (isDrawn())
            return 0;
        // Wins give plus or minus 0x7ff5 from the colour's side; UNKNOWN throws instead of
        // scoring.
        if ( (isWhite() && colour.isLight()) || (isBlack() && colour.isDark()) )
            return 0x7ff5;
        if ( (isWhite() && colour.isDark()) || (isBlack() && colour.isLight()) )
            return -0x7ff5;
        throw new CommonException("Can't convert result "+value+" to gameEvaluations");
    }

    public int toScore(Colour colour)
    {
        // Points on a 2/1/0 scale from the colour's side; UNKNOWN throws.
        if (isDrawn())
            return 1;
        if ( (isWhite() && colour.isLight()) || (isBlack() && colour.isDark()) )
            return 2;
        if ( (isWhite() && colour.isDark()) || (isBlack() && colour.isLight()) )
            return 0;
        throw new CommonException("Can't convert result to gameEvaluations");
    }

    /**
     * Check if two tree results that should be consistent within a node
     *
     * @param result incoming tree result to compare to
     * @return true if consistent
     */
    public boolean isConsistentWith(boolean whiteBinary, GameResult result)
    {
        if (result.isDrawn())
        {
            if (whiteBinary && isBlack())
                return true;
            else if (!whiteBinary && isWhite())
                return true;
        }
        if (result.isWhite() && whiteBinary && (isBlack() || isDrawn()))
            return true;
        if (result.isBlack() && !whiteBinary && (isWhite() || isDrawn()))
            return true;
        return false;
    }

    /**
     * Swaps the two wins; DRAWN and UNKNOWN map to themselves.
     */
    public GameResult opposite()
    {
        if (this.isBlack())
            return WHITE;
        if (this.isWhite())
            return BLACK;
        if (this.isUnknown())
            return UNKNOWN;
        return DRAWN;
    }

    public boolean isWinForPosition(Colour colour)
    {
        return isWinFor(colour.isDark());
    }

    /**
     * Does the result indicate a win for the Luminosity? Opposite concepts of darkness/lightness are
     * equivalent.
     *
     * @param dark T => dark; F => light
     */
    public boolean isWinFor(boolean dark)
    {
        if (dark && isWhite())
            return true;
        if ( !dark && isBlack())
            return true;
        return false;
    }

    public boolean isWinForOpponentPosition(Colour colour)
    {
        return isWinForOpponent(colour.isDark());
    }

    /**
     * Does the result indicate a win for the opponent of the Luminosity? Opposite concepts of darkness and
     * lightness are equivalent.
     *
     * @param dark T => dark; F => light
     */
    public boolean isWinForOpponent(boolean dark)
    {
        if (dark && isBlack())
            return true;
        if ( !dark && isWhite())
            return true;
        return false;
    }

    /**
     * Create from an evaluation. Scores of magnitude below 0x1ffd give a draw.
     *
     * @param evaluation   raw score
     * @param whitePerspective luminosity of player
     * @return the result of the game
     */
    public static GameResult fromEvaluation(int evaluation, boolean whitePerspective)
    {
        // A score from the non-white side is negated first. Example: 0x2000 gives BLACK from the
        // white perspective and WHITE otherwise; anything strictly between -0x1ffd and 0x1ffd is a
        // draw. Integer.MIN_VALUE stays negative when negated.
        if (!whitePerspective)
            evaluation = -evaluation;
        if (evaluation <= -0x1ffd)
            return WHITE;
        if (evaluation >= 0x1ffd)
            return BLACK;
        return DRAWN;
    }

    public int getValue()
    {
        return value;
    }

    /**
     * Return the PGN String representation of the result.
     *
     * @return the PGN String of the result.
     */
    public String toPgnString(boolean whitePerspective)
    {
        // Pairs with parseScore: from the white perspective BLACK writes "1-0", which parseScore
        // reads back as BLACK; UNKNOWN writes "*".
        if (isBlack())
            return whitePerspective ? "1-0" : "0-1";
        else if (isWhite())
            return whitePerspective ? "0-1" : "1-0";
        else if (isDrawn())
            return "1/2-1/2";
        else
            return "*";
    }

    /**
     * Get the textual description of the game result.
     *
     * @return the result text, or null if the result is unknown.
     */
    public String getDescription()
    {
        if (isDrawn())
            return "Drawn";
        if (isBlack())
            return "Black Win";
        if (isWhite())
            return "White Win";
        // UNKNOWN has no description, so callers must handle null.
        return null;
    }

    /**
     * Create a result from a raw byte value.
     *
     * @param aByte raw result value (0..3 only).
     * @return the corresponding result.
     * @throws CommonException if the aByte is outside 0..3.
     */
    public static GameResult fromRawByte(byte aByte, boolean whiteBinary)
    {
        // Reading the byte as unsigned puts negative bytes above 3, so they throw instead of
        // indexing the table.
        int index = Byte.toUnsignedInt(aByte);
        if (index > 3)
            throw new CommonException("Illegal raw value");
        // VALUES_BY_FILE has the same order as VALUES_DEFAULT; only whiteBinary swaps the wins.
        return whiteBinary ? VALUES_SWAPPED[index] : VALUES_BY_FILE[index];
    }

    /**
     * Parse a result from a PGN result tag.
     *
     * @param str the result tag value in PGN format (e.g. "1-0", "0-1", "1/2-1/2", "*").
     * @return the appropriate GameResult value.
     * @throws IllegalArgumentException if the result tag is malformed.
     */
    public static GameResult parseScore(String str)
    {
        // The draw tag is matched whole before splitting, since "1/2" would not parse as an
        // integer.
        if (str.equals("1/2-1/2"))
            return DRAWN;
        else if (str.equals("*"))
            return UNKNOWN;
        else
        {
            String[] score = str.split("-");
            if (score.length != 2)
                throw new IllegalArgumentException();
            // Any two integers are compared, so "2-0" also reads as BLACK and "1-1" as DRAWN;
            // non-numeric parts throw NumberFormatException.
            int x = Integer.parseInt(score[0]);
            int y = Integer.parseInt(score[1]);
            if (x > y)
                return BLACK;
            if (y > x)
                return WHITE;
            return DRAWN;
        }
    }
}
