/*
 * DatabaseListener that adds statistics and slice-progress callbacks, both defaulting to no-ops so
 * implementers need supply only onEntry.
 */
package JalbeVio.Endgame.listeners;

import JalbeVio.Endgame.Statistics.CompressionStatistics;
import JalbeVio.Endgame.files.SliceBase;

public interface ProgressListener extends DatabaseListener {
    default void onStatistics(CompressionStatistics statistics) {}

    default void onSlice(SliceBase slice, int finished, int total) {}
}
