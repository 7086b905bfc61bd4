/*
 * Reads a run of long values and keeps them in the narrowest of three table kinds (short, int or
 * long), chosen by the largest value. Every kind adds its entries to a base one below the given
 * base.
 */
package JalbeVio.Endgame.Database.FileSlices;

import JalbeVio.Endgame.Database.Page.PageIndexing.PageIndex;

import CommonLibrary.FileHandling.BlockFile;

import java.nio.ByteBuffer;
import java.nio.LongBuffer;

public abstract class OffsetTable implements PageIndex {
    @Override
    public abstract long valueAt(int i);

    @Override
    public abstract int size();

    public static OffsetTable loadFromFile(long base, BlockFile file, int nslices) {
        // Reads nslices values of eight bytes each, and the same base becomes the table base.
        ByteBuffer buffer = ByteBuffer.wrap(file.readBytes(nslices * 8, base));
        return fromBuffer(base, buffer);
    }

    /**
     * Stores the values in the narrowest element type that holds all of them.
     */
    public static OffsetTable fromBuffer(long base, ByteBuffer buffer) {
        LongBuffer longBuffer = buffer.asLongBuffer();
        // Example: values 10 and 40000 give a width of 4, and a value above Integer.MAX_VALUE
        // gives 8 and ends the scan.
        int bytesPerNumber = 2;
        for (int i = 0; i < longBuffer.capacity(); i++) {
            long value = longBuffer.get(i);
            if (value > 32767) {
                bytesPerNumber = 4;
            }
            if (value > Integer.MAX_VALUE) {
                bytesPerNumber = 8;
                break;
            }
        }
        switch (bytesPerNumber) {
            case 2:
                return new ShortOffsets(longBuffer, base);
            case 4:
                return new IntOffsets(longBuffer, base);
            default:
                return new LongOffsets(longBuffer, base);
        }
    }
}
