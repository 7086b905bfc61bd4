/*
 * Holds only the controller and calls scheduleBuild when run; the capture happens inside that
 * method.
 */
package JalbeVio.session;

/**
 * Posted to the event thread: captures the pending build request and hands its build to the
 * model worker.
 */
final class CaptureTask implements Runnable {
    private final EngineController controller;

    CaptureTask(EngineController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        controller.scheduleBuild();
    }
}
