/*
 * Keeps the full-width long buffer as given and only advances the window past its 8 bytes per
 * entry; valueAt adds base minus one.
 */
package JalbeVio.Endgame.Database.Page.PageIndexing;

import JalbeVio.Endgame.Database.buffers.ByteWindow;

import java.nio.LongBuffer;

public class LongPageIndex implements PageIndex {
    LongBuffer longs;
    long base;
    int byteLength;

    public LongPageIndex(LongBuffer longs, ByteWindow window, int length, long base) {
        this.longs = longs;
        this.base = window.position;
        byteLength = length * 8;
        window.position += byteLength;
        this.base = base - 1;
    }

    @Override
    public long valueAt(int index) {
        return base + longs.get(index);
    }

    @Override
    public int size() {
        return 128 + byteLength;
    }

    @Override
    public long getBase() {
        return base;
    }
}
