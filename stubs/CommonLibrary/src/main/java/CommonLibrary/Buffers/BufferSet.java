// Stands in for outside code (CommonLibrary): page decoding buffers over arrays given by the caller.
package CommonLibrary.Buffers;

import CommonLibrary.Compression.CompressionBuffer;

public class BufferSet extends CompressionBuffer {

    /** Uses data for the input, then source, target and scratch, starting with the given lengths of input and target. */
    public BufferSet(byte[] data, byte[] source, byte[] target, byte[] scratch, int length, int targetLength) {
        super(data, source, target, scratch);
        this.length = length;
        this.targetLength = targetLength;
    }
}
