package JalbeVio.clock;

import java.util.Timer;

/**
 * Creates {@link TimerHandle} instances that wrap a new {@link Timer}
 * running the task once per second.
 *
 * @see TimerFactory
 */
final class TimerScheduler implements TimerFactory {

    private static final String TIMER_NAME = "TimeKeeping";
    private static final long TICK_PERIOD_MS = 1000L;

    @Override
    public TimerHandle createTimer(Runnable task) {
        RunnableTimerTask timerTask = new RunnableTimerTask(task);
        // Each call starts its own non-daemon Timer thread, which runs until the returned handle
        // cancels it.
        Timer timer = new Timer(TIMER_NAME);
        // At a fixed rate, ticks missed after a delay run in quick succession, so the tick count
        // keeps pace with elapsed seconds.
        timer.scheduleAtFixedRate(timerTask, TICK_PERIOD_MS, TICK_PERIOD_MS);
        return new ScheduledTimerHandle(timer, timerTask);
    }
}
