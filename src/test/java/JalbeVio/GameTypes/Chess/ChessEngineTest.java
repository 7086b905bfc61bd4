/*
 * Runs Main on its own thread with piped input and captured output, types commands into it and
 * waits for text to appear, so the engines are tested through the same command loop a user types
 * into. The built-in engine has to find the mate in the fool's-mate position, both when it moves
 * and when it analyses. The UCI tests write an engine setup file under the temporary root and are
 * skipped when the executable at the fixed path is missing. The boardgames.root system property is
 * saved and restored around each use because all tests share one JVM.
 */
package JalbeVio.GameTypes.Chess;

import JalbeVio.GameTypes.Chess.uci.EngineSetup;
import JalbeVio.GameTypes.Chess.uci.UciDetector;
import JalbeVio.GameTypes.GameType;
import JalbeVio.Main;
import JalbeVio.Settings.GameSettings;
import org.junit.jupiter.api.Assumptions;
import org.junit.jupiter.api.Disabled;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.ByteArrayOutputStream;
import java.io.OutputStreamWriter;
import java.io.PipedInputStream;
import java.io.PipedOutputStream;
import java.io.PrintStream;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import static org.junit.jupiter.api.Assertions.*;

/**
 * The engines the program offers for chess, run as the program runs them: typed commands to Main.
 * The UCI tests need Debian's stockfish (.ci/run installs it) and are skipped without it.
 */
class ChessEngineTest {

    /**
     * Checked with Files.isExecutable before any UCI test runs, and written into the setup file
     * those tests use.
     */
    private static final Path STOCKFISH = Path.of("/usr/games/stockfish");
    /** After 1. f3 e5 2. g4 black mates with Qh4. */
    private static final String FOOLS_MATE = "ply 4: rnb1kbnr/pppp1ppp/8/4p3/6Pq/5P2/PPPPP2P/RNBQKBNR w";

    @TempDir
    Path root;

    /**
     * Types the lines (a line "?TEXT" waits up to 30 s for TEXT in the output instead), waits until
     * the output holds {@code expected} (or 30 s), quits; returns the output.
     */
    private String run(String expected, String... lines) throws Exception {
        // Saved so that the finally block can restore the property and later tests do not see this
        // run's value.
        String rootBefore = System.getProperty("boardgames.root");
        PipedOutputStream feed = new PipedOutputStream();
        PipedInputStream in = new PipedInputStream(feed);
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        PrintStream out = new PrintStream(printed, true, StandardCharsets.UTF_8);
        // An exception is printed into the captured output, so a failing assertion shows its stack
        // trace in the text.
        Thread program = new Thread(() -> {
            try {
                Main.run(new String[] {"chess", root.toString()}, in, out);
            } catch (Exception e) {
                e.printStackTrace(out);
            }
        });
        program.start();
        try (Writer typed = new OutputStreamWriter(feed, StandardCharsets.UTF_8)) {
            for (String line : lines) {
                if (line.startsWith("?")) {
                    waitFor(printed, line.substring(1));
                    continue;
                }
                typed.write(line + "\n");
                typed.flush();
                // Let an engine switch finish before the engine is asked to move.
                if (line.startsWith("engine ")) Thread.sleep(3000);
            }
            // waitFor gives up silently after 30 s, so missing text shows up only in the caller's
            // assertion.
            waitFor(printed, expected);
            typed.write("quit\n");
        } finally {
            // join waits at most 30 s, so a program that does not stop on quit cannot hang the
            // test.
            program.join(30000);
            if (rootBefore == null) System.clearProperty("boardgames.root");
            else System.setProperty("boardgames.root", rootBefore);
        }
        return printed.toString(StandardCharsets.UTF_8);
    }

    private static void waitFor(ByteArrayOutputStream printed, String text) throws InterruptedException {
        long end = System.currentTimeMillis() + 30000;
        // Polls every 100 ms, turning the whole output into text each time, and returns on a match
        // or after 30 s.
        while (System.currentTimeMillis() < end && !printed.toString(StandardCharsets.UTF_8).contains(text))
            Thread.sleep(100);
    }

    /**
     * The property points at the temporary root only while the setup file path is computed; the
     * file then gets one tab-separated line with a name, the executable and 16.
     */
    private Path writeSetup(Path executable) throws Exception {
        String rootBefore = System.getProperty("boardgames.root");
        System.setProperty("boardgames.root", root.toString());
        Path setup;
        try {
            setup = new GameSettings(GameType.chess).enginesSetupFile();
        } finally {
            if (rootBefore == null) System.clearProperty("boardgames.root");
            else System.setProperty("boardgames.root", rootBefore);
        }
        Files.createDirectories(setup.getParent());
        Files.writeString(setup, "Stockfish\t" + executable + "\t16\n");
        return setup;
    }

    @Test
    void builtInEngineMatesInOneAtALevel() throws Exception {
        // The ?engine result line waits for the engine's move before show prints the position.
        String text = run(FOOLS_MATE, "move f3", "move e5", "move g4", "engine Default", "level FIXED_3", "engine", "?engine result", "show");
        assertTrue(text.contains(FOOLS_MATE), text);
    }

    @Test
    void builtInEngineAnalysesTheMate() throws Exception {
        String text = run("engine result: ", "move f3", "move e5", "move g4", "engine Default", "level FIXED_3", "analyse");
        String result = text.substring(text.indexOf("engine result: "));
        assertTrue(result.startsWith("engine result: Qh4"), text);
    }

    @Test
    void detectsAUciEngineOnlyWhenItSpeaksUci() throws Exception {
        Assumptions.assumeTrue(Files.isExecutable(STOCKFISH), "stockfish is not installed");
        Path setup = writeSetup(STOCKFISH);
        // Only an entry whose program answers as a UCI engine is offered: the engine at the fixed
        // path is listed, and a script that exits at once gives an empty list.
        List<EngineSetup> found = GameType.chess.findEngineEntries(setup);
        assertEquals(List.of("Stockfish"), found.stream().map(EngineSetup::getName).toList());
        assertTrue(new UciDetector().detect(STOCKFISH).startsWith("Stockfish"));
        // A program that is no UCI engine is not offered.
        Path notAnEngine = root.resolve("cat.sh");
        Files.writeString(notAnEngine, "#!/bin/sh\nexit 0\n");
        notAnEngine.toFile().setExecutable(true);
        assertNull(new UciDetector().detect(notAnEngine));
        assertEquals(List.of(), GameType.chess.findEngineEntries(writeSetup(notAnEngine)));
    }

    @Test
    void uciEngineMatesInOne() throws Exception {
        Assumptions.assumeTrue(Files.isExecutable(STOCKFISH), "stockfish is not installed");
        writeSetup(STOCKFISH);
        // The engines command lists the configured engines indented by two spaces, which the first
        // assertion checks.
        String text = run(FOOLS_MATE, "move f3", "move e5", "move g4", "engines", "engine Stockfish", "level FIXED_3", "engine", "?engine result", "show");
        assertTrue(text.contains("  Stockfish"), text);
        assertTrue(text.contains(FOOLS_MATE), text);
    }
}
