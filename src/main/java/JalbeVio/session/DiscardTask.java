/*
 * Holds a build that was not installed and hands it to disposeBuild when run; it does nothing else
 * with the build.
 */
package JalbeVio.session;

/**
 * Closes the engine of a build that was not installed and releases its content lease.
 */
final class DiscardTask implements Runnable {
    private final EngineController controller;
    private final BuildState built;

    DiscardTask(EngineController controller, BuildState built) {
        this.controller = controller;
        this.built = built;
    }

    @Override
    public void run() {
        controller.disposeBuild(built);
    }
}
