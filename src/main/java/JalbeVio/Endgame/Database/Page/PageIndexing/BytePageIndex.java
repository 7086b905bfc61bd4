/*
 * Packs a page's offsets as one byte each into a ByteWindow and returns base minus one plus the
 * stored byte. The window advances by one byte per entry, and size adds those bytes to a fixed
 * 128.
 */
package JalbeVio.Endgame.Database.Page.PageIndexing;

import JalbeVio.Endgame.Database.buffers.ByteWindow;

import java.nio.ByteBuffer;
import java.nio.LongBuffer;

public class BytePageIndex implements PageIndex {
    ByteBuffer bytes;
    long base;
    int count;

    public BytePageIndex(LongBuffer longBuffer, ByteWindow window, int length, long base) {
        bytes = ByteBuffer.wrap(window.bytes, window.position, window.remaining());
        for (int i = 0; i < length; i++) {
            byte value = (byte) longBuffer.get(i);
            bytes.put(i, value);
        }
        count = length;
        window.position += count;
        // The stored base is one less than the given one; with base 1000 and a stored 5, valueAt
        // gives 999 + 5 = 1004.
        this.base = base - 1;
    }

    @Override
    public long valueAt(int index) {
        byte b = bytes.get(index);
        return base + b;
    }

    @Override
    public int size() {
        return 128 + count;
    }

    @Override
    public long getBase() {
        return base;
    }
}
