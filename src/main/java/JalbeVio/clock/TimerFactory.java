package JalbeVio.clock;

/**
 * Factory for {@link TimerHandle} instances that run a {@link Runnable} on a schedule.
 */
public interface TimerFactory {

    /**
     * Creates a timer that repeatedly executes {@code task}.
     *
     * @param task work to run for each tick
     * @return a handle that allows cancelling the timer
     */
    TimerHandle createTimer(Runnable task);

    /**
     * A shared default backed by java.util.Timer, ticking every second after a one-second delay.
     */
    TimerFactory DEFAULT_FACTORY = new TimerScheduler();
}
