/*
 * Drives FileOperations through a temporary directory: each test writes text to a file, loads it
 * with the format its game type creates, and checks the GameCollection it gets back, then saves,
 * reloads or exports that collection. All calls share one localization and a sink that appends
 * every reported message to a list, so failures are checked by the size of the log and the log's
 * text appears in assertion messages. The standard record factory keeps moves only, so the tests
 * that check comments, NAG codes, arrows and squares use the compact factory instead.
 */
package JalbeVio.FileHandling;

import JalbeVio.FileHandling.FileFormat.BaseFileFormat;
import JalbeVio.FileHandling.FileFormat.HTMLFileFormat;
import JalbeVio.GameRecord.GameCollection;
import JalbeVio.GameRecord.GameRecordFactory;
import JalbeVio.GameRecord.GameResult;
import JalbeVio.GameRecord.Move.Move;
import JalbeVio.GameRecord.Move.MoveCode;
import JalbeVio.GameRecord.metadata.GameRecordBase;
import JalbeVio.GameTypes.GameType;
import JalbeVio.Settings.BoardGameLocalization;
import JalbeVio.context.LogSink;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import static org.junit.jupiter.api.Assertions.*;

/** Loading, saving and exporting collections through the game type's own file format. */
class FileOperationsTest {

    /**
     * Three games, the first with a comment, a NAG and a side line; the side line adds a variant
     * but leaves the main-line depth at 5.
     */
    static final String PGN = String.join("\n",
        "[Event \"Club\"]", "[Site \"Oslo\"]", "[Date \"2001.05.02\"]", "[Round \"2\"]",
        "[White \"Carlsen\"]", "[Black \"Berg\"]", "[Result \"1-0\"]", "",
        "1. e4 {best by test} e5 2. Nf3 $1 Nc6 (2... d6 3. d4) 3. Bb5 1-0", "",
        "[Event \"Open\"]", "[Site \"Bergen\"]", "[Date \"1999.01.10\"]", "[Round \"1\"]",
        "[White \"Aas\"]", "[Black \"Carlsen\"]", "[Result \"0-1\"]", "",
        "1. d4 d5 0-1", "",
        "[Event \"Club\"]", "[Site \"Oslo\"]", "[Date \"2003.07.07\"]", "[Round \"3\"]",
        "[White \"Berg\"]", "[Black \"Aas\"]", "[Result \"1/2-1/2\"]", "",
        "1. c4 e5 2. Nc3 Nf6 3. g3 1/2-1/2", "");

    /**
     * JUnit gives each test a new empty directory, which lets the save test count exactly the
     * files it wrote.
     */
    @TempDir
    Path dir;

    final BoardGameLocalization texts = new BoardGameLocalization();
    final List<String> log = new ArrayList<>();
    /**
     * Collects, in order, every message that FileOperations reports.
     */
    final LogSink sink = log::add;

    BaseFileFormat format(GameType type) {
        return type.createFileFormat(FileFormatLocalization.local(texts));
    }

    /**
     * Writes the text under the given name, loads it with loadGame and fails with the log's text
     * when the result is null, which is how loadGame reports a failed load.
     */
    GameCollection load(GameType type, String name, String text) throws Exception {
        Path file = Files.writeString(dir.resolve(name), text);
        GameCollection games = FileOperations.loadGame(file.toFile(), format(type), texts, sink, true);
        assertNotNull(games, log.toString());
        return games;
    }

    @Test
    void loadsAPgnFileAndOpensEachGame() throws Exception {
        GameCollection games = load(GameType.chess, "club.pgn", PGN);
        assertEquals(3, games.size());
        GameRecordBase first = games.getGame(1);
        assertEquals("Carlsen", first.getWhite());
        assertEquals(GameResult.WHITE, first.getResult());
        // Depth counts the plies of the main line: 1. e4 e5 2. Nf3 Nc6 3. Bb5 is 5; the variant
        // names are the main line plus the one branch.
        assertEquals(5, first.getMaxDepth());
        // The line 2... d6 3. d4 branches off at ply 4.
        assertEquals(2, first.getVariantNames().size());
        assertEquals(2, games.getGame(2).getMaxDepth());
        assertEquals(GameResult.DRAWN, games.getGame(3).getResult());
        assertEquals(5, games.getGame(3).getMaxDepth());
    }

    @Test
    void loadsAPdnFileOfCheckers() throws Exception {
        GameCollection games = load(GameType.checkers, "one.pdn",
            "[Event \"Match\"]\n[White \"W\"]\n[Black \"B\"]\n[Result \"*\"]\n\n1. 11-15 23-19 2. 8-11 22-17 *\n");
        assertEquals(1, games.size());
        assertEquals(4, games.getGame(1).getMaxDepth());
        // Four plies are read from square-number moves, and the position after ply 4 is compared
        // as notation text, so every piece placement has to match.
        assertEquals("B:W17,19,21,24,25,26,27,28,29,30,31,32:B1,2,3,4,5,6,7,9,10,11,12,15.",
            games.getGame(1).getPositionAfter("main", 4).formatNotation(false));
    }

    @Test
    void refusesAFileWithAnIllegalMove() throws Exception {
        Path file = Files.writeString(dir.resolve("bad.pgn"), "[White \"a\"]\n[Black \"b\"]\n[Result \"*\"]\n\n1. e4 e4 *\n");
        // Checked loading verifies the moves and refuses the file.
        assertNull(FileOperations.loadGameChecked(file.toFile(), format(GameType.chess), texts, sink, true, true));
        // Exactly one message is logged for the illegal second move, and a file that does not
        // exist also yields null rather than an exception.
        assertEquals(1, log.size(), log.toString());
        assertNull(FileOperations.loadGame(dir.resolve("none.pgn").toFile(), format(GameType.chess), texts, sink, true));
    }

    @Test
    void savesSafelyAndReadsItsOwnFileBack() throws Exception {
        GameCollection games = load(GameType.chess, "club.pgn", PGN);
        // The same collection is saved under two names with different extensions and read back
        // each time; both copies must keep all three games, the depth of the first game and its
        // branch.
        for (String name : List.of("copy.pgn", "copy.games")) {
            games.setPath(dir.resolve(name));
            assertTrue(FileOperations.save(games, format(GameType.chess), texts, sink), log.toString());
            GameCollection again = FileOperations.loadGame(dir.resolve(name).toFile(), format(GameType.chess), texts, sink, true);
            assertNotNull(again, name + " " + log);
            assertEquals(3, again.size(), name);
            assertEquals(5, again.getGame(1).getMaxDepth(), name);
            assertEquals(2, again.getGame(1).getVariantNames().size(), name);
            assertEquals("Aas", again.getGame(2).getWhite(), name);
        }
        // No temporary sibling is left behind.
        try (var files = Files.list(dir)) {
            // The source file plus the two copies, and nothing else.
            assertEquals(3, files.count());
        }
    }

    @Test
    void aFailedSaveLeavesNoFileAndIsReported() throws Exception {
        GameCollection games = load(GameType.chess, "club.pgn", PGN);
        // The parent directory does not exist, so the write fails: save returns false, logs a
        // message and leaves no partial file at the target.
        games.setPath(dir.resolve("missing/copy.pgn"));
        assertFalse(FileOperations.save(games, format(GameType.chess), texts, sink));
        assertFalse(log.isEmpty());
        assertFalse(Files.exists(dir.resolve("missing/copy.pgn")));
    }

    @Test
    void exportsHtmlFromATemplate() throws Exception {
        GameCollection games = load(GameType.chess, "club.pgn", PGN);
        // The template repeats a list item with the game number for each game and a body with the
        // players and move list for each game and variant; numbering starts at 0, so three games
        // give 0, 1 and 2, and no markers may remain.
        Path template = Files.writeString(dir.resolve("t.html"), "<ul>[Game List*]<li>[Game Number/]</li>[/Game List]</ul>"
            + "[Games/][Standard/][Game Body*]<h2>[WhitePlayer/]-[BlackPlayer/]</h2>[Variant Body]<p>[Move List/]</p>[/Variant Body][/Game Body]");
        HTMLFileFormat html = new HTMLFileFormat(GameType.chess, GameRecordFactory.createStandardFactory(),
            FileFormatLocalization.local(texts), template);
        Path out = dir.resolve("club.html");
        assertTrue(FileOperations.exportHtml(games, out.toFile(), format(GameType.chess), html, texts, sink, null), log.toString());
        String page = Files.readString(out);
        assertTrue(page.contains("<li>0</li><li>1</li><li>2</li>"), page);
        assertTrue(page.contains("<h2>Carlsen-Berg</h2>"), page);
        assertTrue(page.contains("<h2>Aas-Carlsen</h2>"), page);
        assertFalse(page.contains("[Game Body"), page);
        // Without a game body the template is refused.
        Files.writeString(template, "<p>nothing</p>");
        html = new HTMLFileFormat(GameType.chess, GameRecordFactory.createStandardFactory(),
            FileFormatLocalization.local(texts), template);
        assertFalse(FileOperations.exportHtml(games, dir.resolve("bad.html").toFile(), format(GameType.chess), html, texts, sink, null));
    }

    @Test
    void keepsCommentsAndNagsOfMovesThroughASave() throws Exception {
        // The compact records keep what the moves carry (the standard tree keeps moves only).
        BaseFileFormat compact = GameType.chess.createFileFormat(FileFormatLocalization.local(texts),
            GameRecordFactory.createCompactFactory());
        Path file = Files.writeString(dir.resolve("notes.pgn"), "[White \"a\"]\n[Black \"b\"]\n[Result \"*\"]\n\n"
            + "1. e4 {best by test} e5 2. Nf3 $1 {attack} *\n");
        GameCollection games = FileOperations.loadGame(file.toFile(), compact, texts, sink, true);
        assertNotNull(games, log.toString());
        assertEquals("best by test", games.getGame(1).getMove("main", 1).getComment());
        Move<?, ?> knight = games.getGame(1).getMove("main", 3);
        // The NAG $1 is stored as the move's first shape, a MoveCode with code 1, and the comment
        // that follows it is kept apart from it.
        assertEquals(1, ((MoveCode) knight.getShapes().get(0)).getCode());
        assertEquals("attack", knight.getComment());
        games.setPath(dir.resolve("again.pgn"));
        assertTrue(FileOperations.save(games, compact, texts, sink), log.toString());
        // Reloading with the same compact format shows that save wrote the comments and the NAG in
        // a form the loader reads again.
        GameRecordBase again = FileOperations.loadGame(dir.resolve("again.pgn").toFile(), compact, texts, sink, true).getGame(1);
        assertEquals("best by test", again.getMove("main", 1).getComment());
        assertEquals("attack", again.getMove("main", 3).getComment());
        assertEquals(1, ((MoveCode) again.getMove("main", 3).getShapes().get(0)).getCode());
    }

    @Test
    void readsArrowsAndSquaresInComments() throws Exception {
        BaseFileFormat compact = GameType.chess.createFileFormat(FileFormatLocalization.local(texts),
            GameRecordFactory.createCompactFactory());
        Path file = Files.writeString(dir.resolve("arrows.pgn"), "[White \"a\"]\n[Black \"b\"]\n[Result \"*\"]\n\n"
            + "1. e4 e5 2. Nf3 {[%cal Gf3e5,Rd1h5] [%csl Re5] attack} *\n");
        // Inside a comment the %cal and %csl commands become the move's arrows and squares, two
        // and one here, and only the leftover text stays as the comment.
        Move<?, ?> knight = FileOperations.loadGame(file.toFile(), compact, texts, sink, true).getGame(1).getMove("main", 3);
        assertEquals(2, knight.getArrows().size());
        assertEquals(1, knight.getSquares().size());
        assertEquals("attack", knight.getComment());
    }
}
