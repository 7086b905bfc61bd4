package JalbeVio.GameRecord.analysis;

import JalbeVio.GameRecord.GameResult;
import JalbeVio.GameRecord.Position.GamePosition;

/**
 * Lets {@link MoveStatistics} (and, through it, {@link MoveAnnotator}) look up
 * the known game result at a position.
 */
@FunctionalInterface
public interface ResultLookup {
    /** The known result at {@code position}, or null if it isn't known. */
    GameResult resultAt(GamePosition position);
}
