/*
 * Checkers engine entry point that hands the checkers game type and the given listeners, settings,
 * analyzer, book, tablebase, transposition table, limits and thread count to InternalEngine.
 */
package JalbeVio.GameTypes.Search;

import JalbeVio.Endgame.Database.EndgameTablebase;
import JalbeVio.Engine.ListenerList;
import JalbeVio.Engine.InternalEngine;
import JalbeVio.Engine.PreAnalyzer;
import JalbeVio.Engine.SearchLimits;
import JalbeVio.Engine.TranspositionTable;
import JalbeVio.GameTypes.GameType;
import JalbeVio.GameTypes.checkers2.CheckersMove;
import JalbeVio.GameTypes.checkers.board.CheckersPosition;
import JalbeVio.OpeningBook.OpeningBook;
import JalbeVio.Settings.GameSettings;

public class SolverSearch extends InternalEngine<CheckersPosition, CheckersMove> {
    public SolverSearch(ListenerList listeners, GameSettings settings, PreAnalyzer analyzer, OpeningBook book, EndgameTablebase tablebase, TranspositionTable table, SearchLimits searchLimits, int numberOfSearchThreads) {
        // All arguments pass through unchanged; only the game type is fixed here.
        super(GameType.checkers, listeners, settings, analyzer, book, tablebase, table, searchLimits, numberOfSearchThreads);
    }
}
