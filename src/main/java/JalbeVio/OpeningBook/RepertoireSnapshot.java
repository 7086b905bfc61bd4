/*
 * Bundles the repertoire game and its marked positions in final fields, so a reader holding one
 * snapshot sees both as they were set together.
 */
package JalbeVio.OpeningBook;

import JalbeVio.GameRecord.Position.GamePosition;
import JalbeVio.GameRecord.metadata.GameRecordBase;

import java.util.Set;

/**
 * What readers of a Repertoire see without taking its lock: the repertoire game and the
 * positions reached by a marked move.
 */
final class RepertoireSnapshot {
    final GameRecordBase game;
    final Set<GamePosition> markedPositions;

    RepertoireSnapshot(GameRecordBase game, Set<GamePosition> markedPositions) {
        this.game = game;
        this.markedPositions = markedPositions;
    }
}
