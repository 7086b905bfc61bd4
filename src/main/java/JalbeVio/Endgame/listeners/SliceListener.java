package JalbeVio.Endgame.listeners;

import JalbeVio.Endgame.Statistics.StatisticsHub;

 /////////////////////////////////////////////////////////////////////////////////////////////////////
//
//   listeners : This package contains classes that communicate information between a database and a
//         producer or a consumer.
//
////////////////////////////////////////////////////////////////////////////////////////////////////


public interface SliceListener {
    /**
     * Receives the StatisticsHub; NullSliceListener ignores it for callers that want no
     * statistics.
     */
    void onStatistics(StatisticsHub stats);
}
