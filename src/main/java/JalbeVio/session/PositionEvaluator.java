package JalbeVio.session;

import JalbeVio.Endgame.Database.AbstractDatabase;
import JalbeVio.GameRecord.GameResult;
import JalbeVio.GameRecord.Move.Move;
import JalbeVio.GameRecord.Position.Colour;
import JalbeVio.GameRecord.Position.GamePosition;
import JalbeVio.GameRecord.Position.PositionIterator;
import JalbeVio.GameTypes.GameType;
import JalbeVio.GameTypes.GameTypeFactory;
import JalbeVio.GameTypes.GameTypeProperties;
import JalbeVio.OpeningBook.OpeningBook;
import JalbeVio.model.PositionMapper;
import CommonLibrary.Collections.Caching.BoundedCache;
import CommonLibrary.concurrent.throttle.Throttle;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.PriorityBlockingQueue;

/**
 * <p>
 * Evaluates positions against an endgame database on a background loader
 * thread and caches the results. Solved positions are collected by a
 * {@link ResultBatcher} and reported to the controller through a throttle.
 * </p>
 * <p>
 * {@link #queueAndPropagate} enqueues a position and the positions the
 * {@link PositionIterator} yields from it. {@link #queueAll} cancels pending
 * work and enqueues a new set of positions.
 * </p>
 */
public class PositionEvaluator implements PositionMapper {
    // Pending evaluation requests and the one being evaluated.
    final PriorityBlockingQueue<EvaluationRequest> queue;
    /**
     * Set by the loader while it evaluates a request, so queueAll and shutdown can cancel it. It
     * is null between requests.
     */
    volatile EvaluationRequest current;

    // Result cache: position with its result.
    final Map<GamePosition, GameResult> cache;

    // Shared state.
    private final GameTypeProperties properties;
    final AbstractDatabase database;
    final OpeningBook openingBook;
    volatile boolean running;

    // Iterator over the positions reachable from a queued one.
    private final PositionIterator<GamePosition, Move> iterator;
    final EngineController2 controller;

    // Background loader, result throttle and batcher.
    private final PositionLoader loader;
    final Throttle throttle;
    final ResultBatcher batcher;

    // Priorities.
    private final int dbPriority;
    private final int searchPriority;

    public PositionEvaluator(
            final AbstractDatabase database,
            final OpeningBook openingBook,
            final GameType gameType,
            final EngineController2 controller) {
        this.database = database;
        this.openingBook = openingBook;
        this.properties = gameType.getProperties();
        this.controller = controller;
        this.queue = new PriorityBlockingQueue<>();
        // Synchronized because the loader writes it while map() reads from other threads.
        // Positions not present map to UNKNOWN.
        this.cache = Collections.synchronizedMap(new BoundedCache(1000));
        this.loader = new PositionLoader(this);
        this.dbPriority = 100;
        this.searchPriority = 10;
        this.running = true;

        final GameTypeFactory factory = gameType.getFactory();
        this.iterator = new PositionIterator(factory);
        this.batcher = new ResultBatcher(this);
        // The batcher is the throttle's task. The loader calls trigger() after each solved
        // position.
        this.throttle = new Throttle(2000, this.batcher);

        // Started last because the loader reads the batcher, throttle and queue. Thread.start
        // makes every write before it visible to the new thread.
        this.loader.start();
    }

    // === Public API ===

    /**
     * Enqueues the passed position plus every position the iterator yields
     * from it.
     */
    public synchronized void queueAndPropagate(final GamePosition p) {
        // Once shutdown has begun, new requests are ignored.
        if (!this.running) return;

        // Enqueue the top node and all the children.
        this.enqueue(p);
        // The iterator is shared state. Both enqueuing methods are synchronized, so one walk never
        // interleaves with another.
        this.iterator.start(p);
        for (final GamePosition child : this.iterator) this.enqueue(child);
    }

    public synchronized void queueAll(final List<JalbeVio.GameRecord.Position.GamePosition> positions) {
        if (!this.running) return;
        // Cancel the in-flight request and every queued request, then clear
        // the queue.
        final EvaluationRequest cur = this.current;
        // Cancelling before clearing makes the loader drop the result of an old request it is
        // still computing.
        if (cur != null) cur.cancelled.set(true);
        for (final EvaluationRequest e : this.queue) e.cancelled.set(true);
        this.queue.clear();
        for (final JalbeVio.GameRecord.Position.GamePosition p : positions) {
            // Invalid positions are skipped together with everything reachable from them.
            if (!p.isValid()) continue;
            this.enqueue(p);
            this.iterator.start(p);
            for (final JalbeVio.GameRecord.Position.GamePosition child : this.iterator) this.enqueue(child);
        }
    }

    /**
     * Returns the cached result for the given position or UNKNOWN if it is not
     * in the cache.
     */
    @Override
    public GameResult map(final GamePosition p) {
        final GameResult cached = this.cache.get(p);
        if (cached != null) return cached;
        return GameResult.UNKNOWN;
    }

    /** Stops the loader thread, cancels pending work and drops undelivered results. */
    public void shutdown() {
        synchronized (this) {
            // Set under the lock, so no queueAll or queueAndPropagate call entered after this
            // point can enqueue.
            this.running = false;
            final EvaluationRequest cur = this.current;
            if (cur != null) cur.cancelled.set(true);
            for (final EvaluationRequest e : this.queue) e.cancelled.set(true);
            this.queue.clear();
            // The interrupt wakes the loader from its timed poll.
            this.loader.interrupt();
        }
        this.throttle.cancel();
        // Waits until the loader exits, which also closes its search engine and context.
        joinThread(this.loader);
        // After the join nothing can add to the batch, so clearing here drops the last results for
        // good.
        this.batcher.clearPending();
    }

    private static void joinThread(final Thread t) {
        // A thread joining itself would wait forever.
        if (Thread.currentThread() == t) return;
        boolean interrupted = false;
        while (t.isAlive()) {
            try {
                t.join();
            } catch (final InterruptedException e) {
                interrupted = true;
                // An interrupted caller re-interrupts the loader and keeps waiting. Its own
                // interrupt status is restored at the end.
                t.interrupt();
            }
        }
        if (interrupted) Thread.currentThread().interrupt();
    }

    // === Internal ===

    /**
     * Enqueues a copy of the position if neither side exceeds the piece limit
     * and the database covers it.
     */
    private void enqueue(final GamePosition p) {
        final int maxPieces = this.properties.getMaxPieces();
        // A position is skipped if either side exceeds the limit, for example 8 pieces against a
        // limit of 7.
        if (p.countColour(Colour.Dark) > maxPieces || p.countColour(Colour.Light) > maxPieces) return;

        final boolean notInDatabase = !this.database.contains(p);
        final int priority = notInDatabase ? this.searchPriority : this.dbPriority;
        // Positions the database does not contain are not queued.
        if (notInDatabase) return;

        // Store a copy of the position.
        final GamePosition stored = p.copy();
        // The copy keeps later changes to the caller's position out of the queued request.
        final EvaluationRequest entry = new EvaluationRequest(stored, 10, priority);
        this.queue.offer(entry);
    }
}
