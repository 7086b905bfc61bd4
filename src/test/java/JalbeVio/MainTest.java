package JalbeVio;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.List;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** Starts the program on typed commands and reads what it prints. */
class MainTest {

    @TempDir
    Path root;

    @Test
    void playsMovesRefusesAnIllegalOneAndQuits() throws Exception {
        String text = Typed.run(root, "chess", "move e4", "move e5", "move Ke3", "back", "quit", "move d4");
        // 1. e4 e5 are applied, one position after the other.
        assertTrue(text.contains("ply 1: rnbqkbnr/pppppppp/8/8/4P3/8/PPPP1PPP/RNBQKBNR b"), text);
        assertTrue(text.contains("ply 2: rnbqkbnr/pppp1ppp/8/4p3/4P3/8/PPPP1PPP/RNBQKBNR w"), text);
        // The king cannot reach e3: the move is refused and the position stays.
        assertTrue(text.contains("illegal move Ke3"), text);
        assertFalse(text.contains("ply 3:"), text);
        assertTrue(text.lastIndexOf("ply 1:") > text.indexOf("illegal move Ke3"), text);
        // Nothing after quit is read.
        assertFalse(text.contains("3P4"), text);
    }

    @Test
    void refusesAnUnknownGame() throws Exception {
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        int status = Main.run(new String[] {"go"}, new ByteArrayInputStream(new byte[0]),
            new PrintStream(printed, true, StandardCharsets.UTF_8));
        assertEquals(2, status);
        assertTrue(printed.toString(StandardCharsets.UTF_8).startsWith("usage:"));
    }

    @Test
    void findsAPlayerProfileByTheArchiveNameAsWritten() {
        ProfileDirectory aliases = ProfileDirectory.fromLines(List.of("Magnus Carlsen\tM. Carlsen"));
        assertEquals("carlsen magnus", aliases.profileNameOf("M. Carlsen"));
    }
}
