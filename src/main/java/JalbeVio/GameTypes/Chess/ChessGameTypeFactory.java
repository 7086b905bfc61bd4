/*
 * Builds the chess objects that the generic game framework asks a GameTypeFactory for: endgame
 * Configurations from keys or coordinates, their file paths, indexers and cursors over endgame
 * positions, move generators, transposition tables, search tasks, search parameters per skill
 * level, positions and moves. Several products are meant to be used together: createSearchTask
 * needs a table from createTranspositionTable, and the Configuration-based cursors need a slice
 * from getSliceSpecifier. The class keeps no fields of its own.
 */
package JalbeVio.GameTypes.Chess;

import JalbeVio.Endgame.Database.EndgameTablebase;
import JalbeVio.Endgame.files.Options;
import JalbeVio.Endgame.files.SliceBase;
import JalbeVio.Endgame.indexing.PositionIndexer;
import JalbeVio.Endgame.cursors.PositionCursor;
import JalbeVio.Engine.SearchParams;
import JalbeVio.Engine.TranspositionTable;
import JalbeVio.Engine.limits.SkillLevel;
import JalbeVio.Engine.alphabeta.SearchListener;
import JalbeVio.Engine.alphabeta.SearchTask;
import JalbeVio.GameRecord.Move.Move;
import JalbeVio.GameRecord.Move.MoveGenerator;
import JalbeVio.GameRecord.Position.GamePosition;
import JalbeVio.GameTypes.Chess.Endgame.ChessEndgameIndexer;
import JalbeVio.GameTypes.Chess.Endgame.CompleteDatabaseSelection;
import JalbeVio.GameTypes.Chess.Endgame.material.Configuration;
import JalbeVio.GameTypes.Chess.Endgame.material.MaterialCount;
import JalbeVio.GameTypes.Chess.Endgame.material.SquarePair;
import JalbeVio.GameTypes.Chess.Moves.ChessMoveGenerator;
import JalbeVio.GameTypes.Chess.Moves.EndgameIterator;
import JalbeVio.GameTypes.Chess.chess960.OpeningYears;
import JalbeVio.GameTypes.Chess.bitboard.BitboardPosition;
import JalbeVio.GameTypes.Chess.search.ChessSearch;
import JalbeVio.GameTypes.GameTypeFactory;
import JalbeVio.OpeningBook.OpeningPolicy;
import JalbeVio.OpeningBook.OpeningBook;
import JalbeVio.Settings.BoardGameLocalization;
import JalbeVio.AppMode;

import CommonLibrary.Exceptions.CommonException;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

public class ChessGameTypeFactory extends GameTypeFactory {

    public Configuration getEndgameFromCoordinates(int x, int y) {
        // Identical to getEndgameFromCoordinatesAlt: the pair of coordinates is combined into one
        // key and then handed to Configuration.createIfValid.
        return Configuration.createIfValid(Configuration.combineConfig(x, y));
    }

    public Configuration getEndgameFromIndex(int index) {
        // Identical to getEndgameFromKey: the index is used as the Configuration key.
        return Configuration.createIfValid(index);
    }

    public Configuration getEndgameFromKey(int key) {
        return Configuration.createIfValid(key);
    }

    public Configuration getEndgameFromCoordinatesAlt(int x, int y) {
        return Configuration.createIfValid(Configuration.combineConfig(x, y));
    }

    @Override
    public Hashtable<String, Integer> getCodes() {
        // A new OpeningYears is returned on each call.
        return new OpeningYears();
    }

    @Override
    public Path resolveSlicePath(int configKey, Path directory) {
        return Configuration.fileFor(configKey, directory);
    }

    @Override
    public Path resolveSecondaryPath(int configKey, Path directory) {
        return Configuration.directoryFor(configKey, directory);
    }

    @Override
    public PositionIndexer<BitboardPosition, ?> createIndexer() {
        return new ChessEndgameIndexer();
    }

    @Override
    public PositionCursor<BitboardPosition> createCursor(
                int pieceCount, int pawnCount) {
        // mask with the highest (63 - pieceCount) bits set
        long highMask = 0L;
        // The loop runs j from 63 down to pieceCount + 1. For pieceCount = 3, bits 4..63 are set,
        // so ~highMask = 15. When pieceCount is 63 or more the loop does not run and ~highMask has
        // every bit set.
        for (long j = 63; j > 63L - (63 - pieceCount); --j)
            highMask |= (1L << j);
        // The configuration for the iterator is built from pawnCount on one side and empty
        // material on the other.
        Configuration iterConfig = Configuration.fromSides(
                MaterialCount.ofQueens(pawnCount),
                MaterialCount.empty(),
                SquarePair.origin());
        EndgameIterator iter = new EndgameIterator(iterConfig,
                true, true);
        // The iterator is started with the complement of the mask, which keeps the low pieceCount
        // + 1 bits set.
        iter.init(~highMask);
        return iter;
    }

    @Override
    public MoveGenerator<BitboardPosition, ChessMove> getMoveGenerator() {
        return new ChessMoveGenerator();
    }

    @Override
    public TranspositionTable<BitboardPosition, ChessMove> createTranspositionTable() {
        return new JalbeVio.GameTypes.Chess.search.TranspositionTable();
    }

    /**
     * The table must come from createTranspositionTable() here. Any other TranspositionTable
     * implementation fails the cast with ClassCastException.
     */
    @Override
    public SearchTask createSearchTask(
            int depth, EndgameTablebase syzygy, OpeningBook book,
            TranspositionTable table, SearchListener listener) {
        return new ChessSearch(depth, syzygy, book, (JalbeVio.GameTypes.Chess.search.TranspositionTable) table, listener);
    }

    @Override
    public SearchParams createSearchParams(SkillLevel level) {
        SearchParams params;
        // Levels are matched by identity. A level not listed here, or null, reaches the final else
        // and throws.
        if (level == SkillLevel.BEGINNER)
            params = new SearchParams(1, 1, SearchParams.NO_TIME_LIMIT,
                    true, false,
                    2, 0, 5, 2, Options.none, OpeningPolicy.EVEN_ODDS, AppMode.PLAY);
        else if (level == SkillLevel.INTERMEDIATE)
            params = new SearchParams(5, 7, SearchParams.NO_TIME_LIMIT,
                    true, false,
                    2, 9, 5, 2, Options.none, OpeningPolicy.EVEN_ODDS, AppMode.PLAY);
        else if (level == SkillLevel.PRO)
            params = new SearchParams(7, 9, SearchParams.NO_TIME_LIMIT,
                    true, false,
                    2, 9, 5, 2, Options.none, OpeningPolicy.EVEN_ODDS, AppMode.PLAY);
        else if (level == SkillLevel.MASTER)
            params = new SearchParams(11, 15, SearchParams.NO_TIME_LIMIT,
                    true, false,
                    2, 15, 5, 2, Options.none, OpeningPolicy.EVEN_ODDS, AppMode.PLAY);
        else if (level == SkillLevel.GRAND_MASTER)
            params = new SearchParams(15, 19, SearchParams.NO_TIME_LIMIT,
                    true, false,
                    2, 21, 5, 2, Options.none, OpeningPolicy.EVEN_ODDS, AppMode.PLAY);
        else {
            throw new IllegalArgumentException("Unknown human level");
        }
        return params;
    }

    @Override
    public String toString() {
        return "ChessGameTypeFactory";
    }

    @Override
    public List<Options> listDatabaseOptions(boolean mainMenu, BoardGameLocalization strings) {
        List<Options> sel = new ArrayList<>();
        // Names are later assigned by position, so this order must match the three setName calls
        // below.
        sel.add(CompleteDatabaseSelection.none);
        sel.add(CompleteDatabaseSelection.fourPiece);
        sel.add(CompleteDatabaseSelection.sixPiece);
        // The names are set on the CompleteDatabaseSelection objects themselves, because the list
        // holds the same references, not copies.
        sel.getFirst().setName(strings.DATABASE_SELECTION_NONE.getText());
        sel.get(1).setName(strings.DATABASE_SELECTION_4_COMPLETE.getText());
        sel.get(2).setName(strings.DATABASE_SELECTION_6_COMPLETE.getText());
        return sel;
    }

    @Override
    public Options getOptions(int maxPieces) {
        return CompleteDatabaseSelection.select(maxPieces);
    }

    @Override
    public SliceBase getSliceSpecifier(int key) {
        // The result is the Configuration that createCursor and createReverseCursor cast back from
        // SliceBase.
        return getEndgameFromIndex(key);
    }

    @Override
    public SliceBase getSliceSpecifier(int whiteMaterial, int blackMaterial) {
        return getEndgameFromCoordinates(whiteMaterial, blackMaterial);
    }

    /**
     * The standard starting position, from which openings and games are played.
     */
    @Override
    public BitboardPosition createStartPosition() {
        return BitboardPosition.startingPosition();
    }

    /**
     * An empty board with white to move, a work position to fill or read into.
     */
    @Override
    public BitboardPosition createPosition() {
        return new BitboardPosition(false);
    }

    @Override
    public BitboardPosition createPosition(boolean fullColumn) {
        return new BitboardPosition(fullColumn);
    }

    @Override
    public ChessMove createMove(int[] moveCodes, int length, GamePosition position,
                                MoveGenerator generator) {
        // This overload always throws. Chess callers must use the overload without a generator.
        throw new CommonException("Not supported for game type chess");
    }

    @Override
    public ChessMove createMove(int[] moveCodes, int length, GamePosition position) {
        // The position must be a BitboardPosition, or the cast throws ClassCastException.
        return ChessMove.fromSquares(moveCodes, length, (BitboardPosition) position);
    }

    @Override
    public BitboardPosition parsePosition(String text) {
        // The text is read as a FEN string.
        return BitboardPosition.fromFen(text);
    }

    /**
     * The null move and the zero move differ only in their first value: all 64 bits set (-1L)
     * here, no bits in createMove().
     */
    @Override
    public ChessMove createNullMove() {
        return new ChessMove(-1L, 0);
    }

    @Override
    public ChessMove createMove() {
        return new ChessMove(0L, 0);
    }

    /**
     * Both cursors require the slice to be a Configuration, which is what getSliceSpecifier returns.
     */
    @Override
    public PositionCursor<BitboardPosition> createCursor(SliceBase configBase) {
        return EndgameIterator.forWhite((Configuration) configBase);
    }

    @Override
    public PositionCursor<BitboardPosition> createReverseCursor(SliceBase configBase) {
        // Unlike createCursor, which builds its iterator with forWhite, this one uses forBlack on
        // the same Configuration.
        return EndgameIterator.forBlack((Configuration) configBase);
    }
}
