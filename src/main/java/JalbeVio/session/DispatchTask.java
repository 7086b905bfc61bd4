/*
 * Drains the session's deferred queue in a single run. Operations are polled one at a time, so
 * work queued while the run is under way also executes before it ends.
 */
package JalbeVio.session;

/**
 * Runs the session's deferred work on the event thread in the order it was queued, until the
 * queue is empty. Every operation runs even if an earlier one fails; the first failure is
 * rethrown afterwards with later ones suppressed.
 */
final class DispatchTask implements Runnable {
    private final BoardGameSession owner;

    DispatchTask(final BoardGameSession owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        Throwable failure = null;
        // Marks this thread as the one running deferred work, so a shutdown started from inside
        // an operation does not wait on itself.
        owner.recordAnalysisThread();
        try {
            Runnable operation;
            // pollDeferredOp clears the dispatch claim once the queue is empty.
            while ((operation = owner.pollDeferredOp()) != null) {
                try {
                    operation.run();
                } catch (final RuntimeException | Error e) {
                    failure = EngineController.mergeErrors(failure, e);
                }
            }
        } finally {
            owner.clearAnalysisThread();
        }
        // The queue is drained, so a stop scheduled for it has been carried out.
        owner.clearAnalysisFlags();
        EngineController.rethrow(failure);
    }
}
