// Stands in for outside code (CommonLibrary): a block of bytes of a requested size.
package CommonLibrary.buffers;

public class ByteBlock {

    public final byte[] data;

    public ByteBlock(int size) {
        this.data = new byte[size];
    }

    public int size() {
        return data.length;
    }
}
