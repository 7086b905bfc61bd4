/*
 * Stores a page's offsets as 4-byte ints in a ByteWindow and returns base minus one plus the int.
 * The window advances by four bytes per entry.
 */
package JalbeVio.Endgame.Database.Page.PageIndexing;

import JalbeVio.Endgame.Database.buffers.ByteWindow;

import java.nio.ByteBuffer;
import java.nio.IntBuffer;
import java.nio.LongBuffer;

public class IntPageIndex implements PageIndex {
    IntBuffer ints;
    long base;
    int byteLength;

    public IntPageIndex(LongBuffer longBuffer, ByteWindow window, int length, long base) {
        ints = ByteBuffer.wrap(window.bytes, window.position, window.remaining()).asIntBuffer();
        // When longBuffer views the same window bytes, this compacts in place: int i lands at byte
        // 4i, never past the long at 8i just read.
        for (int i = 0; i < length; i++) {
            int value = (int) longBuffer.get(i);
            ints.put(i, value);
        }
        byteLength = length * 4;
        window.position += byteLength;
        this.base = base - 1;
    }

    @Override
    public long valueAt(int index) {
        return base + ints.get(index);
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
