/*
 * Runs the program's entry point in-process on typed input and returns what it printed, so tests
 * can drive the terminal program as a user would. The typed lines are joined with newlines and fed
 * in as standard input, and a nonzero exit status fails the test with the printed text as its
 * message. The boardgames.root property is saved first and put back in finally, so a value the run
 * sets does not leak into later tests.
 */
package JalbeVio;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;

import static org.junit.jupiter.api.Assertions.assertEquals;

/** Starts the program as a user does, JalbeVio.Main GAME ROOT, on typed lines. */
final class Typed {

    private Typed() {
    }

    /** Runs the program on the typed lines, one a line, to its end; returns what it printed. */
    static String run(Path root, String game, String... typed) throws Exception {
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        String rootBefore = System.getProperty("boardgames.root");
        try {
            // A newline is appended after the last line too, so a line-by-line reader also
            // receives the final typed line.
            int status = Main.run(new String[] {game, root.toString()},
                new ByteArrayInputStream((String.join("\n", typed) + "\n").getBytes(StandardCharsets.UTF_8)),
                new PrintStream(printed, true, StandardCharsets.UTF_8));
            assertEquals(0, status, printed.toString(StandardCharsets.UTF_8));
        } finally {
            if (rootBefore == null) System.clearProperty("boardgames.root");
            else System.setProperty("boardgames.root", rootBefore);
        }
        return printed.toString(StandardCharsets.UTF_8);
    }
}
