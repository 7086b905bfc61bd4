/*
 * Stores a page's offsets as 2-byte shorts in a ByteWindow and returns base minus one plus the
 * short. The window advances by two bytes per entry.
 */
package JalbeVio.Endgame.Database.Page.PageIndexing;

import JalbeVio.Endgame.Database.buffers.ByteWindow;

import java.nio.ByteBuffer;
import java.nio.LongBuffer;
import java.nio.ShortBuffer;

public class ShortPageIndex implements PageIndex {
    ShortBuffer shorts;
    long base;
    int byteLength;

    public ShortPageIndex(LongBuffer longBuffer, ByteWindow window, int length, long base) {
        shorts = ByteBuffer.wrap(window.bytes, window.position, window.remaining()).asShortBuffer();
        // When longBuffer views the same window bytes, this compacts in place: short i lands at
        // byte 2i, at or before the long at 8i just read.
        for (int i = 0; i < length; i++) {
            short value = (short) longBuffer.get(i);
            shorts.put(i, value);
        }
        byteLength += length * 2;
        window.position += byteLength;
        this.base = base - 1;
    }

    @Override
    public long valueAt(int index) {
        return base + shorts.get(index);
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
