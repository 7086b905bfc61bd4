// Stands in for outside code (CommonLibrary): candidate moves with weights.
package CommonLibrary;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Moves in the order they were added, each with a weight; normalize and equalize make the weights percentages. */
public class WeightedMoves<T> implements ObjectIntMap<T>, Ranking<T> {

    private final List<T> moves;
    private final List<Integer> weights;

    public WeightedMoves(int capacity) {
        moves = new ArrayList<>(capacity);
        weights = new ArrayList<>(capacity);
    }

    /** One move with weight 100. */
    public static <T> WeightedMoves<T> single(T move) {
        WeightedMoves<T> result = new WeightedMoves<>(1);
        result.add(move, 100);
        return result;
    }

    public void add(T move, int weight) {
        moves.add(move);
        weights.add(weight);
    }

    public List<T> moves() {
        return Collections.unmodifiableList(moves);
    }

    public int size() {
        return moves.size();
    }

    /** The weight of the move, 0 when it is not a candidate. */
    public int weight(T move) {
        return get(move);
    }

    @Override
    public int get(Object move) {
        int i = moves.indexOf(move);
        return i < 0 ? 0 : weights.get(i);
    }

    /** Scales the weights to whole percentages summing to 100, the largest remainders rounded up. */
    public void normalize() {
        long total = 0;
        for (int w : weights) {
            total += Math.max(0, w);
        }
        if (total == 0) {
            equalize();
            return;
        }
        int[] scaled = new int[weights.size()];
        long[] remainder = new long[weights.size()];
        int sum = 0;
        for (int i = 0; i < scaled.length; i++) {
            long part = Math.max(0, weights.get(i)) * 100L;
            scaled[i] = (int) (part / total);
            remainder[i] = part % total;
            sum += scaled[i];
        }
        distribute(scaled, remainder, 100 - sum);
    }

    /** Gives every move the same share of 100, the first ones getting the leftover points. */
    public void equalize() {
        int n = weights.size();
        for (int i = 0; i < n; i++) {
            weights.set(i, 100 / n + (i < 100 % n ? 1 : 0));
        }
    }

    private void distribute(int[] scaled, long[] remainder, int left) {
        while (left > 0) {
            int best = 0;
            for (int i = 1; i < remainder.length; i++) {
                if (remainder[i] > remainder[best]) {
                    best = i;
                }
            }
            scaled[best]++;
            remainder[best] = -1;
            left--;
        }
        for (int i = 0; i < scaled.length; i++) {
            weights.set(i, scaled[i]);
        }
    }

    /** 1 for the heaviest move, counting moves of higher weight; 0 when the move is not a candidate. */
    @Override
    public int rankOf(T move) {
        int i = moves.indexOf(move);
        if (i < 0) {
            return 0;
        }
        int weight = weights.get(i);
        int rank = 1;
        for (int w : weights) {
            if (w > weight) {
                rank++;
            }
        }
        return rank;
    }
}
