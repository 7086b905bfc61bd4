package JalbeVio.Engine.search;

// this class tracks the node statistics for a particular search thread
public class SlotCounter {

    // this is the counter for the normal alpha beta search
    public long nodes;

    // this counter tracks the number of endgame tablebase probes
    public long extraNodes;

    /**
     * Called from ThreadStats.reset for every slot in use, which clears the -1 start values.
     */
    public void reset() {
        nodes = 0;
        extraNodes = 0;
    }

}
