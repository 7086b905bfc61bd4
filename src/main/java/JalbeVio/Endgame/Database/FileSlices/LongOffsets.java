/*
 * Stores an offset table as full long values read from the buffer; valueAt(i) adds one entry to
 * the stored base.
 */
package JalbeVio.Endgame.Database.FileSlices;

import java.nio.LongBuffer;

/**
 * deltas between offsets
 */
class LongOffsets extends OffsetTable {
    long base;
    long [] deltas;

    public LongOffsets(LongBuffer longBuffer, long base) {
        this.base = base-1;
        deltas = new long[longBuffer.capacity()];
        longBuffer.get(deltas);
    }

    @Override
    public long valueAt(int i) {
        return base + deltas[i];
    }

    @Override
    public int size() {
        // Memory estimate: eight bytes per entry plus a fixed 32.
        return deltas.length*8 + 4*8;
    }

    @Override
    public long getBase() {
        return base;
    }

}
