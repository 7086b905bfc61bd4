/*
 * Tests the record-editing and collection commands by typing them through Typed.run into a fresh
 * program on a root in the temporary directory, then reading either the printed text or the PGN
 * file the script saved. run fails at once if the output contains "failed:", so no command in a
 * script may print that. GAMES is a three-game collection; games() writes it out for load or add,
 * and saved() reads back what the last save wrote.
 */
package JalbeVio;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.nio.file.Files;
import java.nio.file.Path;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** The record and collection commands, typed into the program and read back from the saved file. */
class MainRecordCommandsTest {

    @TempDir
    Path dir;

    /**
     * Three short games with distinct tags: One and Two share 1. e4 e5, which the merge test
     * relies on, while Three opens 1. d4.
     */
    private static final String GAMES = String.join("\n",
        "[Event \"One\"]", "[White \"Anna\"]", "[Black \"Bert\"]", "[Result \"*\"]", "", "1. e4 e5 2. Nf3 Nc6 *", "",
        "[Event \"Two\"]", "[White \"Carl\"]", "[Black \"Dora\"]", "[Result \"*\"]", "", "1. e4 e5 2. Bc4 *", "",
        "[Event \"Three\"]", "[White \"Emil\"]", "[Black \"Fay\"]", "[Result \"*\"]", "", "1. d4 d5 *", "");

    /** Runs the program on the typed lines and returns what it printed. */
    private String run(String game, String... typed) throws Exception {
        // Each call starts a new program on the same root, so a second run in one test overwrites
        // saved.pgn from the first.
        String text = Typed.run(dir.resolve("root"), game, typed);
        assertFalse(text.contains("failed:"), text);
        return text;
    }

    private String games() throws Exception {
        // Writes the collection afresh and returns its path as text to put after load or add.
        return Files.writeString(dir.resolve("games.pgn"), GAMES).toString();
    }

    private String saved() throws Exception {
        return Files.readString(dir.resolve("saved.pgn"));
    }

    @Test
    void symbolsToggleOnTheMoveAndAnUnknownOneIsRefused() throws Exception {
        // ?! typed twice is added then removed, ! stays as $1, $14 is added, and the two unknown
        // symbols are refused, leaving "1. e4 $1 $14".
        String text = run("chess", "move e4", "symbol !", "symbol ?!", "symbol ?!", "symbol $14", "symbol !!!", "symbol $999",
            "save " + dir.resolve("saved.pgn"));
        assertTrue(text.contains("symbol ⁈ removed"), text);
        assertTrue(text.contains("no symbol !!!") && text.contains("no symbol $999"), text);
        assertTrue(saved().contains("1. e4 $1 $14 *"), saved());
    }

    @Test
    void titleIsTheGamesAtTheStartAndTheMovesCommentElsewhere() throws Exception {
        run("chess", "title Club final", "move e4", "title sharp", "save " + dir.resolve("saved.pgn"));
        assertTrue(saved().contains("[Event \"Club final\"]"), saved());
        assertTrue(saved().contains("1. e4 {sharp} *"), saved());
    }

    @Test
    void swapExchangesThePlayers() throws Exception {
        run("chess", "load " + games(), "select 1", "swap", "save " + dir.resolve("saved.pgn"));
        assertTrue(saved().contains("[White \"Bert\"]\n[Black \"Anna\"]"), saved());
    }

    @Test
    void cutRemovesTheMovesAfterTheShownOneOrTheLastMove() throws Exception {
        // Three forwards show ply 3, so the first cut drops only 2... Nc6 and the second finds
        // nothing after the shown move; in game 2, "cut last" removes 2. Bc4.
        String text = run("chess", "load " + games(), "select 1", "forward", "forward", "forward", "cut", "cut",
            "select 2", "cut last", "save " + dir.resolve("saved.pgn"));
        assertTrue(text.contains("nothing to cut"), text);
        assertTrue(saved().contains("1. e4 e5 2. Nf3 *") && saved().contains("1. e4 e5 *"), saved());
        // Cutting a line's only move also removes the line that branched from it, and frees its name.
        run("chess", "move e4", "move e5", "back", "move c5", "name A", "back", "move e6", "name B", "variation A",
            "cut last", "back", "move d5", "name B", "save " + dir.resolve("saved.pgn"));
        // Only the new d5 line remains beside the main line, and it could take the name B, so B
        // had been freed.
        assertTrue(saved().contains("1. e4 e5 ( 1... d5 ) *"), saved());
    }

    @Test
    void setupRestartsFromAFenAndRefusesOneThatDoesNotParse() throws Exception {
        // setup discards the first e4, so e4 is legal again and becomes the saved game's only
        // move; the malformed FEN is refused and the position from setup stays.
        String text = run("chess", "move e4", "setup 4k3/8/8/8/8/8/4P3/4K3 w - - 0 1", "move e4", "setup 4k3/8/8 x",
            "save " + dir.resolve("saved.pgn"));
        assertTrue(text.contains("no position 4k3/8/8 x: "), text);
        assertTrue(saved().contains("[FEN \"4k3/8/8/8/8/8/4P3/4K3 w") && saved().contains("1. e4 *"), saved());
    }

    @Test
    void nextAndPreviousWrapAroundTheCollection() throws Exception {
        // From game 3 of three, next wraps to game 1 and previous back to game 3; the index checks
        // below require that order in the output.
        String text = run("chess", "load " + games(), "select 3", "next", "previous");
        int next = text.indexOf("game 1, main, ply 0");
        assertTrue(next > text.indexOf("game 3, main"), text);
        assertTrue(text.indexOf("game 3, main", next) > next, text);
    }

    @Test
    void addAppendsAFilesGamesAndMergeJoinsOnlyGamesThatShareTheFirstMoves() throws Exception {
        // A game with an illegal second move; adding it prints the error and keeps none of the
        // game.
        Path broken = Files.writeString(dir.resolve("broken.pgn"), "[Event \"Bad\"]\n\n1. e4 Ke7 *\n");
        // After the adds, game 1 is the start's empty game and One, Two, Three are 2 to 4, so
        // merge 2 4 meets different first moves (0 of 1) and merge 2 3 joins Two into One (1 of
        // 1).
        String text = run("chess", "add " + games(), "add " + broken, "merge 2 4", "merge 2 3", "save " + dir.resolve("saved.pgn"));
        assertTrue(text.contains("illegal move 'Ke7'") && !saved().contains("Bad"), text);
        assertTrue(text.contains("merged 0 of 1 games") && text.contains("merged 1 of 1 games"), text);
        // The start's empty game, game One with Two as a line from 2. Bc4, and Three.
        assertTrue(saved().contains("1. e4 e5 2. Nf3 ( 2. Bc4 ) 2... Nc6 *"), saved());
        assertTrue(saved().contains("[Event \"Three\"]") && !saved().contains("[Event \"Two\"]"), saved());
    }
}
