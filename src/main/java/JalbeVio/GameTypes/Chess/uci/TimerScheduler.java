/*
 * Runs each task once after its delay on one daemon Timer thread; after shutdown the timer drops
 * its pending tasks and any later schedule call throws IllegalStateException.
 */
package JalbeVio.GameTypes.Chess.uci;

import java.util.Timer;

final class TimerScheduler implements ThrottleScheduler {
    private final Timer timer = new Timer("UciAnalysisThrottle", true);

    @Override
    public Cancelable schedule(Runnable task, long delayMs) {
        ScheduledTask scheduledTask = new ScheduledTask(task);
        timer.schedule(scheduledTask, delayMs);
        return new ScheduledTaskHandle(scheduledTask);
    }

    @Override
    public void shutdown() {
        timer.cancel();
        timer.purge();
    }
}
