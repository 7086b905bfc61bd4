/*
 * Holds the result of an opening query: a default entry, a selected entry with its index, and a
 * list of child MoveEntry items. Callers grow the list with ensureChildren and shrink it with
 * truncate. findStrategyFor finds a child by its move and returns that entry's result.
 */
package JalbeVio.OpeningBook.entries;

import JalbeVio.GameRecord.Move.Move;
import JalbeVio.GameRecord.GameResult;
import JalbeVio.GameTypes.GameType;
import JalbeVio.OpeningBook.MoveEntry;

import CommonLibrary.Exceptions.CommonException;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

public class MoveTable {

    private final GameType game;
    public BookEntry defaultEntry;
    public ObjectArrayList<MoveEntry> children = new ObjectArrayList<>();
    public BookEntry selectedEntry;
    public int selectedIndex;

    public MoveTable(GameType game) {
        this.game = game;
        this.defaultEntry = new BookEntry(game);
        selectedEntry = new BookEntry(game);
    }

    public void ensureChildren(int size) {
        // Only adds entries and never removes them. With 3 children and size 5, two new children
        // with an empty move and an empty entry are appended.
        int needed =
                size - children.size();
        if (needed <= 0) return;
        for (int k = 0; k < needed; k++) {
            children.add(new MoveEntry(game.getFactory().createMove(), new BookEntry(game)));
        }
    }

    public void truncate(int size) {
        // Shrinking drops trailing children. A larger size pads the list with nulls, not with new
        // entries.
        children.size(size);
    }

    public GameResult findStrategyFor(Move move) {
        // Linear scan in which the first child whose move equals the argument wins. An absent move
        // throws CommonException.
        for (MoveEntry child : children) {
            if (child.getMove().equals(move)) {
                return child.getEntry().getStrategy();
            }
        }
        throw new CommonException("Move: " + move + " is not present");
    }
}
