package JalbeVio.session;

import JalbeVio.Endgame.Database.EndgameDatabase;
import JalbeVio.Endgame.Database.EndgameTablebase;
import JalbeVio.Endgame.Database.SearchMode;
import JalbeVio.GameRecord.GameResult;
import JalbeVio.GameRecord.Position.GamePosition;
import CommonLibrary.Pair;

import java.util.concurrent.TimeUnit;

/**
 * Background thread that takes queued requests one at a time and evaluates
 * them. For an endgame tablebase it opens a search engine and a context when
 * it starts and closes them when it ends.
 */
class PositionLoader extends Thread {
    final PositionEvaluator owner;
    private EndgameDatabase contextDb;
    private EndgameDatabase searchDb;

    public PositionLoader(final PositionEvaluator owner) {
        super();
        this.owner = owner;
        // Lowest priority, so evaluation does not compete with other work.
        this.setPriority(Thread.MIN_PRIORITY);
        this.setName("LoaderThread");
    }

    @Override
    public void run() {
        try {
            // Create our search engine and context (only if we have tablebases).
            if (this.owner.database instanceof EndgameTablebase tablebase) {
                // Both objects are created on this thread, used only by it, and closed in the
                // outer finally.
                this.searchDb = tablebase.createSearchEngine();
                this.contextDb = tablebase.createContext();
            }

            while (this.owner.running) {
                final EvaluationRequest entry;
                try {
                    // The poll is timed, so running is rechecked at least once a minute even
                    // without an interrupt.
                    entry = this.owner.queue.poll(1, TimeUnit.MINUTES);
                } catch (final InterruptedException e) {
                    // Shutdown interrupts this thread; restore the status and exit.
                    Thread.currentThread().interrupt();
                    return;
                }
                if (entry == null) continue;

                // Published so queueAll and shutdown can cancel the request in flight. It is
                // cleared in finally.
                this.owner.current = entry;
                try {
                    // Stop if shutdown happened after the poll.
                    if (!this.owner.running) {
                        entry.cancelled.set(true);
                        return;
                    }
                    this.evaluateEntry(entry);
                } finally {
                    this.owner.current = null;
                }
            }
        } finally {
            // Close the search engine and context.
            try {
                // Nested finally: the context is still closed if closing the search engine throws.
                if (this.searchDb != null) this.searchDb.close();
            } finally {
                if (this.contextDb != null) this.contextDb.close();
            }
        }
    }

    /** Evaluates a single queued entry: publish the result or re-enqueue it while unresolved. */
    private void evaluateEntry(final EvaluationRequest entry) {
        final GamePosition p = entry.position;

        // Check for immediate game results.
        GameResult result;
        if (p.isTerminal()) {
            // The side to move has lost, so black to move means white won.
            result = p.isRedToMove() ? GameResult.WHITE : GameResult.BLACK;
        } else {
            result = this.owner.openingBook == null ? GameResult.UNKNOWN : this.owner.openingBook.resultOf(p);
        }

        // Reset the tablebase counter; search if still unresolved.
        EndgameTablebase.instanceCount.set(0);
        if (result.isUnknown()) {
            result = this.evaluateWithSearch(entry, p);
        }

        // Cancelled or stopped: drop the result.
        if (!this.owner.running || entry.cancelled.get()) return;

        if (result.isUnknown()) {
            // Unresolved - raise the tolerance and re-enqueue while below the limit.
            entry.tolerance += 10;
            entry.update();
            // Once the limit is reached, or on shutdown, the request is dropped unresolved. It is
            // neither cached nor reported.
            if (!(entry.tolerance < entry.maxTolerance && this.owner.running)) return;
            this.owner.queue.offer(entry);
        } else {
            // Solved - cache, batch notification, and trigger the throttle.
            this.owner.cache.put(p, result);
            // ResultBatcher.run takes the same lock when it empties the list.
            synchronized (this.owner.batcher.pending) {
                this.owner.batcher.pending.add(new Pair<>(p, result));
            }
            this.owner.throttle.trigger();
        }
    }

    /**
     * Evaluates a position against the endgame database, using this thread's
     * search context when the database is a tablebase.
     */
    private GameResult evaluateWithSearch(final EvaluationRequest entry, final GamePosition p) {
        if (this.owner.database instanceof EndgameTablebase tablebase) {
            final boolean notInDatabase = !tablebase.contains(p);
            final int tolerance = entry.tolerance;

            if (notInDatabase) {
                return GameResult.fromRawByte((byte) 0, p.isRedToMove());
            }

            // Uses this thread's own context, so no other thread shares its selected slice or
            // position.
            this.contextDb.setDepth(tolerance);
            this.contextDb.setPosition(p, p.getSeed());
            // The search receives the request's cancel flag, which queueAll and shutdown set.
            final byte rawResult = tablebase.search(p, this.contextDb, SearchMode.SEARCH, tolerance, entry.cancelled);

            return GameResult.fromRawByte(rawResult, p.isRedToMove());
        }
        // Other databases evaluate directly, without the per-thread context.
        return this.owner.database.evaluate(p);
    }
}
