/*
 * Maps a game position to its game result.
 */
package JalbeVio.model;

import JalbeVio.GameRecord.GameResult;
import JalbeVio.GameRecord.Position.GamePosition;

public interface PositionMapper {
    GameResult map(GamePosition position);
}
