/*
 * Reads a byte array front to back with a cursor that never passes its end, so short reads return
 * fewer bytes instead of failing.
 */
package JalbeVio.GameTypes.e.xqf;

/**
 * Sequential input for the move stream
 */
final class ByteReader {

    private final byte[] data;
    private int position;

    ByteReader(byte[] data) {
        this.data = data;
    }

    int remaining() {
        return data.length - position;
    }

    byte[] read(int n) {
        int start = position;
        int end = Math.min(position + n, data.length);
        position = end;
        byte[] out = new byte[end - start];
        System.arraycopy(data, start, out, 0, out.length);
        return out;
    }

    int readInt() {
        byte[] b = read(4);
        if (b.length < 4) {
            return 0;
        }
        // Little-endian: bytes 01 02 00 00 give 0x0201 = 513; with fewer than 4 bytes left it
        // yields 0 but still consumes them.
        return (b[0] & 0xFF) | ((b[1] & 0xFF) << 8) | ((b[2] & 0xFF) << 16) | ((b[3] & 0xFF) << 24);
    }

    void skip(int n) {
        position = Math.min(position + n, data.length);
    }
}
