/*
 * Mutable lookup result that SliceCache.findSliceFiles fills in and buildSlice reads.
 */
package JalbeVio.Endgame.Database.Slices;

import CommonLibrary.FileHandling.DataFile;

public class SliceLocation {
    public boolean isPrimary;
    public boolean isEmpty;
    public long offset;
    public String path;
    public DataFile file;
}
