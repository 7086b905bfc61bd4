// Stands in for outside code (CommonLibrary): reads values of any bit width from a byte buffer.
package CommonLibrary;

import io.netty.buffer.ByteBuf;

/** Bits are taken from the high end of each byte first; bytes are read from the buffer as needed. */
public class BitReader {

    private final ByteBuf buffer;
    private int current;
    private int bitsLeft;

    public BitReader(ByteBuf buffer) {
        this.buffer = buffer;
    }

    /** The next bits (0 to 32) as an unsigned value. */
    public int read(int bits) {
        int value = 0;
        for (int i = 0; i < bits; i++) {
            if (bitsLeft == 0) {
                current = buffer.readUnsignedByte();
                bitsLeft = 8;
            }
            bitsLeft--;
            value = (value << 1) | ((current >>> bitsLeft) & 1);
        }
        return value;
    }

    /** Drops the unread bits of the current byte, so the buffer continues at the next byte. */
    public void finish() {
        bitsLeft = 0;
    }
}
