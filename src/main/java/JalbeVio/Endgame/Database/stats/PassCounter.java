/*
 * PooledCounter that also tracks a second total, a weight and a pass count. add merges totals and
 * weights but not passes or value, and reset clears totals and weight while keeping passes, which
 * only PooledCounter.resetPasses clears.
 */
package JalbeVio.Endgame.Database.stats;

import CommonLibrary.Functions.MathFunctions;

public class PassCounter extends PooledCounter {
    public long total2;
    private long weight;
    private int lower;
    private int upper;
    public int passes;

    public void recordPass(long unit, long index, long original) {
        // Both bounds are scaled by the same unit through MathFunctions.scale.
        upper = MathFunctions.scale(original, unit);
        lower = MathFunctions.scale(index, unit);
        passes++;
    }

    public void setWithTotals(long value, long total, long total2, long weight) {
        // Sets the inherited value and total as well as the extra fields.
        super.setValues(value, total);
        this.total2 = total2;
        this.weight = weight;
    }

    @Override
    public String getLabel() {
        return label + " Passes: " + passes;
    }

    public long getTotal() {
        // Returns total2, not the inherited total.
        return total2;
    }

    public long getWeight() {
        return weight;
    }

    public void add(PassCounter source) {
        total2 += source.total2;
        weight += source.weight;
    }

    public void reset(String label) {
        this.label = label;
        weight = 0;
        total2 = 0;
    }
}
