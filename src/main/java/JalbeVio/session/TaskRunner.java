package JalbeVio.session;

/**
 * Runs tasks on behalf of session services.
 */
public interface TaskRunner {
    /** Returns {@code true} if this runner accepts new work. */
    boolean isRunning();

    /** Schedules {@code task} for execution. */
    void execute(Runnable task);

    /** Default runner instance. */
    TaskRunner INLINE = new InlineTaskRunner();
}
