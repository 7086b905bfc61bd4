/*
 * Accumulates page compression statistics: accesses per slot for memory and for disk, one count
 * per codec, and total uncompressed and compressed sizes. StatisticsHub increments the slot arrays
 * directly, and merge adds another instance into this one. toString reports the compression ratio
 * along with the top slot and codec of each histogram.
 */
package JalbeVio.Endgame.Statistics;

import JalbeVio.Endgame.Database.Page.PageCodec;

import CommonLibrary.Compression.Codec;
import CommonLibrary.Counter;
import CommonLibrary.Functions.Logger2;

import java.util.Arrays;

public class CompressionStatistics {

    private long uncompressedSize, compressedSize;
    /**
     * 13 entries, one per slot, matching the 13 flags in SlotFlags; package-visible so
     * StatisticsHub can count into them.
     */
    int[] memoryCounts;
    int[] diskCounts;
    private final int[] diskCodecCounts;

    CompressionStatistics() {
        this(0, 0, new int[13], new int[13], new int[Codec.CODEC_IDS.length]);
    }

    public void reset() {
        // The arrays are zeroed in place, so arrays already handed out by the getters see the
        // reset.
        Arrays.fill(memoryCounts, 0);
        Arrays.fill(diskCounts, 0);
        Arrays.fill(diskCodecCounts, 0);
        uncompressedSize = 0;
        compressedSize = 0;
    }

    /** Private constructor taking the initial values */
    private CompressionStatistics(long uncompressedSize, long compressedSize,
                                 int[] memCounts, int[] diskCounts,
                                 int[] codecCounts) {
        this.uncompressedSize = uncompressedSize;
        this.compressedSize = compressedSize;
        this.memoryCounts = memCounts;
        this.diskCounts = diskCounts;
        this.diskCodecCounts = codecCounts;
    }

    /**
     * Example: 1000 uncompressed and 250 compressed give 4.0.
     */
    private double compressionRate() {
        // Double division: compressedSize 0 gives NaN or Infinity, not an exception.
        return ((double) uncompressedSize) / compressedSize;
    }

    /**
     * Locks only this instance; the other instance is read without its lock, and its arrays must
     * be at least as long as these.
     */
    public synchronized void merge(CompressionStatistics other) {
        this.uncompressedSize += other.uncompressedSize;
        this.compressedSize += other.compressedSize;
        for (int i = 0; i < memoryCounts.length; i++) {
            memoryCounts[i] += other.memoryCounts[i];
        }
        for (int i = 0; i < diskCounts.length; i++) {
            diskCounts[i] += other.diskCounts[i];
        }
        for (int i = 0; i < diskCodecCounts.length; i++) {
            diskCodecCounts[i] += other.diskCodecCounts[i];
        }
    }

    @Override
    public String toString() {
        // The ratio is truncated to int first: 3.9 prints as 3, NaN as 0 and Infinity as
        // Integer.MAX_VALUE.
        return "Compression rate: "+ Logger2.formatNumber((int)compressionRate())+" ppb"+ summary();
    }



    private Counter<Integer> memoryHistogram() {
        // Keys are slot indices weighted by their counts, sorted before summary reads getTopKey.
        Counter<Integer> ret = new Counter<>();
        for (int i = 0; i < memoryCounts.length; i++) {
            int count = memoryCounts[i];
            ret.add(i, count);
        }
        ret.sort();
        return ret;
    }

    private Counter<Integer> diskHistogram() {
        Counter<Integer> ret = new Counter<>();
        for (int i = 0; i < diskCounts.length; i++) {
            int count = diskCounts[i];
            ret.add(i, count);
        }
        ret.sort();
        return ret;
    }

    private Counter<Integer> codecHistogram() {
        Counter<Integer> ret = new Counter<>();
        for (int i = 0; i < diskCodecCounts.length; i++) {
            int count = diskCodecCounts[i];
            ret.add(i, count);
        }
        ret.sort();
        return ret;
    }

    private String summary() {
        Counter<Integer> diskHisto = diskHistogram();
        Counter<Integer> memHisto = memoryHistogram();
        Counter<Integer> codecHisto = codecHistogram();
        // The top keys index the name tables, so PageCodec.strategyNames needs 13 entries and
        // Codec.CODEC_NAMES needs one per codec id.
        int diskMax = diskHisto.getTopKey();
        int memMax = memHisto.getTopKey();
        int codecMax = codecHisto.getTopKey();
        return  " Memory CommonLibrary.Compression "+ PageCodec.strategyNames[diskMax] +": "+
                diskHisto.getCount(diskMax)+
                " Memory CommonLibrary.Compression (on disk)"+
                PageCodec.strategyNames[memMax] +": "+
                memHisto.getCount(memMax)+
                " Disk CommonLibrary.Compression "+
                Codec.CODEC_NAMES[codecMax] +": "+
                codecHisto.getCount(codecMax);
    }

    public int[] getMemoryCounts() {
        // Returns the live array, not a copy, so writes through it change the statistics.
        return memoryCounts;
    }

    public int[] getDiskCounts() {
        return diskCounts;
    }

    public void setSizes(long uncompressed, long compressed) {
        // Replaces the totals, unlike merge, which adds to them.
        this.uncompressedSize = uncompressed;
        compressedSize = compressed;
    }
}
