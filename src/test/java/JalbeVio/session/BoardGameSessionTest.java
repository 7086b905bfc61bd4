package JalbeVio.session;

import JalbeVio.EventThread;
import JalbeVio.GameRecord.GameCollection;
import JalbeVio.GameRecord.Move.Move;
import JalbeVio.GameTypes.GameType;
import JalbeVio.OpeningBook.Repertoire;
import JalbeVio.OpeningBook.RepertoireSrs;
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
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

import static org.junit.jupiter.api.Assertions.*;

/** The session built as Main builds it, on a TerminalContext and an event thread. */
class BoardGameSessionTest {

    @TempDir
    Path root;

    private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
    private EventThread events;
    private TerminalContext context;
    private BoardGameSession session;
    private String rootBefore;

    private BoardGameSession open(GameType gameType) throws Exception {
        rootBefore = System.getProperty("boardgames.root");
        System.setProperty("boardgames.root", root.toString());
        GameSettings paths = new GameSettings(gameType);
        BoardGameSettings settings = new BoardGameSettings(gameType);
        events = new EventThread("test-events");
        context = new TerminalContext(gameType, paths, settings, new BoardGameLocalization(), events,
            new ModelWorker(), new PrintStream(printed, true, StandardCharsets.UTF_8));
        session = new BoardGameSession(context);
        context.attach(session);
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
        AtomicReference<T> value = new AtomicReference<>();
        AtomicReference<Exception> failed = new AtomicReference<>();
        events.invokeAndWait(() -> {
            try { value.set(work.call()); } catch (Exception e) { failed.set(e); }
        });
        if (failed.get() != null) throw failed.get();
        return value.get();
    }

    private Move parse(String text) throws Exception {
        return session.getGameType().getProperties().getMoveFormatter().parseMove(text, session.getPositionNow());
    }

    private void play(String... moves) throws Exception {
        for (String m : moves) on(() -> { session.handleUserMove(parse(m), false); return null; });
    }

    private String fen() throws Exception {
        return on(() -> session.getPositionNow().formatNotation(false));
    }

    @AfterEach
    void close() throws Exception {
        if (events != null) {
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
        play("e4", "e5", "Nf3");
        assertEquals(3, (int) on(session::getPly));
        on(() -> { session.goBack(); session.goBack(); return null; });
        assertEquals("rnbqkbnr/pppppppp/8/8/4P3/8/PPPP1PPP/RNBQKBNR b", fen().substring(0, 45));
        // Another move at ply 2 starts a new line from there; main keeps 1. e4 e5 2. Nf3.
        play("c5");
        String line = on(session::getVariantName);
        assertNotEquals("main", line);
        assertEquals(2, (int) on(session::getPly));
        assertEquals(java.util.List.of("main", line), on(() -> session.getVariantsAt(2)));
        on(() -> { session.selectMainLine(); session.goToEnd(); return null; });
        assertEquals(3, (int) on(session::getPly));
        on(() -> { session.goToStart(); return null; });
        assertEquals(0, (int) on(session::getPly));
    }
}
