/*
 * Ties the Othello parts together as one game type. The constructor builds a single
 * OthelloEvaluator, OthelloBoard and OthelloGameTypeFactory, and keeps them for the life of the
 * object. getConverter, getProperties and getFactory hand out those same instances, so board
 * geometry, numbering and position or move creation stay consistent for every caller. Game files
 * are recognised through the filter methods. Endgame requests are answered by a FileSliceCache
 * rooted at an empty path, or by whatever the createStubEndgame overloads return.
 */
package JalbeVio.GameTypes.checkers3;

import ApplicationFramework.AppSettings;

import JalbeVio.Endgame.Database.FileSlices.FileSliceCache;
import JalbeVio.Endgame.Database.FileSlices.PagedSliceDatabase;
import JalbeVio.Endgame.files.Options;
import JalbeVio.Endgame.files.SliceBase;
import JalbeVio.Endgame.files.SliceFiles;
import JalbeVio.Endgame.listeners.SolverListener;
import JalbeVio.Engine.NullEngineFactory;
import JalbeVio.FileHandling.filters.ExtensionFileFilter;
import JalbeVio.FileHandling.filters.GameFormatFilter;
import JalbeVio.FileHandling.filters.GamesFilter;
import JalbeVio.FileHandling.filters.PgnFilter;
import JalbeVio.GameRecord.Position.Piece;
import JalbeVio.GameRecord.Position.PositionIterator;
import JalbeVio.GameTypes.GameIds;
import JalbeVio.GameTypes.GameType;
import JalbeVio.GameTypes.GameTypeFactory;
import JalbeVio.GameTypes.GameTypeProperties;
import JalbeVio.GameTypes.PositionNumbering;
import JalbeVio.GameTypes.checkers.endgame.StubEndgame;
import JalbeVio.GameTypes.checkers3.model.CheckersPosition;
import JalbeVio.GameTypes.checkers.CheckersPosition2;
import JalbeVio.GameTypes.checkers.SquarePiece;
import JalbeVio.GameTypes.openings.Openings;
import JalbeVio.Settings.BoardGameLocalization;
import JalbeVio.OpeningKind;

import CommonLibrary.CacheSize;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

public class OthelloGameType extends GameType
{
    /**
     * Holds 50 entries: the same ten values, evens 2 to 10 then odds 1 to 9, repeated five times.
     */
    public static final int [] SEQUENCE_ORDER =
    {
            2, 4, 6, 8, 10, 1, 3, 5, 7, 9,
            2, 4, 6, 8, 10, 1, 3, 5, 7, 9,
            2, 4, 6, 8, 10, 1, 3, 5, 7, 9,
            2, 4, 6, 8, 10, 1, 3, 5, 7, 9,
            2, 4, 6, 8, 10, 1, 3, 5, 7, 9
    };

    /**
     * These three fields are final and set only in the constructor, so the getters always return
     * the same objects.
     */
    private final OthelloEvaluator evaluator;
    private final OthelloBoard board;
    private final OthelloGameTypeFactory gameTypeFactory;

    public OthelloEvaluator getEvaluator()
    {
        return evaluator;
    }

    public OthelloGameType()
    {
        evaluator = new OthelloEvaluator();
        board = new OthelloBoard();
        gameTypeFactory = new OthelloGameTypeFactory();
    }

    public OthelloBoard getBoard()
    {
        return board;
    }

    @Override
    public GameTypeFactory getFactory()
    {
        // the factory is responsible for creating
        // objects specific to this game
        return getGameTypeFactory();
    }

    public OthelloGameTypeFactory getGameTypeFactory()
    {
        return gameTypeFactory;
    }

    @Override
    public ExtensionFileFilter createPdnHandler(BoardGameLocalization localization)
    {
        // Each call builds a new filter for the "games" and "pgn" extensions. createAllHandlers
        // builds its own copy as the first of three filters.
        return new GameFormatFilter(localization, "games", "pgn");
    }

    @Override
    public ExtensionFileFilter createTextHandler(BoardGameLocalization localization)
    {
        return new PgnFilter(localization);
    }

    @Override
    public ExtensionFileFilter[] createAllHandlers(BoardGameLocalization localization)
    {
        return new ExtensionFileFilter[]
        {
            new GameFormatFilter(localization, "games", "pgn"),
            new GamesFilter(localization),
            new PgnFilter(localization)
        };
    }

    @Override
    public Piece[] createInitialPositions()
    {
        // The array is sized from the board's square count, 64, and gets one entry per square.
        Piece[] positions = new Piece[getBoard().getSquareCount()];
        for(int i = 0; i < getBoard().getSquareCount(); i++)
        {
            // Numbering starts at i + 1, so the pieces carry the board's 1-based square numbers 1
            // to 64.
            SquarePiece piece = new SquarePiece(true, true, i + 1);
            positions[i] = piece;
        }

        return positions;
    }

    @Override
    public byte getId()
    {
        return GameIds.OTHELLO;
    }

    @Override
    public AppSettings getAppSettings()
    {
        // Settings are looked up by this game's id, so they follow GameIds.OTHELLO.
        return AppSettings.forGameType(getId());
    }

    @Override
    public Class<CheckersPosition> getMoveClass()
    {
        return CheckersPosition.class;
    }

    @Override
    public PositionIterator<CheckersPosition2, CheckersPosition> createPositionIterator()
    {
        // The iterator is built over this type's own factory, so the positions and moves it
        // produces come from OthelloGameTypeFactory.
        return new PositionIterator<>(getGameTypeFactory());
    }

    @Override
    public List createEngines(List engines)
    {
        // The engines argument is not read; every call returns a new list holding one
        // NullEngineFactory built with null.
        ArrayList engineFactories = new ArrayList();
        engineFactories.add(new NullEngineFactory(null));
        return engineFactories;
    }

    @Override
    public Class getEngineClass(OpeningKind openingKind)
    {
        return Openings.class;
    }

    @Override
    public Class<CheckersPosition2> getPositionClass()
    {
        return CheckersPosition2.class;
    }

    @Override
    public String getName()
    {
        return "Othello";
    }

    @Override
    public boolean isAtLeast(int version, int requiredVersion)
    {
        // Equal versions pass, so isAtLeast(3, 3) is true and isAtLeast(2, 3) is false.
        return version >= requiredVersion;
    }

    @Override
    public PagedSliceDatabase createPagedDatabase(Options options, CacheSize cache, int threadCount, boolean throwIfNonExistent, boolean initializeInBackground, int cacheLevels, SliceFiles dataFiles, SolverListener listener)
    {
        // All arguments are ignored; each call returns a new cache for this game type, rooted at
        // Path.of("").
        return new FileSliceCache(this, Path.of(""));
    }

    public StubEndgame createStubEndgame(Path configuration, int bufferMemoryKbs, boolean fetchDatabase, boolean verifyPositions, boolean pageDepth)
    {
        return null;
    }

    public StubEndgame createStubEndgame(StubEndgame other, int bufferMemoryKbs, boolean fetchDatabase, boolean verifyPositions, boolean blackToMove, Path parent)
    {
        return null;
    }

    @Override
    public String toString()
    {
        return "OthelloGameType";
    }

    @Override
    public SliceBase copyEndgameDatabase(SliceBase endgame, int bufferMemoryKbs, boolean fetchDatabase, boolean verifyPositions, boolean blackToMove, Path parent)
    {
        // The slice is passed on cast to StubEndgame, so a non-null slice of any other type throws
        // ClassCastException here.
        return createStubEndgame((StubEndgame)endgame, bufferMemoryKbs, fetchDatabase, verifyPositions, blackToMove, parent);
    }

    @Override
    public SliceBase loadGameFromPath(Path configuration, int bufferMemoryKbs, boolean fetchDatabase, boolean verifyPositions, boolean disableMultiThreading)
    {
        // Forwards its five arguments, in order, to the five-argument createStubEndgame, and
        // returns that result.
        return createStubEndgame(configuration, bufferMemoryKbs, fetchDatabase, verifyPositions, disableMultiThreading);
    }

    @Override
    public GameTypeProperties getProperties()
    {
        return getBoard();
    }

    @Override
    public PositionNumbering getConverter()
    {
        return getEvaluator();
    }
}
