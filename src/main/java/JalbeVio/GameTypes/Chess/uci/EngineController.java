/*
 * Keeps one live analysis per position and forwards engine progress to listeners no more than
 * about once every 50 ms. startSearch or updatePosition sets the position key, which is the
 * board's notation string, and creates a fresh UciSearchState. onMoveUpdate feeds engine info
 * lines into that state only while the caller's key still matches, and each accepted line either
 * publishes at once or arms a single delayed task through the scheduler. takeResult, stopEngine,
 * clearSearch and close cancel that task first, the mutating methods share one lock, and after
 * close they return without acting.
 */
package JalbeVio.GameTypes.Chess.uci;

import JalbeVio.Endgame.Database.AbstractDatabase;
import JalbeVio.Engine.ListenerList;
import JalbeVio.Engine.evaluation.AnalysisResult;
import JalbeVio.Engine.evaluation.EndgameAnnotator;
import JalbeVio.GameTypes.GameType;
import JalbeVio.GameTypes.Chess.bitboard.BitboardPosition;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.LongSupplier;

/**
 * Maintains the current search state and throttles result notifications.
 */
public class EngineController implements AutoCloseable {
    /**
     * Minimum gap between two published results; scheduleUpdate delays any update that arrives
     * sooner.
     */
    private static final long MIN_INTERVAL_MILLIS = 50L;

    private final ListenerList listeners;
    /**
     * Search fed by engine lines; it is null after stopEngine, clearSearch or close, and then
     * onMoveUpdate and publishing skip their work.
     */
    private final AtomicReference<UciSearchState> currentSearch = new AtomicReference<>();
    /**
     * Notation string of the position under analysis; every keyed call compares its key with this,
     * so lines for an older position are dropped.
     */
    private final AtomicReference<String> positionKey = new AtomicReference<>();
    private final Object lock = new Object();

    /**
     * Clock time of the last publish; zero means the next update publishes at once, because a
     * wall-clock reading minus zero is far above 50 ms.
     */
    private long lastSearchMillis = 0;
    private boolean closed;
    /**
     * At most one delayed publish exists at a time; like closed and lastSearchMillis, it is only
     * touched with lock held.
     */
    private Cancelable pendingTask;

    private final GameType gameType;
    private final AbstractDatabase endgameDatabase;
    private final ThrottleScheduler scheduler;
    private final LongSupplier clock;

    public EngineController(ListenerList listeners, GameType gameType) {
        this(listeners, gameType, null);
    }

    public EngineController(ListenerList listeners, GameType gameType, AbstractDatabase endgameDatabase) {
        this(listeners, gameType, endgameDatabase, new TimerScheduler(), System::currentTimeMillis);
    }

    /**
     * Package-private so the scheduler and clock can be replaced; clock values are compared in
     * milliseconds against MIN_INTERVAL_MILLIS.
     */
    EngineController(ListenerList listeners,
                     GameType gameType,
                     AbstractDatabase endgameDatabase,
                     ThrottleScheduler scheduler,
                     LongSupplier clock) {
        this.listeners =  listeners;
        this.gameType = gameType;
        this.endgameDatabase = endgameDatabase;
        this.scheduler = scheduler;
        this.clock = clock;
    }

    public void startSearch(BitboardPosition board, String engineName) {
        synchronized (lock) {
            if (closed) return;
            // A task armed for the previous search must not publish into the new one.
            cancelPendingTask();

            String text = board.formatNotation(false);
            positionKey.set(text);

            UciSearchState uciSearch = new UciSearchState(text, engineName, gameType);
            currentSearch.set(uciSearch);
            // Reset so the first accepted info line for this position publishes without waiting.
            lastSearchMillis = 0;
            listeners.notifyMessage(text);

            // Listeners get a result built from the notation string alone right away, before any
            // engine output arrives.
            AnalysisResult result = AnalysisResult.fromFen(text);
            listeners.notifyResult(result);
        }
    }

    public void updatePosition(BitboardPosition board) {
        synchronized (lock) {
            if (closed) return;
            String text = board.formatNotation(false);
            // getAndSet means a repeated call for the same position does nothing, so the running
            // search and its throttle state are kept.
            String previous = positionKey.getAndSet(text);
            if (!text.equals(previous)) {
                /**
                 * Position changed - cancel the pending update and start a new search
                 * Reuse the previous engine name if available
                 */
                cancelPendingTask();
                lastSearchMillis = 0;

                UciSearchState uciSearch = currentSearch.get();
                String name = uciSearch != null ? uciSearch.getEngineName() : "Engine";
                uciSearch = new UciSearchState(text, name, gameType);
                currentSearch.set(uciSearch);
                AnalysisResult result = AnalysisResult.fromFen(text);
                listeners.notifyResult(result);
            }
        }
    }

    private void scheduleUpdate() {
        synchronized (lock) {
            if (closed) return;
            // Example: last publish at 1000 and now 1020 gives a duration of 20, so a task is
            // armed for 30 ms; at 1060 the duration is 60 and the snapshot publishes at once.
            long duration = clock.getAsLong() - lastSearchMillis;
            if (duration >= MIN_INTERVAL_MILLIS) {
                publishBestMove();
                return;
            }
            // An armed task already covers this burst of lines and publishes the newest snapshot
            // when it fires.
            if (pendingTask != null) {
                return;
            }
            // Math.max keeps the delay at least 1 ms.
            long delay = Math.max(1L, MIN_INTERVAL_MILLIS - duration);
            pendingTask = scheduler.schedule(this::onScheduledTick, delay);
        }
    }

    private void runScheduledUpdate() {
        synchronized (lock) {
            if (closed) return;
            // Cleared before publishing so the next throttled update can arm a new task.
            pendingTask = null;
            publishBestMove();
        }
    }

    /**
     * Entry point for the scheduler; exceptions are printed instead of being propagated to the
     * scheduler.
     */
    private void onScheduledTick() {
        try {
            runScheduledUpdate();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    public void setFocusMove(String move, String key) {
        synchronized (lock) {
            if (closed) return;
            // A focus move for any position other than the current one is ignored.
            if (!key.equals(positionKey.get())) return;

            UciSearchState search = currentSearch.get();
            if (search == null) return;

            search.setFocusMove(move);
        }
    }

    public void onMoveUpdate(String line, String key) {
        synchronized (lock) {
            if (closed) return;
            if (!key.equals(positionKey.get())) return;

            UciSearchState search = currentSearch.get();
            if (search == null) return;

            // Besides the key, the search itself must have been built for this position.
            if(!search.getFen().equals(key))
                return;

            // Only lines that acceptInfo reports as accepted reach the throttle; scheduleUpdate
            // re-enters the lock already held here.
            if (search.acceptInfo(line))
                scheduleUpdate();
        }
    }

    /**
     * Finishes the current analysis: for the current key it cancels any pending publish, annotates
     * the snapshot from the endgame database and sends it as complete. In every other case it
     * returns a bare result for the given key without notifying anyone, and the search itself
     * stays in place.
     */
    public AnalysisResult takeResult(String positionKey) {
        synchronized (lock) {
            if (closed) {
                return AnalysisResult.fromFen(positionKey);
            }
            if (!positionKey.equals(this.positionKey.get())) {
                return AnalysisResult.fromFen(positionKey);
            }

            UciSearchState search = currentSearch.get();
            if(search == null) {
                return AnalysisResult.fromFen(positionKey);
            }

            cancelPendingTask();
            AnalysisResult result = EndgameAnnotator.resolveEndgame(search.snapshot(), endgameDatabase);
            listeners.notifyComplete(result);
            return result;
        }
    }

    public void stopEngine() {
        synchronized (lock) {
            if (closed) return;
            cancelPendingTask();
            // The position key is kept, so later lines for it still match the key but find no
            // search and are dropped.
            currentSearch.set(null);
            listeners.notifyStarted();
        }
    }

    public void clearSearch() {
        synchronized (lock) {
            if (closed) return;
            cancelPendingTask();
            currentSearch.set(null);
            positionKey.set(null);
            lastSearchMillis = 0;
        }
    }

    /**
     * Callers hold lock. lastSearchMillis is stamped even when nothing is sent, which restarts the
     * 50 ms window, and the snapshot is only sent when it still matches the current key.
     */
    private void publishBestMove() {
        if (closed) return;
        lastSearchMillis = clock.getAsLong();
        UciSearchState search = currentSearch.get();
        if (search == null) return;

        AnalysisResult result = search.snapshot();
        if (result.matchesFen(positionKey.get())) {
            AnalysisResult resolved = EndgameAnnotator.resolveEndgame(result,endgameDatabase);
            listeners.notifyResult(resolved);
        }
    }

    public String currentPositionKey() {
        return positionKey.get();
    }

     /**
      * Lets SearchSession reach the live search; it returns null unless the controller is open,
      * the key is current and the search was built for that key.
      */
     UciSearchState findSearch(String expectedKey) {
        synchronized (lock) {
            if (closed || !expectedKey.equals(positionKey.get())) {
                return null;
            }
            UciSearchState search = currentSearch.get();
            if (search == null || !search.getFen().equals(expectedKey)) {
                return null;
            }
            return search;
        }
    }

    /**
     * Reads without the lock, so the answer can already be stale when the caller acts on it.
     */
    public boolean hasSearch() {
        return currentSearch.get() != null;
    }

    /**
     * Only called with lock held; the field is cleared first, so pendingTask is null even if
     * cancel throws.
     */
    private void cancelPendingTask() {
        Cancelable task = this.pendingTask;
        this.pendingTask = null;
        if (task != null) {
            task.cancel();
        }
    }

    @Override
    public void close() {
        // A second close returns here and does not shut the scheduler down again.
        synchronized (lock) {
            if (closed) return;
            closed = true;
            cancelPendingTask();
            currentSearch.set(null);
            positionKey.set(null);
            scheduler.shutdown();
        }
    }

    boolean isClosed() {
        synchronized (lock) {
            return closed;
        }
    }
}
