// Stands in for outside code (CommonLibrary): writes values of any bit width to a byte buffer.
package CommonLibrary;

import io.netty.buffer.ByteBuf;

/** Bits fill each byte from its high end; flush writes a partly filled last byte, padded with 0 bits. */
public class BitWriter {

    private final ByteBuf buffer;
    private int current;
    private int bitsUsed;

    public BitWriter(ByteBuf buffer) {
        this.buffer = buffer;
    }

    /** Writes the low bits (0 to 32) of value, highest first. */
    public void write(int value, int bits) {
        for (int i = bits - 1; i >= 0; i--) {
            current = (current << 1) | ((value >>> i) & 1);
            if (++bitsUsed == 8) {
                buffer.writeByte(current);
                current = 0;
                bitsUsed = 0;
            }
        }
    }

    public void flush() {
        if (bitsUsed > 0) {
            buffer.writeByte(current << (8 - bitsUsed));
            current = 0;
            bitsUsed = 0;
        }
    }
}
