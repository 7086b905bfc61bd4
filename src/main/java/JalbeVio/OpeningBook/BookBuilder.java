/*
 * An OpeningBook subclass whose lookup and opening queries ignore their arguments and return new
 * empty results built only from the game type. Both lookup overloads give a BookEntry wrapping a
 * new ListBookNode. The three opening queries give a new MoveTable. The constructor hands the
 * game, file and verifying flag straight to the superclass.
 */
package JalbeVio.OpeningBook;

import JalbeVio.GameRecord.Position.GamePosition;
import JalbeVio.GameTypes.GameType;
import JalbeVio.OpeningBook.entries.BookEntry;
import JalbeVio.OpeningBook.entries.MoveTable;
import JalbeVio.OpeningBook.nodes.ListBookNode;
import JalbeVio.OpeningBook.filter.PositionFilter;
import JalbeVio.model.PositionMapper;

import java.nio.file.Path;
import java.util.Comparator;

class BookBuilder extends OpeningBook {

    BookBuilder(GameType game, Path file, boolean verifying) {
        super(game, file, verifying);
    }

    @Override
    public BookEntry lookup(GamePosition move) {
        // A new entry is built on each call, so changing the returned entry has no effect on later
        // lookups.
        return new BookEntry(gameType, new ListBookNode(gameType));
    }

    @Override
    public synchronized BookEntry lookup(GamePosition move, boolean freshest) {
        return new BookEntry(gameType, new ListBookNode(gameType));
    }

    @Override
    protected MoveTable openingsFor(GamePosition position, PositionFilter filter, Comparator order, PositionMapper mapper, int limit) {
        return new MoveTable(gameType);
    }

    @Override
    public synchronized MoveTable freshOpenings(GamePosition position, PositionMapper mapper, int limit) {
        return new MoveTable(gameType);
    }

    @Override
    public synchronized MoveTable uncheckedOpenings(GamePosition position, PositionMapper mapper, int limit) {
        return new MoveTable(gameType);
    }
}
