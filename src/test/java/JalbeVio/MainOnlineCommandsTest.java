/*
 * Runs three copies of the command-line program on their own threads, each fed typed lines through
 * a pipe and printing into an in-memory buffer, against a play server started in-process on a free
 * port. Setup points user.home at a temporary directory, sets the development flag and publishes
 * the server's host and port as system properties before any program starts; teardown closes the
 * server and restores the properties copied when the test instance was made. The tests advance by
 * typing a command into one program and waiting for text in another's output, so the order of
 * events between seats comes only from those waits.
 */
package JalbeVio;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import remote.server.PlayServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PipedInputStream;
import java.io.PipedOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.Properties;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** Programs at the stand-in play server's tables: two play, one watches. */
class MainOnlineCommandsTest {

    @TempDir
    Path dir;
    /**
     * The copy is taken when the test instance is created, before startServer changes any
     * property; JUnit makes a new instance for each test method by default, so each test restores
     * its own copy.
     */
    private final Properties before = (Properties) System.getProperties().clone();
    private PlayServer server;

    @BeforeEach
    void startServer() throws Exception {
        System.setProperty("user.home", dir.toString());
        System.setProperty("boardgames.development", "true");
        // Port 0 lets the operating system choose a free port, which port() reports back below;
        // the public key path lies under the temporary directory.
        server = new PlayServer(0, 300, 5, dir.resolve("OnlinePlayServer/Keys/onlineplay.public.key"));
        // serve runs on its own daemon thread so the test thread can go on and the thread does not
        // keep the JVM alive.
        Thread serving = new Thread(server::serve);
        serving.setDaemon(true);
        serving.start();
        // Host and port are set only after the server is built, because the chosen port is known
        // only then.
        System.setProperty("onlineplay.host", "127.0.0.1");
        System.setProperty("onlineplay.port", Integer.toString(server.port()));
    }

    @AfterEach
    void stopServer() throws IOException {
        // The server is closed before the properties are restored.
        server.close();
        System.setProperties(before);
    }

    @Test
    void twoProgramsPlayEachOtherAgreeADrawAndASpectatorOnlyWatches() throws Exception {
        // Each program gets its own root directory under the temporary directory.
        Program light = new Program("chess", dir.resolve("light"));
        Program dark = new Program("chess", dir.resolve("dark"));
        Program watcher = new Program("chess", dir.resolve("watcher"));

        light.type("online");
        // The first program to join takes the White seat, the second Black.
        light.await("seat White, PLAYER");
        dark.type("online");
        dark.await("seat Black, PLAYER");
        // The table goes live and White is asked to move only once both seats are taken.
        light.await("table Live, Your move");
        light.type("move e4");
        dark.await("White plays e4, ply 1");
        // The mover also sees its own move reported.
        light.await("White plays e4, ply 1");
        dark.type("move e5");
        light.await("Black plays e5, ply 2");
        // Black types a move of White's, on White's turn: refused, the position stays.
        dark.type("move d4");
        dark.await("move refused: Their move");
        // The position printed after the refusal is still the one at ply 2.
        dark.await("ply 2: rnbqkbnr/pppp1ppp/8/4p3/4P3/8/PPPP1PPP/RNBQKBNR w");

        watcher.type("online");
        // The spectator's seat is shown as an em dash, with no colour.
        watcher.await("seat \u2014, SPECTATOR");
        watcher.await("Black plays e5, ply 2");
        // A move typed by the spectator is answered with that message rather than played.
        watcher.type("move Nf3");
        watcher.await("You are watching this game");
        light.type("online status");
        light.await("buttons: back on, abort ABORT on, draw OFFER");

        // The offering side then shows draw PENDING and the other side draw RESPOND, as the next
        // checks confirm.
        light.type("online draw");
        dark.await("Opponent offers draw");
        dark.type("online status");
        dark.await("draw RESPOND");
        light.type("online status");
        light.await("draw PENDING");
        dark.type("draw accept");
        // All three programs, the watcher too, must see the drawn result before each is told to
        // quit.
        for (Program program : new Program[] {light, dark, watcher}) {
            program.await("Draw, result Drawn");
            program.quit();
        }
    }

    /** In checkers the first seat moves first, the dark men: it is Black, and wins when White resigns. */
    @Test
    void checkersSeatsAreTheBoardsColoursAndJoiningAgainKeepsQuiet() throws Exception {
        Program first = new Program("checkers", dir.resolve("first"));
        Program second = new Program("checkers", dir.resolve("second"));
        first.type("online");
        // In checkers the first seat is Black.
        first.await("seat Black, PLAYER");
        second.type("online");
        second.await("seat White, PLAYER");
        first.type("move 11-15");
        second.await("Black plays 11-15, ply 1");
        second.type("online resign");
        first.await("game over: Dark wins");
        // The table's finished state follows the resignation; joining again waits for it.
        first.await("table Finished");
        second.await("table Finished");
        // Joining again after the finish puts the first program back in the Black seat, and the
        // table is live again once the second rejoins.
        first.type("online");
        first.await("seat Black, PLAYER");
        second.type("online");
        first.await("table Live, Your move");
        first.quit();
        second.quit();
        // The check covers the whole output of the first program, including the rejoin.
        assertFalse(first.printed.toString(StandardCharsets.UTF_8).contains("connection to the play server ended"));
    }

    /** One program started on typed commands, as Main.run reads them. */
    private static final class Program {
        /**
         * Bytes written here reach the PipedInputStream that Main.run reads as typed input;
         * printed collects everything it writes.
         */
        private final PipedOutputStream typed = new PipedOutputStream();
        private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
        private final Thread thread;
        /**
         * Offset into printed just past the last text found, so successive await calls must find
         * their texts in printed order.
         */
        private int seen;

        Program(String game, Path root) throws Exception {
            PipedInputStream in = new PipedInputStream(typed);
            thread = new Thread(() -> {
                try {
                    // The PrintStream flushes automatically, so awaits can see output as it is
                    // written.
                    Main.run(new String[] {game, root.toString()}, in, new PrintStream(printed, true, StandardCharsets.UTF_8));
                } catch (Exception e) {
                    // The wrapped exception only ends this thread; the test thread does not see
                    // it, and its next await times out instead.
                    throw new IllegalStateException(e);
                }
            });
            thread.start();
            // The constructor returns only once the program has printed its prompt, so the first
            // typed command goes to a running program.
            await("type help");
        }

        void type(String line) throws IOException {
            // The newline ends the command line that Main.run reads.
            typed.write((line + "\n").getBytes(StandardCharsets.UTF_8));
            typed.flush();
        }

        /** Waits until text is printed after what the last wait found. */
        void await(String text) throws InterruptedException {
            // 300 tries of 50 ms each wait up to 15 seconds before failing.
            for (int tries = 0; tries < 300; tries++) {
                // The search starts at seen, so text printed before the previous match is not
                // found again.
                int at = printed.toString(StandardCharsets.UTF_8).indexOf(text, seen);
                if (at >= 0) {
                    seen = at + text.length();
                    return;
                }
                Thread.sleep(50);
            }
            // The failure message shows only the output after the last match, which is where the
            // missing text was expected.
            assertTrue(false, "no \"" + text + "\" in:\n" + printed.toString(StandardCharsets.UTF_8).substring(seen));
        }

        void quit() throws Exception {
            type("quit");
            // join waits for Main.run to return after reading quit.
            thread.join();
        }
    }
}
