/*
 * Callback that receives the game collection after it changes.
 */
package JalbeVio.model;

import JalbeVio.GameRecord.GameCollection;

@FunctionalInterface
public interface GameRecordListener {
    void onRecordChanged(GameCollection record);
}
