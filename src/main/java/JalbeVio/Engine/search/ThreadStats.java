package JalbeVio.Engine.search;

// this class stores a list of SlotCounters that keep track of the relevant search statistics
// this class also stores information about unit scales and the deepest ply and depth reached
//   so far in the search tree
public class ThreadStats {

    /**
     * volatile so readers see updates without the lock; the peaks are only raised through the
     * synchronized record methods.
     */
    public volatile long elapsedSeconds;
    public volatile long peakDepth;
    public volatile long peakPly;

    private int slotCount;
    private SlotCounter[] slots;

    // initialize the thread statistics class with the specified number of slots
    // creating SlotCounter objects when there are not enough yet and resetting
    // the various internal variables
    public void reset(int slotCount) {
        // The array is only reallocated when growing. A smaller count keeps the larger array, and
        // only the first slotCount slots are reset and summed.
        if (slots == null || slotCount > slots.length) {
            slots = new SlotCounter[slotCount];
            for (int i = 0; i < slotCount; i++) {
                slots[i] = createSlot();
            }
        }
        this.slotCount = slotCount;
        for (int i = 0; i < slotCount; i++) {
            slots[i].reset();
        }
        // elapsedSeconds is not reset here and keeps the last setElapsed value.
        peakDepth = 0;
        peakPly = 0;
    }

    // record the ply value if it is a new peak
    public synchronized void recordPly(int ply) {
        // synchronized makes the compare and the store one step, so a lower value from another
        // thread cannot replace a higher peak.
        if (ply > peakPly) {
            peakPly = ply;
        }
    }

    // record the depth value if it is a new peak
    public synchronized void recordDepth(int depth) {
        if (depth > peakDepth) {
            peakDepth = depth;
        }
    }

    // set the length of the search based on the starting time and the current time
    // this is used to keep track of how long the search lasted
    public void setElapsed(long startTime, long currentTime) {
        // Integer division with a floor of 1, e.g. a difference of 2500 gives 2 and a difference
        // of 400 gives 1.
        this.elapsedSeconds = Math.max(1L, (currentTime - startTime) / 1000L);
    }

    // the node count divided by the unit scale
    public long getScaledNodes() {
        long nodes = getNodes();
        // Before any setElapsed call elapsedSeconds is 0, so the raw count is returned rather than
        // dividing by zero.
        return elapsedSeconds == 0 ? nodes : nodes / elapsedSeconds;
    }

    // get the statistics of how many normal search nodes have been used
    public long getNodes() {
        long nodeCount = 0;
        for (int i = 0; i < slotCount; i++) {
            nodeCount += slots[i].nodes;
        }
        return nodeCount;
    }

    // retrieve the statistics for how many nodes have been searched by endgame database probes
    public long getExtraNodes() {
        long nodeCount = 0;
        for (int i = 0; i < slotCount; i++) {
            nodeCount += slots[i].extraNodes;
        }
        return nodeCount;
    }

    public SlotCounter getSlot(int index) {
        // Indexes are 1-based: getSlot(1) returns slots[0], and index 0 throws.
        return slots[index - 1];
    }

    // new slots start with both counters at -1 until they are reset
    private static SlotCounter createSlot() {
        SlotCounter slot = new SlotCounter();
        // reset(int) resets every new slot right after creating it, so the sums never see these -1
        // values.
        slot.nodes = -1;
        slot.extraNodes = -1;
        return slot;
    }

}
