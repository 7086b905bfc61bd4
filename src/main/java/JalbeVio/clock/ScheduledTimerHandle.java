/*
 * Couples a Timer with its single task so that one cancel call stops both.
 */
package JalbeVio.clock;

import java.util.Timer;

/**
 * Handle to one {@link Timer} and the task it runs; cancelling stops both, which also ends the
 * timer's thread.
 */
final class ScheduledTimerHandle implements TimerHandle {
    private final Timer timer;
    private final RunnableTimerTask task;

    ScheduledTimerHandle(Timer timer, RunnableTimerTask task) {
        this.timer = timer;
        this.task = task;
    }

    @Override
    public void cancel() {
        // The task is cancelled first so it cannot be scheduled again, and then the timer is
        // cancelled.
        task.cancel();
        timer.cancel();
    }
}
