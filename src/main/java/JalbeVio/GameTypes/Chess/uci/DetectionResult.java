/*
 * Immutable pair returned by one probe. A non-null name is the detected name; the cacheable flag
 * only matters when the name is null.
 */
package JalbeVio.GameTypes.Chess.uci;

/**
 * Outcome of one detector probe: the engine's name, or null, and whether a null name may be kept
 * for the file stamp (an engine that timed out) instead of probing again.
 */
final class DetectionResult {

    private final String name;
    private final boolean cacheable;

    DetectionResult(String name, boolean cacheable) {
        this.name = name;
        this.cacheable = cacheable;
    }

    String getName() {
        return name;
    }

    boolean isCacheable() {
        return cacheable;
    }
}
