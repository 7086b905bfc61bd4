/*
 * Drives the program through two starts on the same temporary root and checks which choices from
 * the first start the second one sees: engine, level, recent files and language. The checkers
 * tests load network weights by command. Through CheckersPosition.copyFrom and getPieceIndex, they
 * check that copies made afterwards evaluate through the weights loaded last. NnueGate.enabled is
 * static, so each test that turns it on resets it in a finally block, and later tests run with the
 * gate off.
 */
package JalbeVio;

import JalbeVio.GameTypes.GameType;
import JalbeVio.GameTypes.checkers.NnueGate;
import JalbeVio.GameTypes.checkers.NnueWeights;
import JalbeVio.GameTypes.checkers.board.CheckersPosition;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import static org.junit.jupiter.api.Assertions.*;

/** What the start keeps from one run to the next, and what it joins for each command. */
class MainStartTest {

    /**
     * Each test gets a fresh directory, so settings and files written by one test never reach
     * another.
     */
    @TempDir
    Path root;

    /** Runs the program on root with the typed lines and returns what it printed. */
    private String run(String game, String... typed) throws Exception {
        return Typed.run(root, game, typed);
    }

    @Test
    void settingsRecentFilesAndTheLanguageChosenReachTheNextStart() throws Exception {
        Path games = root.resolve("games.pgn");
        // The language file is written only after this start ends, so this start reports that no
        // language could be chosen; the name is still kept for the next start.
        String first = run("chess", "engine Default", "level 3", "new", "move e4", "save " + games, "language Deutsch");
        assertTrue(first.contains("no language chosen"), first);
        Files.createDirectories(root.resolve("Chess/Languages"));
        Files.writeString(root.resolve("Chess/Languages/Deutsch.language"),
            "VARIANT_NOT_ADDED_NAME_USED=Keine Variante: „{0}“ ist vergeben.\n", StandardCharsets.UTF_8);

        // "engines", "level" and "load" list their choices: the asterisk marks the entry kept from
        // the first start, and the recent-file list numbers the saved file 1. After back, move d4
        // starts a new line, so "name main" answers the name prompt with a name already in use.
        String second = run("chess", "engines", "level", "load", "new", "move e4", "back", "move d4", "name main", "quit");
        assertTrue(second.contains("language Deutsch"), second);
        assertTrue(second.contains("* Default"), second);
        assertTrue(second.contains("* 3: "), second);
        assertTrue(second.contains("1: " + games.toAbsolutePath()), second);
        // The session refuses a taken name in the language loaded.
        assertTrue(second.contains("Keine Variante: „main“ ist vergeben."), second);
    }

    @Test
    void aMoveThatStartsALineAsksForItsName() throws Exception {
        // The accepted name shows the position its move reached.
        String text = run("chess", "new", "move e4", "back", "move d4", "name Queen");
        // The main line already holds e4, so playing d4 after going back branches, and the prompt
        // lists the names in use.
        assertTrue(text.contains("name the new variation (taken: main)"), text);
        assertTrue(text.contains(", Queen, ply 1: rnbqkbnr/pppppppp/8/8/3P4/"), text);
    }

    @Test
    void showNamesTheOpening() throws Exception {
        assertTrue(run("chess", "new", "move e4", "move c5").contains("opening: B20 Sicilian Defence"));
        // A side line does not rename the main line's opening.
        String sideLine = run("chess", "new", "move e4", "move c5", "back", "move e5", "name Open", "variation main", "show");
        assertFalse(sideLine.contains("C20"), sideLine);
        // After these four checkers moves, given as square numbers, the opening is named by the
        // fourth move.
        assertTrue(run("checkers", "new", "move 11-15", "move 23-19", "move 8-11", "move 22-17").contains("opening: Old Faithful"));
    }

    @Test
    void loadedWeightsChangeTheCheckersEvaluation() throws Exception {
        // Made before the gate is on, as a game's positions are; the search root copies it.
        CheckersPosition position = (CheckersPosition) GameType.checkers.getFactory()
            .parsePosition("W:W21,22,23,25,26,27,30:B1,2,3,5,6,7,10");
        // This local root shadows the temp-directory field, which is why the weight paths below go
        // through this.root.
        CheckersPosition root = new CheckersPosition(true);
        root.copyFrom(position);
        // This piece index comes from a copy made with the gate off and is the baseline for the
        // later copy.
        int before = root.getPieceIndex(0);
        Path weights = this.root.resolve("w.nnue");
        NnueWeights.writeRandomWeights(weights, 7L);
        // The 100-byte file fails the size check, so the first nnue command leaves the gate off
        // and prints the IOException; the second loads valid weights written from seed 7.
        Path wrong = Files.write(this.root.resolve("short.nnue"), new byte[100]);
        try {
            String text = run("checkers", "nnue " + wrong, "nnue " + weights);
            assertTrue(text.contains("gate stays off (java.io.IOException: CheckersNnue weights file " + wrong + " has 100 bytes"), text);
            // The valid file still turns the static gate on after the failed load.
            assertTrue(NnueGate.enabled);
            root.copyFrom(position);
            // Copying the same parsed position with the gate on gives a different index, so
            // copyFrom recomputes from the current weights rather than carrying the old value
            // over.
            assertNotEquals(before, root.getPieceIndex(0));
        } finally {
            NnueGate.enabled = false;
        }
    }

    @Test
    void aSecondLoadIsWhatPositionsBuiltBeforeItEvaluateThrough() throws Exception {
        CheckersPosition position = (CheckersPosition) GameType.checkers.getFactory()
            .parsePosition("W:W21,22,23,25,26,27,30:B1,2,3,5,6,7,10");
        Path a = this.root.resolve("a.nnue");
        Path b = this.root.resolve("b.nnue");
        NnueWeights.writeRandomWeights(a, 1L);
        NnueWeights.writeRandomWeights(b, 2L);
        try {
            run("checkers", "nnue " + a);
            // This copy is made while the weights from seed 1 are loaded.
            CheckersPosition built = new CheckersPosition(true);
            built.copyFrom(position);
            run("checkers", "nnue " + b);
            // A search root copied from a position built with a evaluates as one built with b.
            CheckersPosition root = new CheckersPosition(true);
            CheckersPosition fresh = new CheckersPosition(true);
            root.copyFrom(built);
            fresh.copyFrom(position);
            // The indexes are equal, so copyFrom takes nothing from the source's earlier weights:
            // the copy of built reads through b just like a copy of the untouched parsed position.
            assertEquals(fresh.getPieceIndex(0), root.getPieceIndex(0));
        } finally {
            NnueGate.enabled = false;
        }
    }
}
