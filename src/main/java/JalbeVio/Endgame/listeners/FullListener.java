/*
 * Extends ExtendedProgressListener with total and per-name counts, text messages and a size
 * report.
 */
package JalbeVio.Endgame.listeners;

import java.util.Map;

public interface FullListener extends ExtendedProgressListener {
    void onCounts(long total, Map<String, Integer> counts);
    void message(String s);
    void onCount(long size);
}
