/*
 * Runs the program through Typed.run on a shared temporary root to check results across commands:
 * the result of a finished position, comments and symbols through save and load, HTML export,
 * sorting, filtering, puzzles, and reading PGN files and a three-file binary game database.
 * lastShown picks out the position line printed last, moves turns a space-separated move list into
 * move commands, and file writes a test file under the root and returns its path.
 */
package JalbeVio;

import JalbeVio.GameRecord.GameResult;
import JalbeVio.GameRecord.Position.GamePosition;
import JalbeVio.GameTypes.GameType;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import static org.junit.jupiter.api.Assertions.*;

/** Typed commands whose results were wrong: game end, comments on load, export, sort, filter, puzzles, loading. */
class MainSlipsTest {

    @TempDir
    Path root;

    /** Runs the program on the typed lines and returns what it printed. */
    private String run(String game, String... typed) throws Exception {
        return Typed.run(root, game, typed);
    }

    private String file(String name, String text) throws Exception {
        return Files.writeString(root.resolve(name), text).toString();
    }

    /** The line that describes the position shown last. */
    private static String lastShown(String text) {
        // Anchors on the last " to move; result " and takes the whole line around it, e.g. "16-10
        // Dark to move; result Drawn".
        int at = text.lastIndexOf(" to move; result ");
        return text.substring(text.lastIndexOf('\n', at) + 1, text.indexOf('\n', at));
    }

    private static String[] moves(String line) {
        // e.g. "e4 e5" becomes the two commands "move e4" and "move e5".
        return java.util.Arrays.stream(line.split(" ")).map(move -> "move " + move).toArray(String[]::new);
    }

    /**
     * Three games deliberately out of order; one game's Black player name contains C50 while a
     * different game carries the C50 ECO tag, so a filter matching names would pick the wrong
     * game.
     */
    private static final String THREE = "[Event \"Gamma\"]\n[White \"Dora\"]\n[Black \"Emil\"]\n[ECO \"D00\"]\n[Result \"*\"]\n\n1. d4 d5 *\n\n"
        + "[Event \"Alpha\"]\n[White \"Anna\"]\n[Black \"Bert\"]\n[ECO \"C50\"]\n[Result \"1-0\"]\n\n1. e4 e5 2. Nf3 Nc6 3. Bc4 Bc5 1-0\n\n"
        + "[Event \"Beta\"]\n[White \"Carl\"]\n[Black \"C50 Fan\"]\n[ECO \"B20\"]\n[Result \"0-1\"]\n\n1. e4 c5 0-1\n";

    @Test
    void aFinishedGameTakesThePositionsResult() throws Exception {
        // Loyd's stalemate: Black to move has no move and is not in check.
        String chess = run("chess", moves("e3 a5 Qh5 Ra6 Qxa5 h5 h4 Rah6 Qxc7 f6 Qxd7+ Kf7 Qxb7 Qd3 Qxb8 Qh7 Qxc8 Kg6 Qe6"));
        assertFalse(chess.contains("game over"), chess);
        assertEquals("16-10 Dark to move; result Drawn", lastShown(chess), chess);
        // Othello played to its end with Dark to move: Dark has 38 discs to 26.
        String othello = run("othello", moves("F5 F4 C3 C6 C5 C4 C7 B2 G3 G6 C2 D6 A2 B5 E3 B7 H7 C8 B6 A6 A5 B3 D7 E6 B4 B1 B8 E7"
            + " A7 H2 F8 G4 D8 F3 A1 A8 C1 E8 A3 A4 G5 G7 D3 D2 F6 D1 H3 H4 G8 E2 F7 G2 H1 F2 G1 H8 E1 H5 H6 F1"));
        assertTrue(othello.contains("game over: Dark wins"), othello);
        assertEquals("38-26 Dark to move; result Black", lastShown(othello), othello);
        // Equal disc counts are drawn.
        GamePosition equal = (GamePosition) GameType.othello.getFactory().parsePosition("B:W1,2:B63,64.");
        assertEquals(GameResult.DRAWN, equal.getResult());
    }

    @Test
    void commentsAndSymbolsSurviveSaveAndLoad() throws Exception {
        String pgn = file("c.pgn", "[Event \"c\"]\n[Result \"*\"]\n\n1. e4 {best by test} e5 $1 2. Nf3 $2 (2. f4 {gambit} exf4 $4) 2... Nc6 *\n");
        String again = root.resolve("again.pgn").toString();
        // Load, save, load the copy and save again, so comments and symbols have to survive two
        // round trips; "comment typed" puts a comment on 2... Nc6.
        run("chess", "load " + pgn, "save " + again, "load " + again, "comment typed", "save " + again);
        String saved = Files.readString(Path.of(again));
        for (String kept : new String[] {"e4 {best by test}", "e5 $1", "Nf3 $2", "f4 {gambit}", "exf4 $4", "Nc6 {typed}"})
            assertTrue(saved.contains(kept), kept + " in " + saved);
    }

    @Test
    void exportsABlockWithoutItsRepeatMarker() throws Exception {
        // The project's games template with the repeat marker removed from [Game Body*], so the
        // block is filled once, with the first game of the loaded file.
        String template = file("t.html", Files.readString(Path.of("src/main/resources/WebPages/Games.html"))
            .replace("[Game Body*]", "[Game Body]"));
        String html = root.resolve("out.html").toString();
        run("chess", "load " + file("three.pgn", THREE), "export " + html + " " + template);
        assertTrue(Files.readString(Path.of(html)).contains("<h2>1. Dora - Emil"), Files.readString(Path.of(html)));
    }

    @Test
    void sortsByResultFiltersByOpeningAndOpensPuzzleZero() throws Exception {
        String three = file("three.pgn", THREE);
        // sort result orders Black's win, White's win, then the unfinished game; puzzle loads the
        // same file as puzzles, and puzzle 0 asks for an index below the first.
        String text = run("chess", "load " + three, "sort result", "filter opening C50", "puzzle " + three, "puzzle 0");
        // Black's win, White's win, then the game without a result.
        assertTrue(text.matches("(?s).*1: Carl Vs\\. C50 Fan\\R.*2: Anna Vs\\. Bert\\R.*3: Dora Vs\\. Emil\\R.*"), text);
        // The opening filter finds the game tagged C50, not the one whose Black is named so.
        String filtered = text.substring(text.indexOf("3: Dora"));
        // After the three sorted lines, the filtered list holds only the game tagged C50, followed
        // by its game 1 line.
        assertTrue(filtered.matches("(?s)3: Dora[^\\n]*\\R\\* 1: Anna Vs\\. Bert\\Rgame 1.*"), filtered);
        // Puzzle 0 is out of range and opens puzzle 1.
        assertFalse(text.contains("failed"), text);
        assertEquals("16-16 Light to move; result ?", lastShown(text), text);
    }

    @Test
    void variationsAtTheStartAndAnAmbiguousMove() throws Exception {
        // variations is typed before any move and must still list [main]; the moves then bring
        // knights to b1 and f3, both of which can reach d2.
        String text = run("chess", "variations", "move Nf3", "move a6", "move d3", "move a5", "move Nd2", "move Nbd2");
        assertTrue(text.contains("[main]"), text);
        assertFalse(text.contains("failed"), text);
        // Nd2 fits both knights: it is refused with its reason, and Nbd2 is played.
        assertTrue(text.contains("illegal move Nd2: ambiguous"), text);
        assertTrue(text.contains("ply 5: rnbqkbnr/1ppppppp/8/p7/8/3P1N2/PPPNPPPP/R1BQKB1R b"), text);
    }

    @Test
    void loadReplacesTheMainCollectionAndNamesTheBadGamesOffset() throws Exception {
        // A one-game file to replace the loaded collection, and a file whose second game has an
        // illegal move, to check the load error.
        String other = file("other.pgn", "[White \"Xena\"]\n[Black \"Yuri\"]\n[Result \"*\"]\n\n1. c4 *\n");
        String bad = file("bad.pgn", "[White \"A\"]\n[Result \"*\"]\n\n1. e4 *\n\n[White \"C\"]\n[Result \"*\"]\n\n1. e4 Ke3 *\n");
        // A filter is active before the second load, so main afterwards shows whether the load
        // replaced the filtered collection.
        String text = run("chess", "load " + file("three.pgn", THREE), "filter white Anna", "load " + other, "main", "load " + bad);
        // After the load, main shows the loaded game alone.
        String shown = text.substring(text.indexOf("loaded " + other));
        assertTrue(shown.matches("(?s)loaded [^\\n]*\\R\\* 1: Xena Vs\\. Yuri\\Rcould not load.*"), shown);
        // The second game of bad.pgn starts at byte 35.
        assertTrue(text.contains("of the game at byte 35)"), text);
    }

    @Test
    void aChessBaseGameWithoutASiteFileKeepsItsEventsSite() throws Exception {
        // games.cbh: a 46-byte header, one game record pointing at event 0 and moves at 0;
        // games.cbt: a 28-byte header, one 99-byte event record, its name at 13 and its site at 53;
        // games.cbg: one block with no move (0xff, the 13th symbol of the decoder's table).
        Files.write(root.resolve("games.cbh"), new byte[92]);
        byte[] event = new byte[28 + 99];
        System.arraycopy("Open".getBytes(StandardCharsets.US_ASCII), 0, event, 28 + 13, 4);
        System.arraycopy("Wijk".getBytes(StandardCharsets.US_ASCII), 0, event, 28 + 53, 4);
        Files.write(root.resolve("games.cbt"), event);
        Files.write(root.resolve("games.cbg"), new byte[] {0, 0, 0, 5, 12});
        Path saved = root.resolve("cb.pgn");
        run("chess", "load " + root.resolve("games.cbh"), "save " + saved);
        assertTrue(Files.readString(saved).contains("[Site \"Wijk\"]"), Files.readString(saved));
    }
}
