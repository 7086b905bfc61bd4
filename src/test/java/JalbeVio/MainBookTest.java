/*
 * Runs the chess program through typed commands against an opening book built from a small PGN
 * file of five games, then checks the printed text. run writes the games and puts the 'book FILE'
 * command before the test's own commands. It hands them to Typed.run with a root inside the
 * temporary directory, so each test gets a fresh book and fresh settings. The tests cover listing
 * the book games through a position, reading one back from the archive, and searching by player,
 * event and site.
 */
package JalbeVio;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.nio.file.Files;
import java.nio.file.Path;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** The opening book's games, built by 'book FILE': listed at a position, shown, and searched. */
class MainBookTest {

    @TempDir
    Path root;

    private static String game(String event, String site, String white, String black, String result, String moves) {
        // Builds one PGN game: five tags, a blank line, the move text ending with the result, and
        // a blank line separating it from the next game.
        return "[Event \"" + event + "\"]\n[Site \"" + site + "\"]\n[White \"" + white + "\"]\n[Black \"" + black
            + "\"]\n[Result \"" + result + "\"]\n\n" + moves + " " + result + "\n\n";
    }

    /** Builds the book from five games, then runs the typed commands; returns what was printed. */
    private String run(String... commands) throws Exception {
        Path pgn = root.resolve("games.pgn");
        Files.writeString(pgn, game("Spring Open", "Oslo", "Alpha, Anna", "Bravo, Ben", "1-0", "1. e4 e5 2. Nf3 Nc6")
            + game("Spring Open", "Oslo", "Charlie, Carl", "Alpha, Anna", "0-1", "1. e4 c5 2. Nf3 d6")
            + game("Autumn Cup", "Bergen", "Bravo, Ben", "Charlie, Carl", "1/2-1/2", "1. d4 d5 2. c4 e6")
            + game("Autumn Cup", "Bergen", "Delta, Dora", "Alpha, Anna", "1/2-1/2", "1. c4 e5 2. Nc3 Nf6")
            + game("Autumn Cup", "Bergen", "Bravo, Ben", "Delta, Dora", "1-0", "1. e4 e5 2. Qh5 Nc6"));
        String[] typed = new String[commands.length + 1];
        // The book command comes first, so every later command sees the built book.
        typed[0] = "book " + pgn;
        System.arraycopy(commands, 0, typed, 1, commands.length);
        // The program's root is a subdirectory of the temporary directory, apart from the PGN
        // file.
        String text = Typed.run(root.resolve("root"), "chess", typed);
        // Any "failed" in the output fails every test, with the full text as the message.
        assertFalse(text.contains("failed"), text);
        return text;
    }

    @Test
    void listsTheGamesThroughAPositionAndShowsOneFromTheArchive() throws Exception {
        // After "move e4" the position is 1. e4; "bookgames 2" refers to the second line of the
        // list, book game 1, which is the game shown afterwards.
        String text = run("move e4", "bookgames", "bookgames 2", "games", "last");
        // Games 0, 1 and 4 (numbered from 0 in the book) open 1. e4; the others don't.
        assertTrue(text.contains("  1: 0: Alpha, Anna - Bravo, Ben (Spring Open)"), text);
        assertTrue(text.contains("  2: 1: Charlie, Carl - Alpha, Anna (Spring Open)"), text);
        assertTrue(text.contains("  3: 4: Bravo, Ben - Delta, Dora (Autumn Cup)"), text);
        assertFalse(text.contains("Delta, Dora - Alpha, Anna"), text);
        // The second is read back from the archive and shown, to its last move.
        assertTrue(text.contains("* 1: Charlie, Carl Vs. Alpha, Anna"), text);
        // Ply 4 is the position after 2...d6, that game's last move, with White to move.
        assertTrue(text.contains("ply 4: rnbqkbnr/pp2pppp/3p4/2p5/4P3/5N2/PPPP1PPP/RNBQKB1R w"), text);
    }

    /** The shown collection lists exactly these games, in this order. */
    private static void assertListed(String text, String... titles) {
        // Each title must appear after its 1-based number, and the number after the last must not
        // appear anywhere, so an extra game fails.
        for (int i = 0; i < titles.length; i++) assertTrue(text.contains((i + 1) + ": " + titles[i]), text);
        assertFalse(text.contains((titles.length + 1) + ": "), text);
    }

    @Test
    void findsAPlayersGamesAsWhiteAndAsBlack() throws Exception {
        // Alpha plays White once and Black twice, and all three games are listed in book order.
        assertListed(run("search player Alpha"),
            "Alpha, Anna Vs. Bravo, Ben", "Charlie, Carl Vs. Alpha, Anna", "Delta, Dora Vs. Alpha, Anna");
    }

    @Test
    void findsAnEventsGames() throws Exception {
        assertListed(run("search event Autumn"),
            "Bravo, Ben Vs. Charlie, Carl", "Delta, Dora Vs. Alpha, Anna", "Bravo, Ben Vs. Delta, Dora");
    }

    @Test
    void saysSoWhenASearchMatchesNothing() throws Exception {
        // "games" is typed after the failed search, so the output ends with the listing of the
        // collection still shown.
        String text = run("search site Nowhere", "games");
        assertTrue(text.contains("no game of the book matches site Nowhere"), text);
        // The shown collection stays.
        assertTrue(text.endsWith("* 1: null Vs. null" + System.lineSeparator()), text);
    }
}
