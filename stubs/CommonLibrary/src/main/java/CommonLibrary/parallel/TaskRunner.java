// Stands in for outside code (CommonLibrary): runs tasks in parallel and waits for all of them.
package CommonLibrary.parallel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Runs each task on its own thread and waits until all have ended, at most the timeout in all.
 * The first failure of a task is rethrown (unchecked) after the others are cancelled; running out
 * of time cancels all and throws CancellationException.
 */
public class TaskRunner {

    private final long timeout;
    private final TimeUnit unit;

    public TaskRunner(long timeout, TimeUnit unit) {
        this.timeout = timeout;
        this.unit = unit;
    }

    public void runAll(Collection<? extends Runnable> tasks) {
        if (tasks.isEmpty()) {
            return;
        }
        ExecutorService executor = Executors.newFixedThreadPool(tasks.size(), r -> {
            Thread thread = new Thread(r, "task-runner");
            thread.setDaemon(true);
            return thread;
        });
        List<Future<?>> futures = new ArrayList<>(tasks.size());
        try {
            for (Runnable task : tasks) {
                futures.add(executor.submit(task));
            }
            long deadline = System.nanoTime() + unit.toNanos(timeout);
            for (Future<?> future : futures) {
                future.get(Math.max(0, deadline - System.nanoTime()), TimeUnit.NANOSECONDS);
            }
        } catch (TimeoutException e) {
            throw new CancellationException("tasks did not finish within " + timeout + " " + unit);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new CancellationException("interrupted while waiting for tasks");
        } catch (ExecutionException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException runtime) {
                throw runtime;
            }
            if (cause instanceof Error error) {
                throw error;
            }
            throw new IllegalStateException(cause);
        } finally {
            for (Future<?> future : futures) {
                future.cancel(true);
            }
            executor.shutdownNow();
        }
    }
}
