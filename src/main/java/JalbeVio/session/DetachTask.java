/*
 * Carries a borrow's engine, path, key and callback to the model worker and passes them unchanged
 * to borrowEngineAt when run. The key already exists before this task is made, so a file edit
 * after that moment is not reflected in it.
 */
package JalbeVio.session;

import JalbeVio.Engine.OpeningBookEngine;

import java.nio.file.Path;

/**
 * Sets the search hook on a lent engine on the model worker; the borrow then ends on the event
 * thread.
 */
final class DetachTask implements Runnable {
    private final EngineController controller;
    private final OpeningBookEngine engine;
    private final Path enginePath;
    private final DetachKey key;
    private final ThrowableCallback onDone;

    DetachTask(EngineController controller, OpeningBookEngine engine, Path enginePath,
               DetachKey key, ThrowableCallback onDone) {
        this.controller = controller;
        this.engine = engine;
        this.enginePath = enginePath;
        this.key = key;
        this.onDone = onDone;
    }

    @Override
    public void run() {
        controller.borrowEngineAt(engine, enginePath, key, onDone);
    }
}
