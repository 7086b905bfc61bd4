/*
 * Counts, per position key, how often each move summary was played there, and draws one summary at
 * random weighted by those counts. Each position keeps its summaries in first-seen order, so a
 * given draw always picks the same summary. Callers read the counts only through unmodifiable
 * views.
 */
package JalbeVio.OpeningBook;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.IntUnaryOperator;

public final class MoveTally {

    /**
     * A position gets an inner map only when a positive count is added for it, so contains, keys
     * and size never report a position with no moves.
     */
    private final Map<String, Map<String, Integer>> tallies = new HashMap<>();

    public void increment(String positionKey, String summary) {
        add(positionKey, summary, 1);
    }

    public void add(String positionKey, String summary, int count) {
        if (count <= 0)
            return;
        Map<String, Integer> counts = tallies.get(positionKey);
        if (counts == null) {
            counts = new LinkedHashMap<>();
            tallies.put(positionKey, counts);
        }
        counts.merge(summary, count, Integer::sum);
    }

    public void addPairs(List<String> positionKeys,
                         List<String> recordableMoves,
                         boolean firstIsWhite) {
        int n = Math.min(positionKeys.size(), recordableMoves.size());
        // Starting at 0 takes the even plies and starting at 1 the odd ones. Pairs past the
        // shorter list are dropped.
        for (int i = firstIsWhite ? 0 : 1; i < n; i += 2) {
            increment(positionKeys.get(i), recordableMoves.get(i));
        }
    }

    public String pick(String positionKey, IntUnaryOperator drawCumulative) {
        Map<String, Integer> counts = tallies.get(positionKey);
        if (counts == null || counts.isEmpty())
            return null;
        int total = 0;
        for (int c : counts.values())
            total += c;
        // drawCumulative receives the total and is expected to return a value in [0, total). With
        // e4=3 then d4=1 the total is 4: a draw of 0 to 2 gives e4, a draw of 3 gives d4, and a
        // draw of 4 or more falls through to null.
        int pick = drawCumulative.applyAsInt(total);
        int acc = 0;
        for (Map.Entry<String, Integer> e : counts.entrySet()) {
            acc += e.getValue();
            if (pick < acc)
                return e.getKey();
        }
        return null;
    }

    public boolean contains(String positionKey) {
        return tallies.containsKey(positionKey);
    }

    public List<String> successors(String positionKey) {
        Map<String, Integer> counts = tallies.get(positionKey);
        // Returns a copy in first-seen order, so changing it does not touch the tally.
        return counts == null ? List.of() : new ArrayList<>(counts.keySet());
    }

    public int size() {
        return tallies.size();
    }

    public Set<String> keys() {
        return Collections.unmodifiableSet(tallies.keySet());
    }

    public Map<String, Integer> countsOf(String positionKey) {
        Map<String, Integer> counts = tallies.get(positionKey);
        // The view is live and shows later adds to this position.
        return counts == null ? Map.of() : Collections.unmodifiableMap(counts);
    }
}
