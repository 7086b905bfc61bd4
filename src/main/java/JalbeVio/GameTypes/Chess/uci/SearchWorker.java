/*
 * Coordinates one search at a time between the caller that starts and waits on it and the polling
 * thread that delivers engine lines. search() records the params under a private lock. onLine,
 * accept and fail end the search by clearing running and calling notifyAll. awaitCompletion and
 * stop wait on that lock in timed slices until running no longer holds the params they captured,
 * the worker closes, or a deadline passes.
 */
package JalbeVio.GameTypes.Chess.uci;

import JalbeVio.Engine.SearchParams;

import java.time.Duration;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

/**
 * Receives the engine's best moves for one UciEngine. A best move of a MultiPV session goes to that
 * session first; any other best move, and the session's final one, completes the search: the
 * controller publishes its result and the waiters in awaitCompletion() are released.
 */
final class SearchWorker implements LineListener, AutoCloseable {

    private final UciEngine engine;
    private final UciClient client;
    private final DetectorTimeouts timeouts;
    /**
     * The private monitor for running, failure and closed; every read, write and wait on those
     * fields happens while holding it.
     */
    private final Object lock = new Object();
    /** The params of the search in progress, null while idle. */
    private SearchParams running;
    private Throwable failure;
    private boolean closed;

    SearchWorker(UciEngine engine, UciClient client, DetectorTimeouts timeouts) {
        this.engine = Objects.requireNonNull(engine, "engine");
        this.client = Objects.requireNonNull(client, "client");
        this.timeouts = Objects.requireNonNull(timeouts, "timeouts");
    }

    /** Marks a new search as running; called right before its go command is sent. */
    void search(SearchParams params) {
        synchronized (lock) {
            running = params;
            // Cleared so that an error left from an earlier search is not rethrown for this one.
            failure = null;
        }
    }

    /** A best move from the polling thread. A null line means the engine's output ended. */
    @Override
    public void onLine(String line) {
        if (line == null) {
            fail(new IllegalStateException("UCI engine output ended"));
            return;
        }
        SearchSession session = engine.currentSearch;
        // A MultiPV session takes the line first; only when submit returns false does the line end
        // the whole search here.
        if (session != null && session.submit(line)) {
            return;
        }
        accept(line);
    }

    @Override
    public void onFailure(Throwable throwable) {
        fail(throwable);
    }

    /** The final best move of the running search. */
    void accept(String line) {
        EngineController controller = engine.engineController;
        // Without a controller or a position key no result is taken, but the search is still
        // marked ended below, so waiters do not hang.
        String key = controller == null ? null : controller.currentPositionKey();
        if (key != null) {
            controller.takeResult(key);
        }
        synchronized (lock) {
            running = null;
            lock.notifyAll();
        }
    }

    void fail(Throwable error) {
        synchronized (lock) {
            // Only the first error is kept; running is cleared either way so that waiters wake.
            if (failure == null) {
                failure = error;
            }
            running = null;
            lock.notifyAll();
        }
    }

    /**
     * Waits for the running search to end. A search without depth or time limit ends only when
     * stopped, so it is not waited on. A timed search is stopped when it overruns its limit by the
     * response timeout. A failure of the search is rethrown.
     */
    void awaitCompletion() {
        synchronized (lock) {
            SearchParams params = running;
            // Nothing is running, but a failure left by a search that already ended is still
            // reported here.
            if (params == null) {
                rethrowFailure();
                return;
            }
            Duration limit = params.getTimeLimit();
            boolean timed = !SearchParams.NO_TIME_LIMIT.equals(limit);
            // A depth of Integer.MAX_VALUE is taken as no depth limit. With no time limit either,
            // the caller returns at once instead of waiting.
            if (!timed && params.getDepth() == Integer.MAX_VALUE) {
                return;
            }
            long grace = timeouts.getResponseTimeout();
            // The deadline is measured from this call, not from the search's start. A 3,000 ms
            // limit with the default 10,000 ms response timeout gives a deadline 13 s from now.
            long deadline = timed
                    ? System.nanoTime() + TimeUnit.MILLISECONDS.toNanos(limit.toMillis() + grace)
                    : Long.MAX_VALUE;
            boolean stopSent = false;
            while (running == params && !closed) {
                // An untimed, depth-limited search never reaches a deadline, so stop is never
                // sent. It waits until the search ends, the worker closes or the thread is
                // interrupted.
                long waitNanos = timed || stopSent ? deadline - System.nanoTime() : Long.MAX_VALUE;
                if (waitNanos <= 0L) {
                    if (stopSent) {
                        fail(new IllegalStateException("UCI engine did not answer stop"));
                        break;
                    }
                    stopSent = true;
                    client.stop();
                    // Stop is sent only once, and the engine then gets one more grace period to
                    // answer with its best move; a second expiry fails the search.
                    deadline = System.nanoTime() + TimeUnit.MILLISECONDS.toNanos(grace);
                    continue;
                }
                try {
                    // Capped at one second so that running and closed are rechecked at least that
                    // often, even if no notify arrives.
                    TimeUnit.NANOSECONDS.timedWait(lock, Math.min(waitNanos, TimeUnit.SECONDS.toNanos(1)));
                } catch (InterruptedException e) {
                    // The interrupt status is restored and the call returns without rethrowing,
                    // leaving the search running.
                    Thread.currentThread().interrupt();
                    return;
                }
            }
            rethrowFailure();
        }
    }

    /** Stops the running search, if any, and waits a bounded time for its best move. */
    void stop() {
        // params is read under the lock, but stop is sent outside it, so the polling thread can
        // take the lock meanwhile to deliver the best move.
        SearchParams params;
        synchronized (lock) {
            params = running;
        }
        if (params == null) {
            return;
        }
        SearchSession session = engine.currentSearch;
        if (session != null) {
            session.stop();
        } else {
            client.stop();
        }
        long deadline = System.nanoTime() + TimeUnit.MILLISECONDS.toNanos(timeouts.getResponseTimeout());
        synchronized (lock) {
            while (running == params && !closed) {
                long waitNanos = deadline - System.nanoTime();
                if (waitNanos <= 0L) {
                    // After the response timeout the search is marked idle anyway, with no failure
                    // recorded. No notifyAll is made, so other waiters see this on their next
                    // timed wake-up.
                    running = null;
                    return;
                }
                try {
                    TimeUnit.NANOSECONDS.timedWait(lock, waitNanos);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    return;
                }
            }
        }
    }

    @Override
    public void close() {
        synchronized (lock) {
            closed = true;
            running = null;
            lock.notifyAll();
        }
    }

    private void rethrowFailure() {
        Throwable error = failure;
        if (error == null) {
            return;
        }
        failure = null;
        // Unchecked throwables are rethrown as they are, and a checked one is wrapped in
        // IllegalStateException with it as the cause. failure is cleared first, so each failure is
        // thrown only once.
        if (error instanceof RuntimeException runtime) {
            throw runtime;
        }
        if (error instanceof Error fatal) {
            throw fatal;
        }
        throw new IllegalStateException("UCI search failed", error);
    }
}
