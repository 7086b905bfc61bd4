// Stands in for outside code (CommonLibrary): runs tasks, at once or after a delay, on its own thread.
package CommonLibrary.scheduling;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/** Tasks run one after another on a single daemon thread named after the scheduler. */
public class Scheduler implements AutoCloseable {

    private final ScheduledExecutorService executor;

    public Scheduler(String name) {
        this.executor = Executors.newSingleThreadScheduledExecutor(r -> {
            Thread thread = new Thread(r, name);
            thread.setDaemon(true);
            return thread;
        });
    }

    public void execute(Runnable task) {
        executor.execute(task);
    }

    public ScheduledFuture<?> schedule(Runnable task, long delay, TimeUnit unit) {
        return executor.schedule(task, delay, unit);
    }

    /** Stops taking tasks; tasks already waiting still run. */
    @Override
    public void close() {
        executor.shutdown();
    }
}
