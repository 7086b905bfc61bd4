/*
 * Builds a MoveTally of the moves one player chose in the book's games, and adds games to an
 * index's collection. build splits the player's index rows by the side the player took and loads
 * each group of games. It replays at most MAX_DEPTH plies of each main line from its start
 * position. Under the position's Zobrist key, it tallies the verbose text of each move the player
 * made. BuildStats counts the games added, skipped and failed.
 */
package JalbeVio.OpeningBook;

import JalbeVio.GameRecord.GameCollection;
import JalbeVio.GameRecord.GameRecordFactory;
import JalbeVio.GameRecord.Move.Move;
import JalbeVio.GameRecord.Position.GamePosition;
import JalbeVio.GameRecord.metadata.GameRecordBase;
import JalbeVio.GameRecord.notation.FormatOptions;
import JalbeVio.GameTypes.GameType;
import CommonLibrary.progress.NullProgressListener;
import CommonLibrary.Progress.ProgressListener;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public final class OpeningBookBuilder {

    /**
     * Caps both the plies replayed per game in addLines and the depth that addGames writes.
     */
    private static final int MAX_DEPTH = 40;

    /** the empty collection and book that OpeningBook.createIndex registered, or null for build */
    private final GameCollection collection;
    private final OpeningBook book;

    private OpeningBookBuilder() {
        this(null, null);
    }

    /** Holds the collection and the book an index was created with. */
    OpeningBookBuilder(GameCollection collection, OpeningBook book) {
        this.collection = collection;
        this.book = book;
    }

    public OpeningBook book() {
        return book;
    }

    /**
     * Adds the games to the index's collection and writes the book anew from all of them, up to
     * MAX_DEPTH plies of each, so that OpeningBook.open finds their positions, moves and results.
     */
    public OpeningBookBuilder addGames(GameCollection games) {
        for (GameRecordBase game : games.getGames())
            collection.add(game);
        // The index is rewritten from the whole collection, including games added by earlier
        // calls.
        book.writeIndex(collection, MAX_DEPTH);
        return this;
    }

    /**
     * Passes a fresh BuildStats, so the caller never sees the counts.
     */
    public static MoveTally build(String drivePlayer, OpeningBook book, GameType gameType,
                                  Path gamesCache, GameRecordFactory factory,
                                  ProgressListener progress) {
        return build(drivePlayer, book, gameType, gamesCache, factory, progress, new BuildStats());
    }

    public static MoveTally build(String drivePlayer, OpeningBook book, GameType gameType,
                                  Path gamesCache, GameRecordFactory factory,
                                  ProgressListener progress, BuildStats stats) {
        if (progress == null)
            progress = new NullProgressListener();
        OpeningIndex index = book.getPlayerIndex();
        List<BookEntry2> startsAsWhite = new ArrayList<>();
        List<BookEntry2> startsAsBlack = new ArrayList<>();
        // Rows for which index.matches is true are taken as games the player started as White.
        // Every other row from the lookup goes to the Black list.
        for (BookEntry2 row : index.lookup(drivePlayer)) {
            if (index.matches(drivePlayer, row))
                startsAsWhite.add(row);
            else
                startsAsBlack.add(row);
        }
        MoveTally tally = new MoveTally();
        Comparator<BookEntry2> byGameId = Comparator.naturalOrder();
        int bookRows = book.gameCount();
        // A list is put into natural order only if one of its rows has a rowIndex at or past the
        // book's game count. Otherwise the lookup order is kept.
        if (RowSource.needsSort(startsAsWhite, bookRows))
            startsAsWhite.sort(byGameId);
        if (RowSource.needsSort(startsAsBlack, bookRows))
            startsAsBlack.sort(byGameId);
        addLines(tally, book, gameType, startsAsWhite, true, gamesCache, factory, progress, stats);
        addLines(tally, book, gameType, startsAsBlack, false, gamesCache, factory, progress, stats);
        return tally;
    }

    private static void addLines(MoveTally tally, OpeningBook book, GameType gameType,
                                 List<BookEntry2> entries, boolean asWhite,
                                 Path gamesCache, GameRecordFactory factory,
                                 ProgressListener progress, BuildStats stats) {
        if (entries.isEmpty())
            return;
        // Each side's games are loaded in a separate call.
        GameCollection collection = book.loadSelectedGames(entries, progress, "", gamesCache, factory);
        // As White the player owns the even plies (0, 2, 4 and so on); as Black, the odd plies.
        int driveParity = asWhite ? 0 : 1;
        // Collection positions are 1-based and run from 1 to size inclusive.
        for (int g = 1; g <= collection.size(); g++) {
            GameRecordBase record = collection.getGame(g);
            List<Move> moves = record.getMoves("main");
            if (moves == null || moves.isEmpty()) {
                stats.gamesSkipped++;
                continue;
            }
            try {
                GamePosition position = record.getStartPosition();
                // A game of 55 moves gives n = 40, so plies 0 to 39 are replayed.
                int n = Math.min(moves.size(), MAX_DEPTH);
                for (int ply = 0; ply < n; ply++) {
                    Move move = moves.get(ply);
                    // Null moves are not tallied. Like every other move they still advance the
                    // position, so the keys of later plies stay in step with the game.
                    if (!move.isNull() && (ply & 1) == driveParity) {
                        tally.increment(
                                String.valueOf(position.getZobristKey()),
                                formatMove(gameType, move, position));
                    }
                    position = position.applyMove(move);
                }
                stats.gamesAdded++;
            } catch (Exception ex) {
                stats.gamesFailed++;
            }
        }
    }

    private static String formatMove(GameType gameType, Move move, GamePosition position) {
        return gameType.getProperties().getMoveFormatter().formatMove(move, position, FormatOptions.VERBOSE);
    }

}
