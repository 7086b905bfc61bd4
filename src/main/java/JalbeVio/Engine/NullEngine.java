/*
 * Engine that does no work: analysis returns without action, best-move search returns null,
 * acceptsMove returns false, and the database, statistics and abort-flag getters return null.
 * Reset and close do nothing, and the search limiter setter ignores its argument.
 */
package JalbeVio.Engine;

import JalbeVio.AppMode;
import JalbeVio.Engine.evaluation.AnalysisResult;
import JalbeVio.Engine.limits.SearchLimit;
import JalbeVio.Engine.search.ThreadStats;
import JalbeVio.Endgame.Database.AbstractDatabase;
import JalbeVio.Endgame.Database.pagecache.DefaultCachedDatabase;
import JalbeVio.GameRecord.Move.Move;
import JalbeVio.GameRecord.Position.GamePosition;
import JalbeVio.GameTypes.GameType;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Noop game engine
 */
public class NullEngine<PositionType extends GamePosition, MoveType extends Move> extends OpeningBookEngine<PositionType, MoveType>
{
    
    
    /**
     * Main constructor
     *
     * @param gameType Game type
     */
    public NullEngine(GameType gameType)
    {
        // Passes a new listener list and a default cached database for the game type to the
        // parent, with null settings, pre-analyzer, book and search limits.
        super(gameType, new ListenerList(), null, null,
                null, new DefaultCachedDatabase<>(gameType), null);
    }


    @Override
    public void analyzePosition(PositionType startPos, SearchParams parameters, AppMode appMode) {
        // No-op
    }

    @Override
    public AnalysisResult findBestMove(PositionType startPos, SearchParams parameters, boolean analysis)
    {
        // Callers get null rather than an empty result, so they must check for it before use.
        return null;
    }


    @Override
    public void reset() {
        // No-op
    }


    @Override
    public boolean acceptsMove(PositionType position, SearchLimit limit) {
        // Returning false means no position is ever answered through this engine.
        return false;
    }


    public AbstractDatabase getDatabase() {
        return null;
    }

    /**
     * The argument is discarded and nothing is stored.
     */
    @Override
    public void setSearchLimiter(SearchLimits searchLimiter) {
        
    }

    @Override
    public ThreadStats getStatistics() {
        // No statistics are kept, so callers get null.
        return null;
    }

    /**
     * No abort flag exists because no search ever runs.
     */
    public AtomicBoolean getAbortFlag() { return null; }

    @Override
    public String getName() {
        return "Null Engine";
    }

    @Override
    public void close() {

    }
}
