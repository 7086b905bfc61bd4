package JalbeVio.GameTypes;

import ApplicationFramework.AppSettings;

import JalbeVio.Endgame.Database.AbstractDatabase;
import JalbeVio.Endgame.Database.DatabaseFiles;
import JalbeVio.Endgame.Database.FileSlices.PagedSliceDatabase;
import JalbeVio.Endgame.Database.Page.StripPreference;
import JalbeVio.Endgame.Database.pagecache.CachedDatabase;
import JalbeVio.Endgame.solver.EndgameSolver;
import JalbeVio.Endgame.indexing.PositionIndexer;
import JalbeVio.Endgame.listeners.NullSolverListener;
import JalbeVio.Endgame.listeners.SolverListener;
import JalbeVio.Endgame.files.Options;
import JalbeVio.Endgame.files.SliceBase;
import JalbeVio.Endgame.files.SliceFiles;
import JalbeVio.GameTypes.Chess.uci.EngineSetup;
import JalbeVio.Engine.EngineFactory;
import JalbeVio.FileHandling.FileFormat.BaseFileFormat;
import JalbeVio.FileHandling.FileFormatLocalization;
import JalbeVio.FileHandling.filters.ExtensionFileFilter;
import JalbeVio.GameRecord.GameRecordFactory;
import JalbeVio.GameRecord.GameResult;
import JalbeVio.GameRecord.Move.Move;
import JalbeVio.GameRecord.Position.GamePosition;
import JalbeVio.GameRecord.Position.Piece;
import JalbeVio.GameRecord.Position.PositionIterator;
import JalbeVio.GameRecord.notation.MoveFormatter;
import JalbeVio.OpeningKind;
import JalbeVio.Settings.BoardGameLocalization;
import JalbeVio.Settings.BoardGameSettings;
import JalbeVio.context.GameContext;
import JalbeVio.context.endgame.EndgameDatabaseDownloadSpec;
import JalbeVio.GameTypes.checkers.CheckersGameType;
import JalbeVio.GameTypes.checkers3.OthelloGameType;
import JalbeVio.GameTypes.draughts.DraughtsGameType;
import JalbeVio.GameTypes.Chess.ChessGameType;
import JalbeVio.GameTypes.Xiangqi.XiangqiGameType;
import CommonLibrary.CacheSize;
import CommonLibrary.Functions.ReflectionFunctions;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

/**
 * One instance per game is held in the public static fields at the end of the class. getAllTypes
 * and forId find them by reflection.
 */
public abstract class GameType
    <PositionType extends GamePosition, MoveType extends Move, MoveFormatType extends MoveFormatter,
        SliceSpecifierType extends SliceBase,
        GameTypeConverterType extends PositionNumbering, GameTypePropertiesType extends GameTypeProperties <PositionType, MoveType, MoveFormatType>,
        GameTypeFactoryType extends GameTypeFactory <PositionType, MoveType, SliceSpecifierType>> {

  /**
   * @return an endgame converter specific to this game type.
   */
  public abstract GameTypeConverterType getConverter();

  /**
   * Gets the game's properties.
   *
   * @return the properties object
   */
  public abstract GameTypePropertiesType getProperties();

  public abstract GameTypeFactoryType getFactory();
  public abstract SliceSpecifierType loadGameFromPath(Path path, int numColours, boolean kingsAllowed, boolean stripped, boolean checkData);
  public abstract SliceSpecifierType copyEndgameDatabase(SliceSpecifierType sliceSpecifier, int numColours, boolean kingsAllowed, boolean stripped, boolean checkData, Path targetDir);

  /**
   * @return a file filter specific to this game type.
   */
  public abstract ExtensionFileFilter createPdnHandler(BoardGameLocalization localization);
  public abstract ExtensionFileFilter createTextHandler(BoardGameLocalization localization);
  /**
   * Creates all available save and load handlers for this game type.
   *
   * @return An array with save and load filters specific to this game type.
   */
  public ExtensionFileFilter[] createAllHandlers(BoardGameLocalization l10n) {
    // By default only the PDN handler is returned. createTextHandler is not included unless a
    // subclass overrides this method.
    return new ExtensionFileFilter[]{createPdnHandler(l10n)};
  }

  /**
   * @return the class of moves used in this game type.
   */
  public abstract Class<MoveType> getMoveClass();
  /**
   * @return the class of positions used in this game type.
   */
  public abstract Class<PositionType> getPositionClass();

  /**
   * Liefert die Klasse der Suchmaschine für den gewünschten Typ.
   *
   * @param type Typ, für den die Engine gesucht werden soll
   */  public abstract Class getEngineClass(OpeningKind type);

  /**
   * @return a position iterator for the specific game type.
   */
  public abstract PositionIterator<PositionType, MoveType> createPositionIterator();
  /**
   * Creates all available engines for this game type from the given entries.
   *
   * @param entries the engine entries
   * @return a list of all game specific engine factories.
   */
  public abstract List<EngineFactory> createEngines(List<EngineSetup> entries);

  public List<EngineSetup> findEngineEntries(Path path) {
    // By default there are no engine entries, given as an immutable empty list.
    return List.of();
  }

  public List<EngineSetup> loadEngineEntries(Path path) {
    return List.of();
  }

  /**
   * @return the identification number of the game, see {@link GameIds}.
   */
  public abstract byte getId();

  /**
   * @return global application settings.
   */
  public abstract AppSettings getAppSettings();

  /**
   * @return a localized name of the game type to be used in program settings
   * and dialogs (such as "chess" in English).
   */
  public abstract String getName();

  /**
   * @return An array of piece items
   */
  public abstract Piece[] createInitialPositions();

  @Override
  public String toString() {
    // Returns the localized name, so lists and dialogs show the name in the current language.
    return getName();
  }

  /**
   * Opens the endgame tablebase for this game type according to the given settings.
   *
   * @param context settings
   */
  public AbstractDatabase openDatabase(GameContext context) {
    // By default this opens the cached tablebase, not the paged one.
    return openCachedDatabase(context);
  }

  /**
   * @return whether this game type supports tablebases.
   */
  public boolean hasDatabases() {
    // Defaults to true, while hasEndgameDatabase defaults to false. Subclasses override each one
    // separately.
    return true;
  }

  public boolean supportsPositionSetup() {
    return false;
  }

  /**
   * The outcome the game's own rules give a line whose last position is not terminal, for
   * example by repetition.
   *
   * @param positions the positions of the line in order, the last one being the current position
   * @return the outcome, or UNKNOWN when no rule of the game decides it
   */
  public GameResult resolveOutcome(List<GamePosition> positions) {
    // Games without such rules decide only through their terminal positions.
    return GameResult.UNKNOWN;
  }

  /**
   * The bound is inclusive, so equal values pass.
   */
  public boolean isAtLeast(int actual, int required) {
    return actual >= required;
  }

  public EndgameDatabaseDownloadSpec getDownloadSpec() {
    // Null means there is no download spec, so callers must check for it.
    return null;
  }

  /**
   * @param context settings
   * @return whether an endgame database is available for this game type
   */
  public boolean hasEndgameDatabase(GameContext context) {
    return false;
  }

  /**
   * Creates an {@link EndgameSolver} for this game type; the default returns null.
   */
  public EndgameSolver createEndgameSolver(GameContext context) {
    // Callers must handle null.
    return null;
  }

  public List<Path> findEndgamePaths(Path path, JalbeVio.Endgame.files.Options options) {
    // Returns at most one path: the first missing file, or an empty list when all files exist.
    Path firstMissing = DatabaseFiles.firstMissingPath(path, options, getProperties().getSliceIndexes(), getConverter());
    return firstMissing == null ? List.of() : List.of(firstMissing);
  }

  /**
   * Opens the paged endgame tablebase for this game type according to the given settings.
   */
  public PagedSliceDatabase openPagedDatabase(GameContext context) {
    final BoardGameSettings settings = context.getSettings();
    final var options = getFactory().getOptions(settings.DATABASE_SELECTION.getValue());
    final Path path = settings.endgameDatabaseDirectory(context.getClockSettings().principalRoot);
    final SliceFiles files = new SliceFiles(path, path, StripPreference.PREFER_NON_STRIPPED_PAGES);

    // The setting counts megabytes of 1000 * 1000 bytes, so 64 gives 64,000,000 bytes. One thread
    // is added to the search threads, missing files throw, and initialization does not run in the
    // background.
    return createPagedDatabase(options, new CacheSize(settings.DATABASE_CACHE_MB.getValue() * 1000 * 1000),
        settings.NUMBER_OF_SEARCH_THREADS.getValue() + 1, true, false, settings.DATABASE_LOOKUP_LEVELS.getValue(), files,
        new NullSolverListener());
  }

  /**
   * Creates an endgame tablebase with the given options and cache size.
   *
   * @return the tablebase object
   */
  public PagedSliceDatabase createPagedDatabase(Options options, CacheSize cache, int threadCount,
                                                boolean throwIfNonExistent, boolean initializeInBackground, int cacheLevels, SliceFiles dataFiles,
                                                SolverListener listener) {
    if (throwIfNonExistent) {
      // The files are checked before the indexer is created. The first missing path becomes the
      // message of the IllegalArgumentException.
      final Path firstMissingPath = DatabaseFiles.firstMissingPath(dataFiles.rootPath, options, getProperties().getSliceIndexes(), getConverter());

      if (firstMissingPath != null) {
        throw new IllegalArgumentException(firstMissingPath.toString());
      }
    }

    PositionIndexer indexer = getFactory().createIndexer();

    // For example, threadCount 3 gives 8000000 * 5 = 40,000,000.
    return new PagedSliceDatabase
        (this, dataFiles, indexer,
            cache, options, 8000000 * (threadCount + 2), 100000,
            initializeInBackground, cacheLevels,
            listener);
  }

  /**
   * Opens the endgame tablebase for this game type according to the given settings.
   */
  public CachedDatabase openCachedDatabase(GameContext context) {
    final BoardGameSettings settings = context.getSettings();
    final var options = getFactory().getOptions(settings.DATABASE_SELECTION.getValue());
    final GameTypeProperties <PositionType, MoveType, MoveFormatType> properties = getProperties();
    // A selection not listed for the current enabled state is rejected. contains relies on
    // Options.equals.
    if (!getFactory().listDatabaseOptions(properties.isEnabled(), context.getLocalization()).contains(options)) {
      throw new IllegalArgumentException("Illegal database selection: " + options);
    }
    final Path path = settings.endgameDatabaseDirectory(context.getClockSettings().principalRoot);
    final SliceFiles files = new SliceFiles(path, path, StripPreference.PREFER_NON_STRIPPED_PAGES);

    return createCachedDatabase(options, new CacheSize(settings.DATABASE_CACHE_MB.getValue() * 1000 * 1000),
        settings.NUMBER_OF_SEARCH_THREADS.getValue() + 1, true, false, settings.DATABASE_LOOKUP_LEVELS.getValue(), files,
        new NullSolverListener());
  }

  /**
   * Creates a cached endgame tablebase with the given options and cache size.
   *
   * @return the tablebase object
   */
  public CachedDatabase createCachedDatabase(Options options, CacheSize cache, int threadCount,
                                             boolean throwIfNonExistent, boolean initializeInBackground, int cacheLevels,
                                             SliceFiles dataFiles, SolverListener listener) {
    if (throwIfNonExistent) {
      final Path firstMissingPath = DatabaseFiles.firstMissingPath(dataFiles.rootPath, options, getProperties().getSliceIndexes(), getConverter());

      if (firstMissingPath != null) {
        throw new IllegalArgumentException(firstMissingPath.toString());
      }
    }

    PositionIndexer indexer = getFactory().createIndexer();
    // divide by 10 until the part fits into an int and the cache splits into more than threadCount + 2 parts
    long lCacheThres = cache.getBytes();
    long lCacheParts;
    // For example, 1,000,000,000 bytes with threadCount 3 stops after one pass: the part is
    // 100,000,000 and there are 10 parts, more than 5. With threadCount 9 it needs two passes and
    // stops at a 10,000,000 part. The cache must be big enough to reach a valid split before the
    // part drops to 0, or the division throws ArithmeticException.
    do {
      lCacheThres /= 10L;
      lCacheParts = cache.getBytes() / lCacheThres;
    } while (lCacheThres > Integer.MAX_VALUE || lCacheParts <= threadCount + 2);
    // The int cast cannot truncate, because the loop exits only once lCacheThres is at most
    // Integer.MAX_VALUE.
    return new CachedDatabase
        (this, dataFiles, options, initializeInBackground, indexer,
            cache, 8000000 * (threadCount + 2), (int) lCacheThres,
            100000,
            cacheLevels,
            listener);
  }

  /**
   * Creates the file format handler for this game type according to the current settings.
   *
   * @return the newly created file format handler
   */
  public BaseFileFormat createFileFormat(FileFormatLocalization l10n) {
    try {
      // getConstructor matches only public constructors with these exact parameter types. The
      // format class therefore needs a public (GameType, GameRecordFactory,
      // FileFormatLocalization, Integer) constructor, with Integer and not int.
      Constructor constructor =
          getProperties().getFormatClass().getConstructor(new Class[]{GameType.class, GameRecordFactory.class, FileFormatLocalization.class, Integer.class});
      GameRecordFactory fact = GameRecordFactory.createStandardFactory();

      // The processor count is autoboxed to match the Integer parameter.
      int numThreads = Runtime.getRuntime().availableProcessors();
      return (BaseFileFormat) constructor.newInstance(new Object[]{this, fact, l10n, numThreads});
    } catch (NoSuchMethodException | InvocationTargetException | InstantiationException | IllegalAccessException e) {
      // Reflective failures become an unchecked RuntimeException. This includes exceptions thrown
      // by the constructor itself, which arrive wrapped in an InvocationTargetException.
      throw new RuntimeException(e);
    }
  }

  /**
   * Creates the file format handler for this game type according to the current settings.
   *
   * @return the newly created file format handler
   */
  public BaseFileFormat createFileFormat(FileFormatLocalization l10n, GameRecordFactory fact) {
    // Same as the overload above, but it uses the caller's factory instead of a new standard one.
    try {
      Constructor constructor =
          getProperties().getFormatClass().getConstructor(new Class[]{GameType.class, GameRecordFactory.class, FileFormatLocalization.class, Integer.class});

      int numThreads = Runtime.getRuntime().availableProcessors();
      return (BaseFileFormat) constructor.newInstance(new Object[]{this, fact, l10n, numThreads});
    } catch (NoSuchMethodException | InvocationTargetException | InstantiationException | IllegalAccessException e) {
      throw new RuntimeException(e);
    }
  }

  public static List<GameType> getAllTypes() {
    var allTypesList = new ArrayList<GameType>();

    // Every returned field is read as a static field through get(null) and cast to GameType. Each
    // call builds a new list.
    for (Field field : (List<Field>) (List) ReflectionFunctions.getStaticFields(GameType.class)) {
      try {
        allTypesList.add(((GameType) field.get(null)));
      } catch (IllegalAccessException e) {
        throw new RuntimeException(e);
      }
    }
    return allTypesList;
  }

  /**
   * Looks up the game type with the given id.
   *
   * @param id the identifier code
   * @return the game type
   */
  public static GameType fromId(byte id) {
    // A linear scan where the first match wins. An unknown id throws IllegalArgumentException.
    for (GameType type : getAllTypes()) {
      if (type.getId() == id) {
        return type;
      }
    }
    throw new IllegalArgumentException("invalid game id: " + id);
  }

  // @formatter:off
  /** Impl Checkers */  public static GameType checkers = new CheckersGameType();  // NOSONAR
  /** Impl Draughts */  public static GameType draughts  = new DraughtsGameType();  // NOSONAR
  /** Impl Chess */  public static GameType chess    = new ChessGameType();     // NOSONAR
  /** Impl Othello */  public static GameType othello   = new OthelloGameType();  // NOSONAR
  /** Impl Xiangqi */  public static GameType xiangqi   = new XiangqiGameType();  // NOSONAR
  // @formatter:on
}
