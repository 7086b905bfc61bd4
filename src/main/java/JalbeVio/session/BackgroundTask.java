/*
 * Holds only the session and calls runScheduledSearch when run; that method decides whether a
 * search actually starts.
 */
package JalbeVio.session;

/**
 * Runs a search the session scheduled while the engine was busy, once the engine controller lets
 * it through. A search cancelled in the meantime finds its marker cleared and does nothing.
 */
final class BackgroundTask implements Runnable {
    private final BoardGameSession owner;

    BackgroundTask(final BoardGameSession owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.runScheduledSearch();
    }
}
