/*
 * Maps a slot number to an absolute offset, and reports size and base.
 */
package JalbeVio.Endgame.Database.Page.PageIndexing;

public interface PageIndex {
    long valueAt(int index);

    int size();

    long getBase();
}
