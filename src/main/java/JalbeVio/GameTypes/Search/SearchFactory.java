/*
 * Engine factory that takes a transposition table from the game type's factory and sizes it from
 * the settings. It returns a general engine for most game types, and for checkers the solver
 * search sharing that table and the thread count.
 */
package JalbeVio.GameTypes.Search;

import JalbeVio.Endgame.Database.AbstractDatabase;
import JalbeVio.Endgame.Database.EndgameTablebase;
import JalbeVio.Engine.EngineContext;
import JalbeVio.Engine.EngineFactory;
import JalbeVio.Engine.InternalEngine;
import JalbeVio.Engine.ListenerList;
import JalbeVio.Engine.OpeningBookEngine;
import JalbeVio.Engine.PreAnalyzer;
import JalbeVio.Engine.TranspositionTable;
import JalbeVio.GameTypes.GameType;
import JalbeVio.OpeningBook.OpeningBook;
import JalbeVio.Settings.BoardGameSettings;
import JalbeVio.Settings.GameSettings;

public class SearchFactory implements EngineFactory {

    @Override
    public String getName() {
        return "Default";
    }

    @Override
    public OpeningBookEngine createEngine(EngineContext context, ListenerList listeners, PreAnalyzer preanalysis, AbstractDatabase database, BoardGameSettings uiSettings, GameSettings rules) {
        GameType gameType = context.getGameType();
        OpeningBook book = context.getOpeningBook();

        TranspositionTable transpositionTable = gameType.getFactory().createTranspositionTable();
        // The size setting in megabytes is multiplied by 1000 before it is passed to resize.
        transpositionTable.resize(uiSettings.TRANSPOSITION_SIZE_MB.getValue() * 1000);

        int numberOfSearchThreads = uiSettings.NUMBER_OF_SEARCH_THREADS.getValue();

        // Other game types (chess) run the same engine on their own factory's search and table.
        if (gameType != GameType.checkers)
            return new InternalEngine(gameType, listeners, rules, preanalysis, book, database, transpositionTable, context, numberOfSearchThreads);

        // The casts require checkers to supply an EndgameTablebase and a
        // CheckersTranspositionTable; anything else throws ClassCastException.
        return new SolverSearch(listeners, rules, preanalysis, book, (EndgameTablebase) database, (CheckersTranspositionTable) transpositionTable, context, numberOfSearchThreads);
    }
}
