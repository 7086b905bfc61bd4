/*
 * Orders MoveEntry objects in stages, and each stage decides only on a tie in the one before. The
 * stages are membership in the goodMoves set, then each entry's recorded result judged against the
 * strategy set through setStrategy, then whether the entry has links, and last the balance,
 * highest first. The set is kept by reference. strategy stays UNKNOWN until setStrategy is called.
 */
package JalbeVio.OpeningBook.comparators;

import JalbeVio.GameRecord.GameResult;
import JalbeVio.GameRecord.Position.Colour;
import JalbeVio.GameRecord.Position.GamePosition;
import JalbeVio.OpeningBook.MoveEntry;
import JalbeVio.OpeningBook.entries.BookEntry;

import java.util.Comparator;
import java.util.HashSet;

public class MoveOrderComparator implements Comparator {
    private final HashSet<GamePosition> goodMoves;
    private GameResult strategy = GameResult.UNKNOWN;


    public MoveOrderComparator(HashSet<GamePosition> goodMoves) {
        this.goodMoves = goodMoves;
    }

    public void setStrategy(GameResult strategy) {
        this.strategy = strategy;
    }

    public int compareNodes(MoveEntry node1, MoveEntry node2) {
        BookEntry entry1 = node1.getEntry();
        BookEntry entry2 = node2.getEntry();
        GamePosition move = entry1.getMove();
        // A move in goodMoves sorts ahead before anything else is looked at. When both are in
        // goodMoves, the remaining tests decide.
        boolean good1 = goodMoves.contains(move);
        move = entry2.getMove();
        boolean good2 = goodMoves.contains(move);
        if (good1 && !good2) {
            return -1;
        }
        if (!good1 && good2) {
            return 1;
        }
        // compareStrategy returns zero only when both results are equal, so links and balance
        // decide only between entries with the same result.
        int compare = compareStrategy(entry1, entry2);
        if (compare != 0)
            return compare;
        if (entry1.hasLinks() && !entry2.hasLinks())
            return -1;
        if (!entry1.hasLinks() && entry2.hasLinks())
            return 1;
        // Balances 7 and 3 give 3 - 7 = -4, which puts the first entry ahead.
        return entry2.getBalance() - entry1.getBalance();
    }

    /**
     * winner is the colour opposite to the first entry's position colour. When the comparator's
     * strategy is a win for winner, a known result sorts ahead of an unknown one. Otherwise the
     * order is: a known result that is not a win for winner, then an unknown result, then a known
     * win for winner. Two different known results are ordered by isWinningOver, seen from winner's
     * side.
     */
    private int compareStrategy(BookEntry entry1, BookEntry entry2) {
        GameResult strategy1 = entry1.getStrategy();
        GameResult strategy2 = entry2.getStrategy();
        Colour winner = entry1.getMove().getColour().opposite();
        if (strategy1.equals(strategy2)) return 0;
        if (strategy.isWinForPosition(winner)) {
            if (!strategy1.isUnknown() && strategy2.isUnknown()) return -1;
            if (strategy1.isUnknown() && !strategy2.isUnknown()) return 1;
        }
        if (strategy2.isUnknown()) {
            if (strategy1.isWinForPosition(winner)) return 1;
            return -1;
        }
        if (strategy1.isUnknown()) {
            if (strategy2.isWinForPosition(winner)) return -1;
            return 1;
        }
        if (strategy1.isWinningOver(strategy2, winner)) return -1;
        return 1;
    }

    @Override
    public int compare(Object o1, Object o2) {
        return compareNodes((MoveEntry) o1, (MoveEntry) o2);
    }
}
