/*
 * SliceListener that discards every statistics hub it is handed.
 */
package JalbeVio.Endgame.listeners;

import JalbeVio.Endgame.Statistics.StatisticsHub;

public class NullSliceListener implements SliceListener {
    public void onStatistics(StatisticsHub stats) {}
}
