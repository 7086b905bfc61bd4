// Stands in for outside code (CommonLibrary): the buffers of a page being decoded.
package CommonLibrary.Compression;

import CommonLibrary.buffer.PageBuffer;

import java.util.Arrays;

/**
 * data holds the encoded input (length bytes). Decoding writes target; swapBuffers moves it to
 * source for the next step. The decoded page ends in target.
 */
public class CompressionBuffer extends PageBuffer {

    /** The size of the arrays of buffers made without a size. */
    public static final int DEFAULT_CAPACITY = 1 << 20;

    public byte[] data;
    public int length;

    public CompressionBuffer(int capacity) {
        super(capacity);
        this.data = new byte[capacity];
    }

    protected CompressionBuffer(byte[] data, byte[] source, byte[] target, byte[] scratch) {
        super(source, target, scratch);
        this.data = data;
    }

    /** Empties input and work arrays (their lengths go to 0). */
    public void reset() {
        length = 0;
        sourceLength = 0;
        targetLength = 0;
    }

    public void swapBuffers() {
        swap();
    }

    /** A copy of the decoded page. */
    public byte[] toByteArray() {
        return Arrays.copyOf(target, targetLength);
    }
}
