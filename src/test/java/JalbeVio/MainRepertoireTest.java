/*
 * Checks that the repertoire, its review schedule and the notes on positions outlast the program:
 * each test runs a first script, then a second one on the same temporary root that sees only what
 * the first stored. run fails if any output contains "failed", so every command in both scripts
 * must succeed.
 */
package JalbeVio;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** The repertoire, its reviews and the user's notes, kept from one start to the next on one root. */
class MainRepertoireTest {

    @TempDir
    Path root;

    private String run(String... typed) throws Exception {
        String text = Typed.run(root, "chess", typed);
        assertFalse(text.contains("failed"), text);
        return text;
    }

    @Test
    void addedLinesAreKeptAndTheGameIsLeftAsItWas() throws Exception {
        Path game = root.resolve("game.pgn");
        // Adds the line ending 2. Nf3, then a branch 1... c5 from the position after 1. e4, named
        // and added too, before saving the game itself.
        String first = run("move e4", "move e5", "move Nf3", "repertoire add", "back", "back", "move c5",
            "name Sicilian", "repertoire add", "save " + game);
        assertTrue(first.contains("saved"), first);
        // The repertoire marks the last move of each line in its own copies, not in the user's game.
        String saved = Files.readString(game);
        assertTrue(saved.contains("1. e4 e5 ( 1... c5 ) 2. Nf3"), saved);
        assertFalse(saved.contains("$222"), saved);

        // In a new run, the positions after 1... c5 and 2. Nf3 are lines of the repertoire; the
        // one after 2... Nc6 is not.
        String second = run("move e4", "move c5", "repertoire", "back", "move e5", "name Open", "move Nf3", "repertoire",
            "move Nc6", "repertoire");
        // split with limit -1 keeps trailing pieces, so pieces minus one counts the lines starting
        // "in the repertoire" exactly; the leading newline keeps "not in the repertoire" out of
        // the count.
        assertEquals(2, second.split("\nin the repertoire", -1).length - 1, second);
        assertTrue(second.contains("\nnot in the repertoire"), second);
    }

    @Test
    void reviewsAreKeptAndFollowTheirSchedule() throws Exception {
        // Both dates come from the clock at test time, since the schedule prints real dates.
        String today = LocalDate.now().toString();
        String tomorrow = LocalDate.now().plusDays(1).toString();
        // A pass on the position after 1. e4 makes it due tomorrow and lowers the due count from 2
        // to 1; the position after 1... e5 is outside the repertoire and is refused.
        String first = run("move e4", "repertoire add", "review", "review pass", "move e5", "review pass");
        assertTrue(first.contains("due; next due now (never reviewed); 2 repertoire positions due"), first);
        assertTrue(first.contains("not due; next due " + tomorrow + "; 1 repertoire positions due"), first);
        assertTrue(first.contains("not in the repertoire: only its positions are reviewed"), first);

        // A pass is kept; a fail makes the position due today again.
        String second = run("move e4", "review", "review fail");
        assertTrue(second.contains("not due; next due " + tomorrow + "; 1 repertoire positions due"), second);
        // The fail dates the position today and brings the due count back from 1 to 2.
        assertTrue(second.contains("\ndue; next due " + today + "; 2 repertoire positions due"), second);
    }

    @Test
    void notesAndMarksAreKept() throws Exception {
        // Removing and reading before a note exists give their "no note" messages; then a note is
        // written and marked.
        String first = run("move d4", "note remove", "note", "note the Queen's pawn", "note mark");
        assertTrue(first.contains("no note to remove here"), first);
        assertTrue(first.contains("no note here"), first);
        assertTrue(first.contains("note: the Queen's pawn (marked)"), first);

        String second = run("note", "move d4", "note", "note remove", "note");
        assertTrue(second.contains("note: the Queen's pawn (marked)"), second);
        // The start position has none; the note is removed with its mark.
        assertTrue(second.endsWith("no note here\nno note here\n"), second);
    }
}
