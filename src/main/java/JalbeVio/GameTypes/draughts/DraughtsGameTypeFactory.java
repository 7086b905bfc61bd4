/*
 * Creates the International Draughts objects the framework asks for: positions and moves, endgame
 * slice specifiers, paths and cursors, database choices, notations, the transposition table and
 * per-level search settings. Most methods delegate to a static factory or constructor of
 * PackedPosition, BitboardPosition, DraughtsMove, MoveIterator or PieceDatabase. The generic
 * overrides at the end forward to the typed methods above them, so callers holding only base types
 * still get draughts objects. A count key plus a layout key goes through PackedPosition.expand
 * before fromCodeOrNull, while a single code goes to fromCodeOrNull directly.
 */
package JalbeVio.GameTypes.draughts;

import JalbeVio.AppMode;
import JalbeVio.Endgame.Database.EndgameTablebase;
import JalbeVio.Endgame.cursors.PositionCursor;
import JalbeVio.Endgame.files.Options;
import JalbeVio.Endgame.files.SliceBase;
import JalbeVio.Endgame.indexing.PositionIndexer;
import JalbeVio.Engine.SearchParams;
import JalbeVio.Engine.TranspositionTable;
import JalbeVio.Engine.alphabeta.SearchListener;
import JalbeVio.Engine.alphabeta.SearchTask;
import JalbeVio.Engine.limits.SkillLevel;
import JalbeVio.GameRecord.Move.Move;
import JalbeVio.GameRecord.Move.MoveGenerator;
import JalbeVio.GameRecord.Position.GamePosition;
import JalbeVio.GameRecord.notation.MoveFormatter;
import JalbeVio.GameTypes.draughts2.EndgameGameType;
import JalbeVio.GameTypes.draughts.database.PieceDatabase;
import JalbeVio.GameTypes.draughts.Bitboard.BitboardPosition;
import JalbeVio.GameTypes.draughts.Bitboard.DraughtsMove;
import JalbeVio.GameTypes.draughts.search.MoveIterator;
import JalbeVio.GameTypes.draughts.search.UniqueMoveWalker;
import JalbeVio.GameTypes.draughts.variants.NotationVariant;
import JalbeVio.GameTypes.draughts.openings.OpeningNameMap;
import JalbeVio.GameTypes.Packed.EndgameTable;
import JalbeVio.GameTypes.Packed.PackedPosition;
import JalbeVio.OpeningBook.OpeningBook;
import JalbeVio.OpeningBook.OpeningPolicy;
import JalbeVio.Settings.BoardGameLocalization;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

public class DraughtsGameTypeFactory extends EndgameGameType {
    //Load position
    public PackedPosition createPositionFromCoordinates(int countKey, int layoutKey) {
        // Same result as createPositionFromCoords; getSliceSpecifier(int, int) uses this one.
        return PackedPosition.fromCodeOrNull(PackedPosition.expand(countKey, layoutKey));
    }

    public PackedPosition createPositionFromCode(int code) {
        // Same call as createPositionFromKey; getSliceSpecifier(int) uses this one.
        return PackedPosition.fromCodeOrNull(code);
    }

    public PackedPosition createPositionFromKey(int key) {
        return PackedPosition.fromCodeOrNull(key);
    }

    public PackedPosition createPositionFromCoords(int countKey, int layoutKey) {
        return PackedPosition.fromCodeOrNull(PackedPosition.expand(countKey, layoutKey));
    }



    //Opening book
    @Override
    public Hashtable<String, Integer> getCodes() {
        // Returns a new map on each call, so changes one caller makes do not reach other callers.
        return new OpeningNameMap();
    }




    //Endgame databases
    @Override
    public Path resolveSlicePath(int slice, Path dir) {
        return PackedPosition.fileFor(slice, dir);
    }

    @Override
    public Path resolveSecondaryPath(int slice, Path dir) {
        return PackedPosition.directoryFor(slice, dir);
    }

    @Override
    public PositionIndexer<BitboardPosition, ?> createIndexer() {
        return new EndgameTable();
    }

    @Override
    public List<Options> listDatabaseOptions(boolean enabled, BoardGameLocalization localization) {
        // The names are set on the shared Options constants themselves, so each call overwrites
        // the names seen by every other holder of those objects with this localization; the
        // enabled flag is not read.
        ArrayList selections = new ArrayList();
        selections.add(Options.none);
        selections.add(PieceDatabase.COMPLETE_6);
        selections.add(PieceDatabase.COMPLETE_8);
        ((Options)selections.get(0)).setName(localization.DATABASE_SELECTION_NONE.getText());
        ((Options)selections.get(1)).setName(localization.DATABASE_SELECTION_6_COMPLETE.getText());
        ((Options)selections.get(2)).setName(localization.DATABASE_SELECTION_8_COMPLETE.getText());
        return selections;
    }

    @Override
    public Options getOptions(int selection) {
        return PieceDatabase.forSelection(selection);
    }




    @Override
    public PositionCursor<BitboardPosition> createCursor(SliceBase slice) {
        // Both slice cursor factories cast the slice to PackedPosition; this one starts from the
        // slice with fromPosition, and the reverse one uses fromAlternate.
        return MoveIterator.fromPosition((PackedPosition)slice);
    }

    @Override
    public PositionCursor<BitboardPosition> createReverseCursor(SliceBase slice) {
        return MoveIterator.fromAlternate((PackedPosition)slice);
    }

    @Override
    public PositionCursor<BitboardPosition> createCursor(int maxSquare, int pieceCount) {
        long mask = 0L;
        // bottom works out to maxSquare, so the loop sets bits maxSquare + 1 through 49; for
        // maxSquare 45 that is bits 46 to 49, and for maxSquare 49 or more no bit is set.
        int top = 49;
        int bottom = top - (49 - maxSquare);

        // Masks out the squares above maxSquare
        for(int square = top; square > bottom; --square) {
            mask |= 1L << square;
        }

        PackedPosition slice = PackedPosition.fromCounts(0, 0, 0, pieceCount, 9, 0, 0, 0);
        MoveIterator iterator = new MoveIterator(slice);
        // The mask is inverted so the iterator keeps every bit except the ones set above.
        iterator.resetMasks(~mask);
        return iterator;
    }

    @Override
    public MoveGenerator<BitboardPosition, DraughtsMove> getMoveGenerator() {
        return new UniqueMoveWalker();
    }



    // Moves and positions
    public DraughtsMove createFullMove() {
        // A move with all 64 bits set; createNullMove returns this, while createMove() returns the
        // all-zero move from createEmptyMove.
        return new DraughtsMove(-1L);
    }

    public DraughtsMove createEmptyMove() {
        return new DraughtsMove(0L);
    }


    public DraughtsMove createMoveFromArray(int[] indexes, int last, BitboardPosition position) {
        return DraughtsMove.parseMove(indexes, last, position);
    }

    public DraughtsMove createMoveFromArray(int[] indexes, int last, BitboardPosition position, MoveGenerator<GamePosition, Move> generator) {
        return DraughtsMove.parseMoveWithGenerator(indexes, last, position, generator);
    }

    public BitboardPosition parsePositionText(String fen) {
        // Parses the string with BitboardPosition.fromFen; parsePosition forwards here.
        return BitboardPosition.fromFen(fen);
    }

    public BitboardPosition createStandardStartPosition() {
        return BitboardPosition.startPosition();
    }

    public BitboardPosition createBlankPosition() {
        return new BitboardPosition(false);
    }

    public BitboardPosition createPositionForSide(boolean whiteToMove) {
        return new BitboardPosition(whiteToMove);
    }





    // Search
    @Override
    public TranspositionTable<BitboardPosition, DraughtsMove> createTranspositionTable() {
        // Each call returns a new DraughtsEngineHooks, so searches that each ask for a table share
        // no table state.
        return new DraughtsEngineHooks();
    }



    @Override
    public SearchTask createSearchTask(int depth, EndgameTablebase tablebase, OpeningBook openingBook, TranspositionTable table, SearchListener listener) {
        return null;
    }

    public Class getNotationClass() {
        return NotationVariant.class;
    }

    public MoveFormatter<BitboardPosition, DraughtsMove> getDefaultNotation() {
        // getDefaultNotation and getUnambiguousNotation return the shared DEFAULT and UNAMBIGUOUS
        // constants directly.
        return NotationVariant.DEFAULT;
    }

    public MoveFormatter<BitboardPosition, DraughtsMove> getUnambiguousNotation() {
        return NotationVariant.UNAMBIGUOUS;
    }


    // Engine settings
    @Override
    public SearchParams createSearchParams(SkillLevel level) {
        // Levels are compared by identity, so any level outside the five below, including null,
        // reaches the IllegalArgumentException. Every level shares no time limit, Options.none,
        // EVEN_ODDS and PLAY mode, and the levels differ only in the first, second and seventh
        // numbers.
        if (level == SkillLevel.BEGINNER) {
            return new SearchParams(1, 1, SearchParams.NO_TIME_LIMIT, true, false, 2, 0, 5, 2, Options.none, OpeningPolicy.EVEN_ODDS, AppMode.PLAY);
        } else if (level == SkillLevel.INTERMEDIATE) {
            return new SearchParams(5, 7, SearchParams.NO_TIME_LIMIT, true, false, 2, 9, 5, 2, Options.none, OpeningPolicy.EVEN_ODDS, AppMode.PLAY);
        } else if (level == SkillLevel.PRO) {
            return new SearchParams(7, 9, SearchParams.NO_TIME_LIMIT, true, false, 2, 9, 5, 2, Options.none, OpeningPolicy.EVEN_ODDS, AppMode.PLAY);
        } else if (level == SkillLevel.MASTER) {
            return new SearchParams(11, 17, SearchParams.NO_TIME_LIMIT, true, false, 2, 15, 5, 2, Options.none, OpeningPolicy.EVEN_ODDS, AppMode.PLAY);
        } else if ( level == SkillLevel.GRAND_MASTER) {
            return new SearchParams(15, 21, SearchParams.NO_TIME_LIMIT, true, false, 2, 21, 5, 2, Options.none, OpeningPolicy.EVEN_ODDS, AppMode.PLAY);
        } else {
            throw new IllegalArgumentException("Unknown human level");
        }

    }

    @Override
    public String toString() {
        return "InternationalDraughtsGameTypeFactory";
    }

    @Override
    public GamePosition createPosition(boolean whiteToMove) {
        // The generic position creators forward to the typed ones above; createPosition() and
        // createPosition(false) both end in new BitboardPosition(false).
        return this.createPositionForSide(whiteToMove);
    }

    @Override
    public GamePosition createPosition() {
        return this.createBlankPosition();
    }

    @Override
    public GamePosition createStartPosition() {
        return this.createStandardStartPosition();
    }

    @Override
    public GamePosition parsePosition(String fen) {
        return this.parsePositionText(fen);
    }

    /**
     * This overload passes the generator through to the parser; the one below does not. Both
     * require a BitboardPosition.
     */
    @Override
    public Move createMove(int[] indexes, int last, GamePosition position, MoveGenerator generator) {
        return this.createMoveFromArray(indexes, last, (BitboardPosition) position, generator);
    }

    @Override
    public Move createMove(int[] indexes, int last, GamePosition position) {
        return this.createMoveFromArray(indexes, last, (BitboardPosition) position);
    }

    @Override
    public Move createMove() {
        return this.createEmptyMove();
    }

    @Override
    public Move createNullMove() {
        return this.createFullMove();
    }

    @Override
    public SliceBase getSliceSpecifier(int code) {
        // Both getSliceSpecifier overloads forward to the typed PackedPosition builders at the top
        // of the class.
        return this.createPositionFromCode(code);
    }

    @Override
    public SliceBase getSliceSpecifier(int countKey, int layoutKey) {
        return this.createPositionFromCoordinates(countKey, layoutKey);
    }
}
