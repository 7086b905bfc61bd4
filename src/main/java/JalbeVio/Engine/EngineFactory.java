/*
 * Named factory that builds an OpeningBookEngine for a context.
 */
package JalbeVio.Engine;

import JalbeVio.Endgame.Database.AbstractDatabase;
import JalbeVio.GameRecord.Move.Move;
import JalbeVio.GameRecord.Position.GamePosition;
import JalbeVio.Settings.BoardGameSettings;
import JalbeVio.Settings.GameSettings;

public interface EngineFactory<PositionType extends GamePosition,MoveType extends Move>  {
    String getName();
    /**
     * The engine receives its listeners, pre-analyzer, endgame database and both settings objects
     * here rather than looking them up itself.
     */
    OpeningBookEngine createEngine(EngineContext ctx, ListenerList listeners, PreAnalyzer preAnalyzer,
                                   AbstractDatabase database, BoardGameSettings settings,
                                   GameSettings gameSettings);
}
