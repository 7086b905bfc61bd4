package JalbeVio.Engine;

import JalbeVio.Engine.search.SlotCounter;
import JalbeVio.Engine.search.ThreadStats;
import CommonLibrary.Functions.Logger2;

import java.util.Date;

public class SearchStatistics {
    public boolean verbose = false;
    public byte iterations;
    public long startMillis;
    public Date startDate= new Date();
    public Date endDate= new Date();
    ThreadStats nodeCounter;

    SearchStatistics(int nodePool, ThreadStats nodeCounter) {
        this.nodeCounter=nodeCounter;
        this.nodeCounter.reset(nodePool);;
    }

    /**
     * Whole seconds since the last reset, truncated, so 1999 ms gives 1. If the clock steps
     * backwards, the result is 0.
     */
    public long elapsedSeconds() {
        long remainder = System.currentTimeMillis() - startMillis;
        if( remainder<0 ) remainder=1;
        int actualTime = (int) (remainder / 1000);
        return actualTime;
    }

    public void reset(int counterTime) {
        nodeCounter.reset(counterTime);
        nodeCounter.peakDepth =0;
        nodeCounter.peakPly =0;
        iterations++;
        // Counts 1 to 16, then wraps to 0, so the value always fits in a byte.
        if (iterations > 16) iterations = 0;
        startMillis = System.currentTimeMillis();
        startDate.setTime(startMillis);
    }

    public void finish(SearchParams h, boolean complete) {
        endDate.setTime(System.currentTimeMillis());
        nodeCounter.setElapsed(startDate.getTime(),endDate.getTime());
        printInfo(h);
    }

    private void printInfo(SearchParams h) {
        if (!verbose) return;
        String result;
        // A depth of Integer.MAX_VALUE marks a time-based search from the factory methods. The
        // time limit and peak depth range are printed instead of a fixed depth.
        if (h.getDepth() == Integer.MAX_VALUE) result = "Searching minimum " + Logger2.formatDuration(h.getTimeLimit())
                + " , depth = [" + nodeCounter.peakDepth + "-" + nodeCounter.peakPly +"]";
        else result = "Searching " + nodeCounter.peakDepth + " moves ahead";

        String nodes = " and processing [" + nodeCounter.getScaledNodes() + "] nodes per sec ";
        String time = " in " + nodeCounter.unitScale + " seconds";
        System.out.println(result + time + nodes );
    }

    public SlotCounter getNodes(int index) { return nodeCounter.getSlot(index);}

    public void addNodes(int id) { nodeCounter.recordPly(id); }

    public void addEvaluations(int id) { nodeCounter.recordDepth(id); }

}
