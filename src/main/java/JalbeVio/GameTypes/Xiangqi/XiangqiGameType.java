/*
 * Ties Xiangqi into the application's game-type framework. One board, one set of numbering rules
 * and one factory are built in the constructor and handed out by the getters, and the factory also
 * drives the position iterator. The file filters accept games, PGN and XQF files. The engine list
 * holds only a null engine, and the endgame database hooks return null or a cache with an empty
 * path. Game results come from the repetition judge in XiangqiOutcome and are mapped onto the
 * shared GameResult values.
 */
package JalbeVio.GameTypes.Xiangqi;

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
import JalbeVio.FileHandling.filters.XiangqiFilter;
import JalbeVio.GameRecord.GameResult;
import JalbeVio.GameRecord.Position.Colour;
import JalbeVio.GameRecord.Position.Piece;
import JalbeVio.GameRecord.Position.PieceType;
import JalbeVio.GameRecord.Position.PositionIterator;
import JalbeVio.GameTypes.GameType;
import JalbeVio.GameTypes.e.endgame.EmptyEndgame;
import JalbeVio.GameTypes.Xiangqi.PieceLabel;
import JalbeVio.GameTypes.Xiangqi.Square;
import JalbeVio.GameTypes.Xiangqi.XiangqiPosition;
import JalbeVio.GameTypes.openings.OpeningCatalog;
import JalbeVio.OpeningKind;
import JalbeVio.Settings.BoardGameLocalization;

import CommonLibrary.CacheSize;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

/**
 * Game type for Xiangqi, holding its rules, board and factory, all created at
 * construction.
 */
public class XiangqiGameType extends GameType {

	/**
	 * Returned by getConverter, but every index method on it throws NotImplementedYetException, so
	 * Xiangqi code must not rely on slice numbering.
	 */
	private final XiangqiStubRules rules;
	private final XiangqiBoard board;
	private final XiangqiGameTypeFactory factory;

	public XiangqiGameType() {
		super();
		this.rules = new XiangqiStubRules();
		this.board = new XiangqiBoard();
		this.factory = new XiangqiGameTypeFactory();
	}

	// Fixed for the lifetime of the type.
	@Override public XiangqiStubRules getConverter() { return rules; }
	@Override public XiangqiBoard getProperties() { return board; }
	@Override public XiangqiGameTypeFactory getFactory() { return factory; }

	@Override public ExtensionFileFilter createTextHandler(BoardGameLocalization localization) {
		// Accepts only the games and PGN extensions. Of the handlers in this file, only the
		// combined filter at the head of createAllHandlers also takes xqf.
		return (new GameFormatFilter(localization, "games", "pgn"));
	}

	@Override public ExtensionFileFilter createPdnHandler(BoardGameLocalization localization) {
		return (new PgnFilter(localization));
	}

	@Override public ExtensionFileFilter[] createAllHandlers(BoardGameLocalization localization) {
		return (new ExtensionFileFilter[] { new GameFormatFilter(localization, "games", "pgn", "xqf"), new GamesFilter(localization),
				new PgnFilter(localization), new XiangqiFilter(localization) });
	}

	@Override public Piece[] createInitialPositions() {
		Piece[] result;

		// There is one label for each of the 90 board points. The array is 0-based, but each label
		// carries its 1-based square number, i + 1, which matches the board's getFirstSquare of 1.
		result = new Piece[getProperties().getSquareCount()];
		for (int i = 0; i < result.length; i++)
			result[i] = new PieceLabel(Colour.Light, PieceType.Soldier, i + 1);
		return result;
	}

	@Override
	public byte getId() {
		// getAppSettings also uses this id as its key, so changing it would separate this type
		// from settings stored under 30.
		return (30);
	}

	@Override
	public AppSettings getAppSettings() {
		return (AppSettings.forGameType(getId()));
	}

	@Override public Class<Square> getMoveClass() { return Square.class; }

	@Override
	public PositionIterator<XiangqiPosition, Square> createPositionIterator() {
		// The iterator is built on the same factory that getFactory returns, so it creates
		// positions and moves the same way as the rest of this type.
		return (new PositionIterator<>(getFactory()));
	}

	@Override public java.util.List createEngines(java.util.List computers) {
		// The computers list is not read, and the result always holds exactly one
		// NullEngineFactory.
		java.util.List result = new ArrayList<>();
		result.add(new NullEngineFactory(null));
		return (result);
	}

	@Override public Class getEngineClass(OpeningKind kind) {
		// Every opening kind, whatever its value, maps to OpeningCatalog.
		return OpeningCatalog.class;
	}

	@Override public Class<XiangqiPosition> getPositionClass() { return XiangqiPosition.class; }

	@Override
	public String getName() {
		return ("Xiangqi");
	}

	@Override public PagedSliceDatabase createPagedDatabase(Options options, CacheSize cache, int sliceNumber,
			boolean cacheStaging, boolean compressResult, int level, SliceFiles sourceFiles, SolverListener listener) {
		// None of the parameters is read. Each call makes a new cache bound to this type with an
		// empty relative path.
		return (new FileSliceCache(this, Path.of("")));
	}

	@Override public EmptyEndgame loadGameFromPath(Path input, int level, boolean sideToMove, boolean listFile, boolean visitCount) { return (null); }
	@Override public EmptyEndgame copyEndgameDatabase(SliceBase endgame, int level, boolean sideToMove, boolean listFile, boolean visitCount, Path header) { return (null); }
	@Override public String toString() {
		return ("XiangqiGameType");
	}

	/**
	 * The outcome the repetition rules (XiangqiOutcome) give a line, read from its positions in
	 * order, the last one being the current position. Red is the first side, so a Red win is
	 * WHITE. UNKNOWN while no repetition decides the game.
	 */
	@Override public GameResult resolveOutcome(List positions) {
		// The list is raw, so an element that is not a XiangqiPosition fails with
		// ClassCastException inside the resolver. An empty list, or a current position seen only
		// twice, gives UNRESOLVED and so UNKNOWN.
		XiangqiResult result = XiangqiOutcome.resolveOutcome(positions);
		if (result == XiangqiResult.RED_WINS)
			return (GameResult.WHITE);
		if (result == XiangqiResult.BLACK_WINS)
			return (GameResult.BLACK);
		if (result == XiangqiResult.DRAW)
			return (GameResult.DRAWN);
		return (GameResult.UNKNOWN);
	}
}
