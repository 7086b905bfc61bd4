/*
 * Holds one side's piece counts per type plus a derived total, and builds the fixed count sets
 * used to enumerate endgame material. Factories fill a single type, and list builders combine
 * those into single, double and paired sets. fromPosition and fromOtherSide read a Configuration's
 * white and black counts. iterateWithLimit asks MaterialIterator for the next count with the same
 * piece total, and equals and hashCode cover all five counts plus total.
 */
package JalbeVio.GameTypes.Chess.Endgame.material;

import CommonLibrary.Collections.ExtendedList;

import java.util.ArrayList;
import java.util.List;

public class MaterialCount {
    public int pawns;
    public int knights;
    public int rooks;
    public int bishops;
    public int queens;
    /**
     * Set once in the constructor to one more than the five counts, so ofRooks(2) gives total 3;
     * later writes to the public count fields leave it unchanged, yet equals and hashCode still
     * read it.
     */
    public int total;

    /**
     * Parameter order is pawns, knights, rooks, bishops, queens, which every factory and
     * MaterialIterator.currentMaterial follow.
     */
    public MaterialCount(int pawns, int knights, int rooks, int bishops, int queens) {
        this.queens = queens;
        this.rooks = rooks;
        this.bishops = bishops;
        this.knights = knights;
        this.pawns = pawns;
        total = 1 + queens + rooks + bishops + knights + pawns;
    }

    public static MaterialCount ofPawns(int count) {
        return new MaterialCount(count, 0, 0, 0, 0);
    }

    public static MaterialCount ofKnights(int count) {
        return new MaterialCount(0, count, 0, 0, 0);
    }

    public static MaterialCount ofRooks(int count) {
        return new MaterialCount(0, 0, count, 0, 0);
    }

    public static MaterialCount ofBishops(int count) {
        return new MaterialCount(0, 0, 0, count, 0);
    }

    public static MaterialCount ofQueens(int count) {
        return new MaterialCount(0, 0, 0, 0, count);
    }

    public static MaterialCount empty() {
        return new MaterialCount(0, 0, 0, 0, 0);
    }

    public static List<MaterialCount> listWithEmpty() {
        List<MaterialCount> result = new ArrayList<>();
        result.add(empty());
        return result;
    }

    public static List<MaterialCount> singlePieceCombos() {
        List<MaterialCount> result = new ArrayList<>();
        result.add(MaterialCount.ofQueens(1));
        result.add(MaterialCount.ofBishops(1));
        result.add(MaterialCount.ofRooks(1));
        result.add(MaterialCount.ofKnights(1));
        result.add(MaterialCount.ofPawns(1));
        return result;
    }

    /**
     * Doubles queens, bishops, rooks and knights only; no two-pawn count is included.
     */
    public static List<MaterialCount> twoPieceCombos() {
        List<MaterialCount> result = new ArrayList<>();
        result.add(MaterialCount.ofQueens(2));
        result.add(MaterialCount.ofBishops(2));
        result.add(MaterialCount.ofRooks(2));
        result.add(MaterialCount.ofKnights(2));
        return result;
    }

    /**
     * Makes ten addItems calls, one per unordered pair of the five single-piece counts, each
     * passing the two counts in queen, bishop, rook, knight, pawn order.
     */
    public static List<MaterialCount> pairCombinations() {
        ExtendedList<MaterialCount> result = new ExtendedList<>();
        result.addItems(MaterialCount.ofQueens(1), MaterialCount.ofBishops(1));
        result.addItems(MaterialCount.ofQueens(1), MaterialCount.ofRooks(1));
        result.addItems(MaterialCount.ofQueens(1), MaterialCount.ofKnights(1));
        result.addItems(MaterialCount.ofQueens(1), MaterialCount.ofPawns(1));
        result.addItems(MaterialCount.ofBishops(1), MaterialCount.ofRooks(1));
        result.addItems(MaterialCount.ofBishops(1), MaterialCount.ofKnights(1));
        result.addItems(MaterialCount.ofBishops(1), MaterialCount.ofPawns(1));
        result.addItems(MaterialCount.ofRooks(1), MaterialCount.ofKnights(1));
        result.addItems(MaterialCount.ofRooks(1), MaterialCount.ofPawns(1));
        result.addItems(MaterialCount.ofKnights(1), MaterialCount.ofPawns(1));
        return result;
    }

    /**
     * Reads the white-prefixed counts; fromOtherSide below reads the black ones the same way.
     */
    public static MaterialCount fromPosition(Configuration material) {
        return new MaterialCount(
                material.whitePawns,
                material.whiteKnights,
                material.whiteRooks,
                material.whiteBishops,
                material.whiteQueens);
    }

    public static MaterialCount fromOtherSide(Configuration material) {
        return new MaterialCount(
                material.blackPawns,
                material.blackKnights,
                material.blackRooks,
                material.blackBishops,
                material.blackQueens);
    }

    /**
     * Returns the first step of a new iterator seeded with this count, or null when limit is zero
     * or the pawns already equal limit; ofQueens(2) with limit 2 gives one queen and one bishop.
     */
    public MaterialCount iterateWithLimit(int limit) {
        return new MaterialIterator(this, limit).nextMaterial();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        MaterialCount that = (MaterialCount) o;

        if (pawns != that.pawns) {
            return false;
        }
        if (knights != that.knights) {
            return false;
        }
        if (rooks != that.rooks) {
            return false;
        }
        if (bishops != that.bishops) {
            return false;
        }
        if (queens != that.queens) {
            return false;
        }
        return total == that.total;
    }

    @Override
    public int hashCode() {
        int result = pawns;
        result = 31 * result + knights;
        result = 31 * result + rooks;
        result = 31 * result + bishops;
        result = 31 * result + queens;
        result = 31 * result + total;
        return result;
    }

    @Override
    public String toString() {
        // Lists nonzero counts in pawn, knight, rook, bishop, queen order, each followed by a
        // space: one pawn and two rooks gives "1P 2R ", and the empty count gives "".
        return  (pawns == 0 ? "" : pawns + "P ") +
                (knights == 0 ? "" : knights + "N ") +
                (rooks == 0 ? "" : rooks + "R ") +
                (bishops == 0 ? "" : bishops + "B ") +
                (queens == 0 ? "" : queens + "Q ");
    }
}
