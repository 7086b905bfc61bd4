/*
 * Holds the view and calls its fireViewReset when run, so the reset can be posted to another
 * thread.
 */
package JalbeVio.session;

/**
 * Tells the views on the event thread that an engine is live again after a failed detach put it
 * back.
 */
final class ReturnAnnouncement implements Runnable {
    private final EngineController2 view;

    ReturnAnnouncement(EngineController2 view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.fireViewReset();
    }
}
