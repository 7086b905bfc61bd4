/*
 * Enumerates the candidate level, level, nibble, nibble quadruples for given piece counts, with
 * levels listed high to low and nibbles with more set bits first. BoardState.findKey takes the
 * first entry, and reorderFirst rearranges the list around it. A side that is not expanded keeps
 * the empty pattern that BoardState.isInvalid accepts: 7 and 0 for the first and third values, 0
 * and 0 for the second and fourth.
 */
package JalbeVio.GameTypes.Positions;

import java.util.ArrayList;
import java.util.List;

public class PieceSetup extends Move {


    public PieceSetup(int f1, int f2, int f3, int f4) {
        super(f1, f2, f3, f4);
    }

    /**
     * Each expansion multiplies the list: m=2, k=1 gives 7 ranks times 10 nibbles = 70 setups. A
     * side whose counts sum to 2 or less, or which has no men, keeps its starting values.
     */
    public static List<PieceSetup> enumerateSetups(int m, int k, int M, int K) {

        ArrayList<PieceSetup> setups = new ArrayList<>();
        setups.add(new PieceSetup(7, 0, 0, 0));

        if (m + k > 2 && m != 0)
            setups = expandRank(setups);
        if (m + k > 2 && m != 0)
            setups = assignCells(setups, m, true);
        if (M + K > 2 && M != 0)
            setups = expandFile(setups);
        if (M + K > 2 && M != 0)
            setups = assignCells(setups, M, false);
        return setups;
    }

    /**
     * A stable partition: matches keep their order at the front, and the rest follow in order.
     */
    public static List<PieceSetup> moveMatchingFirst(List<PieceSetup> setups, int f1, int f3) {
        List<PieceSetup> newList = new ArrayList<>();

        for (PieceSetup setup : setups) if (setup.first == f1 && setup.third == f3) newList.add(setup);

        for (PieceSetup setup : setups) if (setup.first != f1 || setup.third != f3) newList.add(setup);

        return newList;
    }

    public static ArrayList<PieceSetup> expandRank(ArrayList<PieceSetup> in) {
        ArrayList<PieceSetup> out = new ArrayList<>();
        for (PieceSetup setup : in)
            for (int rank = 6; rank >= 0; rank--) {
                PieceSetup s2 = setup.copy();
                s2.first = rank;
                out.add(s2);
            }
        return out;
    }

    public static ArrayList<PieceSetup> expandFile(ArrayList<PieceSetup> in) {
        ArrayList<PieceSetup> out = new ArrayList<>();
        for (PieceSetup setup : in)
            for (int file = 1; file <= 7; file++) {
                PieceSetup s2 = setup.copy();
                s2.second = file;
                out.add(s2);
            }
        return out;
    }

    private static ArrayList<PieceSetup> assignCells(ArrayList<PieceSetup> in, int capacity, boolean isRank) {
        ArrayList<PieceSetup> out = new ArrayList<>();
        for (PieceSetup setup : in)
            for (int x : candidateValues(capacity)) {
                PieceSetup s2 = setup.copy();
                if (isRank) s2.third = x;
                else s2.fourth = x;
                out.add(s2);
            }
        return out;
    }

    // nibble values ordered from most set bits to fewest
    private static List<Integer> candidateValues(int capacity) {
        ArrayList<Integer> out = new ArrayList<>();
        if (capacity >= 4) out.add(15);
        if (capacity >= 3) {
            out.add(14);
            out.add(13);
            out.add(11);
            out.add(7);
        }
        if (capacity >= 2) {
            out.add(12);
            out.add(10);
            out.add(9);
            out.add(6);
            out.add(5);
            out.add(3);
        }
        if (capacity >= 1) {
            out.add(8);
            out.add(4);
            out.add(2);
            out.add(1);
        }
        return out;
    }


    /**
     * Expansions change the copy, so entries in the input list stay unchanged.
     */
    private PieceSetup copy() {
        return new PieceSetup(first, second, third, fourth);
    }

}
