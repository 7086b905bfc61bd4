// Stands in for outside code (CommonLibrary): a work buffer a page is read into and decoded in.
package CommonLibrary.buffers;

import CommonLibrary.Compression.CompressionBuffer;

public class ScratchBuffer extends CompressionBuffer {

    public ScratchBuffer(int capacity) {
        super(capacity);
    }

    /** A new buffer of the default size. */
    public static ScratchBuffer obtain() {
        return new ScratchBuffer(DEFAULT_CAPACITY);
    }

    /** Moves the decoded page into data, which then holds length decoded bytes. */
    public void finish() {
        if (data.length < targetLength) {
            data = new byte[targetLength];
        }
        System.arraycopy(target, 0, data, 0, targetLength);
        length = targetLength;
    }
}
