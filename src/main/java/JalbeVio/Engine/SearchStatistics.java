/*
 * Times one search and feeds node counts, peak depth and peak ply to a ThreadStats counter. reset
 * starts the clock and clears the counter. finish stops the clock and, when verbose is set, prints
 * a summary line to standard output.
 */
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

    SearchStatistics(int slotCount, ThreadStats nodeCounter) {
        this.nodeCounter=nodeCounter;
        this.nodeCounter.reset(slotCount);;
    }

    public long elapsedSeconds() {
        long elapsedMillis = System.currentTimeMillis() - startMillis;
        // A negative elapsed time becomes 1 ms, which the division turns into 0 s; 2500 ms gives
        // 2.
        if( elapsedMillis<0 ) elapsedMillis=1;
        int actualTime = (int) (elapsedMillis / 1000);
        return actualTime;
    }

    public void reset(int slotCount) {
        nodeCounter.reset(slotCount);
        nodeCounter.peakDepth =0;
        nodeCounter.peakPly =0;
        // Counts resets from 1 up to 16, and the next reset wraps it to 0.
        iterations++;
        if (iterations > 16) iterations = 0;
        startMillis = System.currentTimeMillis();
        startDate.setTime(startMillis);
    }

    public void finish(SearchParams params, boolean complete) {
        endDate.setTime(System.currentTimeMillis());
        nodeCounter.setElapsed(startDate.getTime(),endDate.getTime());
        printInfo(params);
    }

    private void printInfo(SearchParams params) {
        if (!verbose) return;
        String result;
        // A depth of Integer.MAX_VALUE marks a search bounded by time. The time limit and the peak
        // depth-ply range are printed instead of a fixed depth.
        if (params.getDepth() == Integer.MAX_VALUE) result = "Searching minimum " + Logger2.formatDuration(params.getTimeLimit())
                + " , depth = [" + nodeCounter.peakDepth + "-" + nodeCounter.peakPly +"]";
        else result = "Searching " + nodeCounter.peakDepth + " moves ahead";

        String nodes = " and processing [" + nodeCounter.getScaledNodes() + "] nodes per sec ";
        String time = " in " + nodeCounter.elapsedSeconds + " seconds";
        System.out.println(result + time + nodes );
    }

    public SlotCounter getNodes(int index) { return nodeCounter.getSlot(index);}

    public void recordPly(int ply) { nodeCounter.recordPly(ply); }

    public void recordDepth(int depth) { nodeCounter.recordDepth(depth); }

}
