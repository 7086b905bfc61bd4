/*
 * Runs the engine over each selected game of a collection and stores its evaluations in that
 * game's analysis cache. The constructor builds one SearchParams from the context and the board
 * settings, and every position reuses it. analyse walks each variation from its far end back to
 * its start, evaluating each position and reporting the current line to the context. It also
 * updates the progress listener as it goes. When analyse ends, however it ends, the engine is
 * reset and the context stopped.
 */
package JalbeVio.Engine;

import JalbeVio.AppMode;
import JalbeVio.context.GameExecutor;
import JalbeVio.Endgame.Database.AbstractDatabase;
import JalbeVio.Endgame.Database.pagecache.DefaultCachedDatabase;
import JalbeVio.Endgame.files.Options;
import JalbeVio.Engine.evaluation.AnalysisFormatter;
import JalbeVio.Engine.evaluation.AnalysisResult;
import JalbeVio.Engine.limits.SearchLimit;
import JalbeVio.Engine.search.SearchFilter;
import JalbeVio.GameRecord.GameCollection;
import JalbeVio.GameRecord.Position.GamePosition;
import JalbeVio.GameRecord.analysis.AnalysisCache;
import JalbeVio.GameRecord.metadata.GameRecordBase;
import JalbeVio.GameRecord.notation.MoveFormatter;
import JalbeVio.GameTypes.GameType;
import JalbeVio.OpeningBook.OpeningPolicy;
import JalbeVio.Settings.BoardGameLocalization;
import JalbeVio.Settings.BoardGameSettings;

import CommonLibrary.Functions.MathFunctions;
import CommonLibrary.Progress.ProgressListener;

import java.util.List;

public class GameAnalyzer {
    private final EngineContext context;
    private final GameCollection gameRecord;
    private final OpeningBookEngine engine;
    private final ProgressListener progress;
    private volatile boolean cancelled;
    private final GameType gameType;
    private final SearchFilter moveFilter;
    private final GameExecutor executor;
    private final AnalysisFormatter formatter;
    private final SearchParams searchParams;

    public GameAnalyzer(EngineContext context, SearchLimit limit, SearchFilter moveFilter, BoardGameSettings settings, ProgressListener progress, GameExecutor executor) {
        this.context=context;
        this.gameType=context.getGameType();
        this.executor = executor;
        this.formatter=new AnalysisFormatter(gameType);
        AbstractDatabase contextDatabase = context.getEndgameDatabase();
        // The context's endgame database is preferred. Otherwise a default cached one for the game
        // type is created, and only its filter is used, as an argument to the search parameters.
        AbstractDatabase database = contextDatabase != null ? contextDatabase : new DefaultCachedDatabase<>(gameType);
        GameCollection games = context.getGameRecord();
        OpeningBookEngine contextEngine = context.getEngine();
        OpeningPolicy openingBookMode = OpeningPolicy.MOST_PLAYED;
        AppMode gameMode = settings.MODE.getValue();
        int nThreads = settings.NUMBER_OF_SEARCH_THREADS.getValue();
        int diskFactor = settings.DATABASE_DISK_FACTOR.getValue();
        int optimalityTolerance = settings.OPTIMALITY_TOLERANCE.getValue();
        Options databaseFilter = database.getFilter();
        this.gameRecord=games;
        this.engine = contextEngine;
        this.moveFilter=moveFilter;
        this.progress=progress;
        // Built with the MOST_PLAYED policy. A SkillLevel limit makes the game type's factory
        // build the parameters instead.
        searchParams = SearchParams.search(limit, false, openingBookMode, gameMode, nThreads, diskFactor, optimalityTolerance, databaseFilter,null, gameType, null);
        searchParams.setCacheEnabled(true);
    }

    /**
     * Progress denominator: the sum of getMaxDepth over every game in the collection, whether the
     * filter selects it or not.
     */
    private int countMoves() {
        int count = 0;
        for (GameRecordBase game : gameRecord.getGames()) {
            count+=game.getMaxDepth();
        }
        return count;
    }

    private final boolean pruning=false;

    public void analyse(MoveFormatter printer, BoardGameLocalization dict) {
        progress.showMessage("start analysing", true);
        context.onStart();
        try {
            int total = countMoves();
            int done = 0;

            int gameNum=0;
            String evaluationName = engine.getName();
            for (GameRecordBase game : gameRecord.getGames()) {
                engine.setGame(game);
                // The selection array is indexed by game order, so gameNum must also advance on
                // this skip path.
                if (!moveFilter.getSelection()[gameNum]) { gameNum++; continue; }
                AnalysisCache cache= game.getOrCreateAnalysis();

                for (String vId : (List<String>) game.getVariantNames()) {
                    int top = startIndex(game, vId);
                    // top is the first index of the variation and bottom the index after its last
                    // move. For a main line of 3 moves, top = 0 and bottom = 3.
                    int bottom = top + game.getVariantMoveCount(vId);
                    // follow single continuations down to the leaf
                    GamePosition p = game.getPositionAfter(vId,bottom);
                    List<GamePosition> children = p.getChildren();
                    while (children.size() == 1) {
                        p = children.getFirst();
                        children = p.getChildren();
                    }
                    // A finished game's last position needs no analysis. Results for a variation
                    // ending at index 0 are not stored, nor the null engine's none.
                    if (!p.isTerminal() && !hasAnnotation(cache, p)) {
                        AnalysisResult result = evaluateLeaf(p);
                        // bottom is 0 only when top is 0 and the variation has no moves. The
                        // evaluation is then made but not stored, and a null result is never
                        // stored.
                        if (bottom > 0 && result != null) {
                            cache.createFromEngine(result, evaluationName);
                        }
                    }
                    // Steps backwards. With top = 0 and bottom = 3, i runs 3, 2, 1, and the
                    // positions after plies 2, 1 and 0 are evaluated. The last one is not stored,
                    // since i > 1 fails for it.
                    for (int i = bottom; i > top; i--) {
                        // Returning here still runs the finally block, so the engine is reset and
                        // the context stopped.
                        if (cancelled) return;
                        queueLineAnalysis(game, vId, i - 1);

                        GamePosition previous = game.getPositionAfter(vId, i - 1);
                        if (!hasAnnotation(cache, previous)) {
                            AnalysisResult result = evaluateLeaf(previous);
                            if (i > 1 && result != null) {
                                cache.createFromEngine(result, evaluationName);
                            }
                        }

                        done++;
                        int percentage = MathFunctions.percent(done, total);
                        progress.setProgress(percentage);
                    }
                    GamePosition last = game.getPositionAfter(vId, game.getVariantMoveCount(vId));
                    // Only the main line gets its final position evaluated here, unless the game
                    // is finished there.
                    if (vId.equals("main") && !last.isTerminal() && !hasAnnotation(cache, last)) {
                        AnalysisResult result = evaluateLeaf(last);
                        if (result != null) cache.createFromEngine(result, evaluationName);
                    }
                }
                gameNum++;
            }

        } finally {
            try {
                engine.reset();
            } catch (Exception ignored) {}
            context.onStop();
        }
    }


    /**
     * The main line starts at 0. Other variations start one before their start number, clamped at
     * 0: a start number of 5 gives 4, and 1 or 0 gives 0.
     */
    private int startIndex(GameRecordBase game, String varId) {
        if ("main".equals(varId)) return 0;
        int fork = game.getStartNumber(varId);
        return Math.max(0, fork - 1);
    }

    /**
     * On the executor's own thread the context is updated at once. From other threads a
     * ReportMessageTask is submitted, and a failed submission is ignored so the analysis goes on.
     */
    private void queueLineAnalysis(GameRecordBase game, String variationId, int ply) {
        if (executor.isExecutorThread()) {
            context.setCurrentVariant(game, variationId, ply);
            return;
        }
        try {
            executor.execute(new ReportMessageTask(context, game, variationId, ply));
        } catch (Exception ignored) {
        }
    }


    private AnalysisResult evaluateLeaf(GamePosition position) {
        return engine.findMove(position, searchParams, true);
    }

    private boolean hasAnnotation(AnalysisCache cache,GamePosition position) {
        // With the filter disabled, every position counts as unannotated and is evaluated again,
        // even if the cache already holds a result.
        if (!moveFilter.isEnabled()) return false;
        if (cache == null) return false;
        return cache.get(position) != null;
    }

    /**
     * Sets the flag that analyse checks once per backward step. It then resets the engine and
     * stops the context at once, without waiting for that step.
     */
    public void cancel() {
        cancelled = true;
        engine.reset();
        context.onStop();
    }
}
