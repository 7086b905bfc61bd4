package JalbeVio.session;

import JalbeVio.GameRecord.GameResult;
import JalbeVio.GameRecord.Position.GamePosition;
import CommonLibrary.Pair;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Collects evaluated positions and delivers them to the controller as one
 * batch each time it runs. After {@link PositionEvaluator#shutdown} the
 * pending entries are dropped without being delivered.
 */
class ResultBatcher implements Runnable {
    final LinkedList<Pair<GamePosition, GameResult>> pending;
    final PositionEvaluator owner;

    ResultBatcher(final PositionEvaluator owner) {
        this.owner = owner;
        this.pending = new LinkedList<>();
    }

    @Override
    public void run() {
        final List<Pair<GamePosition, GameResult>> toSend;
        // The batch is copied and cleared under the same lock the loader uses when adding.
        // fireRanking is then called outside that lock.
        synchronized (this.pending) {
            // After shutdown the batch is discarded instead of delivered.
            if (!this.owner.running) {
                this.pending.clear();
                return;
            }
            toSend = new ArrayList<>(this.pending);
            this.pending.clear();
        }
        // An empty batch fires no event.
        if (!toSend.isEmpty()) {
            this.owner.controller.fireRanking(toSend);
        }
    }

    /** Drops any entries accumulated before shutdown so they don't deliver. */
    public void clearPending() {
        synchronized (this.pending) {
            this.pending.clear();
        }
    }
}
