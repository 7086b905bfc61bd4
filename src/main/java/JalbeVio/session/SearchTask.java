/*
 * Bundles the engine, serial, position, parameters and mode of one request. run hands the task
 * itself to controller.commitSearch, which reads these values through the getters, so all the
 * logic lives in the controller.
 */
package JalbeVio.session;

import JalbeVio.AppMode;
import JalbeVio.Engine.OpeningBookEngine;
import JalbeVio.Engine.SearchParams;
import JalbeVio.GameRecord.Position.GamePosition;

/**
 * One analysis request for the model worker: starts the game on the engine and, while the request
 * is still the latest, delivers its position and parameters. A restart carries no parameters.
 */
final class SearchTask implements Runnable {
    private final EngineController controller;
    private final OpeningBookEngine engine;
    private final long serial;
    private final GamePosition position;
    private final SearchParams params;
    private final AppMode mode;

    SearchTask(EngineController controller, OpeningBookEngine engine, long serial,
               GamePosition position, SearchParams params, AppMode mode) {
        this.controller = controller;
        this.engine = engine;
        this.serial = serial;
        this.position = position;
        this.params = params;
        this.mode = mode;
    }

    OpeningBookEngine getEngine() { return engine; }
    long getSerial() { return serial; }
    GamePosition getPosition() { return position; }
    SearchParams getParams() { return params; }
    AppMode getMode() { return mode; }

    /**
     * Every field is final and set in the constructor, so the worker thread sees the request
     * exactly as the caller built it.
     */
    @Override
    public void run() {
        controller.commitSearch(this);
    }
}
