/*
 * Factory that ignores all supplied components and builds a NullEngine for the context's game
 * type.
 */
package JalbeVio.Engine;

import JalbeVio.Endgame.Database.AbstractDatabase;
import JalbeVio.GameTypes.GameType;
import JalbeVio.Settings.GameSettings;
import JalbeVio.Settings.BoardGameSettings;

/**
 * Engine factory that creates {@link NullEngine} instances.
 */
public class NullEngineFactory implements EngineFactory
{
    /**
     * Set by the constructor but not read by createEngine, which takes the type from the context.
     */
    GameType gameType;

    public NullEngineFactory(GameType gameType) {
        this.gameType = gameType;
    }

    /**
     * Returns the engine name.
     *
     * @return engine name
     */
    @Override
    public String getName() {
        // The display name is a single dash.
        return "-";
    }

    @Override
    public OpeningBookEngine createEngine(EngineContext context, ListenerList listeners,
            PreAnalyzer preAnalyzer, AbstractDatabase database,
            BoardGameSettings settings, GameSettings gameSettings) {
        // The listeners, pre-analyzer, database and both settings arguments are ignored.
        GameType type = context.getGameType();
        return new NullEngine<>(type);
    }
}
