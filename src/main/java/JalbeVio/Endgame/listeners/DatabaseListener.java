/*
 * Single-method callback taking a position number and a PooledCounter.
 */
package JalbeVio.Endgame.listeners;

import JalbeVio.Endgame.Database.stats.PooledCounter;

public interface DatabaseListener {
    void onEntry(int position, PooledCounter counter);
}
