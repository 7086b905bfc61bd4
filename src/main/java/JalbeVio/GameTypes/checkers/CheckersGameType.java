/*
 * Describes the Checkers game type to the framework. Each instance builds one position-ops object,
 * one properties object and one factory, and its getters return those same objects on every call.
 * It also hands out file filters, engine factories and the starting pieces. The constructor fills
 * a table from opening kind to the class holding those openings, and getEngineClass reads that
 * table. Game loading and endgame-database copying go straight to BoardState static methods.
 */
package JalbeVio.GameTypes.checkers;

import ApplicationFramework.AppSettings;

import JalbeVio.Endgame.files.SliceBase;
import JalbeVio.Engine.NullEngineFactory;
import JalbeVio.FileHandling.filters.ExtensionFileFilter;
import JalbeVio.FileHandling.filters.GameFormatFilter;
import JalbeVio.FileHandling.filters.GamesFilter;
import JalbeVio.FileHandling.filters.PdnFilter;
import JalbeVio.GameRecord.Position.Piece;
import JalbeVio.GameRecord.Position.PositionIterator;
import JalbeVio.GameTypes.GameIds;
import JalbeVio.GameTypes.GameType;
import JalbeVio.GameTypes.Positions.BoardState;
import JalbeVio.GameTypes.Search.SearchFactory;
import JalbeVio.GameTypes.checkers2.CheckerPiece;
import JalbeVio.GameTypes.checkers2.CheckersMove;
import JalbeVio.GameTypes.checkers.board.CheckersPosition;
import JalbeVio.GameTypes.formations.Openings;
import JalbeVio.GameTypes.formations.ThreeMoveTable;
import JalbeVio.Settings.BoardGameLocalization;
import JalbeVio.OpeningKind;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Game-type descriptor for Checkers.
 */
public class CheckersGameType extends GameType {

    /**
     * This field and the next two are built once per instance, and their getters return the same
     * objects every time, so any state inside them is shared by all callers.
     */
    private final CheckersPositionOps       positionOps  = new CheckersPositionOps();
    private final CheckersGameType2         properties    = new CheckersGameType2();
    private final CheckersGameTypeFactory   gameFactory   = new CheckersGameTypeFactory();
    /**
     * Only the constructor fills this map and only getEngineClass reads it, so a kind with no
     * entry yields null from HashMap.get.
     */
    private final HashMap<OpeningKind, Class> recordClassByType = new HashMap<>();

    /** Returns the Checkers-specific position operations. */
    @Override
    public CheckersPositionOps getConverter() { return positionOps; }

    @Override
    public CheckersGameType2 getProperties() { return properties; }

    @Override
    public CheckersGameTypeFactory getFactory() { return gameFactory; }

    @Override
    public ExtensionFileFilter createTextHandler(BoardGameLocalization localization) {
        // Accepts the games and pdn extensions together; createAllHandlers puts a separate
        // instance of this same filter first in its array.
        return new GameFormatFilter(localization, "games", "pdn");
    }

    @Override
    public ExtensionFileFilter createPdnHandler(BoardGameLocalization localization) {
        return new PdnFilter(localization);
    }

    @Override
    public ExtensionFileFilter[] createAllHandlers(BoardGameLocalization localization) {
        return new ExtensionFileFilter[]{
            new GameFormatFilter(localization, "games", "pdn"),
            new GamesFilter(localization),
            new PdnFilter(localization)
        };
    }

    @Override
    public Piece[] createInitialPositions() {
        // The array length follows the square count of the properties object.
        Piece[] pieces = new Piece[properties.getSquareCount()];
        // Pieces are numbered from 1, so index 0 holds square 1 and index n-1 holds square n; both
        // flags are true for every square.
        for( int i = 0; i<properties.getSquareCount();i++) pieces[i] = new CheckerPiece(true,true,i+1);
        return pieces;
    }

    @Override public byte                          getId()                 { return GameIds.CHECKERS; }
    @Override public AppSettings                   getAppSettings()        { return AppSettings.forGameType(getId()); }
    @Override public Class<CheckersMove>       getMoveClass()          { return CheckersMove.class; }
    @Override public Class<CheckersPosition>   getPositionClass()      { return CheckersPosition.class; }
    @Override public PositionIterator<CheckersPosition, CheckersMove> createPositionIterator() {
        // Built on getFactory(), which is always the single CheckersGameTypeFactory held in
        // gameFactory.
        return new PositionIterator<CheckersPosition, CheckersMove>(getFactory());
    }

    @SuppressWarnings("unchecked")
    @Override
    public List createEngines(List records) {
        // Each call returns a new raw list with a SearchFactory followed by a NullEngineFactory
        // bound to this game type; the unchecked suppression covers adding to the raw list.
        List factories = new ArrayList();
        factories.add(new SearchFactory());
        factories.add( new NullEngineFactory( this ) );
        return factories;
    }

    @Override public boolean                       hasDatabases()      { return true; }

    @Override public String                        getName()               { return "Checkers"; }

    @Override
    public Class getEngineClass(OpeningKind kind) { return recordClassByType.get(kind); }

    /**
     * Four kinds share Openings and THREE_MOVE maps to ThreeMoveTable; a kind added to OpeningKind
     * without an entry here makes getEngineClass return null.
     */
    public CheckersGameType() {
        recordClassByType.put(OpeningKind.GAYP,         Openings.class);
        // formations.Openings holds every checkers opening; listOpenings picks them by kind, and
        // it has none of kind COMPOSED.
        recordClassByType.put(OpeningKind.COMPOSED,         Openings.class);
        recordClassByType.put(OpeningKind.NAMED,         Openings.class);
        recordClassByType.put(OpeningKind.NAMED_TRAP,     Openings.class);
        recordClassByType.put(OpeningKind.THREE_MOVE,       ThreeMoveTable.class);
    }

    @Override
    public BoardState loadGameFromPath(Path path, int maxDepth, boolean root3, boolean root2, boolean verified) {
        // The path and flags go to BoardState.findFirst unchanged; no checks are made here.
        return BoardState.findFirst(path, maxDepth, root3, root2, verified);
    }

    public BoardState copyEndgameDatabase(BoardState table, int maxDepth, boolean root3, boolean root2, boolean verified, Path root) {
        // Typed overload used by the SliceBase override below; BoardState.searchForward does all
        // the work.
        return BoardState.searchForward(table, maxDepth, root3, root2, verified, root);
    }

    @Override
    public String toString() { return "CheckersGameType"; }

    @Override
    public SliceBase copyEndgameDatabase(SliceBase table, int maxDepth, boolean root3, boolean root2, boolean verified, Path root) {
        // The cast throws ClassCastException for any SliceBase that is not a BoardState. With a
        // BoardState, overload resolution picks the more specific typed overload above, not this
        // method, so there is no recursion.
        return copyEndgameDatabase((BoardState) table, maxDepth, root3, root2, verified, root);
    }

}
