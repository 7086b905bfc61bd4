/*
 * Stores an offset table as int values, each long from the buffer narrowed by a cast; valueAt(i)
 * adds one entry to the stored base.
 */
package JalbeVio.Endgame.Database.FileSlices;

import java.nio.LongBuffer;

/**
 * deltas between offsets
 */
class IntOffsets extends OffsetTable {
    long base;
    int [] deltas;

    public IntOffsets(LongBuffer longBuffer, long base) {
        // The base is stored one below the given base, so a base of 1000 with entry 5 gives
        // valueAt 1004.
        this.base = base-1;
        deltas = new int[longBuffer.capacity()];
        long [] backing = new long[longBuffer.capacity()];
        longBuffer.get(backing);
        for (int i = 0; i < backing.length; i++) {
            deltas[i] = (int)backing[i];
        }
    }

    @Override
    public long valueAt(int i) {
        return base + deltas[i];
    }

    @Override
    public int size() {
        return deltas.length*4 + 4*8;
    }

    @Override
    public long getBase() {
        return base;
    }

}
