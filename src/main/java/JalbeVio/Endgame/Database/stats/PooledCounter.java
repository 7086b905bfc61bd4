/*
 * Keeps two fixed pools of 100 counters built once at class load. obtain and obtainPass hand out
 * the shared object at an index after resetting it, so two callers using one index share one
 * counter. Indexes must lie from 0 to 99.
 */
package JalbeVio.Endgame.Database.stats;

import CommonLibrary.Functions.MathFunctions;

public class PooledCounter {
    public long value;
    public long total;
    public String label;
    private static final PooledCounter[] pool = new PooledCounter[100];
    private static final PassCounter[] passPool = new PassCounter[100];

    static {
        for (int i = 0; i < pool.length; i++) {
            pool[i] = new PooledCounter();
        }
        for (int i = 0; i < passPool.length; i++) {
            passPool[i] = new PassCounter();
        }
    }

    public static PooledCounter obtain(int index, String label) {
        PooledCounter pc = pool[index];
        // Only value is zeroed; total keeps whatever the last user left.
        pc.value = 0;
        pc.label = label;
        return pc;
    }

    public static PassCounter obtainPass(int index, String label) {
        PassCounter pc = passPool[index];
        pc.reset(label);
        return pc;
    }

    public static void resetPasses() {
        // Clears the pass count of every pooled PassCounter at once.
        for (PassCounter pc : passPool) {
            pc.passes = 0;
        }
    }

    public String getLabel() {
        return label;
    }

    public void setValues(long value, long total) {
        this.value = value;
        this.total = total;
    }

    public int hash() {
        // Hash covers value and total only, not the label.
        return MathFunctions.hash(value, total);
    }
}
