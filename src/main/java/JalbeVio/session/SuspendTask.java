/*
 * Runs closeAll once and chooses the report from its result; the report then runs on the event
 * thread through dispatchToEventThread.
 */
package JalbeVio.session;

/**
 * Closes what a content update detached, on the model worker, then tells the listener on the
 * event thread. When closing fails, the unclosed pieces go back into the session's empty slots,
 * the engine hold ends, and the listener receives the failure.
 */
final class SuspendTask implements Runnable {
    private final BoardGameSession owner;
    private final ResourceCloser plan;
    private final OutcomeListener listener;

    SuspendTask(final BoardGameSession owner, final ResourceCloser plan,
                final OutcomeListener listener) {
        this.owner = owner;
        this.plan = plan;
        this.listener = listener;
    }

    @Override
    public void run() {
        final Throwable close = plan.closeAll();
        final Runnable report;
        // On failure, restoreEndgame runs before finishRestore, and the listener receives the
        // throwable instead of a status.
        if (close != null) {
            owner.restoreEndgame(plan);
            owner.finishRestore(plan, close);
            report = () -> listener.onError(close);
        } else {
            // The status is read here, so the report carries the plan's state as it was right
            // after closing.
            final ReloadResult status = plan.status();
            report = () -> listener.onOutcome(status);
        }
        owner.dispatchToEventThread(report, report);
    }
}
