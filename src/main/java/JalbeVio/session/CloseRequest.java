package JalbeVio.session;

import JalbeVio.Engine.OpeningBookEngine;

/**
 * An engine to close, and whether its shared resources are released with it.
 */
final class CloseRequest {
    private final OpeningBookEngine engine;
    private final boolean retained;

    CloseRequest(OpeningBookEngine engine, boolean retained) {
        this.engine = engine;
        this.retained = retained;
    }

    OpeningBookEngine getEngine() { return engine; }

    boolean isRetained() { return retained; }
}
