package JalbeVio.Endgame.Statistics;

import JalbeVio.Endgame.listeners.SliceListener;

/**
 * Collects compression statistics, slot flags and the outcome tracker,
 * and notifies a listener at regular intervals.
 */
public class StatisticsHub {

    private final CompressionStatistics compressionStats;
    private final SlotFlags slotFlags;
    private final OutcomeTracker outcomeTracker;
    // for refreshing flags
    private int positionsSinceRefresh;

    private final SliceListener listener;

    public StatisticsHub(SliceListener listener) {
        compressionStats = new CompressionStatistics();
        slotFlags = new SlotFlags();
        outcomeTracker = new OutcomeTracker();
        this.listener = listener;
    }


    public SlotFlags getSlotFlags() {
        return slotFlags;
    }

    public CompressionStatistics getCompressionStats() {
        return compressionStats;
    }

    /**
     * Turns off the flags of slots whose count is at most
     * one in 250 of the recorded accesses.
     */
    private void refreshFlags() {
        // Example: after 500 accesses the threshold is 2, so slots counted at most twice are
        // turned off. Flags only come back on through resetAll, resetStats or recordOutcome.
        int threshold = positionsSinceRefresh / 250;
        for (int i = 0; i < 13; i++) {
            if (compressionStats.diskCounts[i] <= threshold) {
                slotFlags.memoryEnabled[i] = false;
            }
            if (compressionStats.memoryCounts[i] <= threshold) {
                slotFlags.diskEnabled[i] = false;
            }
        }


    }

    public void resetOutcome() {
        outcomeTracker.reset();
    }

    public OutcomeTracker getOutcomeTracker() {
        return outcomeTracker;
    }

    public void resetAll() {
        positionsSinceRefresh = 0;
        outcomeTracker.reset();
        compressionStats.reset();
        slotFlags.enableAll();
    }

    public void resetStats() {
        positionsSinceRefresh = 0;
        compressionStats.reset();
        slotFlags.enableAll();
    }

    public void recordOutcome(Outcome outcome) {
        // Recording an outcome clears the access counts and re-enables every slot, but keeps the
        // outcome counts.
        resetStats();
        outcomeTracker.recordOutcome(outcome);
    }
    /**
     * Flags are refreshed and the listener notified
     * every REFRESH_INTERVAL recorded accesses.
     */
    private final int REFRESH_INTERVAL = 250;

    /**
     * Slot arguments must lie in 0 to 12, the size of the count arrays.
     */
    public void recordAccess(int diskSlot, int memSlot, int codecSlot) {
        compressionStats.diskCounts[diskSlot]++;
        compressionStats.memoryCounts[memSlot]++;
        positionsSinceRefresh++;
        // Every 250th access; the listener must not be null.
        if (positionsSinceRefresh % REFRESH_INTERVAL == 0) {
            refreshFlags();
            listener.onStatistics(this);
        }
    }

}
