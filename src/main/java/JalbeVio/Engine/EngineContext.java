/*
 * Declares what an engine needs from its surroundings: game type, opening book, options, endgame
 * database, game record and the engine itself, plus start and stop notifications and setting the
 * current variant; search limits come from SearchLimits.
 */
package JalbeVio.Engine;

import JalbeVio.Endgame.Database.AbstractDatabase;
import JalbeVio.GameRecord.GameCollection;
import JalbeVio.GameRecord.metadata.GameRecordBase;
import JalbeVio.GameTypes.GameType;
import JalbeVio.OpeningBook.OpeningBook;

/** interface for a game logic **/
public interface EngineContext extends SearchLimits
{
    GameType getGameType();
    OpeningBook getOpeningBook();
    SearchHook getEngineOptions();
    AbstractDatabase getEndgameDatabase();
    GameCollection getGameRecord();
    OpeningBookEngine getEngine();
    void onStart();
    void onStop();
    void setCurrentVariant(GameRecordBase game, String line, int ply);
}
