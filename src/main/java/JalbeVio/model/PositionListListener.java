/*
 * Callback that receives the whole table of positions, each paired with its game result.
 */
package JalbeVio.model;

import JalbeVio.GameRecord.GameResult;
import JalbeVio.GameRecord.Position.GamePosition;
import CommonLibrary.Pair;

import java.util.List;

@FunctionalInterface
public interface PositionListListener {
    void onPositionsChanged(List<Pair<GamePosition,GameResult>> table);
}
