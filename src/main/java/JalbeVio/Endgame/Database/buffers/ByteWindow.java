/*
 * Byte array plus a public write position; remaining counts bytes after it.
 */
package JalbeVio.Endgame.Database.buffers;

public class ByteWindow {
    public byte[] bytes;
    public int position;

    public ByteWindow(byte[] bytes) {
        this.bytes = bytes;
    }

    public int remaining() {
        return bytes.length - position;
    }
}
