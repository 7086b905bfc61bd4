/*
 * Captures the outcome of a borrow, namely the failure or null and whether setup failed, and
 * passes it unchanged to completeBorrow when the task runs. The controller decides there whether
 * the engine is returned or closed.
 */
package JalbeVio.session;

/**
 * Ends a search-hook borrow on the event thread: puts the engine back or closes it, then reports
 * to the callback.
 */
final class BorrowCompletion implements Runnable {
    private final EngineController controller;
    private final ThrowableCallback onDone;
    private final Throwable failure;
    private final boolean setupFailed;

    BorrowCompletion(EngineController controller, ThrowableCallback onDone, Throwable failure,
                     boolean setupFailed) {
        this.controller = controller;
        this.onDone = onDone;
        this.failure = failure;
        this.setupFailed = setupFailed;
    }

    @Override
    public void run() {
        controller.completeBorrow(onDone, failure, setupFailed);
    }
}
