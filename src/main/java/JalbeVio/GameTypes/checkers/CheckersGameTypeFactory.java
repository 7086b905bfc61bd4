/*
 * Supplies the Checkers-specific objects the framework asks for: board-state slices and their file
 * paths, database option lists, slice cursors, positions, moves, search settings, transposition
 * tables and search tasks. The class has no fields. Nearly every method builds a fresh object or
 * delegates to a static method of BoardState, CheckersMove, CheckersPosition or PieceDatabase.
 * Several methods cast general arguments to BoardState, CheckersPosition or
 * CheckersTranspositionTable, and any other type causes a ClassCastException.
 */
package JalbeVio.GameTypes.checkers;

import JalbeVio.Endgame.Database.EndgameTablebase;
import JalbeVio.Endgame.cursors.PositionCursor;
import JalbeVio.Endgame.files.Options;
import JalbeVio.Endgame.files.SliceBase;
import JalbeVio.Endgame.indexing.PositionIndexer;
import JalbeVio.Engine.SearchParams;
import JalbeVio.Engine.TranspositionTable;
import JalbeVio.Engine.limits.SkillLevel;
import JalbeVio.Engine.alphabeta.SearchListener;
import JalbeVio.Engine.alphabeta.SearchTask;
import JalbeVio.GameRecord.Move.Move;
import JalbeVio.GameRecord.Move.MoveGenerator;
import JalbeVio.GameRecord.Position.GamePosition;
import JalbeVio.GameTypes.GameTypeFactory;
import JalbeVio.GameTypes.draughts.database.PieceDatabase;
import JalbeVio.GameTypes.Positions.BoardState;
import JalbeVio.GameTypes.Search.CheckersTranspositionTable;
import JalbeVio.GameTypes.Search.TableSolver;
import JalbeVio.GameTypes.Indexes.PositionIndex;
import JalbeVio.GameTypes.checkers2.CheckersMove;
import JalbeVio.GameTypes.checkers.board.CheckersPosition;
import JalbeVio.GameTypes.moves.MoveIterator;
import JalbeVio.GameTypes.moves.SliceIterator;
import JalbeVio.GameTypes.formations.CheckersBookYears;
import JalbeVio.OpeningBook.OpeningBook;
import JalbeVio.OpeningBook.OpeningPolicy;
import JalbeVio.Settings.BoardGameLocalization;
import JalbeVio.AppMode;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

/**
 * GameTypeFactory for Checkers.
 */
public class CheckersGameTypeFactory extends GameTypeFactory {

    @Override
    public BoardState getSliceSpecifier(int white, int black) {
        // White and black are packed into one code by BoardState.packPair, white first, and
        // BoardState.validOrNull decides what comes back.
        return BoardState.validOrNull(BoardState.packPair(white, black));
    }

    @Override
    public BoardState getSliceSpecifier(int bits ) {
        // Same check as the two-argument form, applied to a code that is already packed.
        return BoardState.validOrNull(bits);
    }

    public BoardState createBoardFromIndex(int index) {
        return BoardState.validOrNull(index );
    }

    public BoardState createBoardFromPairIndex(int black, int white) {
        // Here black is passed to packPair before white, in the order of this method's parameters.
        return BoardState.validOrNull( BoardState.packPair( black, white ) );
    }

    @Override
    public Path resolveSlicePath(int index, Path base) {
        // Slice files come from BoardState.pathFor under base; resolveSecondaryPath below uses
        // BoardState.directoryPath instead.
        return BoardState.pathFor(index, base);
    }

    @Override
    public Path resolveSecondaryPath(int fileKey, Path base) {
        return BoardState.directoryPath(fileKey, base);
    }

              @Override
              public Hashtable<String, Integer> getCodes() {
                  // A new CheckersBookYears table is built on each call, so changes one caller
                  // makes to it do not reach later callers.
                  return new CheckersBookYears();
              }

    @SuppressWarnings("unchecked")
    @Override
    public PositionIndexer<CheckersPosition, BoardState> createIndexer() {
        return new PositionIndex();
    }

    @Override
    public List<Options> listDatabaseOptions( boolean mainGame, BoardGameLocalization localization ) {
        // List order is selection order. The first pass adds the options and the second names them
        // by walking the same order with i, so the two passes must be kept in step.
        final List<Options> dbo = new ArrayList<>();
        // The seven larger databases, from 12 down to 8 pieces, are offered only outside the main
        // game. The main game gets just the 6-piece set and none.
        if( !mainGame ) {
            dbo.add(PieceDatabase.COMPLETE_12);  dbo.add(PieceDatabase.MAX_ONE_KING_12);
            dbo.add(PieceDatabase.COMPLETE_11);  dbo.add(PieceDatabase.MAX_ONE_KING_11);
            dbo.add(PieceDatabase.COMPLETE_10);  dbo.add(PieceDatabase.MAX_ONE_KING_10);  dbo.add(PieceDatabase.COMPLETE_8);
        }
        dbo.add(PieceDatabase.COMPLETE_6);
        dbo.add(Options.none);
        // For the main game, i is 0 for COMPLETE_6 and 1 for none. Otherwise the seven larger
        // entries take 0 to 6, COMPLETE_6 takes 7 and none takes 8.
        int i = 0;
        if( !mainGame ) {
            // setName changes the objects held in the PieceDatabase and Options fields, so every
            // holder of those objects sees the most recently applied localized text.
            dbo.get(i++).setName(localization.DATABASE_SELECTION_12_COMPLETE.getText());     dbo.get(i++).setName(localization.DATABASE_SELECTION_12_MAX_ONE_KING.getText());
            dbo.get(i++).setName(localization.DATABASE_SELECTION_11_COMPLETE.getText());  dbo.get(i++).setName(localization.DATABASE_SELECTION_11_MAX_ONE_KING.getText());
            dbo.get(i++).setName(localization.DATABASE_SELECTION_10_COMPLETE.getText());  dbo.get(i++).setName(localization.DATABASE_SELECTION_10_MAX_ONE_KING.getText());
            dbo.get(i++).setName(localization.DATABASE_SELECTION_8_COMPLETE.getText());
        }
        dbo.get(i++).setName(localization.DATABASE_SELECTION_6_COMPLETE.getText());
        // i is not advanced after this last entry, which is always Options.none.
        dbo.get(i).setName(localization.DATABASE_SELECTION_NONE.getText());
        return dbo;
    }

    @Override
    public Options getOptions( final int i ) {return PieceDatabase.forSelection(i);}

    /**
     * Build a CheckersMove from a square path for the given position.
     * Delegates to {@link CheckersMove#fromPathChecked}.
     */
    public CheckersMove createMove( final int[] pointPath, final int lastIndex, CheckersPosition p ) {
        return CheckersMove.fromPathChecked( pointPath, lastIndex, p );
    }

    /**
     * Build a CheckersMove from a square path using the given move generator.
     * Delegates to {@link CheckersMove#validatedPath}.
     */
    public CheckersMove createMoveWithList( final int[] pointPath, final int lastIndex, CheckersPosition p, MoveGenerator<GamePosition, Move> generator ) {
        return CheckersMove.validatedPath( pointPath, lastIndex, p, generator );
    }

    @Override
    public CheckersPosition parsePosition( String s ) {
        return CheckersPosition.fromNotation( s );
    }

    // --------------------------------------------------------------------------
    // Initial Position
    // --------------------------------------------------------------------------
    @Override
    public CheckersPosition createStartPosition() { return CheckersPosition.startingPosition(); }

    @Override
    public PositionCursor< CheckersPosition > createCursor( SliceBase slice ) {return SliceIterator.fromEnd( (BoardState) slice );}
    @Override
    public PositionCursor< CheckersPosition > createReverseCursor( SliceBase slice ) { return SliceIterator.fromStart( (BoardState) slice ); }

    @Override
    public PositionCursor<CheckersPosition> createCursor( int black, int white ) {
        // bits black+1 .. 31
        int variableBits = 0;
        int topSquare = 31;
        // This reduces to lowestSquare == black, so the loop sets bits 31 down to black+1. For
        // black 27 that is bits 28 to 31 (variableBits 0xF0000000); for black 31 no bit is set.
        int lowestSquare = topSquare - (31 - black);
        // 1<<31 sets the sign bit, which does no harm because the value is used only as a bit set.
        for( int i = topSquare; i > lowestSquare; i-- ) variableBits |= 1<<i;
        BoardState table = BoardState.create( 0, 0, 0, white, 7, 0, 0, 0);
        SliceIterator piIterator = new SliceIterator( table );
        // The bounds get the complement, bits 0 to black: 0x0FFFFFFF for black 27, and every bit
        // for black 31.
        piIterator.setAllBounds( ~variableBits );
        return piIterator;
    }

    @Override
    public MoveGenerator getMoveGenerator() {return new MoveIterator();}

    /**
     * The no-argument form passes true, the value the one-argument form takes as blackToMove.
     */
    @Override
    public CheckersPosition createPosition() { return new CheckersPosition( true ); }
    @Override
    public CheckersPosition createPosition( boolean blackToMove ) { return new CheckersPosition( blackToMove ); }
    @Override
    public CheckersMove createNullMove() { return new CheckersMove( -1 ); }
    @Override
    public CheckersMove createMove() { return new CheckersMove( 0 ) ; }

    // -------------------------------------------------------------------------------

    @Override
    public SearchParams createSearchParams( SkillLevel h ) {
        // The five levels share every argument except the first, second and seventh. These grow
        // with the level, from 1, 1, 0 for BEGINNER to 17, 23, 21 for GRAND_MASTER.
        if( h == SkillLevel.BEGINNER ) {
            return new SearchParams(1,1, SearchParams.NO_TIME_LIMIT, true, false, 2, 0, 5, 2, Options.none, OpeningPolicy.EVEN_ODDS, AppMode.PLAY);
        }
          else if( h == SkillLevel.INTERMEDIATE ) {
            return new SearchParams(5,7, SearchParams.NO_TIME_LIMIT, true, false, 2, 9, 5, 2, Options.none, OpeningPolicy.EVEN_ODDS, AppMode.PLAY);
        }
        else if( h == SkillLevel.PRO ) {            return new SearchParams(9,11, SearchParams.NO_TIME_LIMIT, true, false, 2, 9, 5, 2, Options.none, OpeningPolicy.EVEN_ODDS, AppMode.PLAY);
        }
          else if( h == SkillLevel.MASTER ) {
            return new SearchParams(13,19, SearchParams.NO_TIME_LIMIT, true, false, 2, 15, 5, 2, Options.none, OpeningPolicy.EVEN_ODDS, AppMode.PLAY);
        } else if( h == SkillLevel.GRAND_MASTER ) {
            return new SearchParams(17,23, SearchParams.NO_TIME_LIMIT, true, false, 2, 21, 5, 2, Options.none, OpeningPolicy.EVEN_ODDS, AppMode.PLAY);
        }
        // Any other level, null included, fails every == test and ends here.
        throw new IllegalArgumentException("Unknown human level");
    }

    /**
     * Returns a CheckersTranspositionTable, the type createSearchTask's cast needs.
     */
    @Override
    public TranspositionTable<CheckersPosition, CheckersMove> createTranspositionTable() {return new CheckersTranspositionTable();}
    @Override
    public SearchTask createSearchTask( int depth, EndgameTablebase table, OpeningBook openingBook, TranspositionTable transpositionTable, SearchListener sl ) {
        // transpositionTable must be a CheckersTranspositionTable, as createTranspositionTable
        // returns, or the cast throws ClassCastException.
        return new TableSolver( depth, table, openingBook, (CheckersTranspositionTable) transpositionTable, sl );
    }

      @Override
      public String toString() { return "CheckersGameTypeFactory";}

    @Override
    public Move createMove( final int[] pointPath, final int lastIndex, GamePosition p, MoveGenerator generator ) {
        // Generic entry point: casts to CheckersPosition and checks the path against the given
        // generator through createMoveWithList.
        return createMoveWithList( pointPath, lastIndex, (CheckersPosition) p, generator );
    }

    @Override
    public Move createMove( final int[] pointPath, final int lastIndex, GamePosition p ) {
        // The cast makes the call resolve to the CheckersPosition overload above, not back to this
        // method.
        return createMove( pointPath, lastIndex, (CheckersPosition) p );
    }
}
