/*
 * Immutable pair of an engine and a flag; releasesShared tells the closer whether the engine's
 * shared resources go with it.
 */
package JalbeVio.session;

import JalbeVio.Engine.OpeningBookEngine;

/**
 * An engine to close, and whether its shared resources are released with it.
 */
final class CloseRequest {
    private final OpeningBookEngine engine;
    private final boolean releaseShared;

    CloseRequest(OpeningBookEngine engine, boolean releaseShared) {
        this.engine = engine;
        this.releaseShared = releaseShared;
    }

    OpeningBookEngine getEngine() { return engine; }

    boolean releasesShared() { return releaseShared; }
}
