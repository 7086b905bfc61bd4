package JalbeVio.session;

import JalbeVio.Settings.GameSettings;
import JalbeVio.context.GameContext;
import JalbeVio.context.GameExecutor;
import JalbeVio.clock.TimerFactory;
import CommonLibrary.logging.Log;
import CommonLibrary.logging.LogSink;
import CommonLibrary.scheduling.Scheduler;
import app.state.ViewStore;
import app.user.UserAccount;

/**
 * Services a session needs: executor, lifecycle sink, event sink, view store,
 * scheduler, task runner and timer factory, in addition to the game context;
 * also the install paths, the logs, the signed-in user, sounds and messages.
 *
 * <p>The event executor runs the session's deferred work and posts; the event
 * sink receives variant-name prompts, engine errors, game ends and the engine
 * moves to run; the task runner is the model worker.</p>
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

    /** Returns the install root and the folders and files under it. */
    GameSettings getPaths();

    /** Returns the log for engine lifecycle lines; may be null. */
    Log getLog();

    /** Returns the diagnostics sink for warnings and errors; may be null. */
    LogSink getLogSink();

    /** Returns the signed-in user, or null when nobody is signed in. */
    UserAccount getUser();

    /** Returns the sounds the session plays. */
    Sounds getSound();

    /** Shows a message to the user. */
    void showMessage(String message);

    /** Sounds the session plays. */
    interface Sounds {
        /** Played after the engine made its move. */
        void playComputerMoved();
    }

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
