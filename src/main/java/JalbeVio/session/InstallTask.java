/*
 * Holds one build state and passes it to controller.commitBuild when run; the choice between
 * installing and discarding is made there.
 */
package JalbeVio.session;

/**
 * Installs a built engine on the event thread, or discards it when it is no longer wanted.
 */
final class InstallTask implements Runnable {
    private final EngineController controller;
    private final BuildState built;

    InstallTask(EngineController controller, BuildState built) {
        this.controller = controller;
        this.built = built;
    }

    @Override
    public void run() {
        controller.commitBuild(built);
    }
}
