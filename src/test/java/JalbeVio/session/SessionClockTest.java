/*
 * Builds a chess session on a terminal context with its output in a buffer, runs every session
 * call on a dedicated event thread, then drives the engine, the clock and the listeners. start
 * sets the root property, opens the session and the endgame database, starts the startup engine if
 * there is one, and polls until the engine is ready; stop shuts the session down on the event
 * thread, closes that thread and the context, and restores the property. Each test sets its level
 * and mode on fresh settings before start, since start reads them to build the session.
 */
package JalbeVio.session;

import JalbeVio.AppMode;
import JalbeVio.Engine.limits.FixedTimeLimit;
import JalbeVio.Engine.limits.TimeControl;
import JalbeVio.EventThread;
import JalbeVio.GameRecord.GameCollection;
import JalbeVio.GameRecord.GameResult;
import JalbeVio.GameRecord.Position.Colour;
import JalbeVio.GameTypes.GameType;
import JalbeVio.Settings.BoardGameLocalization;
import JalbeVio.Settings.BoardGameSettings;
import JalbeVio.Settings.GameSettings;
import JalbeVio.TerminalContext;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** The end of a chess game on time, on a session started as Main starts it. */
class SessionClockTest {

    @TempDir
    Path root;

    private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
    /**
     * Session work runs on this thread; on() hands each piece of work to it and waits.
     */
    private final EventThread events = new EventThread("clock-test-events");
    /**
     * Previous value of boardgames.root, or null when it was unset, so stop can restore it.
     */
    private String rootBefore;
    private TerminalContext context;
    private BoardGameSession session;

    /** Starts the session on the settings as given, with the built-in engine, and waits for the engine. */
    private void start(BoardGameSettings settings) throws Exception {
        // setProperty returns the value it replaces, which is kept for stop.
        rootBefore = System.setProperty("boardgames.root", root.toString());
        settings.ENGINE.setString("Default");
        context = new TerminalContext(GameType.chess, new GameSettings(GameType.chess), settings,
            new BoardGameLocalization(), events, new ModelWorker(), new PrintStream(printed, true, StandardCharsets.UTF_8));
        session = new BoardGameSession(context);
        // The session is attached to the context after both exist.
        context.attach(session);
        on(() -> {
            GameCollection games = new GameCollection();
            session.openSession(games, games);
            session.openEndgameDatabase();
            StartupEngineHolder startup = session.prepareStartup();
            // prepareStartup may return null, and then nothing is started here.
            if (startup != null) startup.start();
            session.finishStartup();
            return null;
        });
        // Polls up to 100 times at 100 ms, about 10 seconds, and continues whether or not the
        // engine became ready.
        for (int wait = 0; wait < 100 && !on(session::isEngineReady); wait++) Thread.sleep(100);
    }

    private <T> T on(Callable<T> work) throws Exception {
        FutureTask<T> task = new FutureTask<>(work);
        // invokeAndWait blocks until the task has run on the event thread, so get returns at once
        // with its result or throws what the work threw, wrapped in ExecutionException.
        events.invokeAndWait(task);
        return task.get();
    }

    @AfterEach
    void stop() throws Exception {
        // The session is shut down on the event thread before that thread is closed.
        if (session != null) events.invokeAndWait(() -> session.shutdown(true));
        events.close();
        if (context != null) context.close();
        if (rootBefore == null) System.clearProperty("boardgames.root");
        else System.setProperty("boardgames.root", rootBefore);
    }

    @Test
    void aSearchStillRunningWhenTheGameEndsOnTimeDoesNotPlay() throws Exception {
        BoardGameSettings settings = new BoardGameSettings(GameType.chess);
        // The engine gets a fixed one second per move.
        settings.LEVEL.set(FixedTimeLimit.TIMED_1S);
        settings.MODE.set(AppMode.PLAY);
        start(settings);
        on(() -> { session.resetPlayFlags(); session.requestEngineMove(); return null; });
        // 300 ms lets the search start while still well inside its one second.
        Thread.sleep(300);
        // The clock ends the game while White's engine is thinking: White lost on time.
        on(() -> { session.handleTimeout(Colour.Light); return null; });
        // 1.5 seconds outlasts the one-second search, so any move it played would be in place
        // before the checks.
        Thread.sleep(1500);
        // Ply 0 means no move was recorded; the printed output is the failure message.
        assertEquals(0, (int) on(session::getPly), printed.toString());
        // White lost on time, so the result is Black's win.
        assertEquals(GameResult.BLACK, on(session::getCurrentResult));
    }

    @Test
    void noTimeIsLeftAfterAFlagAndANewStartGivesFullTime() throws Exception {
        BoardGameSettings settings = new BoardGameSettings(GameType.chess);
        // The expected full time after the restart below is one second, so this text sets one
        // second per side.
        settings.BLITZ_TOURNAMENT_TIME_CONTROL.setText("1");
        settings.LEVEL.set(TimeControl.BLITZ);
        start(settings);
        // 1. e4 starts Black's second, which runs out.
        on(() -> { session.handleUserMove(session.getGameType().getProperties().getMoveFormatter()
            .parseMove("e4", session.getPositionNow()), false); return null; });
        // Polls up to 50 times at 100 ms for the flag to fall and White to be given the win.
        for (int wait = 0; wait < 50 && on(session::getCurrentResult) != GameResult.WHITE; wait++) Thread.sleep(100);
        assertEquals(GameResult.WHITE, on(session::getCurrentResult), printed.toString());
        // Black's clock, the second, stops at zero rather than below it.
        assertEquals(Duration.ZERO, on(() -> session.getClock().getClockTwo().getRemaining()));
        on(() -> { session.resumeClock(); return null; });
        assertTrue(session.getClock().isRunning());
        // After resuming, Black's clock holds the full one second again.
        assertEquals(Duration.ofSeconds(1), on(() -> session.getClock().getClockTwo().getRemaining()));
    }

    @Test
    void aMoveTellsTheListenersTheSideNowToMove() throws Exception {
        BoardGameSettings settings = new BoardGameSettings(GameType.chess);
        settings.LEVEL.set(TimeControl.BLITZ);
        start(settings);
        // After 1. e4 Black's clock, the second one, runs: the listeners hear false, as the ticks say.
        List<Boolean> told = on(() -> {
            List<Boolean> flags = new ArrayList<>();
            // The listener is added on the event thread just before the move, so it hears only
            // this move's notification.
            session.getClock().addListener(flags::add);
            session.handleUserMove(session.getGameType().getProperties().getMoveFormatter()
                .parseMove("e4", session.getPositionNow()), false);
            // The copy is taken inside the event-thread task, before any later notification could
            // be added.
            return List.copyOf(flags);
        });
        assertEquals(1, told.size(), told.toString());
        assertFalse(told.getFirst());
    }
}
