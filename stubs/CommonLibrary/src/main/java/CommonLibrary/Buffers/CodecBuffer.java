// Stands in for outside code (CommonLibrary): the buffers of a page being decoded.
package CommonLibrary.Buffers;

import CommonLibrary.Compression.CompressionBuffer;

public class CodecBuffer extends CompressionBuffer {

    public CodecBuffer(int capacity) {
        super(capacity);
    }

    public static CodecBuffer create() {
        return new CodecBuffer(DEFAULT_CAPACITY);
    }

    /** A copy of the decoded page. */
    public byte[] extractBytes() {
        return toByteArray();
    }
}
