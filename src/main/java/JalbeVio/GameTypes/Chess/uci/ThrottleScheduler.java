package JalbeVio.GameTypes.Chess.uci;

/**
 * Schedules delayed tasks for analysis throttling.
 */
interface ThrottleScheduler {
    /**
     * Returns a handle that can withdraw the task before it runs.
     */
    Cancelable schedule(Runnable task, long delayMs);
    /**
     * Stops the scheduler; later tasks are not expected to run.
     */
    void shutdown();
}
