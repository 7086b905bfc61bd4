/*
 * Runs the built-in checkers engine, and the chess engine with an opening book, on a
 * BoardGameSession opened on a temporary root. engine() sets the boardgames.root property, builds
 * a terminal context and a session, and sets up content and the endgame database on the event
 * thread. It then either lets the session start its own engine or builds one from the factory
 * named Default, wired to the shared listener list. analyse starts a search and waits for the
 * final report, which arrives through that list; params builds the search request from the
 * settings. close() shuts down the engine, the session, the event thread and the context in that
 * order, and restores the property.
 */
package JalbeVio.Engine;

import JalbeVio.AppMode;
import JalbeVio.EventThread;
import JalbeVio.Endgame.files.Options;
import JalbeVio.Engine.evaluation.AnalysisResult;
import JalbeVio.Engine.limits.FixedDepthLimit;
import JalbeVio.Engine.limits.FixedTimeLimit;
import JalbeVio.Engine.limits.SearchLimit;
import JalbeVio.Engine.limits.SkillLevel;
import JalbeVio.GameRecord.GameCollection;
import JalbeVio.GameRecord.Position.GamePosition;
import JalbeVio.GameTypes.GameType;
import JalbeVio.OpeningBook.OpeningPolicy;
import JalbeVio.OpeningBook.Repertoire;
import JalbeVio.OpeningBook.RepertoireSrs;
import JalbeVio.Settings.BoardGameLocalization;
import JalbeVio.Settings.BoardGameSettings;
import JalbeVio.Settings.GameSettings;
import JalbeVio.TerminalContext;
import JalbeVio.session.BoardGameSession;
import JalbeVio.session.ModelWorker;
import JalbeVio.session.StartupEngineHolder;
import JalbeVio.Engine.search.SearchFilter;
import JalbeVio.GameRecord.GameRecordFactory;
import JalbeVio.GameRecord.metadata.GameRecordBase;
import JalbeVio.GameRecord.analysis.PositionAnalysis;
import CommonLibrary.progress.NullProgressListener;

import JalbeVio.GameRecord.GameResult;
import JalbeVio.GameRecord.notation.MoveFormatter;
import JalbeVio.OpeningBook.BookEntry2;
import JalbeVio.OpeningBook.BookMoveInfo;
import JalbeVio.OpeningBook.OpeningBook;
import JalbeVio.OpeningBook.ResultCounts;
import JalbeVio.OpeningBook.entries.BookEntry;
import JalbeVio.OpeningBook.nodes.ListBookNode;
import CommonLibrary.Collections.offsets.FileOffsetIndex;
import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufUtil;
import io.netty.buffer.Unpooled;
import it.unimi.dsi.fastutil.ints.IntArrayList;
import it.unimi.dsi.fastutil.objects.Object2LongOpenHashMap;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import static org.junit.jupiter.api.Assertions.*;

/**
 * The checkers built-in engine, built by the game type's engine factory on the session as
 * EngineController builds it, answering a position whose best move is clear by hand.
 */
class InternalEngineTest {

    /**
     * Light to move must jump: 22-8 (22x15x8) takes 18 and 11 and nothing takes back; 22-13 takes
     * 17 for nothing; 21-14 takes 17 but 18 must then jump 22 (18x25) and 25 cannot be taken.
     * The other men keep the position out of any endgame table.
     */
    private static final String SHOT = "W:W21,22,28,29,31,32:B1,2,5,6,11,17,18";

    /**
     * engine() points the boardgames.root property here, and resultsBook writes its book file
     * here.
     */
    @TempDir
    Path root;

    private EventThread events;
    private TerminalContext context;
    private BoardGameSession session;
    private OpeningBookEngine engine;
    /**
     * Holds the property's value from before the test, restored in close(); it is null when the
     * property was not set.
     */
    private String rootBefore;
    /**
     * The factory-built engine gets this same list, so the listeners that analyse adds later still
     * receive its reports.
     */
    private final ListenerList listeners = new ListenerList();
    /**
     * Stays null unless a test sets it before engine(), which hands it to the session in
     * setContent.
     */
    private OpeningBook book;

    private OpeningBookEngine engine(GameType gameType) throws Exception {
        return engine(gameType, new GameCollection(), false);
    }

    /** Opens a session on the collection; its own engine (EngineController's build) or the factory's. */
    private OpeningBookEngine engine(GameType gameType, GameCollection collection, boolean sessionEngine) throws Exception {
        // Saved before it is overwritten, so close() can put it back.
        rootBefore = System.getProperty("boardgames.root");
        System.setProperty("boardgames.root", root.toString());
        GameSettings paths = new GameSettings(gameType);
        BoardGameSettings settings = new BoardGameSettings(gameType);
        // With ENGINE set to Default, the session builds its own engine during startup; otherwise
        // the engine is built directly below.
        if (sessionEngine) settings.ENGINE.setString("Default");
        events = new EventThread("test-events");
        context = new TerminalContext(gameType, paths, settings, new BoardGameLocalization(), events,
            new ModelWorker(), new PrintStream(new ByteArrayOutputStream(), true, StandardCharsets.UTF_8));
        session = new BoardGameSession(context);
        context.attach(session);
        StartupEngineHolder[] startup = new StartupEngineHolder[1];
        // Session setup runs on the event thread while this thread waits, so the session is ready
        // before any engine is built.
        events.invokeAndWait(() -> {
            session.openSession(collection, collection);
            session.setContent(book, null, null, Repertoire.create(gameType, session.recordFactory),
                RepertoireSrs.forGameType(gameType));
            // The endgame database is opened here so that the engine built below can take it from
            // the session.
            session.openEndgameDatabase();
            startup[0] = sessionEngine ? session.prepareStartup() : null;
        });
        if (sessionEngine) {
            // prepareStartup can return null, and then nothing needs starting before
            // finishStartup.
            if (startup[0] != null) startup[0].start();
            events.invokeAndWait(session::finishStartup);
            return session.getEngine();
        }
        // The loop keeps the last factory named Default among those the game type offers.
        EngineFactory factory = null;
        for (Object f : gameType.createEngines(List.of()))
            if (((EngineFactory) f).getName().equals("Default")) factory = (EngineFactory) f;
        // The session fills three of the factory's roles; the engine is kept in the field so that
        // analyse and close can reach it.
        engine = factory.createEngine(session, listeners, session, session.getEndgameDatabase(), settings, paths);
        return engine;
    }

    /** Runs analyzePosition and waits for the engine's final report. */
    private AnalysisResult analyse(GamePosition position, SearchParams params, AppMode mode) throws Exception {
        CompletableFuture<AnalysisResult> done = new CompletableFuture<>();
        // Each call adds a new listener. Earlier listeners stay in the list, but their futures are
        // already complete, so complete does nothing for them.
        listeners.addListener(new SearchListener() {
            public void sendText(String text) { }
            public void sendInfo(AnalysisResult info) { }
            public void receiveInfo(AnalysisResult info) { done.complete(info); }
            public void flush() { }
        });
        engine.analyzePosition(position, params, mode);
        // Waits at most 20 seconds; if no report arrives, the test fails with a TimeoutException.
        AnalysisResult result = done.get(20, TimeUnit.SECONDS);
        // The report comes before the search threads settle, and the next search expects them idle.
        if (engine instanceof InternalEngine internal) while (!internal.searcher.allIdle()) Thread.onSpinWait();
        return result;
    }

    /** The parameters EngineController.buildSearchRequest makes from the settings, the book off. */
    private SearchParams params(SearchLimit limit, AppMode mode) {
        return params(limit, mode, OpeningPolicy.OFF, GameType.checkers);
    }

    private SearchParams params(SearchLimit limit, AppMode mode, OpeningPolicy policy, GameType gameType) {
        // The evaluator options come from the endgame database the session opened in engine(), so
        // params only works after engine() has run.
        Options evaluator = session.getEndgameDatabase().getFilter();
        BoardGameSettings settings = context.getSettings();
        // Thread count, disk factor and tolerance are read from the settings at call time; the
        // book policy and the game come from the caller.
        return SearchParams.search(limit, false, policy, mode, settings.NUMBER_OF_SEARCH_THREADS.getValue(),
            settings.DATABASE_DISK_FACTOR.getValue(), settings.OPTIMALITY_TOLERANCE.getValue(), evaluator,
            settings, gameType, null);
    }

    /**
     * A book of published results as such books come: the start position and 1. a3 drawn, 1. e4
     * won by White, each linked to its source line.
     */
    private OpeningBook resultsBook(GameType type) throws Exception {
        GamePosition start = type.getFactory().createStartPosition();
        MoveFormatter san = type.getProperties().getMoveFormatter();
        // Each position maps to the byte offset of its record; a position not in the map reads as
        // -1.
        Object2LongOpenHashMap<GamePosition> offsets = new Object2LongOpenHashMap<>();
        offsets.defaultReturnValue(-1L);
        ByteBuf records = Unpooled.buffer();
        // Three lines: the start position, and the positions after 1. a3 and 1. e4, each with one
        // result.
        Map<GamePosition, GameResult> lines = Map.of(start, GameResult.DRAWN,
            start.applyMove(san.parseMove("a3", start)), GameResult.DRAWN, start.applyMove(san.parseMove("e4", start)), GameResult.WHITE);
        // Map.of gives no fixed order, but each position's offset is taken right before its own
        // record is written, so the order does not matter.
        lines.forEach((position, result) -> {
            ResultCounts counts = new ResultCounts();
            // Each line counts as a single game with its result.
            counts.record(result);
            BookEntry entry = new BookEntry(type, new ListBookNode(type, position, result, new IntArrayList(), IntArrayList.of(0), counts));
            // The offset points at the length prefix, and the entry follows it.
            offsets.put(position, records.writerIndex());
            records.writeInt(entry.getSerializedSize());
            entry.write(records);
        });
        // Only the records go to disk here; the offset map stays in memory and is passed to the
        // book directly.
        Path file = Files.write(root.resolve("xag.content"), ByteBufUtil.getBytes(records));
        // The length given is the total byte count of the records, which matches the file just
        // written.
        return new OpeningBook(type, records.writerIndex(), new FileOffsetIndex(root.resolve("xah.content")),
            new FileOffsetIndex(root.resolve("xac.content")), new BookMoveInfo[] {new BookMoveInfo("published", "line", "main")},
            new BookEntry2[0], offsets, file, root.resolve("xah.content"));
    }

    @AfterEach
    void close() throws Exception {
        // Only a factory-built engine is held in the field, so an engine the session built is left
        // to session.shutdown.
        if (engine instanceof InternalEngine internal) internal.shutdown();
        // events is null when a test never called engine(), as in
        // levelsAndParametersKeepTheirBounds, and then there is no session to close.
        if (events != null) {
            events.invokeAndWait(() -> session.shutdown(true));
            events.close();
            context.close();
        }
        // Puts the property back as it was, or removes it if it was unset before.
        if (rootBefore == null) System.clearProperty("boardgames.root");
        else System.setProperty("boardgames.root", rootBefore);
    }

    @Test
    void findsTheDoubleJumpAtDepthTimeAndSkill() throws Exception {
        engine(GameType.checkers);
        GamePosition shot = GameType.checkers.getFactory().parsePosition(SHOT);
        // The same engine answers all three limits in turn; analyse waits for its threads to go
        // idle between them.
        for (SearchLimit limit : List.of(FixedDepthLimit.FIXED_5, FixedTimeLimit.TIMED_1S, SkillLevel.forRating(1700))) {
            AnalysisResult result = analyse(shot, params(limit, AppMode.PLAY), AppMode.PLAY);
            assertEquals("22-8", result.getFocusMoveText(), limit.toString());
            // The test requires a positive score, since light wins two men for nothing.
            assertTrue(result.getFocusScoreValue() > 0, limit + " " + result.getFocusScoreValue());
        }
    }

    @Test
    void analysesWithoutAnOpeningBook() throws Exception {
        engine(GameType.checkers);
        GamePosition shot = GameType.checkers.getFactory().parsePosition(SHOT);
        // Analysis always asks the book (MOST_PLAYED); with no book open it must just search.
        AnalysisResult result = analyse(shot, params(FixedDepthLimit.FIXED_5, AppMode.ANALYSIS), AppMode.ANALYSIS);
        assertEquals("22-8", result.getFocusMoveText());
    }

    @Test
    void analysesAGame() throws Exception {
        GamePosition shot = GameType.checkers.getFactory().parsePosition(SHOT);
        // The game record starts at the shot position, which is where its analysis is looked up
        // afterwards.
        GameRecordBase game = GameRecordFactory.createDefaultFactory().createRecordAtPosition(GameType.checkers, "shot", shot);
        GameCollection collection = new GameCollection();
        collection.add(game);
        // This path builds the engine through the session's own startup, so the name checked is
        // that of the session's engine.
        OpeningBookEngine live = engine(GameType.checkers, collection, true);
        assertEquals("Internal Engine", live.getName());
        // The analyzer runs the session's engine at depth 5 and reports its progress nowhere.
        GameAnalyzer analyzer = new GameAnalyzer(session, FixedDepthLimit.FIXED_5, new SearchFilter(new boolean[] {true}, false),
            context.getSettings(), new NullProgressListener(), events);
        analyzer.analyse(GameType.checkers.getProperties().getMoveFormatter(), context.getLocalization());
        // Analyses are kept per position, so the shot's entry is looked up by the position itself.
        PositionAnalysis analysis = game.getOrCreateAnalysis().get(shot);
        assertNotNull(analysis);
        assertEquals("Internal Engine", analysis.getAnnotation());
        // The first move of the first variation is where the engine's best line begins.
        JalbeVio.GameRecord.Move.Move best = analysis.getVariation(0).getMoves().get(0);
        assertEquals("22-8", GameType.checkers.getProperties().getMoveFormatter().formatMove(best, shot,
            JalbeVio.GameRecord.notation.FormatOptions.VERBOSE));
    }

    @Test
    void playsFromTheBook() throws Exception {
        // The book has to exist before engine() runs, because engine() passes the field to the
        // session.
        book = resultsBook(GameType.chess);
        engine(GameType.chess);
        GamePosition start = GameType.chess.getFactory().createStartPosition();
        // The start position is a draw by the book; of its lines only 1. a3, which no search would
        // choose, keeps the draw.
        AnalysisResult result = analyse(start, params(FixedDepthLimit.FIXED_3, AppMode.PLAY, OpeningPolicy.MOST_PLAYED, GameType.chess), AppMode.PLAY);
        // Under MOST_PLAYED the answer comes from the book's lines, not from the depth-3 search.
        assertEquals("a3", result.getFocusMoveText());
    }

    @Test
    void levelsAndParametersKeepTheirBounds() {
        // Ratings map onto the skill levels at 1000, 1600, 2200 and 2500.
        assertSame(SkillLevel.BEGINNER, SkillLevel.forRating(999));
        assertSame(SkillLevel.INTERMEDIATE, SkillLevel.forRating(1599));
        assertSame(SkillLevel.PRO, SkillLevel.forRating(1600));
        assertSame(SkillLevel.MASTER, SkillLevel.forRating(2499));
        assertSame(SkillLevel.GRAND_MASTER, SkillLevel.forRating(2500));
        // A skill level missing from the offered levels falls to the nearest weaker one.
        assertSame(SkillLevel.PRO, SkillLevel.GRAND_MASTER.nearestWeakerIn(SearchLimit.getLevels(true)));
        // The fixed depths run 1..41; the search gets that depth and no time limit.
        SearchParams deepest = FixedDepthLimit.FIXED_41.createSearch(false, 1, 0, 60, null, OpeningPolicy.OFF, null, null, AppMode.PLAY);
        assertEquals(41, deepest.getDepth());
        assertSame(SearchParams.NO_TIME_LIMIT, deepest.getTimeLimit());
        assertEquals(java.time.Duration.ofSeconds(5),
            FixedTimeLimit.TIMED_5S.createSearch(false, 1, 0, 60, null, OpeningPolicy.OFF, null, null, AppMode.PLAY).getTimeLimit());
        // An even extension depth is refused.
        IllegalArgumentException even = assertThrows(IllegalArgumentException.class, () -> new SearchParams(4, 4,
            SearchParams.NO_TIME_LIMIT, true, false, 1, 1, 0, 60, null, OpeningPolicy.OFF, AppMode.PLAY));
        assertEquals("must be an odd extension depth", even.getMessage());
    }
}
