/*
 * Callback interface for engine activity changes and search depth progress.
 */
package JalbeVio.Engine;

public interface EngineListener {
    void onStateChanged(boolean active);
    void onProgress(int currentDepth, int totalDepth);
}
