/*
 * Checks how a checkers endgame database directory is found to be incomplete. The first test
 * points the settings root at an empty temporary directory. It expects the direct open to fail
 * with the first missing path, and a session opened on the event thread to report missing files.
 * The second asks findEndgamePaths which slices are absent when some lie under either root or as
 * their paired slice, and the third checks the size estimate of a page with no table. The root
 * system property is the only state shared between tests and is cleared after each one.
 */
package JalbeVio.Endgame.Database;

import JalbeVio.Endgame.Database.Page.PageData;
import JalbeVio.EventThread;
import JalbeVio.GameRecord.GameCollection;
import JalbeVio.GameTypes.GameType;
import JalbeVio.Settings.BoardGameLocalization;
import JalbeVio.Settings.BoardGameSettings;
import JalbeVio.Settings.GameSettings;
import JalbeVio.TerminalContext;
import JalbeVio.session.BoardGameSession;
import JalbeVio.session.ModelWorker;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import static org.junit.jupiter.api.Assertions.*;

/** Opening a checkers endgame database directory: the check for missing slice files. */
class DatabaseFilesTest {

    @TempDir
    Path root;

    @AfterEach
    void clearRoot() {
        // The property is process-wide, so leaving it set would point later tests in the same JVM
        // at this test's deleted temporary directory.
        System.clearProperty("boardgames.root");
    }

    @Test
    void openingAnIncompleteDirectoryReportsTheFirstMissingFile() throws Exception {
        // Set first so the settings and paths built below resolve under the temporary root, which
        // holds no database files.
        System.setProperty("boardgames.root", root.toString());
        GameType checkers = GameType.checkers;
        GameSettings paths = new GameSettings(checkers);
        BoardGameSettings settings = new BoardGameSettings(checkers);
        settings.DATABASE_SELECTION.set((byte) 3); // the complete 6-piece database
        Path directory = root.resolve("Checkers");
        // The try-with-resources closes the event thread only after the session has been shut down
        // on it.
        try (EventThread events = new EventThread("endgame-test")) {
            TerminalContext context = new TerminalContext(checkers, paths, settings, new BoardGameLocalization(),
                events, new ModelWorker(), new PrintStream(new ByteArrayOutputStream()));
            // The open stops at the first absent slice, and the exception message is that file's
            // full path.
            IllegalArgumentException missing = assertThrows(IllegalArgumentException.class,
                () -> checkers.openDatabase(context));
            // Mega slice 1025 comes first; the Root2 path is the one named.
            assertEquals(directory.resolve("Root2").resolve("1025.db").toString(), missing.getMessage());

            // The session reports it as missing files.
            BoardGameSession session = new BoardGameSession(context);
            context.attach(session);
            AtomicReference<DatabaseStatus> status = new AtomicReference<>();
            // invokeAndWait blocks until the task has run on the event thread; the AtomicReference
            // carries the status out because the lambda cannot assign a local.
            events.invokeAndWait(() -> {
                GameCollection collection = new GameCollection();
                session.openSession(collection, collection);
                status.set(session.openEndgameDatabase());
            });
            assertEquals(DatabaseStatus.DATABASE_MISSING_FILES, status.get());
            // Shutdown also runs on the event thread, before that thread is closed.
            events.invokeAndWait(() -> session.shutdown(true));
        }
    }

    @Test
    void aSliceCountsAsPresentUnderEitherRootOrAsItsPairedSlice() throws Exception {
        GameType checkers = GameType.checkers;
        var options = checkers.getFactory().getOptions(3);
        Files.createDirectories(root.resolve("Root1"));
        Files.createDirectories(root.resolve("Root2"));
        // With 1025 under Root1 and 1026 covered by 144 under Root2, the only slice expected
        // missing is 1027, reported by its Root2 path.
        Files.createFile(root.resolve("Root1/1025.db"));
        // 1026 is present as its paired slice 144 (colours swapped).
        Files.createFile(root.resolve("Root2/144.db"));
        // The root is passed straight in here, so this test needs no system property.
        assertEquals(List.of(root.resolve("Root2/1027.db")), checkers.findEndgamePaths(root, options));
        // With no format selected nothing is missing.
        assertEquals(List.of(), checkers.findEndgamePaths(root, checkers.getFactory().getOptions(0)));
    }

    @Test
    void aPageWithoutTableHasNoUsedValues() {
        // With no table, no value counts as used.
        PageData page = new PageData(false, (byte) 0);
        assertEquals(0, page.countUsedValues());
        // The fixed fields, a null name and table, and an empty values array.
        assertEquals(128 + 8 + 8 + CommonLibrary.Functions.MemoryFunctions.longArraySize(0), page.estimateSize());
    }
}
