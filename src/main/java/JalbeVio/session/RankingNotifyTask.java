/*
 * Delivers one batch of solved positions to every ranking listener on the game executor, as queued
 * by EngineController2.fireRanking with the batch that ResultBatcher built.
 */
package JalbeVio.session;

import JalbeVio.GameRecord.GameResult;
import JalbeVio.GameRecord.Position.GamePosition;
import JalbeVio.model.PositionListListener;
import CommonLibrary.Pair;

import java.util.List;

/**
 * Dispatches positions and their results to {@link PositionListListener}s.
 */
class RankingNotifyTask implements Runnable {
    List<Pair<GamePosition, GameResult>> positions;
    final EngineController2 controller;

    /**
     * Keeps the list as given, without copying it. ResultBatcher passes a new ArrayList for each
     * batch.
     */
    public RankingNotifyTask(final EngineController2 outer, final List positions) {
        this.controller = outer;
        this.positions = positions;
    }

    @Override
    public void run() {
        for (final PositionListListener l : controller.rankingListeners) {
            l.onPositionsChanged(this.positions);
            }
    }
}
