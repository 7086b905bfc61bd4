/*
 * ProgressListener with empty bodies throughout; message, finish and warn are extra methods that
 * ProgressListener does not declare, and the interface's no-op defaults are kept.
 */
package JalbeVio.Endgame.listeners;

import JalbeVio.Endgame.Database.stats.PooledCounter;

public class NullProgressListener implements ProgressListener {
    public void onEntry(int index, PooledCounter counter) {
    }

    public void message(String string) {
    }

    public void finish() {
    }

    public void warn(String string) {
    }
}
