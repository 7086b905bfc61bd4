package JalbeVio.Engine;

import JalbeVio.GameRecord.Move.Move;
import JalbeVio.GameRecord.Position.GamePosition;

/**
 * Interface for engine-specific search limits.
 */
public interface SearchLimits
{
    /**
     * Checks a position against the limits.
     *
     * @param position       position to check
     * @param useOpeningBook whether to use the opening book
     * @return true when allowed
     */
    boolean isAllowed(GamePosition position, boolean useOpeningBook);

    /**
     * Determines whether a move is allowed by engine-specific rules.
     *
     * @param gameMove move to test
     * @return true when allowed
     */
    boolean isMoveAllowed(Move gameMove);

    /**
     * Returns the maximum allowed search depth.
     */
    int getMaxDepth();

    /**
     * Returns a default instance of this limit type.
     */
    SearchLimits getDefault();
}
