/*
 * DatabaseListener whose onEntry ignores every position and counter it is given.
 */
package JalbeVio.Endgame.listeners;

import JalbeVio.Endgame.Database.stats.PooledCounter;

public class NullDatabaseListener implements DatabaseListener {
    @Override
    public void onEntry(int index, PooledCounter counter) {

    }
}
