/*
 * Runs one engine analysis as a series of short timed searches that rotate among the top candidate
 * moves, falling back to one plain search when rotation is not possible. scheduleCheck starts the
 * first slice. Each bestmove the engine sends comes back through onBestMove, which under the lock
 * either picks the next step and starts another command, or marks the session finished and passes
 * the line to the listener. The phase moves from STATE_INITIAL to STATE_TRACKING once at least two
 * candidates exist, and to STATE_FALLBACK when there are too few or the search stops accepting.
 */
package JalbeVio.GameTypes.Chess.uci;

import JalbeVio.GameTypes.Chess.uci.command.GoInfiniteCommand;
import JalbeVio.GameTypes.Chess.uci.command.PositionCommand;
import JalbeVio.GameTypes.Chess.uci.command.TimedSearchCommand;
import JalbeVio.GameTypes.Chess.uci.command.UciCommand;
import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.function.LongSupplier;

final class SearchSession {
    /**
     * Upper bound for the slice length chosen by nextDelayMillis.
     */
    static final long MAX_TIME_SLICE_MILLIS = 1_000L;
    /**
     * A step needs at least this much of the time limit left; with less, the session finishes.
     */
    static final long MIN_CHECK_MILLIS = 100L;

    private static final int STATE_INITIAL = 0;
    private static final int STATE_TRACKING = 1;
    private static final int STATE_FALLBACK = 2;

    private final Object lock = new Object();

    private final UciClient client;
    private final EngineController controller;
    private final Executor executor;
    private final LineListener listener;
    private final SearchCallback multiPv;
    private final String positionKey;
    private final List<String> moves;
    private final int multiPvCount;
    private final LongSupplier clock;
    /**
     * With no limit, timeLimitMillis is Long.MAX_VALUE and the deadline goes unused, because
     * remainingMillis then returns Long.MAX_VALUE; the clock is read as nanoseconds.
     */
    private final boolean hasTimeLimit;
    private final long timeLimitMillis;
    private final long deadlineNanos;

    private volatile boolean stopped;
    private volatile boolean finished;
    /**
     * Volatile so submit can read it without taking the lock.
     */
    private volatile int phase = STATE_INITIAL;

    /**
     * rotation and lastKind are only touched under lock.
     */
    private CandidateRotation rotation;
    private int lastKind = 0;

    SearchSession(UciClient client,
                  EngineController controller,
                  Executor executor,
                  LineListener listener,
                  SearchCallback multiPv,
                  String positionKey,
                  List<String> moves,
                  int multiPvCount,
                  Duration timeLimit,
                  LongSupplier clock) {
        this.client = Objects.requireNonNull(client, "client");
        this.controller = Objects.requireNonNull(controller, "controller");
        this.executor = Objects.requireNonNull(executor, "rotaExecutor");
        this.listener = Objects.requireNonNull(listener, "completion");
        this.multiPv = Objects.requireNonNull(multiPv, "multiPv");
        this.positionKey = Objects.requireNonNull(positionKey, "positionKey");
        // Copied so later changes to the caller's list do not reach the rotation.
        this.moves = List.copyOf(moves);
        this.multiPvCount = multiPvCount;
        this.clock = Objects.requireNonNull(clock, "nanoClock");
        this.hasTimeLimit = timeLimit != null;
        this.timeLimitMillis = hasTimeLimit ? toMillisCapped(timeLimit) : Long.MAX_VALUE;
        long timeoutNanos = hasTimeLimit ? TimeUnit.MILLISECONDS.toNanos(timeLimitMillis) : 0L;
        this.deadlineNanos = clock.getAsLong() + timeoutNanos;
    }

    /**
     * Caps the limit at Long.MAX_VALUE / 4 nanoseconds, so converting back to nanos and adding a
     * clock reading cannot overflow; negative limits become 0.
     */
    private static long toMillisCapped(Duration timeLimit) {
        long maxMillis = TimeUnit.NANOSECONDS.toMillis(Long.MAX_VALUE / 4);
        if (timeLimit.compareTo(Duration.ofMillis(maxMillis)) > 0) {
            return maxMillis;
        }
        return Math.max(0L, timeLimit.toMillis());
    }

    void scheduleCheck(PositionCommand pos, Runnable onComplete) {
        Duration pause = Duration.ofMillis(nextDelayMillis());
        TimedSearchCommand cmd = new TimedSearchCommand(pause);
        client.startSearchCommand(positionKey, onComplete, pos, cmd);
    }

    /**
     * A tenth of the limit, clamped to 1..1000 ms: 5000 gives 500, 30000 gives 1000, 5 gives 1,
     * and no limit gives 1000.
     */
    private long nextDelayMillis() {
        return Math.max(1L, Math.min(MAX_TIME_SLICE_MILLIS, timeLimitMillis / 10L));
    }

    private long remainingMillis() {
        if (!hasTimeLimit) {
            return Long.MAX_VALUE;
        }
        long nowNanos = clock.getAsLong();
        long remainingNs = deadlineNanos - nowNanos;
        // An overrun deadline reads as 0, which the MIN_CHECK_MILLIS checks treat as too little
        // time to continue.
        return Math.max(0L, TimeUnit.NANOSECONDS.toMillis(remainingNs));
    }

    /**
     * Hands engine output to the executor, wrapped in a SearchRunnable; false means the session no
     * longer takes output or the executor refused the task.
     */
    boolean submit(String output) {
        if (stopped || finished || phase == STATE_FALLBACK) {
            return false;
        }
        SearchRunnable task = new SearchRunnable(this, output);
        try {
            executor.execute(task);
            return true;
        } catch (RejectedExecutionException e) {
            return false;
        }
    }

    void stop() {
        synchronized (lock) {
            // Set under lock, so a concurrent onBestMove either sees it and finishes, or has
            // already started a slice that client.stop then ends.
            stopped = true;
            client.stop();
        }
    }

    /**
     * The line is forwarded only when the session ends, and outside the lock; when decideMove
     * starts another slice, the line is consumed. Runtime exceptions and errors reach the listener
     * as failures.
     */
    final void onBestMove(String output) {
        boolean complete = false;
        try {
            synchronized (lock) {
                if (stopped || !decideMove(output)) {
                    finished = true;
                    complete = true;
                }
            }
            if (complete) {
                listener.onLine(output);
            }
        } catch (RuntimeException | Error e) {
            listener.onFailure(e);
        }
    }

    /**
     * Returns true when it has sent a further command. Example with multiPvCount 3 and 900 ms
     * left: the first call takes up to three top moves, restricts the search to them and starts
     * rotation; each rotation step then picks a blocked, restricted or single-move slice and its
     * pause.
     */
    private boolean decideMove(String output) {
        UciSearchState search = controller.findSearch(positionKey);
        if (search == null) {
            return false;
        }
        long remaining = remainingMillis();
        if (phase == STATE_INITIAL) {
            if (remaining < MIN_CHECK_MILLIS) {
                return false;
            }
            List<String> allowed = search.topMoves(multiPvCount);
            // Rotating needs at least two candidates.
            if (allowed.size() < 2) {
                return fallBack(search, remaining);
            }
            search.setRestriction(allowed);
            rotation = new CandidateRotation(allowed, moves);
            multiPv.onStart();
            phase = STATE_TRACKING;
        } else {
            if (!search.isAccepting()) {
                return fallBack(search, remaining);
            }
            // When the previous step was not KIND_MOVE, the bestmove just received is offered to
            // the search as a substitute candidate.
            if (lastKind != CandidateRotation.KIND_MOVE) {
                recordLine(search, output);
            }
            if (remaining < MIN_CHECK_MILLIS) {
                return false;
            }
        }
        Map<String, MoveReading> readings = search.candidatesByMove();
        RotationStep step = rotation.next(readings, remaining);
        Duration pause = Duration.ofMillis(step.delayMillis());
        // Remembered for the next bestmove, which decides whether that move is recorded as a
        // candidate.
        lastKind = step.kind();
        TimedSearchCommand cmd;
        if (step.isBlocked()) {
            search.setBlocked();
            cmd = new TimedSearchCommand(pause);
        } else if (step.isRestricted()) {
            List<String> allowed = step.allowed();
            search.setAllowed(allowed);
            cmd = new TimedSearchCommand(pause, allowed);
        } else {
            String move = step.nextMove();
            search.setPosition(move);
            cmd = new TimedSearchCommand(pause, move);
        }
        client.startCommandSearch(positionKey, cmd);
        return true;
    }

    /**
     * substituteMove returns the candidate the new move displaced, or null when nothing changed;
     * the rotation swaps the same pair, and after a switch step it is asked for another switch.
     */
    private void recordLine(UciSearchState search, String output) {
        String displaced = search.substituteMove(output);
        if (displaced == null) {
            return;
        }
        rotation.replaceCandidate(displaced, output);
        if (lastKind == CandidateRotation.KIND_SWITCH) {
            rotation.requestSwitch();
        }
    }

    /**
     * Leaves rotation for one plain search, unlimited when no limit was set and otherwise for all
     * remaining time. With less than MIN_CHECK_MILLIS left it sends nothing and returns false, so
     * the session finishes; from here on submit refuses output.
     */
    private boolean fallBack(UciSearchState search, long remaining) {
        search.clearRestriction();
        multiPv.onStop();
        phase = STATE_FALLBACK;
        UciCommand cmd;
        if (!hasTimeLimit) {
            cmd = new GoInfiniteCommand();
        } else if (remaining < MIN_CHECK_MILLIS) {
            return false;
        } else {
            Duration pause = Duration.ofMillis(remaining);
            cmd = new TimedSearchCommand(pause);
        }
        client.startCommandSearch(positionKey, cmd);
        return true;
    }
}
