/*
 * Keeps one memory flag and one disk flag for each of 13 slots, all on after construction. A slot
 * counts as enabled when either of its flags is on.
 */
package JalbeVio.Endgame.Statistics;

public class SlotFlags {

    public static final int SLOT_0 = 0;
    public static final int SLOT_1 = 1;
    public static final int SLOT_2 = 2;
    public static final int SLOT_3 = 3;
    public static final int SLOT_4 = 4;
    public static final int SLOT_5 = 5;
    public static final int SLOT_6 = 6;
    private static final int SLOT_7 = 7;
    private static final int SLOT_8 = 8;
    public static final int SLOT_9 = 9;
    public static final int SLOT_10 = 10;
    public static final int SLOT_11 = 11;
    public static final int SLOT_12 = 12;

    /**
     * A shared instance with every flag on, unless a caller changes its public arrays.
     */
    public static final SlotFlags INSTANCE = new SlotFlags();

    /**
     * Indexed by slot number; StatisticsHub turns entries off and back on through these public
     * arrays.
     */
    public boolean [] memoryEnabled = new boolean[13];
    public boolean [] diskEnabled = new boolean[13];

    public SlotFlags() {
        enableAll();
    }

    public boolean isEnabled(int i) {
        return memoryEnabled[i] || diskEnabled[i];
    }

    /**
     * Looks only at slots 6 to 11; the other slots do not count here.
     */
    public boolean anyEnabled() {
        return memoryEnabled[SLOT_6] ||
                memoryEnabled[SLOT_7] ||
                memoryEnabled[SLOT_8] ||
                memoryEnabled[SLOT_9] ||
                memoryEnabled[SLOT_10] ||
                memoryEnabled[SLOT_11] ||
                diskEnabled[SLOT_6] ||
                diskEnabled[SLOT_7] ||
                diskEnabled[SLOT_8] ||
                diskEnabled[SLOT_9] ||
                diskEnabled[SLOT_10] ||
                diskEnabled[SLOT_11];
    }


    public void enableAll() {
        // The bound 13 must match the array sizes above.
        for (int i = 0; i < 13; i++) {
            memoryEnabled[i] = true;
            diskEnabled[i] = true;
        }
    }

    public void disableAll() {
        for (int i = 0; i < 13; i++) {
            memoryEnabled[i] = false;
            diskEnabled[i] = false;
        }
    }
}
