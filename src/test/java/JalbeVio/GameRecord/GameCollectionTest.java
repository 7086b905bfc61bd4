/*
 * Loads a four-game PGN text through FileOperations and checks sorting, filtering and merging on
 * the resulting collection. load writes the text into the temporary directory and loads it with a
 * log collector, failing with that log if nothing loaded. whites reads the white player of each
 * game in collection order, so every assertion is about the order or the selection of games. The
 * fourth game carries only its players and result, which makes it the case with no date, round or
 * site.
 */
package JalbeVio.GameRecord;

import JalbeVio.FileHandling.FileFormatLocalization;
import JalbeVio.FileHandling.FileOperations;
import JalbeVio.GameRecord.metadata.GameRecordBase;
import JalbeVio.GameTypes.GameType;
import JalbeVio.Settings.BoardGameLocalization;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import static org.junit.jupiter.api.Assertions.*;

/** Sorting, filtering and merging the games of a loaded collection. */
class GameCollectionTest {

    /**
     * Three full games plus an imported one whose first three moves repeat the first game's 1. e4
     * e5 2. Nf3.
     */
    static final String PGN = String.join("\n",
        "[Event \"Club\"]", "[Site \"Oslo\"]", "[Date \"2001.05.02\"]", "[Round \"2\"]",
        "[White \"Carlsen\"]", "[Black \"Berg\"]", "[Result \"1-0\"]", "",
        "1. e4 e5 2. Nf3 Nc6 3. Bb5 1-0", "",
        "[Event \"Open\"]", "[Site \"Bergen\"]", "[Date \"1999.01.10\"]", "[Round \"1\"]",
        "[White \"Aas\"]", "[Black \"Carlsen\"]", "[Result \"0-1\"]", "",
        "1. d4 d5 0-1", "",
        "[Event \"Club\"]", "[Site \"Oslo\"]", "[Date \"2003.07.07\"]", "[Round \"3\"]",
        "[White \"Berg\"]", "[Black \"Aas\"]", "[Result \"1/2-1/2\"]", "",
        "1. c4 e5 2. Nc3 Nf6 3. g3 1/2-1/2", "",
        "[Event \"Import\"]", "[White \"X\"]", "[Black \"Y\"]", "[Result \"*\"]", "",
        "1. e4 e5 2. Nf3 Nf6 3. Nxe5 *", "");

    @TempDir
    Path dir;

    GameCollection load() throws Exception {
        BoardGameLocalization texts = new BoardGameLocalization();
        List<String> log = new ArrayList<>();
        // Each call rewrites the file and loads it again, so every call returns fresh records.
        Path file = Files.writeString(dir.resolve("club.pgn"), PGN);
        GameCollection games = FileOperations.loadGame(file.toFile(),
            GameType.chess.createFileFormat(FileFormatLocalization.local(texts)), texts, log::add, true);
        assertNotNull(games, log.toString());
        return games;
    }

    /**
     * Games are numbered from 1, so the loop runs from 1 to size inclusive.
     */
    static List<String> whites(GameCollection games) {
        List<String> names = new ArrayList<>();
        for (int i = 1; i <= games.size(); i++) names.add(games.getGame(i).getWhite());
        return names;
    }

    @Test
    void sortsByRoundDateAndEvent() throws Exception {
        GameCollection games = load();
        // The imported game has no round and no date: it sorts first.
        games.sortByRound(true);
        // Rounds 1, 2 and 3 follow the game with no round.
        assertEquals(List.of("X", "Aas", "Carlsen", "Berg"), whites(games));
        // Descending order moves the undated game from first to last.
        games.sortByDate(false);
        assertEquals(List.of("Berg", "Carlsen", "Aas", "X"), whites(games));
        // Club, Club, Import, Open; equal events keep their order.
        games.sortByEvent(true);
        // The sort starts from the date order, so the two Club games keep their relative order.
        assertEquals(List.of("Berg", "Carlsen", "X", "Aas"), whites(games));
    }

    @Test
    void sortsByYear() throws Exception {
        GameCollection games = load();
        // 1999, 2001, 2003; the imported game has no date: it sorts first.
        games.sortByYear(true);
        assertEquals(List.of("X", "Aas", "Carlsen", "Berg"), whites(games));
    }

    @Test
    void filtersByPlayerSiteEventAndDate() throws Exception {
        GameCollection games = load();
        GameFilter white = new GameFilter();
        white.setWhitePlayer("Carlsen");
        // Each filter call takes a name and the temporary directory; only the players of the
        // returned collection are checked.
        assertEquals(List.of("Carlsen"), whites(games.filter(white, "white", dir)));
        GameFilter black = new GameFilter();
        black.setBlackPlayer("Aas");
        // The one game with that black player is the third, so its white player is listed.
        assertEquals(List.of("Berg"), whites(games.filter(black, "black", dir)));
        GameFilter site = new GameFilter();
        site.setSite("Oslo");
        // The first and third games share the site.
        assertEquals(List.of("Carlsen", "Berg"), whites(games.filter(site, "site", dir)));
        GameFilter event = new GameFilter();
        event.setEvent("Open");
        assertEquals(List.of("Aas"), whites(games.filter(event, "event", dir)));
        // Both date bounds are inclusive; a game without a date is left out once a bound is set.
        GameFilter dates = new GameFilter();
        dates.setStartDate(LocalDate.of(1999, 1, 10));
        dates.setEndDate(LocalDate.of(2001, 5, 2));
        // The games dated on the two bounds are kept; the later game and the undated one are not.
        assertEquals(List.of("Carlsen", "Aas"), whites(games.filter(dates, "dates", dir)));
    }

    @Test
    void mergesAnImportedGameAsANewLine() throws Exception {
        GameCollection games = load();
        GameRecordBase selected = games.getGame(1);
        GameRecordBase imported = games.getGame(4);
        // mergeInto reports true when it has added a line to the selected record.
        assertTrue(GameRecordMerger.mergeInto(selected, imported));
        // 1. e4 e5 2. Nf3 agree; 2... Nf6 3. Nxe5 becomes a line from ply 4.
        assertEquals(2, selected.getVariantNames().size());
        // The new line is whichever variant name is not "main".
        String line = (String) selected.getVariantNames().stream().filter(n -> !"main".equals(n)).findFirst().get();
        // The line counts five moves, and the position after the fifth is the one after 3. Nxe5
        // with black to move.
        assertEquals(5, selected.getVariantMoveCount(line));
        assertTrue(selected.getPositionAfter(line, 5).formatNotation(false)
            .startsWith("rnbqkb1r/pppp1ppp/5n2/4N3/4P3/8/PPPP1PPP/RNBQKB1R b"));
        assertEquals(5, selected.getMaxDepth());
        // A game that only repeats the start of the record is not merged, nor one from another start.
        assertFalse(GameRecordMerger.mergeInto(selected, truncated(games)));
        // A fresh load gives a record the earlier merges did not touch, and the changed start
        // position applies only to it.
        GameRecordBase fromFen = load().getGame(4);
        fromFen.setStartPosition(GameType.chess.getFactory().parsePosition("4k3/8/8/8/8/8/4P3/4K3 w - - 0 1"));
        // The target is another freshly loaded first game, so the earlier merge result is not
        // reused.
        assertFalse(GameRecordMerger.mergeInto(load().getGame(1), fromFen));
    }

    /** 1. e4 e5: a prefix of game 1. */
    private GameRecordBase truncated(GameCollection games) throws Exception {
        BoardGameLocalization texts = new BoardGameLocalization();
        // The short game goes into its own file, so club.pgn is left unchanged.
        Path file = Files.writeString(dir.resolve("short.pgn"), "[White \"a\"]\n[Black \"b\"]\n[Result \"*\"]\n\n1. e4 e5 *\n");
        return FileOperations.loadGame(file.toFile(), GameType.chess.createFileFormat(FileFormatLocalization.local(texts)),
            texts, s -> { }, true).getGame(1);
    }
}
