/*
 * Wraps a continuation and forwards run() to it unchanged; the constructor rejects null, so a
 * missing continuation fails where the event is built, not later when it runs.
 */
package JalbeVio.session;

/**
 * An engine move the session asks the application to run: published through the
 * {@link EventSink}, which runs it once the application is ready for the engine to move.
 */
public final class EngineEvent implements Runnable {
    private final Runnable continuation;

    EngineEvent(final Runnable continuation) {
        this.continuation = java.util.Objects.requireNonNull(continuation, "continuation");
    }

    /** Runs the engine move. */
    @Override
    public void run() {
        continuation.run();
    }
}
