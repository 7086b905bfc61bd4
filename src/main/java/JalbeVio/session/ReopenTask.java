/*
 * Close and open run inside one try, so the finally block always ends the reload and unregisters
 * any settled callback, even when an Error escapes. Only after that is the outcome worked out and
 * posted, with the status and the cancelled flag copied into finals for the report.
 */
package JalbeVio.session;

import JalbeVio.Endgame.Database.DatabaseStatus;

/**
 * Closes the endgame database a reopen or content update detached and opens the configured one
 * again, on the model worker. The engine hold ends afterwards, the listener hears the status on
 * the event thread, and the settled hook, if any, is handed to the engine controller's queue.
 * The listener is told that the open was cancelled when a newer open or shutdown overtook it, or
 * when there was nothing to open.
 */
final class ReopenTask implements Runnable {
    private final BoardGameSession owner;
    private final ResourceCloser release;
    private final DatabasePlan open;
    private final ResultListener listener;
    private final boolean restart;
    private final SettledCallback settled;

    ReopenTask(final BoardGameSession owner, final ResourceCloser release,
               final DatabasePlan open, final ResultListener listener,
               final boolean restart, final SettledCallback settled) {
        this.owner = owner;
        this.release = release;
        this.open = open;
        this.listener = listener;
        this.restart = restart;
        this.settled = settled;
    }

    @Override
    public void run() {
        Throwable failure = null;
        DatabaseStatus status = null;
        // Starts true when there is no plan, so a run that only closes is reported as cancelled
        // unless it failed.
        boolean cancelled = open == null;
        try {
            // The old database is closed before the new one is opened on the same files.
            if (release != null) {
                final Throwable close = release.closeAll();
                if (close != null) {
                    // A failed close puts the detached pieces back into the session, and the open
                    // is skipped.
                    owner.restoreEndgame(release);
                    failure = close;
                }
            }
            if (failure == null && open != null) {
                if (open.status() != null) {
                    // Nothing to open: the plan already carries its answer.
                    status = open.status();
                } else {
                    status = owner.finishOpen(owner.openDatabase(open));
                    // null means a newer plan or shutdown overtook this open.
                    cancelled = status == null;
                }
            }
        } catch (final RuntimeException | Error e) {
            failure = e;
        } finally {
            // finishReload receives the failure and the restart flag before the listener hears
            // anything.
            owner.finishReload(failure, restart);
            if (settled != null) {
                owner.unregisterSettled(settled);
            }
        }
        if (failure != null) {
            owner.logError("Unable to reopen the endgame database", failure);
            // Any failure, whether from closing or opening, is reported as DATABASE_MISSING_FILES,
            // replacing any status already found.
            status = DatabaseStatus.DATABASE_MISSING_FILES;
        }
        final DatabaseStatus outcome = status;
        // A failure is never reported as cancelled. With no plan and a failed close, cancelled is
        // true but wasCancelled is false.
        final boolean wasCancelled = cancelled && failure == null;
        final Runnable report = () -> listener.onResult(outcome, wasCancelled);
        owner.dispatchToEventThread(report, report);
    }
}
