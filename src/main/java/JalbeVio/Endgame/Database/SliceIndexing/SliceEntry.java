/*
 * Locates one numbered slice's bytes in a mega-slice file as a half-open range; start 100 and end
 * 160 give 60 bytes.
 */
package JalbeVio.Endgame.Database.SliceIndexing;

/**
 * One slice inside a mega-slice file: its number and the absolute byte range [start, end) its data
 * takes in the file.
 */
public class SliceEntry {
    public final int slice;
    public final long start;
    public final long end;

    public SliceEntry(int slice, long start, long end) {
        this.slice = slice;
        this.start = start;
        this.end = end;
    }
}
