/*
 * Adds a cancellation query to DatabaseListener, redeclaring onEntry with the same signature.
 */
package JalbeVio.Endgame.listeners;

import JalbeVio.Endgame.Database.stats.PooledCounter;

public interface ExtendedProgressListener extends DatabaseListener {
    @Override
    void onEntry(int position, PooledCounter counter);
    boolean isCancelled();
}
