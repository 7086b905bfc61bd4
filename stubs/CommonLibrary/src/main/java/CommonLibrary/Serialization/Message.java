// Stands in for outside code (CommonLibrary): a raw request or response message.
package CommonLibrary.Serialization;

import java.util.Arrays;

/** The encoded bytes of one message; the bytes are copied in and out. */
public final class Message {

    private final byte[] bytes;

    public Message(byte[] bytes) {
        this.bytes = bytes.clone();
    }

    public byte[] getBytes() {
        return bytes.clone();
    }

    public int size() {
        return bytes.length;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Message other && Arrays.equals(bytes, other.bytes);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(bytes);
    }
}
