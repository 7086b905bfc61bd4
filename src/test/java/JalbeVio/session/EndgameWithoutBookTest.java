/*
 * Tests that the session finds a position's result in an opened endgame database when no opening
 * book is present. A small table file is written into the endgame database folder that
 * GameSettings derives from a temporary root, and a one-game PGN is loaded from a king-and-queen
 * versus king position. The session, database and game are then opened on the event thread, with
 * no startup steps. The evaluator is polled for the shown position until it gives a result or 10
 * seconds pass. The root property is set first and restored in finally.
 */
package JalbeVio.session;

import JalbeVio.EventThread;
import JalbeVio.FileHandling.FileFormatLocalization;
import JalbeVio.GameRecord.GameCollection;
import JalbeVio.GameRecord.GameResult;
import JalbeVio.GameTypes.GameType;
import JalbeVio.OpeningBook.Repertoire;
import JalbeVio.OpeningBook.RepertoireSrs;
import JalbeVio.Settings.BoardGameLocalization;
import JalbeVio.Settings.BoardGameSettings;
import JalbeVio.Settings.GameSettings;
import JalbeVio.TerminalContext;

import CommonLibrary.options.DefaultOptions;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.atomic.AtomicReference;

import static org.junit.jupiter.api.Assertions.assertEquals;

/** An endgame database open with no opening book, as the start opens it when no book was built. */
class EndgameWithoutBookTest {

    @TempDir
    Path root;

    @Test
    void evaluatesTheShownGameInTheDatabase() throws Exception {
        String rootBefore = System.getProperty("boardgames.root");
        // Set before GameSettings is built, because the database folder used below comes from
        // paths.
        System.setProperty("boardgames.root", root.toString());
        GameType chess = GameType.chess;
        GameSettings paths = new GameSettings(chess);
        // KQvK.rtbw in the constant form that SyzygyTablebaseTest describes: White wins with either side to move.
        Files.write(Files.createDirectories(paths.endgameDatabaseDir).resolve("KQvK.rtbw"), new byte[] {
            0x71, (byte) 0xe8, 0x23, 0x5d, 0x01, 0x00, 0x66, 0x55, (byte) 0xee, 0x00, (byte) 0x80, 0x04, (byte) 0x80, 0x00});
        // White king a1, queen b1, Black king e5, White to move. Whether the start or the position
        // after 1. Qb2+ is shown, the table gives a White win, so the expected result does not
        // depend on which ply the session shows.
        Path pgn = Files.writeString(root.resolve("kqk.pgn"), "[SetUp \"1\"]\n[FEN \"8/8/8/4k3/8/8/8/KQ6 w - - 0 1\"]\n[Result \"*\"]\n\n1. Qb2+ *\n");
        BoardGameSettings settings = new BoardGameSettings(chess);
        settings.DATABASE_SELECTION.set((byte) 1);
        // try-with-resources closes the event thread after the context has been closed inside the
        // block.
        try (EventThread events = new EventThread("no-book-events")) {
            TerminalContext context = new TerminalContext(chess, paths, settings, new BoardGameLocalization(), events,
                new ModelWorker(), new PrintStream(new ByteArrayOutputStream()));
            BoardGameSession session = new BoardGameSession(context);
            context.attach(session);
            // The PGN is read in the test thread straight through the game type's file format;
            // only opening the game runs on the event thread.
            GameCollection games = chess.createFileFormat(FileFormatLocalization.local(new BoardGameLocalization()))
                .loadFile(pgn.toFile(), false, false, DefaultOptions.create());
            events.invokeAndWait(() -> {
                GameCollection collection = new GameCollection();
                session.openSession(collection, collection);
                session.setContent(null, null, null, Repertoire.create(chess, session.recordFactory), RepertoireSrs.forGameType(chess));
                session.openEndgameDatabase();
                session.openGame(games);
            });
            // The loader thread looks the shown position up; without a book it has no book result to ask for.
            AtomicReference<GameResult> result = new AtomicReference<>(GameResult.UNKNOWN);
            // The loop polls every 20 ms for up to 10 s while the result is still unknown, reading
            // it on the event thread. It stops on any known result, so a wrong one fails the
            // assertion rather than timing out.
            for (long end = System.currentTimeMillis() + 10_000; result.get().isUnknown() && System.currentTimeMillis() < end; Thread.sleep(20))
                events.invokeAndWait(() -> result.set(session.getEvaluator().map(session.getPositionNow())));
            assertEquals(GameResult.WHITE, result.get());
            events.invokeAndWait(() -> session.shutdown(true));
            context.close();
        } finally {
            if (rootBefore == null) System.clearProperty("boardgames.root");
            else System.setProperty("boardgames.root", rootBefore);
        }
    }
}
