/*
 * Runnable that aborts a UciClient after a failure, adding any teardown error to the original
 * cause as suppressed, unless it is the same throwable.
 */
package JalbeVio.GameTypes.Chess.uci;

final class CleanupTask implements Runnable {

    final UciClient owner;
    private final Throwable cause;

    CleanupTask(UciClient owner, Throwable cause) {
        this.owner = owner;
        this.cause = cause;
    }

    @Override
    public void run() {
        try {
            owner.abort();
        } catch (Throwable closeFailure) {
            if (closeFailure != cause) {
                cause.addSuppressed(closeFailure);
            }
        }
    }
}
