package JalbeVio.session;

import JalbeVio.context.GameContext;
import JalbeVio.context.GameExecutor;
import JalbeVio.clock.TimerFactory;
import CommonLibrary.scheduling.Scheduler;
import app.state.ViewStore;

/**
 * Services a session needs: executor, lifecycle sink, event sink, view store,
 * scheduler, task runner and timer factory, in addition to the game context.
 */
public interface EngineContext extends GameContext {
    /** Returns the game executor. */
    GameExecutor getExecutor();

    /** Returns the lifecycle listener. */
    LifecycleListener getLifecycle();

    /** Returns the engine event sink. */
    EventSink getEventSink();

    /** Returns the view store. */
    ViewStore getStore();

    /** Returns the scheduler. */
    Scheduler getScheduler();

    /** Returns the task runner used by session services. */
    default TaskRunner getTaskRunner() {
        // Unless overridden, session services run their tasks through the shared INLINE runner.
        return TaskRunner.INLINE;
    }

    /** Returns the timer factory. */
    default TimerFactory getTimerFactory() {
        // Unless overridden, every context supplies TimerFactory.DEFAULT_FACTORY.
        return TimerFactory.DEFAULT_FACTORY;
    }
}
