/*
 * Immutable set of fourteen millisecond limits passed around as one value, with DEFAULT used
 * unless a caller builds its own. Each getter returns its field as given, with no unit conversion
 * and no checks, so a zero or negative limit reaches the waiting code unchanged. SearchWorker uses
 * the response timeout in two ways: as the grace period beyond a timed search's limit, and as its
 * wait for a best move after stop.
 */
package JalbeVio.GameTypes.Chess.uci;

/**
 * The time limits, in milliseconds, that bound every wait on an engine process: the detector's
 * probe, the client's handshake, replies and teardown, and the process's exit escalation.
 */
final class DetectorTimeouts {

    /**
     * In constructor order: detect 5 s, quit wait 1 s, join 1 s; handshake, response and isready
     * 10 s each; quit 1 s, close 2 s, terminate 1 s, teardown 5 s, thread join 1 s; exit, destroy
     * and force waits 1 s each.
     */
    static final DetectorTimeouts DEFAULT = new DetectorTimeouts(
            5_000L, 1_000L, 1_000L,
            10_000L, 10_000L, 10_000L, 1_000L, 2_000L, 1_000L, 5_000L, 1_000L,
            1_000L, 1_000L, 1_000L);

    private final long detectMillis;
    private final long quitWaitMillis;
    private final long joinMillis;
    private final long handshakeTimeout;
    private final long responseTimeout;
    private final long isReadyTimeout;
    private final long quitTimeout;
    private final long closeTimeout;
    private final long terminateTimeout;
    private final long teardownTimeout;
    private final long threadJoinTimeout;
    private final long exitWaitMillis;
    private final long destroyWaitMillis;
    private final long forceWaitMillis;

    /**
     * All fourteen parameters are longs taken by position, so swapping two still compiles. Keep
     * the field order in step when adding or reordering a limit.
     */
    DetectorTimeouts(long detectMillis, long quitWaitMillis, long joinMillis,
                     long handshakeTimeout, long responseTimeout, long isReadyTimeout,
                     long quitTimeout, long closeTimeout, long terminateTimeout,
                     long teardownTimeout, long threadJoinTimeout,
                     long exitWaitMillis, long destroyWaitMillis, long forceWaitMillis) {
        this.detectMillis = detectMillis;
        this.quitWaitMillis = quitWaitMillis;
        this.joinMillis = joinMillis;
        this.handshakeTimeout = handshakeTimeout;
        this.responseTimeout = responseTimeout;
        this.isReadyTimeout = isReadyTimeout;
        this.quitTimeout = quitTimeout;
        this.closeTimeout = closeTimeout;
        this.terminateTimeout = terminateTimeout;
        this.teardownTimeout = teardownTimeout;
        this.threadJoinTimeout = threadJoinTimeout;
        this.exitWaitMillis = exitWaitMillis;
        this.destroyWaitMillis = destroyWaitMillis;
        this.forceWaitMillis = forceWaitMillis;
    }

    /** One deadline for the detector's handshake write, name wait and quit write. */
    long detectMillis() { return detectMillis; }

    long quitWaitMillis() { return quitWaitMillis; }

    long joinMillis() { return joinMillis; }

    long getHandshakeTimeout() { return handshakeTimeout; }

    long getResponseTimeout() { return responseTimeout; }

    long getIsReadyTimeout() { return isReadyTimeout; }

    long getQuitTimeout() { return quitTimeout; }

    long getCloseTimeout() { return closeTimeout; }

    long getTerminateTimeout() { return terminateTimeout; }

    long getTeardownTimeout() { return teardownTimeout; }

    long getThreadJoinTimeout() { return threadJoinTimeout; }

    long exitWaitMillis() { return exitWaitMillis; }

    long destroyWaitMillis() { return destroyWaitMillis; }

    long forceWaitMillis() { return forceWaitMillis; }
}
