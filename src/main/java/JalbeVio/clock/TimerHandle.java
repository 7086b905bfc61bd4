package JalbeVio.clock;

/**
 * Handle to a scheduled timer.
 */
public interface TimerHandle {
    /**
     * Cancels the timer.
     */
    void cancel();
}
