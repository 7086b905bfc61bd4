/*
 * Reads three chess games from PGN and turns each into a BookEntry2 summary. It then checks
 * OpeningIndex both as a file written by write and read back by open, and as the in-memory index
 * built by create. The summaries passed to open are the rows the stored index refers to, so
 * lookups return those same objects. Further tests check how a summary applies a GameFilter, and
 * that open refuses a file whose header names an unsupported version.
 */
package JalbeVio.OpeningBook;

import JalbeVio.GameRecord.GameCollection;
import JalbeVio.GameRecord.GameResult;
import JalbeVio.GameRecord.metadata.GameRecordBase;
import JalbeVio.GameTypes.GameType;
import JalbeVio.ProfileDirectory;
import JalbeVio.Settings.BoardGameLocalization;
import JalbeVio.FileHandling.FileFormatLocalization;

import CommonLibrary.options.DefaultOptions;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import static org.junit.jupiter.api.Assertions.*;

/** The archive's player-name index, built from the summaries of games read from a PGN file. */
class OpeningIndexTest {

    @TempDir
    Path root;

    /**
     * Two players meet twice with the colours swapped, so each has two games under one name; the
     * third game is between two other players and ends 0-1.
     */
    private static final String PGN = String.join("\n",
        "[Event \"World Championship\"]", "[White \"Carlsen, Magnus\"]", "[Black \"Anand, Viswanathan\"]",
        "[Result \"1-0\"]", "", "1. e4 e5 2. Nf3 1-0", "",
        "[Event \"World Championship\"]", "[White \"Anand, Viswanathan\"]", "[Black \"Carlsen, Magnus\"]",
        "[Result \"1/2-1/2\"]", "", "1. d4 d5 1/2-1/2", "",
        "[Event \"Linares\"]", "[White \"Kasparov, Garry\"]", "[Black \"Karpov, Anatoly\"]",
        "[Result \"0-1\"]", "", "1. c4 e5 0-1", "");

    private BookEntry2[] summaries() throws Exception {
        Path file = root.resolve("games.pgn");
        Files.writeString(file, PGN);
        GameCollection games = GameType.chess.createFileFormat(FileFormatLocalization.local(new BoardGameLocalization()))
            .read(file.toFile(), DefaultOptions.create());
        assertEquals(3, games.size());
        BookEntry2[] rows = new BookEntry2[games.size()];
        // Each summary is taken with the game's position in the collection as its index.
        for (int i = 0; i < rows.length; i++) rows[i] = ((GameRecordBase) games.getGames().get(i)).getBookEntryAt(i);
        return rows;
    }

    @Test
    void findsAPlayersGamesUnderEitherSpellingAfterWritingAndOpening() throws Exception {
        BookEntry2[] rows = summaries();
        assertEquals("World Championship", rows[0].getEvent());
        // 1-0 reads as GameResult.WHITE and 0-1 as BLACK.
        assertEquals(GameResult.WHITE, rows[0].getResult());
        assertEquals(GameResult.BLACK, rows[2].getResult());

        Path indexFile = root.resolve("index").resolve("players.idx");
        OpeningIndex.write(indexFile, rows);
        OpeningIndex index = OpeningIndex.open(indexFile, rows, ProfileDirectory.empty());
        // Name words are normalised and sorted: "Magnus Carlsen" is "Carlsen, Magnus".
        List<BookEntry2> carlsen = index.lookup("Magnus Carlsen");
        assertEquals(2, carlsen.size());
        assertTrue(carlsen.contains(rows[0]) && carlsen.contains(rows[1]));
        // Lower case and the swapped word order reach the same key, giving the same two games.
        assertEquals(2, index.count("carlsen magnus"));
        assertEquals(List.of(rows[2]), index.lookup("Anatoly Karpov"));
        // A part of the name is another key; an empty name finds nothing.
        assertEquals(0, index.count("Kasparov"));
        assertTrue(index.lookup("  ").isEmpty());
        // matches() asks whether the player had White in that game.
        assertTrue(index.matches("Magnus Carlsen", rows[0]));
        // That player had Black in the second game, so matches is false even though lookup returns
        // that game.
        assertFalse(index.matches("Magnus Carlsen", rows[1]));
        // The alias set holds the spelling as the PGN wrote it, found from a differently cased and
        // ordered query.
        assertEquals(java.util.Set.of("Carlsen, Magnus"), index.getAliases("magnus carlsen"));
        // The in-memory index answers the same.
        assertEquals(2, OpeningIndex.create(rows).count("Magnus Carlsen"));
    }

    @Test
    void searchesTheArchiveByPlayerSideEventAndResult() throws Exception {
        BookEntry2[] rows = summaries();
        // The summaries read the filter's terms as the records' own matches does.
        JalbeVio.GameRecord.GameFilter filter = new JalbeVio.GameRecord.GameFilter();
        filter.setEvent("World");
        // The event term matches part of the event name: "World" hits both championship games but
        // not the third.
        assertEquals(List.of(true, true, false), List.of(rows[0].matches(filter), rows[1].matches(filter), rows[2].matches(filter)));
        filter.setResult(GameResult.DRAWN);
        // Adding the result term narrows the same filter to the one drawn game.
        assertEquals(List.of(false, true, false), List.of(rows[0].matches(filter), rows[1].matches(filter), rows[2].matches(filter)));
        JalbeVio.GameRecord.GameFilter sides = new JalbeVio.GameRecord.GameFilter();
        sides.setWhitePlayer("Kasparov");
        sides.setSite("Moscow");
        // The site term does not exclude this game, whose PGN has no Site tag.
        assertTrue(rows[2].matches(sides));
        sides.setBlackPlayer("Kasparov");
        // Adding the same name as Black fails, because that player had White in this game.
        assertFalse(rows[2].matches(sides));
    }

    @Test
    void refusesAnIndexFileOfAnotherVersion() throws Exception {
        Path indexFile = root.resolve("players.idx");
        // The first four bytes read as the number 2 in big-endian order, which the expected
        // message reports as the version.
        Files.write(indexFile, new byte[] {0, 0, 0, 2, 0, 0, 0, 0});
        java.io.IOException refused = assertThrows(java.io.IOException.class,
            () -> OpeningIndex.open(indexFile, new BookEntry2[0], ProfileDirectory.empty()));
        assertEquals("Unsupported player-game index version 2", refused.getMessage());
    }
}
