/*
 * Describes chess to the rest of the framework: the instance initializer creates one position
 * indexer, one set of rules and one factory per instance, and the getters hand out those same
 * objects. The class also supplies file filters for game formats, the move and position classes,
 * engine factories and opening classes. Engine lists start with built-in factories, followed by
 * UCI engines found by scanning a directory. Endgame support follows the DATABASE_SELECTION
 * setting: when it maps to Options.none, the superclass database is used and no solver is made;
 * otherwise a Syzygy tablebase is opened in the configured directory. findEndgamePaths checks
 * files on disk against a manifest, and createCachedDatabase sizes a page cache from a byte
 * budget.
 */
package JalbeVio.GameTypes.Chess;

import ApplicationFramework.AppSettings;

import JalbeVio.Endgame.Database.AbstractDatabase;
import JalbeVio.Endgame.Database.DatabaseFiles;
import JalbeVio.Endgame.Database.pagecache.CachedDatabase;
import JalbeVio.Endgame.files.Options;
import JalbeVio.Endgame.files.SliceBase;
import JalbeVio.Endgame.files.SliceFiles;
import JalbeVio.Endgame.indexing.PositionIndexer;
import JalbeVio.Endgame.listeners.SolverListener;
import JalbeVio.Endgame.solver.EndgameSolver;
import JalbeVio.GameTypes.Chess.uci.EngineSetup;
import JalbeVio.Engine.NullEngineFactory;
import JalbeVio.GameTypes.Search.SearchFactory;
import JalbeVio.FileHandling.filters.CbhFilter;
import JalbeVio.FileHandling.filters.EpdFilter;
import JalbeVio.FileHandling.filters.ExtensionFileFilter;
import JalbeVio.FileHandling.filters.GameFormatFilter;
import JalbeVio.FileHandling.filters.GamesFilter;
import JalbeVio.FileHandling.filters.PgnFilter;
import JalbeVio.GameRecord.Position.Colour;
import JalbeVio.GameRecord.Position.Piece;
import JalbeVio.GameRecord.Position.PieceType;
import JalbeVio.GameRecord.Position.PositionIterator;
import JalbeVio.GameTypes.GameType;
import JalbeVio.GameTypes.GameTypeFactory;
import JalbeVio.GameTypes.GameTypeProperties;
import JalbeVio.GameTypes.PositionNumbering;
import JalbeVio.GameTypes.Chess.Endgame.CompleteDatabaseSelection;
import JalbeVio.GameTypes.Chess.Endgame.Database.ChessEndgameDatabase;
import JalbeVio.GameTypes.Chess.Endgame.Database.ManifestEntry;
import JalbeVio.GameTypes.Chess.Endgame.Database.SyzygyManifest;
import JalbeVio.GameTypes.Chess.Endgame.Database.SyzygyTablebase;
import JalbeVio.GameTypes.Chess.Endgame.Database.SyzygyTablebaseProvider;
import JalbeVio.GameTypes.Chess.Endgame.material.Configuration;
import JalbeVio.GameTypes.Chess.Endgame.provider.ChessEndgameProvider;
import JalbeVio.GameTypes.Chess.bitboard.BitboardPosition;
import JalbeVio.GameTypes.Chess.chess960.Chess960Positions;
import JalbeVio.GameTypes.Chess.chess960.ChessOpenings;
import JalbeVio.GameTypes.Chess.uci.UciDetector;
import JalbeVio.GameTypes.Chess.uci.UciEngineFactory;
import JalbeVio.OpeningKind;
import JalbeVio.Settings.BoardGameLocalization;
import JalbeVio.Settings.BoardGameSettings;
import JalbeVio.context.GameContext;
import JalbeVio.context.endgame.EndgameDatabaseDownloadSpec;

import CommonLibrary.CacheSize;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@SuppressWarnings("rawtypes")
public class ChessGameType extends GameType {
    private final ChessPositionIndexer indexer;
    private final ChessGameRules rules;
    private final ChessGameTypeFactory factory;
    /**
     * Also returned as the download description by getDownloadSpec.
     */
    private final SyzygyTablebaseProvider endgameDatabase;
    /**
     * Maps an opening kind to the class that supplies those start positions; a kind not put here
     * has no entry.
     */
    private final HashMap<OpeningKind, Class> classByRule;

    @Override
    public ChessPositionIndexer getConverter() {
        return indexer;
    }

    @Override
    public ChessGameRules getProperties() {
        return rules;
    }

    @Override
    public ChessGameTypeFactory getFactory() {
        return factory;
    }

    {
        indexer = new ChessPositionIndexer();
        rules = new ChessGameRules();
        factory = new ChessGameTypeFactory();
        endgameDatabase = new SyzygyTablebaseProvider();
        classByRule = new HashMap<>();
        // Four opening kinds share ChessOpenings; only COMPOSED uses Chess960Positions.
        classByRule.put(OpeningKind.GAYP, ChessOpenings.class);
        classByRule.put(OpeningKind.THREE_MOVE, ChessOpenings.class);
        classByRule.put(OpeningKind.NAMED, ChessOpenings.class);
        classByRule.put(OpeningKind.NAMED_TRAP, ChessOpenings.class);
        classByRule.put(OpeningKind.COMPOSED, Chess960Positions.class);
    }

    @Override
    public ExtensionFileFilter createPdnHandler(BoardGameLocalization texts) {
        // A single filter that accepts all three extensions, for opening any supported game file.
        return new GameFormatFilter(texts, "games", "pgn", "cbh", "epd");
    }

    @Override
    public ExtensionFileFilter createTextHandler(BoardGameLocalization texts) {
        return new PgnFilter(texts);
    }

    @Override
    public ExtensionFileFilter[] createAllHandlers(BoardGameLocalization texts) {
        // The combined filter comes first, followed by one filter per format.
        return new ExtensionFileFilter[]{
                new GameFormatFilter(texts, "games", "pgn", "cbh", "epd"),
                new GamesFilter(texts),
                new PgnFilter(texts),
                new CbhFilter(texts),
                new EpdFilter(texts)};
    }

    @Override
    public byte getId() {
        // Id 0 is also the key used by getVariant and getAppSettings.
        return 0;
    }

    public GameVariant getVariant() {
        return GameVariant.forId(getId());
    }

    @Override
    public Class<ChessMove> getMoveClass() {
        return ChessMove.class;
    }

    @Override
    public Class<BitboardPosition> getPositionClass() {
        return BitboardPosition.class;
    }

    @Override
    public PositionIterator<BitboardPosition, ChessMove> createPositionIterator() {
        ChessGameTypeFactory factory = getFactory();
        // A new iterator on each call, built on the shared factory.
        PositionIterator<BitboardPosition, ChessMove> iterator = new PositionIterator<>(factory);
        return iterator;
    }

    @Override
    public List createEngines(List list) {
        // The null engine always comes first, then one UCI factory per descriptor; every list
        // element must be an EngineSetup.
        ArrayList result = new ArrayList();
        result.add(new NullEngineFactory(this));
        // The built-in search (ChessGameTypeFactory.createSearchTask) follows it.
        result.add(new SearchFactory());
        for(EngineSetup spec: (List<EngineSetup>) list) {
            result.add(new UciEngineFactory(spec));
        }
        return result;
    }

    @Override
    public List<EngineSetup> findEngineEntries(Path dir) {
        UciDetector detector = new UciDetector();
        ArrayList result = new ArrayList();
        // Keeps only entries whose executable the UCI detector recognizes, that is, where detect
        // returns non-null; the other scanned entries are dropped.
        for(EngineSetup spec: loadEngineEntries(dir)) {
            if (detector.detect(spec.getPath()) != null)
                result.add(spec);
        }
        return result;
    }

    @Override
    public List<EngineSetup> loadEngineEntries(Path dir) {
        return EngineSetup.scan(dir);
    }

    @Override
    public Class getEngineClass(OpeningKind rules) {
        // Returns null for an opening kind with no entry, as HashMap.get does.
        return classByRule.get(rules);
    }

    @Override
    public String getName() {
        return "Chess";
    }

    @Override
    public AppSettings getAppSettings() {
        return AppSettings.forGameType(getId());
    }

    @Override
    public Piece[] createInitialPositions() {
        // One entry per square of the rules, each a Light piece of PieceType.Any numbered i + 1,
        // so numbers run from 1.
        Piece[] pieces = new Piece[rules.getSquareCount()];
        for (int i = 0; i < rules.getSquareCount(); i++) {
            pieces[i] = new ChessPiece(Colour.Light, PieceType.Any, i + 1);
        }
        return pieces;
    }

    @Override
    public Configuration loadGameFromPath(Path dir, int signatureBase, boolean checkOnIndex, boolean checkDuplicates, boolean all) {
        return Configuration.findSpecifier(dir, signatureBase, checkOnIndex, checkDuplicates, all);
    }

    @Override
    public Configuration copyEndgameDatabase(SliceBase config, int materialConfig, boolean onDemand, boolean checkOnIndex,
                           boolean checkDuplicates, Path dir) {
        // The slice base is cast to Configuration, so any other SliceBase subtype throws
        // ClassCastException here.
        return Configuration.searchForward((Configuration) config, materialConfig, onDemand, checkOnIndex, checkDuplicates, dir);
    }

    @Override
    public AbstractDatabase openDatabase(GameContext context) {
        BoardGameSettings settings = context.getSettings();
        // The factory translates the stored setting; Options.none means no tablebase is
        // configured.
        Options databaseSelection = getFactory().getOptions(settings.DATABASE_SELECTION.get());
        if (databaseSelection == Options.none) return super.openDatabase(context);
        // The directory comes from the settings, resolved with the clock settings' endgame
        // directory value.
        java.nio.file.Path path = settings.endgameDatabaseDirectory(context.getClockSettings().endgameDatabaseDir);
        return new SyzygyTablebase(path, databaseSelection);
    }

    @Override
    public boolean hasDatabases() {
        return false;
    }

    @Override
    public EndgameDatabaseDownloadSpec getDownloadSpec() {
        return endgameDatabase;
    }

    @Override
    public boolean hasEndgameDatabase(GameContext context) {
        Options databaseSelection = getFactory().getOptions(context.getSettings().DATABASE_SELECTION.get());
        return databaseSelection != Options.none;
    }

    @Override
    public EndgameSolver createEndgameSolver(GameContext context) {
        // Returns null rather than a solver when no tablebase is selected, so callers must check.
        if (!hasEndgameDatabase(context))
            return null;
        BoardGameSettings settings = context.getSettings();
        Options databaseSelection = getFactory().getOptions(settings.DATABASE_SELECTION.get());
        java.nio.file.Path path = settings.endgameDatabaseDirectory(context.getClockSettings().endgameDatabaseDir);
        // Each call opens a new SyzygyTablebase and wraps it in the provider.
        return new ChessEndgameProvider(new SyzygyTablebase(path, databaseSelection));
    }

    @Override
    public List<java.nio.file.Path> findEndgamePaths(java.nio.file.Path directory, Options selection) {
        // With no selection, nothing is expected on disk.
        if (selection == Options.none) return List.of();
        // A path that is not a directory, such as a missing path or a plain file, is itself
        // reported as the one missing path.
        if (!Files.isDirectory(directory)) return List.of(directory);
        // Only complete selections have a manifest to check against; any other selection reports
        // nothing.
        if (!(selection instanceof CompleteDatabaseSelection completeSelection)) return List.of();
        // at most five files that are absent or have the wrong size
        var result = new ArrayList<java.nio.file.Path>(5);
        for (ManifestEntry manifestEntry : SyzygyManifest.forVariant(completeSelection)) {
            java.nio.file.Path file = directory.resolve(manifestEntry.fileName());
            boolean upToDate = false;
            // A file counts as present only when it is a regular file whose size matches the
            // manifest exactly; if reading the size throws IOException, the file stays listed.
            if (Files.isRegularFile(file)) {
                try {
                    if (Files.size(file) == manifestEntry.size())
                        upToDate = true;
                } catch (IOException ignored) {
                }
            }
            if (upToDate) continue;
            result.add(file);
            if (result.size() >= 5) break;
        }
        return result;
    }

    @Override
    public CachedDatabase createCachedDatabase(Options selection, CacheSize materialWeight, int maxMen,
                            boolean checkSignature, boolean hugeCache,
                            int blockSizeBase, SliceFiles files, SolverListener monitor) {
        // With signature checking on, the first missing slice file stops creation, and the
        // exception message is that path.
        if (checkSignature) {
            java.nio.file.Path missing = DatabaseFiles.firstMissingPath(files.rootPath,
                    selection, getProperties().getSliceIndexes(), getConverter());
            if (missing != null)
                throw new IllegalArgumentException(missing.toString());
        }
        PositionIndexer sliceIndexer = getFactory().createIndexer();
        long cacheSize = materialWeight.getBytes();
        long cacheSizeDiv;
        // shrink by powers of ten until it fits an int and divides the budget into more than maxMen + 2 parts
        do {
            cacheSize /= 10;
            // Example: a 10,000,000,000-byte budget with maxMen 6 gives cacheSize 1,000,000,000
            // after one pass, which fits an int, and a quotient of 10, which is above 8, so the
            // loop stops.
            cacheSizeDiv = materialWeight.getBytes() / cacheSize;
        } while (cacheSize > Integer.MAX_VALUE || cacheSizeDiv <= 2 + maxMen);
        int cacheMultiplier = (int) cacheSize;
        // This size argument grows with the piece count: maxMen 6 gives 8,000,000 * 8 =
        // 64,000,000.
        return new ChessEndgameDatabase(this, files, selection, hugeCache, sliceIndexer, materialWeight,
                8000000 * (maxMen + 2), cacheMultiplier, 100000, blockSizeBase, monitor);
    }

    @Override
    public String toString() {
        return "ChessGameType";
    }

}
