/*
 * Drives the whole program through Main.run with a scripted input stream, then checks what it
 * printed or the files and engine log it left behind. run hands the typed lines over only when the
 * program reads, so the "?TEXT" and "+MS" lines in a script pause input until an answer is printed
 * or time has passed. type does that pausing from inside the program's reading thread. after and
 * multiPvBefore cut the output or the log down to the part a test asserts on. Every test gets a
 * fresh temporary root, and the boardgames.root property is put back after each run.
 */
package JalbeVio;

import org.junit.jupiter.api.Assumptions;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Iterator;
import java.util.List;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** The engine, clock and game-analysis commands, typed to the program as a user types them. */
class MainEngineTest {

    /**
     * Where the UCI engine test looks for an executable engine; that test is skipped by assumption
     * when none is there.
     */
    private static final Path STOCKFISH = Path.of("/usr/games/stockfish");

    /**
     * A new directory per test, passed to the program as its root, so settings, engine setups and
     * saved games never carry from one test to another.
     */
    @TempDir
    Path root;

    /**
     * Runs the program on the typed lines, handed to it one at a time: a line "?TEXT" waits up to
     * 30 s for TEXT in the output, a line "+MS" waits MS milliseconds. Returns the output.
     */
    private String run(String game, String... lines) throws Exception {
        // Holds the program's output and is also what type polls for a "?TEXT" wait, so it is read
        // while the program is still writing to it.
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        Iterator<String> typed = List.of(lines).iterator();
        // Bytes are produced lazily: a line is typed only when the program wants more input, so
        // the script's waits fall between the program's reads rather than all happening before it
        // starts.
        InputStream in = new InputStream() {
            // The current line's bytes and the read position in it; the empty start makes the
            // first read fetch the first line.
            private byte[] line = new byte[0];
            private int next;

            @Override
            public int read() {
                // The single-byte read goes through the bulk read so both use the same line
                // buffer; the end of the script gives -1.
                byte[] one = new byte[1];
                return read(one, 0, 1) < 0 ? -1 : one[0];
            }

            @Override
            public int read(byte[] into, int offset, int length) {
                // Loops because wait lines type no bytes: after a "+MS" or "?TEXT" the next line
                // is fetched at once, and only an exhausted script reports end of input.
                while (next == line.length) {
                    if (!typed.hasNext()) return -1;
                    line = type(typed.next(), printed);
                    next = 0;
                }
                // Hands over at most what was asked for, so a long line spans several reads, e.g.
                // a 10-byte line read with length 4 gives 4, 4, then 2.
                int count = Math.min(length, line.length - next);
                System.arraycopy(line, next, into, offset, count);
                next += count;
                return count;
            }
        };
        // The value before the run, restored or cleared in finally so the next test sees the
        // property as it was, even when Main.run throws.
        String rootBefore = System.getProperty("boardgames.root");
        try {
            // The game name and the temporary root are the program's two arguments; the
            // PrintStream flushes on println, so each printed line reaches the buffer that waits
            // poll.
            Main.run(new String[] {game, root.toString()}, in, new PrintStream(printed, true, StandardCharsets.UTF_8));
        } finally {
            if (rootBefore == null) System.clearProperty("boardgames.root");
            else System.setProperty("boardgames.root", rootBefore);
        }
        return printed.toString(StandardCharsets.UTF_8);
    }

    /** The bytes of a line to type; a "+MS" or "?TEXT" line waits as it asks and types nothing. */
    private static byte[] type(String line, ByteArrayOutputStream printed) {
        try {
            // Sleeps for "+MS"; for "?TEXT" it polls every 100 ms until TEXT is in the output or
            // 30 s pass, then goes on either way and leaves the outcome to the test's assertions.
            if (line.startsWith("+")) Thread.sleep(Long.parseLong(line.substring(1)));
            long end = System.currentTimeMillis() + 30000;
            while (line.startsWith("?") && System.currentTimeMillis() < end
                && !printed.toString(StandardCharsets.UTF_8).contains(line.substring(1))) Thread.sleep(100);
        } catch (InterruptedException e) {
            // Keeps the interrupt flag set for the caller instead of dropping it; the line is
            // still typed or skipped as usual.
            Thread.currentThread().interrupt();
        }
        // Wait lines give an empty array, which the read loop skips; other lines get the newline
        // that ends a command.
        return line.startsWith("+") || line.startsWith("?") ? new byte[0] : (line + "\n").getBytes(StandardCharsets.UTF_8);
    }

    /** The output from the last occurrence of the marker on. */
    private static String after(String text, String marker) {
        // lastIndexOf gives -1 when the marker is absent and max turns that into 0, so a failed
        // assertion then shows the whole output.
        return text.substring(Math.max(0, text.lastIndexOf(marker)));
    }

    /** The MultiPV value last sent before the given point of the engine's input. */
    private static char multiPvBefore(String sent, int at) {
        // Searches backward from at for the last "MultiPV value " and returns the one character
        // after it, so only single-digit values are read; a log with "...MultiPV value 2" before
        // the go at at gives '2'.
        return sent.charAt(sent.lastIndexOf("MultiPV value ", at) + "MultiPV value ".length());
    }

    @Test
    void theEngineMovesAtTheShownPositionAfterBack() throws Exception {
        // Three moves are played and two taken back, so the shown position is after 1. e4 with
        // Black to move; "engine" asks for a move there and "?engine result" holds the script
        // until it is printed.
        String text = run("chess", "engine Default", "level FIXED_1", "move e4", "move e5", "move Nf3", "back", "back",
            "engine", "?engine result", "+500", "show", "moves");
        // Black's answer stands at ply 2, after 1. e4, and the position's moves are legal ones.
        String shown = after(text, "engine result");
        assertTrue(shown.contains("ply 2: "), text);
        // The board still has White's pawn on e4 and White to move, so Black's reply was made at
        // the shown position and not after Nf3.
        assertTrue(shown.contains("/4P3/8/PPPP1PPP/RNBQKBNR w"), text);
        assertFalse(shown.contains("???"), text);
    }

    @Test
    void aMoveAskedForWhileTheEngineStartsIsMade() throws Exception {
        // The engine is chosen and asked to move in consecutive lines, so the request arrives
        // while it is still starting; ply 1 proves the move was still made.
        String text = run("chess", "engine Default", "engine", "?engine result", "+500", "show");
        assertTrue(after(text, "engine result").contains("ply 1: "), text);
    }

    @Test
    void aUciEngineGetsTheOptionsOfItsModeAndAStoppedAnalysisIsNotPlayed() throws Exception {
        Assumptions.assumeTrue(Files.isExecutable(STOCKFISH), "stockfish is not installed");
        // The engine is stockfish behind a script that logs what it is sent.
        Path setup = Files.createDirectories(root.resolve("Chess/Engines/Setup"));
        Path log = root.resolve("sent.log");
        // The wrapper appends every line the program sends to the log with tee -a before passing
        // it on, so the test can read the options and go commands in order.
        Path engine = Files.writeString(root.resolve("sf.sh"), "#!/bin/sh\ntee -a '" + log + "' | " + STOCKFISH + "\n");
        engine.toFile().setExecutable(true);
        // Maps the name sf to the wrapper; the play and analyse option files set MultiPV 1 and 2,
        // so the two modes can be told apart in the log.
        Files.writeString(setup.resolve("engines.setup"), "sf\t" + engine + "\n");
        Files.writeString(setup.resolve("sf-play.options"), "MultiPV=1\n");
        Files.writeString(setup.resolve("sf-analyse.options"), "MultiPV=2\n");
        // Play one engine move at a fixed depth, start an analysis for 1.5 s, then ask for a play
        // move, which stops the analysis; the 3 s wait lets that move finish before show.
        String text = run("chess", "engine sf", "level FIXED_3", "engine", "?engine result", "+500", "analyse", "+1500",
            "engine", "+3000", "show");
        String sent = Files.readString(log);
        // Each search runs with the options of its mode: play, analysis, play again.
        int play = sent.indexOf("go depth"), analysis = sent.indexOf("go infinite", play);
        int playAgain = sent.indexOf("go depth", analysis);
        assertTrue(play >= 0 && analysis > play && playAgain > analysis, sent);
        // Joining the three digits into one string makes a failure show all three values at once.
        assertEquals("1 2 1", multiPvBefore(sent, play) + " " + multiPvBefore(sent, analysis) + " " + multiPvBefore(sent, playAgain), sent);
        // The stopped analysis gives no move: one engine move at ply 0 and one at ply 1.
        assertTrue(after(text, "game ").contains("ply 2: "), text);
    }

    @Test
    void theClockShowsTheTimeLeftAndGoesOnAfterAStop() throws Exception {
        // CLASSICAL then new gives the first clock reading; BLITZ then new starts a fresh game,
        // and after e4 Black's clock runs 1.5 s before the stop and start.
        String text = run("chess", "level CLASSICAL", "new", "clock", "level BLITZ", "new", "move e4", "+1500",
            "clock stop", "clock start", "clock");
        // The CLASSICAL reading, taken just after new: Dark shows 1:30:00 and is running.
        assertTrue(text.contains(" / Dark 1:30:00, running"), text);
        // After 1. e4 Black's clock ran, and the stop and start did not set it back to 3:00.
        assertTrue(after(text, "clocks: ").contains(" / Dark 2:5"), text);
    }

    @Test
    void aLastPhaseThatCountsMovesEndsWithoutAThrow() throws Exception {
        Files.createDirectories(root.resolve("Chess"));
        // The root's Chess folder gets a settings file with a blitz control whose last phase
        // counts moves, and four moves are then played on the running clock.
        Files.writeString(root.resolve("Chess/Game.settings"), "BLITZ_TOURNAMENT_TIME_CONTROL=2/30\n");
        String text = run("chess", "level BLITZ", "clock start", "move e4", "move e5", "move Nf3", "move Nc6", "clock");
        // No move may report a failure, and the clock must still be running after the four moves.
        assertFalse(text.contains("move failed"), text);
        assertTrue(after(text, "clocks: ").contains(", running"), text);
    }

    @Test
    void loadShowsAndSavesTheStoredAnalysis() throws Exception {
        // An analysis record for the start position with a move and value no search would produce,
        // so seeing it proves it was read from the file.
        String analysis = "[Analysis \"rnbqkbnr/pppppppp/8/8/8/8/PPPPPPPP/RNBQKBNR w KQkq - 0 0\"]\n[Depth \"5-5\"]\n"
            + "[Time \"1\"]\n[Engine \"Internal Engine\"]\n[Move \"a3\"]\n[Evaluation \"777\"]\n";
        Path file = Files.writeString(root.resolve("stored.games"),
            "[GameType \"0\"]\n[Collection \"MATCH\"]\n[Result \"*\"]\n\n1. e4 *\n\n" + analysis);
        Path saved = root.resolve("saved.games");
        // first goes to the start position the analysis belongs to; the 2 s wait gives the engine
        // time to start before analyse.
        String text = run("chess", "load " + file, "first", "engine Default", "+2000", "analyse", "?engine result",
            "save " + saved);
        // No search finds a3 worth 777: the stored analysis is what analyse shows.
        assertTrue(text.contains("engine result: a3 (777)"), text);
        // Saving has to write the analysis block back word for word, tags in the same order.
        assertTrue(Files.readString(saved).contains(analysis), Files.readString(saved));
    }

    @Test
    void annotateJudgesTheBlunderAndSavesItsMark() throws Exception {
        Path saved = root.resolve("annotated.games");
        // f3 e5 g4 Qh4 ends in mate at ply 4; FIXED_3 fixes the search level annotate uses to
        // judge the moves.
        String text = run("chess", "move f3", "move e5", "move g4", "move Qh4", "engine Default", "level FIXED_3", "+2000",
            "annotate", "save " + saved);
        // 2. g4 allows 2... Qh4#: the move is marked ??, listed as critical and judged inaccurate;
        // the mate itself is the best move.
        assertTrue(text.contains("annotated 1 move(s)"), text);
        assertTrue(text.contains("critical: ply 3 g4 \u2047 (best "), text);
        assertTrue(text.contains("ply 3 g4 \u2047: INACCURATE"), text);
        assertTrue(text.contains("ply 4 Qh4+: CORRECT_BEST"), text);
        assertTrue(Files.readString(saved).contains("1. f3 e5 2. g4 $4 Qh4+"), Files.readString(saved));
    }

    @Test
    void checkersAnnotateJudgesOnTheScaleOfAMan() throws Exception {
        // 10-17 takes one man where 10-26 takes two: the engine scores them a man (1000) apart.
        String text = run("checkers", "setup W:W14,15,23,32:B1,6,7,10", "move 32-28", "move 10-17", "engine Default",
            "level FIXED_3", "+2000", "annotate");
        // Black's 10-17 at ply 2 gets a single ? and is judged INACCURATE.
        assertTrue(text.contains("ply 2 10-17 ?: INACCURATE"), text);
    }
}
