/*
 * Tests the board game session as the terminal program assembles it: a TerminalContext over game
 * paths, settings, localization, an event thread and a ModelWorker, with everything printed
 * captured in a buffer. open points boardgames.root at a temporary folder, builds the context and
 * session, attaches the session and runs the startup steps on the event thread. Every later call
 * to the session goes through on, which runs it on that thread and rethrows its exception here.
 * Effects that arrive later, such as loaded games, a flag fall or the engine's reply, are polled
 * for with await. close shuts everything down and restores the property.
 */
package JalbeVio.session;

import JalbeVio.AppMode;
import JalbeVio.Engine.limits.FixedDepthLimit;
import JalbeVio.Engine.limits.TimeControl;
import JalbeVio.EventThread;
import JalbeVio.FileHandling.FileOperations;
import JalbeVio.GameRecord.GameResult;
import JalbeVio.GameRecord.Position.Colour;
import JalbeVio.GameRecord.Position.GamePosition;
import JalbeVio.GameRecord.GameCollection;
import JalbeVio.GameRecord.Move.Move;
import JalbeVio.GameTypes.GameType;
import JalbeVio.OpeningBook.Repertoire;
import JalbeVio.OpeningBook.RepertoireSrs;
import JalbeVio.Settings.BoardGameLocalization;
import JalbeVio.Settings.BoardGameSettings;
import JalbeVio.Settings.GameSettings;
import JalbeVio.TerminalContext;

import CommonLibrary.options.DefaultOptions;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

import static org.junit.jupiter.api.Assertions.*;

/** The session built as Main builds it, on a TerminalContext and an event thread. */
class BoardGameSessionTest {

    @TempDir
    Path root;

    /**
     * Assertions pass this text as their failure message, so a failing test shows what the program
     * printed.
     */
    private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
    private EventThread events;
    private TerminalContext context;
    private BoardGameSession session;
    /**
     * The boardgames.root value from before open, null when the property was unset; close restores
     * it.
     */
    private String rootBefore;

    private BoardGameSession open(GameType gameType) throws Exception {
        // The no-op consumer leaves the settings as constructed.
        return open(gameType, settings -> { });
    }

    /** Builds the session as Main does, with the settings read before the start. */
    private BoardGameSession open(GameType gameType, java.util.function.Consumer<BoardGameSettings> before) throws Exception {
        // The property is set before the settings objects are built, so anything they derive from
        // it points into the temporary folder.
        rootBefore = System.getProperty("boardgames.root");
        System.setProperty("boardgames.root", root.toString());
        GameSettings paths = new GameSettings(gameType);
        BoardGameSettings settings = new BoardGameSettings(gameType);
        // This runs before the context exists, so the startup steps below already see a test's
        // changed settings.
        before.accept(settings);
        events = new EventThread("test-events");
        context = new TerminalContext(gameType, paths, settings, new BoardGameLocalization(), events,
            new ModelWorker(), new PrintStream(printed, true, StandardCharsets.UTF_8));
        session = new BoardGameSession(context);
        context.attach(session);
        // Startup order used here: an empty collection is passed as both openSession arguments,
        // content gets a fresh repertoire and RepertoireSrs for the game type, the opened endgame
        // database is published to the context, then startup is prepared and finished. The holder
        // that prepareStartup returns is not started here, unlike in SessionClockTest.
        on(() -> {
            GameCollection collection = new GameCollection();
            session.openSession(collection, collection);
            session.setContent(null, null, null, Repertoire.create(gameType, session.recordFactory),
                RepertoireSrs.forGameType(gameType));
            context.publish(session.openEndgameDatabase());
            session.prepareStartup();
            session.finishStartup();
            return null;
        });
        return session;
    }

    /** Runs on the event thread and returns the value. */
    private <T> T on(Callable<T> work) throws Exception {
        // The result and any exception are carried out of the event thread through these
        // references, so a failure inside work is rethrown in the test thread instead of being
        // swallowed there.
        AtomicReference<T> value = new AtomicReference<>();
        AtomicReference<Exception> failed = new AtomicReference<>();
        events.invokeAndWait(() -> {
            try { value.set(work.call()); } catch (Exception e) { failed.set(e); }
        });
        if (failed.get() != null) throw failed.get();
        return value.get();
    }

    private Move parse(String text) throws Exception {
        // The text is parsed against the session's current position, so a move's meaning depends
        // on where the session stands.
        return session.getGameType().getProperties().getMoveFormatter().parseMove(text, session.getPositionNow());
    }

    private void play(String... moves) throws Exception {
        // Each move is parsed and played in its own event-thread call, so each one sees the
        // position the previous move left.
        for (String m : moves) on(() -> { session.handleUserMove(parse(m), false); return null; });
    }

    private String fen() throws Exception {
        return on(() -> session.getPositionNow().formatNotation(false));
    }

    /** Polls the event thread until the condition holds, at most 10 s. */
    private boolean await(Callable<Boolean> condition) throws Exception {
        // The deadline is 10 000 ms from now; with a 20 ms pause between checks, the condition is
        // checked at most about 500 times.
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            if (on(condition)) return true;
            Thread.sleep(20);
        }
        return false;
    }

    @AfterEach
    void close() throws Exception {
        // events is still null when open was never reached, and then there is no session to shut
        // down.
        if (events != null) {
            // The session is shut down on the event thread while that thread still runs; only then
            // are the thread and the context closed.
            events.invokeAndWait(() -> session.shutdown(true));
            events.close();
            context.close();
        }
        if (rootBefore == null) System.clearProperty("boardgames.root");
        else System.setProperty("boardgames.root", rootBefore);
    }

    @Test
    void navigatesAndEditsTheCollection() throws Exception {
        open(GameType.chess);
        // After 1. e4 e5 2. Nf3 the ply is 3, and two steps back reach ply 1, the position after
        // 1. e4 with Black to move, as the FEN check shows.
        play("e4", "e5", "Nf3");
        assertEquals(3, (int) on(session::getPly));
        on(() -> { session.goBack(); session.goBack(); return null; });
        assertTrue(fen().startsWith("rnbqkbnr/pppppppp/8/8/4P3/8/PPPP1PPP/RNBQKBNR b"), fen());
        // Another move at ply 2 starts a new line from there; main keeps 1. e4 e5 2. Nf3.
        play("c5");
        // The new line gets a name other than main, and both lines are listed at ply 2.
        String line = on(session::getVariantName);
        assertNotEquals("main", line);
        assertEquals(2, (int) on(session::getPly));
        assertEquals(java.util.Set.of("main", line), new java.util.HashSet<>(on(() -> session.getVariantsAt(2))));
        on(() -> { session.selectMainLine(); session.goToEnd(); return null; });
        assertEquals(3, (int) on(session::getPly));
        on(() -> { session.goToStart(); return null; });
        assertEquals(0, (int) on(session::getPly));
        // A comment on ply 3 stays with the move; the start has no move to comment.
        assertTrue(on(() -> session.setComment(3, "develops", true)));
        assertEquals("develops", on(() -> session.getMoveAt(3).getComment()));
        // Setting the same text again reports false because nothing changed.
        assertFalse(on(() -> session.setComment(3, "develops", true)));
        // Deleting the last move of the main line leaves it two plies deep and marks the game
        // changed.
        assertTrue(on(() -> session.deleteLastMove()));
        assertEquals(2, (int) on(session::getMaxDepth));
        assertTrue(on(session::isChanged));
    }

    @Test
    void loadsAFileThroughTheLoadTaskAndOpensEachGame() throws Exception {
        open(GameType.chess);
        Path file = Files.writeString(root.resolve("two.pgn"), "[White \"a\"]\n[Black \"b\"]\n[Result \"*\"]\n\n1. e4 e5 *\n\n"
            + "[White \"c\"]\n[Black \"d\"]\n[Result \"*\"]\n\n1. d4 d5 2. c4 *\n");
        // The load task runs directly in the test thread, but the test waits for the count to
        // reach 2 rather than checking it at once.
        FileOperations.openLoadTask(file.toFile(), context.getFileFormat(), DefaultOptions.create(), context, false, false).run();
        assertTrue(await(() -> session.getGameCount() == 2), printed.toString());
        // Games are numbered from 1: game 2 is 1. d4 d5 2. c4, three plies ending with Black to
        // move, and game 1 is 1. e4 e5, two plies.
        on(() -> { session.selectGame(2); session.goToEnd(); return null; });
        assertEquals(3, (int) on(session::getPly));
        assertTrue(fen().startsWith("rnbqkbnr/ppp1pppp/8/3p4/2PP4/8/PP2PPPP/RNBQKBNR b"), fen());
        on(() -> { session.selectGame(1); session.goToEnd(); return null; });
        assertEquals(2, (int) on(session::getPly));
    }

    @Test
    void addsSelectsPromotesAndDeletesVariations() throws Exception {
        open(GameType.chess);
        play("e4", "e5", "Nf3");
        // Going back to ply 1 and playing 1... c5 starts the second line.
        on(() -> { session.goBack(); session.goBack(); return null; });
        play("c5");
        String line = on(session::getVariantName);
        on(() -> { session.selectMainLine(); return null; });
        assertEquals("main", on(session::getVariantName));
        on(() -> { session.selectVariant(line); return null; });
        // Promoted, 1... c5 becomes the main line and 1... e5 2. Nf3 the side line.
        assertTrue(on(session::promoteCurrentVariant));
        assertEquals("main", on(session::getVariantName));
        // After promotion, main holds 1. e4 c5 (ply 2, White to move), while the old moves 1. e4
        // e5 2. Nf3 remain under the side line's name, with 2 and 3 moves respectively.
        assertTrue(on(() -> session.getPositionIn("main", 2).formatNotation(false))
            .startsWith("rnbqkbnr/pp1ppppp/8/2p5/4P3/8/PPPP1PPP/RNBQKBNR w"));
        assertTrue(on(() -> session.getPositionIn(line, 3).formatNotation(false))
            .startsWith("rnbqkbnr/pppp1ppp/8/4p3/4P3/5N2/PPPP1PPP/RNBQKB1R b"));
        assertEquals(2, (int) on(() -> session.getGame().getVariantMoveCount("main")));
        assertEquals(3, (int) on(() -> session.getGame().getVariantMoveCount(line)));
        // Main cannot be promoted or deleted; the side line can be deleted.
        on(() -> { session.selectMainLine(); return null; });
        assertFalse(on(session::promoteCurrentVariant));
        // Deleting while main is selected leaves main in place.
        on(() -> { session.deleteCurrentVariant(); return null; });
        assertTrue(on(() -> session.hasVariant("main")));
        on(() -> { session.selectVariant(line); session.deleteCurrentVariant(); return null; });
        // Deleting the side line leaves only main at ply 2, and the session stays at ply 2.
        assertEquals(java.util.List.of("main"), on(() -> session.getVariantsAt(2)));
        assertEquals(2, (int) on(session::getPly));
    }

    @Test
    void endsTheGameOnTimeWhenTheClockRunsOut() throws Exception {
        open(GameType.chess);
        // The time control and level are changed on the live settings after open; the first move
        // then starts the clock with them.
        context.getSettings().BLITZ_TOURNAMENT_TIME_CONTROL.setText("1");
        context.getSettings().LEVEL.set(TimeControl.BLITZ);
        // 1. e4 starts the clock with Black to move; Black's one second runs out and White wins.
        play("e4");
        assertTrue(await(() -> session.getCurrentResult() == GameResult.WHITE), printed.toString());
        assertFalse(session.getClock().isRunning());
        // Light is White's colour here (the clock test passes Light for White), so the printed
        // line names the winner.
        assertTrue(printed.toString().contains("game over: " + Colour.Light), printed.toString());
    }

    @Test
    void theEngineAnswersTheUsersMove() throws Exception {
        // Built-in engine, fixed depth 1 and play mode, all set before the context is built.
        open(GameType.checkers, settings -> {
            settings.ENGINE.setString("Default");
            settings.LEVEL.set(FixedDepthLimit.FIXED_1);
            settings.MODE.set(AppMode.PLAY);
        });
        on(() -> { session.resetPlayFlags(); return null; });
        assertTrue(await(session::isEngineReady), printed.toString());
        play("11-15");
        // Ply 2 means the engine has replied to the user's 11-15.
        assertTrue(await(() -> session.getPly() == 2), printed.toString());
        // The engine's reply is a legal move of the position after 11-15.
        GamePosition afterUser = on(() -> session.getPositionAt(1));
        assertTrue(afterUser.isLegalMove(on(() -> session.getMoveAt(2))));
    }

    @Test
    void answersADrawOfferUnlessTheGameChangedMeanwhile() throws Exception {
        open(GameType.chess);
        play("e4");
        // The guard is taken after 1. e4 and only resumed after 1... e5, so the stale answer
        // leaves the result UNKNOWN, while a guard taken and resumed at once makes the game DRAWN.
        OnceGuard stale = on(session::answerDrawOffer);
        play("e5");
        on(() -> { stale.resume(); return null; });
        assertEquals(GameResult.UNKNOWN, on(session::getCurrentResult));
        on(() -> { session.answerDrawOffer().resume(); return null; });
        assertEquals(GameResult.DRAWN, on(session::getCurrentResult));
    }

    @Test
    void solvesAPuzzle() throws Exception {
        open(GameType.chess);
        // The puzzle shows Black's blunder 3... Nf6 first; White mates with 4. Qxf7#.
        Path file = root.resolve("puzzles.pgn");
        Files.writeString(file, "[Event \"mate\"]\n[White \"a\"]\n[Black \"b\"]\n[Result \"1-0\"]\n"
            + "[FEN \"r1bqkbnr/pppp1ppp/2n5/4p2Q/2B1P3/8/PPPP1PPP/RNB1K1NR b KQkq - 3 3\"]\n\n3... Nf6 4. Qxf7# 1-0\n");
        on(() -> {
            GameCollection puzzles = FileOperations.loadGame(file.toFile(), context.getFileFormat(),
                context.getLocalization(), context, true);
            session.setContent(null, puzzles, null, session.getRepertoire(), session.getRepertoireSrs());
            context.getSettings().MODE.set(AppMode.PUZZLE);
            // The loaded puzzles are passed as the second content argument and puzzle mode is set
            // before openPuzzle(1) is called.
            session.openPuzzle(1);
            return null;
        });
        assertTrue(on(session::isPuzzleRecordActive));
        // Ply 1 means Black's blunder 3... Nf6 is already played and White is to move.
        assertEquals(1, (int) on(session::getPly), fen());
        // A wrong move is rejected and the ply stays 1; the mating move completes the puzzle and
        // is played, reaching ply 2.
        assertEquals(PuzzleResult.INCORRECT, on(() -> session.checkPuzzleMove(parse("Qh6"))));
        assertEquals(1, (int) on(session::getPly));
        assertEquals(PuzzleResult.COMPLETE, on(() -> session.checkPuzzleMove(parse("Qxf7"))));
        assertEquals(2, (int) on(session::getPly));
    }

    @Test
    void analysesThroughALeaseAndRunsDeferredWorkAfterIt() throws Exception {
        open(GameType.checkers);
        assertTrue(await(session::isEngineReady), printed.toString());
        // startAnalysis hands out a lease holding the engine, or null when it cannot give one.
        AnalysisLease lease = on(session::startAnalysis);
        assertNotNull(lease);
        assertNotNull(lease.getEngine());
        // While the lease is out, a second one is refused and work waits.
        assertNull(on(session::startAnalysis));
        AtomicBoolean ran = new AtomicBoolean();
        // runOrDefer returns false when it defers the work; closing the lease later runs it, which
        // await observes.
        assertFalse(on(() -> session.runOrDefer(() -> ran.set(true))));
        assertFalse(ran.get());
        lease.close();
        assertTrue(await(ran::get));
    }

    @Test
    void shutsDownAndRefusesAnalysisAfterwards() throws Exception {
        open(GameType.checkers);
        // shutdown reports true, and from then on startAnalysis gives null.
        assertTrue(on(() -> session.shutdown(true)));
        assertNull(on(session::startAnalysis));
    }
}
