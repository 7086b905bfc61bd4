package JalbeVio.context;

import ApplicationFramework.Dispatcher;

import java.util.concurrent.Executor;

/**
 * Abstraction over the dispatch mechanism that is usable both as a
 * {@link Dispatcher} and as a {@link java.util.concurrent.Executor}.
 */
public interface GameExecutor extends Dispatcher, Executor {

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
