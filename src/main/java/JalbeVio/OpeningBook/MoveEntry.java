/*
 * Pairs a book move with the entry of the position it reaches. Because the slots are refilled in
 * place, a caller who needs a lasting value must copy it before the next lookup.
 */
package JalbeVio.OpeningBook;

import JalbeVio.GameRecord.Move.Move;
import JalbeVio.OpeningBook.entries.BookEntry;

/**
 * One book move of a position: the move and the book entry of the position it leads to. The
 * slots of a MoveTable are reused, so both objects are refilled in place by later lookups.
 */
public class MoveEntry {

    private final Move move;
    private final BookEntry entry;

    public MoveEntry(Move move, BookEntry entry) {
        this.move = move;
        this.entry = entry;
    }

    public Move getMove() {
        return move;
    }

    public BookEntry getEntry() {
        return entry;
    }

    @Override
    public String toString() {
        return move + " -> " + entry.getStrategy();
    }
}
