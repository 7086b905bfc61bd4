/*
 * Wraps one close request for controller.applyClose, so the close can be queued and run later on
 * another thread.
 */
package JalbeVio.session;

/**
 * Closes an engine that came back from a failed borrow, on the model worker.
 */
final class ReleaseTask implements Runnable {
    private final EngineController controller;
    private final CloseRequest request;

    ReleaseTask(EngineController controller, CloseRequest request) {
        this.controller = controller;
        this.request = request;
    }

    @Override
    public void run() {
        controller.applyClose(request);
    }
}
