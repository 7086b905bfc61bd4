package JalbeVio.clock;

import java.util.TimerTask;

/**
 * Adapter that wraps a {@link Runnable} in a {@link TimerTask} for use with {@link java.util.Timer}.
 *
 * @see TimerScheduler
 */
final class RunnableTimerTask extends TimerTask {
    private final Runnable action;

    RunnableTimerTask(Runnable r) {
        this.action = r;
    }

    @Override
    public void run() {
        // An exception thrown here ends the Timer's thread and with it every task on that Timer.
        action.run();
    }
}
