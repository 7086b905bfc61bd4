// Stands in for outside code (CommonLibrary): runs a task at most once per interval however often it is triggered.
package CommonLibrary.concurrent.throttle;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * trigger asks for a run of the task. A run happens at once if the last one lies an interval or
 * more back, otherwise when the interval is over; triggers until then are merged into that run.
 * Runs happen on the throttle's own daemon thread.
 */
public class Throttle {

    private final long intervalMillis;
    private final Runnable task;
    private final ScheduledExecutorService executor;
    private boolean pending;
    private long lastRun = Long.MIN_VALUE / 2;
    private boolean cancelled;

    public Throttle(long intervalMillis, Runnable task) {
        this.intervalMillis = intervalMillis;
        this.task = task;
        this.executor = Executors.newSingleThreadScheduledExecutor(r -> {
            Thread thread = new Thread(r, "throttle");
            thread.setDaemon(true);
            return thread;
        });
    }

    public synchronized void trigger() {
        if (cancelled || pending) {
            return;
        }
        pending = true;
        long wait = Math.max(0, lastRun + intervalMillis - System.currentTimeMillis());
        executor.schedule(this::run, wait, TimeUnit.MILLISECONDS);
    }

    private void run() {
        synchronized (this) {
            if (cancelled) {
                return;
            }
            pending = false;
            lastRun = System.currentTimeMillis();
        }
        task.run();
    }

    /** Drops a waiting run and ends the throttle's thread. */
    public synchronized void cancel() {
        cancelled = true;
        executor.shutdownNow();
    }
}
