/*
 * Builds a chess opening book with OpeningBook.createIndex in a temporary directory and fills it
 * through the OpeningBookBuilder that call returns. It then reopens the book with OpeningBook.open
 * to check game counts, position lookups, move weights and the game summaries stored at a
 * position. Each reopened book is closed by try-with-resources, and each check reads only what was
 * written before the open.
 */
package JalbeVio.OpeningBook;

import CommonLibrary.options.DefaultOptions;
import JalbeVio.FileHandling.FileFormatLocalization;
import JalbeVio.GameRecord.GameCollection;
import JalbeVio.GameRecord.Move.Move;
import JalbeVio.GameRecord.Position.GamePosition;
import JalbeVio.GameTypes.GameType;
import JalbeVio.Settings.BoardGameLocalization;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;

import static org.junit.jupiter.api.Assertions.*;

/** The game-archive opening book: an index created in a directory and opened again. */
class OpeningBookTest {

    @TempDir
    Path root;

    @Test
    void createsAnIndexAndOpensIt() throws Exception {
        OpeningBookBuilder created = OpeningBook.createIndex(GameType.chess, root);
        assertNotNull(created.book());
        // Creating the index writes its content file at once, before any game is added.
        assertTrue(root.resolve("xad.content").toFile().isFile());
        try (OpeningBook book = OpeningBook.open(GameType.chess, root)) {
            assertEquals(0, book.gameCount());
            // An empty book has no entry for the start position, so lookup gives null rather than
            // an entry with a zero count.
            assertNull(book.lookup(GameType.chess.getFactory().createStartPosition()));
        }
    }

    @Test
    void indexesGamesAndWeighsTheirMoves() throws Exception {
        Path pgn = root.resolve("games.pgn");
        Files.writeString(pgn, String.join("\n",
            "[White \"A\"]", "[Black \"B\"]", "[Result \"1-0\"]", "", "1. e4 e5 1-0", "",
            "[White \"C\"]", "[Black \"D\"]", "[Result \"0-1\"]", "", "1. e4 c5 0-1", "",
            "[White \"E\"]", "[Black \"F\"]", "[Result \"1/2-1/2\"]", "", "1. d4 d5 1/2-1/2", "", ""));
        // The three games are parsed from PGN with default options, and addGames indexes the
        // loaded collection.
        GameCollection games = GameType.chess.createFileFormat(FileFormatLocalization.local(new BoardGameLocalization()))
            .loadFile(pgn.toFile(), false, false, DefaultOptions.create());
        OpeningBook.createIndex(GameType.chess, root).addGames(games);
        try (OpeningBook book = OpeningBook.open(GameType.chess, root)) {
            assertEquals(3, book.gameCount());
            GamePosition start = GameType.chess.getFactory().createStartPosition();
            assertEquals(3, book.lookup(start).getCount());
            // Two of the three games played 1. e4 and one 1. d4; no game played 1. c4.
            assertEquals(67, book.moveWeight(start, move(start, "e4")));
            assertEquals(33, book.moveWeight(start, move(start, "d4")));
            assertEquals(0, book.moveWeight(start, move(start, "c4")));
            GamePosition afterE4 = start.applyMove(move(start, "e4"));
            // Summaries at the position after 1. e4 come back in file order: White of the first
            // game, then White of the second.
            assertEquals(List.of("A", "C"), Arrays.stream(book.summariesAt(afterE4)).map(BookEntry2::getWhite).toList());
        }
    }

    private static Move move(GamePosition position, String san) throws Exception {
        // SAN is read against the given position, so the same text can mean a different move
        // elsewhere.
        return GameType.chess.getProperties().getMoveFormatter().parseMove(san, position);
    }
}
