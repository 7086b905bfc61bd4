/*
 * Loads a UserBookStore from a comments file and a marks file, then changes comments and marks.
 * After each change it joins the returned future and loads a fresh store from the same two files
 * to see what was written. A TerminalContext with its own EventThread serves the loads and is
 * closed after the test.
 */
package JalbeVio.OpeningBook;

import JalbeVio.EventThread;
import JalbeVio.GameRecord.Position.GamePosition;
import JalbeVio.GameTypes.GameType;
import JalbeVio.Settings.BoardGameLocalization;
import JalbeVio.Settings.BoardGameSettings;
import JalbeVio.Settings.GameSettings;
import JalbeVio.TerminalContext;
import JalbeVio.session.ModelWorker;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;

import static org.junit.jupiter.api.Assertions.*;

/** Comments and marks on positions, saved to the user's book files and read back. */
class UserBookStoreTest {

    @TempDir
    Path root;

    private final GameType chess = GameType.chess;
    private EventThread events;
    private TerminalContext context;

    @AfterEach
    void close() throws Exception {
        if (events != null) { events.close(); context.close(); }
    }

    @Test
    void commentsAndMarksPositionsAcrossLoads() throws Exception {
        events = new EventThread("test-events");
        context = new TerminalContext(chess, new GameSettings(chess), new BoardGameSettings(chess),
            new BoardGameLocalization(), events, new ModelWorker(),
            new PrintStream(new ByteArrayOutputStream(), true, StandardCharsets.UTF_8));
        Path comments = root.resolve("comments.pgn");
        Path marked = root.resolve("marked.pgn");
        GamePosition start = chess.getFactory().createStartPosition();
        // e4 is parsed against the start position and applied to give the second position.
        GamePosition e4 = start.applyMove(chess.getProperties().getMoveFormatter().parseMove("e4", start));

        UserBookStore store = new UserBookStore();
        store.load(context, comments, marked);
        assertFalse(store.hasComment(e4));
        // The third argument sets the mark: e4 is commented and marked, while start gets an empty
        // comment and no mark.
        store.setComment(e4, "King's pawn", true).join();
        store.setComment(start, "", false).join();
        assertTrue(store.hasComment(start));
        // An empty comment still counts as a comment, and hasCommentText shows that it has no
        // text.
        assertFalse(store.hasCommentText(start));

        UserBookStore loaded = new UserBookStore();
        loaded.load(context, comments, marked);
        assertEquals("King's pawn", loaded.getComment(e4));
        assertTrue(loaded.isMarked(e4));
        assertFalse(loaded.isMarked(start));
        // Removing takes both the comment and the mark.
        loaded.removeComment(e4).join();
        UserBookStore again = new UserBookStore();
        again.load(context, comments, marked);
        assertFalse(again.hasComment(e4));
        assertFalse(again.isMarked(e4));
        // With no comment stored, getComment returns the empty string rather than null.
        assertEquals("", again.getComment(e4));
    }
}
