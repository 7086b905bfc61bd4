/*
 * Both steps run on whichever thread runs this task. buildEngineSafely returns a BuildState, and
 * installBuilt receives it directly with nothing in between.
 */
package JalbeVio.session;

/**
 * Builds an engine on the model worker and hands the result to the event thread for installing.
 */
final class BuildTask implements Runnable {
    private final EngineController controller;
    private final BuildRequest request;

    BuildTask(EngineController controller, BuildRequest request) {
        this.controller = controller;
        this.request = request;
    }

    @Override
    public void run() {
        BuildState built = controller.buildEngineSafely(request);
        controller.installBuilt(built);
    }
}
