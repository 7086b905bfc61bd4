/*
 * Captures the engine whose search should stop and passes it to controller.stopSearch when run;
 * the check for a replaced engine is left to that method.
 */
package JalbeVio.session;

import JalbeVio.Engine.OpeningBookEngine;

/**
 * Stops an engine's search on the model worker, unless the engine was replaced meanwhile.
 */
final class StopTask implements Runnable {
    private final EngineController controller;
    private final OpeningBookEngine engine;

    StopTask(EngineController controller, OpeningBookEngine engine) {
        this.controller = controller;
        this.engine = engine;
    }

    @Override
    public void run() {
        controller.stopSearch(engine);
    }
}
