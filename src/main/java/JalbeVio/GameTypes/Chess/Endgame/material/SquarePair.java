/*
 * Builds lists of square-number pairs for two sides' pawns and reorders them by first square.
 * possiblePairs starts from a single (0,0) entry, and for each side holding pawns it replaces
 * every entry with 48 copies covering squares 9 to 56. copy is used so the input entries stay
 * unchanged.
 */
package JalbeVio.GameTypes.Chess.Endgame.material;

import java.util.ArrayList;
import java.util.List;

public class SquarePair {
    public int first;
    public int second;

    public SquarePair(int first, int second) {
        this.first = first;
        this.second = second;
    }

    /**
     * No pawns on either side gives just (0,0); pawns only in first give 48 pairs with second 0;
     * both give 48 times 48, 2304 pairs, first ascending from 9 with second descending from 56
     * inside each.
     */
    public static List<SquarePair> possiblePairs(MaterialCount first, MaterialCount second) {
        ArrayList<SquarePair> squares = new ArrayList<>();
        squares.add(SquarePair.origin());

        if (first.pawns != 0) {
            squares = SquarePair.withFirstSquares(squares);
        }

        if (second.pawns != 0) {
            squares = SquarePair.withSecondSquares(squares);
        }

        return squares;
    }

    public static ArrayList<SquarePair> withFirstSquares(ArrayList<SquarePair> squareList) {
        ArrayList<SquarePair> result = new ArrayList<>();
        for (SquarePair entry : squareList) {
            for (int index = 9; index <= 56; index++) {
                SquarePair newEntry = entry.copy();
                newEntry.first = index;
                result.add(newEntry);
            }
        }
        return result;
    }

    public static ArrayList<SquarePair> withSecondSquares(ArrayList<SquarePair> squareList) {
        ArrayList<SquarePair> result = new ArrayList<>();
        for (SquarePair entry : squareList) {
            for (int index = 56; index >= 9; index--) {
                SquarePair newEntry = entry.copy();
                newEntry.second = index;
                result.add(newEntry);
            }
        }
        return result;
    }

    /**
     * Stable split: entries whose first equals square come first, the rest follow, each group
     * keeping its input order.
     */
    public static List<SquarePair> sortMatchingFirst(List<SquarePair> positions, int square) {
        ArrayList<SquarePair> result = new ArrayList<>();
        for (SquarePair entry : positions) {
            if (entry.first == square) {
                result.add(entry);
            }
        }
        for (SquarePair entry : positions) {
            if (entry.first != square) {
                result.add(entry);
            }
        }
        return result;
    }

    private SquarePair copy() {
        return new SquarePair(first, second);
    }

    public static SquarePair origin() {
        return new SquarePair(0, 0);
    }
}
