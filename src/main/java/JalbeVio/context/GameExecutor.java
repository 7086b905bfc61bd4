package JalbeVio.context;

import ApplicationFramework.Dispatcher;

import java.lang.reflect.InvocationTargetException;
import java.util.concurrent.Executor;

/**
 * Abstraction over the dispatch mechanism that is usable both as a
 * {@link Dispatcher} and as a {@link java.util.concurrent.Executor}.
 */
public interface GameExecutor extends Dispatcher, Executor {

    /** Returns true on the thread this executor dispatches to. */
    boolean isExecutorThread();

    /** Queues the task on the executor's thread and returns at once. */
    void post(Runnable task);

    /**
     * Runs the task on the executor's thread and waits until it has finished.
     *
     * @throws InterruptedException when the waiting thread is interrupted
     * @throws InvocationTargetException when the task throws
     */
    void invokeAndWait(Runnable task) throws InterruptedException, InvocationTargetException;

    /**
     * Adapts {@link #dispatch} to the {@link java.util.concurrent.Executor}
     * contract.
     */
    @Override
    default void execute(Runnable command) {
        // Lets any Dispatcher be passed where an Executor is expected; timing and thread follow
        // dispatch.
        dispatch(command);
    }
}
