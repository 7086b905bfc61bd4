/*
 * Creates the Othello-specific objects that the rest of the program asks for. Positions come as
 * CheckersPosition2, either the start setup, an empty board with a chosen side to move, or one
 * parsed from FEN text. Moves come as CheckersPosition, built from index arrays. The factory also
 * supplies a trivial position indexer, a MoveIterator move generator, parsing of game results and
 * search settings for each skill level. The overrides typed with Move and GamePosition near the
 * end delegate to the typed methods above them, casting a position to CheckersPosition2 where
 * needed. Database selection offers only Options.none.
 */
package JalbeVio.GameTypes.checkers3;

import JalbeVio.Endgame.Database.EndgameTablebase;
import JalbeVio.Endgame.Verification.SliceComparator;
import JalbeVio.Endgame.cursors.PositionCursor;
import JalbeVio.Endgame.files.Options;
import JalbeVio.Endgame.files.SliceBase;
import JalbeVio.Endgame.indexing.PositionIndexer;
import JalbeVio.Endgame.indexing.TrivialPositionIndexer;
import JalbeVio.Engine.TranspositionTable;
import JalbeVio.Engine.SearchParams;
import JalbeVio.Engine.limits.SkillLevel;
import JalbeVio.Engine.alphabeta.SearchListener;
import JalbeVio.Engine.alphabeta.SearchTask;
import JalbeVio.FileHandling.LoadException;
import JalbeVio.GameRecord.GameResult;
import JalbeVio.GameRecord.Move.Move;
import JalbeVio.GameRecord.Move.MoveGenerator;
import JalbeVio.GameRecord.Position.GamePosition;
import JalbeVio.GameRecord.notation.MoveFormatter;
import JalbeVio.GameTypes.GameType;
import JalbeVio.GameTypes.GameTypeFactory;
import JalbeVio.GameTypes.checkers.endgame.StubEndgame;
import JalbeVio.GameTypes.checkers3.model.CheckersPosition;
import JalbeVio.GameTypes.checkers.CheckersPosition2;
import JalbeVio.GameTypes.bitboard.MoveIterator;
import JalbeVio.OpeningBook.OpeningBook;
import JalbeVio.OpeningBook.OpeningPolicy;
import JalbeVio.Settings.BoardGameLocalization;
import JalbeVio.AppMode;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

public class OthelloGameTypeFactory extends GameTypeFactory
{
    public StubEndgame createStubEndgame(int index)
    {
        return null;
    }

    public StubEndgame createStubEndgame(int index, int rowIndex)
    {
        return null;
    }

    @Override
    public Path resolveSlicePath(int rowIndex, Path defaultPath)
    {
        return null;
    }

    @Override
    public Path resolveSecondaryPath(int rowIndex, Path defaultPath)
    {
        return null;
    }

    public StubEndgame createEndgameAt(int index)
    {
        return null;
    }

    public StubEndgame createEndgameAt(int index, int rowIndex)
    {
        return null;
    }

    @Override
    public Hashtable<String, Integer> getCodes()
    {
        return null;
    }

    public SliceComparator createComparator(PositionIndexer slice)
    {
        return null;
    }

    @Override
    public PositionIndexer<CheckersPosition2, ?> createIndexer()
    {
        // The indexer is tied to GameType.othello rather than to this factory instance.
        return new TrivialPositionIndexer(GameType.othello);
    }

    public CheckersPosition createPosition(int[] indexes, int lastIndex, CheckersPosition2 board, MoveGenerator<GamePosition, Move> moveGenerator)
    {
        // The lastIndex and moveGenerator arguments are not used. The position depends only on indexes
        // and board.
        return CheckersPosition.fromIndices(indexes, board);
    }

    public CheckersPosition createPosition(int[] indexes, int lastIndex, CheckersPosition2 board)
    {
        // The lastIndex argument is not used here either.
        return CheckersPosition.fromIndices(indexes, board);
    }

    public CheckersPosition2 parsePosition(String text)
    {
        // Reads FEN text through CheckersPosition2.fromFen; parseGamePosition returns the same
        // result typed as GamePosition.
        return CheckersPosition2.fromFen(text);
    }

    public CheckersPosition2 createStartingPosition()
    {
        return CheckersPosition2.createStartPosition();
    }

    public CheckersPosition2 createBlackToMovePosition()
    {
        // Passes true to the same constructor that createPosition(boolean) uses with its
        // blackToMove flag, so createPosition() yields a board with black to move, not the start
        // setup.
        return new CheckersPosition2(true);
    }

    public CheckersPosition2 createPosition(boolean blackToMove)
    {
        return new CheckersPosition2(blackToMove);
    }

    @Override
    public List<Options> listDatabaseOptions(boolean disableAll, BoardGameLocalization localization)
    {
        // disableAll is not read; the list always holds exactly one entry.
        List<Options> optionsList = new ArrayList<>();
        optionsList.add(Options.none);
        // The localized name is set on the shared Options.none object itself, so getOptions
        // returns an object carrying that name afterwards too. getFirst needs a Java version with
        // SequencedCollection.
        optionsList.getFirst().setName(localization.DATABASE_SELECTION_NONE.getText());

        return optionsList;
    }

    @Override
    public Options getOptions(int index)
    {
        // Every index maps to the same Options.none, matching the single entry that
        // listDatabaseOptions offers.
        return Options.none;
    }

    @Override
    public SearchTask createSearchTask(int depth, EndgameTablebase database, OpeningBook openingBook, TranspositionTable transpositionTable, SearchListener listener)
    {
        return null;
    }

    @Override
    public GameResult parseResult(String term, boolean swapWinner, String message) throws LoadException
    {
        // A null from parseScore means the term was not recognised, and the caller's message is
        // then thrown as a LoadException. The swapWinner flag is ignored.
        GameResult result = GameResult.parseScore(term);
        if(result != null)
        {
            return result;
        }

        throw new LoadException(message);
    }

    @Override
    public TranspositionTable<CheckersPosition2, CheckersPosition> createTranspositionTable()
    {
        return null;
    }

    public Class getStateClass()
    {
        return null;
    }

    public MoveFormatter<CheckersPosition2, CheckersPosition> createMoveFormatter()
    {
        return null;
    }

    public MoveFormatter<CheckersPosition2, CheckersPosition> createAnnotationFormatter()
    {
        return null;
    }

    @Override
    public SearchParams createSearchParams(SkillLevel level)
    {
        // Every branch either assigns searchParams or throws, so this method never returns null.
        SearchParams searchParams = null;
        // Levels are compared with ==, so a null level reaches the final else and throws
        // IllegalArgumentException instead of a NullPointerException.
        if (level == SkillLevel.BEGINNER)
        {
            // All five levels share the time limit, the two flags, the values 2, 5 and 2, the
            // options, the opening policy and the mode. They differ only in the first two numbers
            // and the seventh: 1, 1, 0 for beginner; 5, 7, 9 for intermediate; 9, 11, 9 for pro;
            // 13, 19, 15 for master; and 17, 23, 21 for grand master.
            searchParams = new SearchParams(
                    1,
                    1,
                    SearchParams.NO_TIME_LIMIT,
                    true,
                    false,
                    2,
                    0,
                    5,
                    2,
                    Options.none, OpeningPolicy.EVEN_ODDS, AppMode.PLAY);
        }
        else if (level == SkillLevel.INTERMEDIATE)
        {
            searchParams = new SearchParams(
                    5,
                    7,
                    SearchParams.NO_TIME_LIMIT,
                    true,
                    false,
                    2,
                    9,
                    5,
                    2,
                    Options.none, OpeningPolicy.EVEN_ODDS, AppMode.PLAY);
        }
        else if (level == SkillLevel.PRO)
        {
            searchParams = new SearchParams(
                    9,
                    11,
                    SearchParams.NO_TIME_LIMIT,
                    true,
                    false,
                    2,
                    9,
                    5,
                    2,
                    Options.none, OpeningPolicy.EVEN_ODDS, AppMode.PLAY);
        }
        else if (level == SkillLevel.MASTER)
        {
            searchParams = new SearchParams(
                    13,
                    19,
                    SearchParams.NO_TIME_LIMIT,
                    true,
                    false,
                    2,
                    15,
                    5,
                    2,
                    Options.none, OpeningPolicy.EVEN_ODDS, AppMode.PLAY);
        }
        else if (level == SkillLevel.GRAND_MASTER)
        {
            searchParams = new SearchParams(
                    17,
                    23,
                    SearchParams.NO_TIME_LIMIT,
                    true,
                    false,
                    2,
                    21,
                    5,
                    2,
                    Options.none, OpeningPolicy.EVEN_ODDS, AppMode.PLAY);
        }
        else
        {
            throw new IllegalArgumentException("Unknown human level");
        }

        return searchParams;
    }

    @Override
    public String toString()
    {
        return "OthelloGameTypeFactory";
    }

    public GamePosition createGamePosition(boolean blackToMove)
    {
        // Gives the same result as createPosition(boolean), typed as GamePosition.
        return createPosition(blackToMove);
    }

    @Override
    public GamePosition createPosition()
    {
        return createBlackToMovePosition();
    }

    @Override
    public GamePosition createStartPosition()
    {
        return createStartingPosition();
    }

    public GamePosition parseGamePosition(String text)
    {
        return parsePosition(text);
    }

    @Override
    public Move createMove(int[] indexes, int lastIndex, GamePosition pos, MoveGenerator generator)
    {
        // The pos argument must be a CheckersPosition2, otherwise ClassCastException. The lastIndex
        // value is passed through unchanged.
        return createPosition(indexes, lastIndex, (CheckersPosition2) pos, generator);
    }

    @Override
    public Move createMove(int[] indexes, int lastIndex, GamePosition pos)
    {
        // The same rule holds here: pos must be a CheckersPosition2, or the cast throws
        // ClassCastException.
        return createPosition(indexes, lastIndex, (CheckersPosition2) pos);
    }

    @Override
    public Move createMove()
    {
        // Each call builds a move with both long fields 0. createNullMove differs only in setting
        // both fields to -1L, that is, every bit set.
        return createInitialGame();
    }

    @Override
    public Move createNullMove()
    {
        return createEmptyGame();
    }

    @Override
    public PositionCursor<CheckersPosition2> createCursor(SliceBase slice)
    {
        return null;
    }

    @Override
    public PositionCursor<CheckersPosition2> createReverseCursor(SliceBase slice)
    {
        return null;
    }

    @Override
    public PositionCursor<CheckersPosition2> createCursor(int numWhite, int numBlack)
    {
        return null;
    }

    @Override
    public SliceBase getSliceSpecifier(int index)
    {
        // Passes the index straight to createStubEndgame and returns its result; the two-argument
        // overload below does the same with createStubEndgame(index, rowIndex).
        return createStubEndgame(index);
    }

    @Override
    public SliceBase getSliceSpecifier(int index, int rowIndex)
    {
        return createStubEndgame(index, rowIndex);
    }

    public CheckersPosition createEmptyGame()
    {
        return new CheckersPosition(-1L, -1L);
    }

    public CheckersPosition createInitialGame()
    {
        return new CheckersPosition(0L, 0L);
    }

    @Override
    public MoveGenerator<CheckersPosition2, CheckersPosition> getMoveGenerator()
    {
        // Each call returns a new MoveIterator, so a generator's state is never shared between
        // callers.
        return new MoveIterator();
    }
}
