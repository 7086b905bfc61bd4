/*
 * Cleans up after an endgame-database open that was overtaken. It first logs the open's own
 * failure, if there was one, then closes every held resource and logs any failure from closing.
 */
package JalbeVio.session;

/**
 * Closes the resources of an endgame-database open that a newer open, an update or shutdown
 * overtook, on the model worker. The open's own failure and any close failure are logged, since
 * nobody waits for this result.
 */
final class DatabaseTask implements Runnable {
    private final BoardGameSession owner;
    private final ResourceCloser release;
    private final Throwable failure;

    DatabaseTask(final BoardGameSession owner, final ResourceCloser release,
                 final Throwable failure) {
        this.owner = owner;
        this.release = release;
        this.failure = failure;
    }

    @Override
    public void run() {
        if (failure != null) {
            // The open's failure is logged before anything is closed, so it is recorded even when
            // closing fails afterwards.
            owner.logError("A superseded endgame-database open had failed", failure);
        }
        // closeAll returns its failure instead of throwing it, which lets both failures be logged.
        final Throwable close = release.closeAll();
        if (close != null) {
            owner.logError("Unable to close a superseded endgame database", close);
        }
    }
}
