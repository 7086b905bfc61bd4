// Stands in for outside code (CommonLibrary): an object that writes itself to and reads itself from a byte buffer.
package CommonLibrary.Serialization;

import io.netty.buffer.ByteBuf;

/**
 * The library names each operation in several ways, and implementations override whichever name
 * they use: readFrom, read or deserialize; writeTo, write or serialize; getSerializedSize or
 * serializedSize. Each name passes on to the next, so every name reaches the one that is
 * overridden. An implementation must override one name of each operation.
 */
public interface BinarySerializable {

    default void readFrom(ByteBuf buffer) {
        read(buffer);
    }

    default void read(ByteBuf buffer) {
        deserialize(buffer);
    }

    default void deserialize(ByteBuf buffer) {
        readFrom(buffer);
    }

    default void writeTo(ByteBuf buffer) {
        write(buffer);
    }

    default void write(ByteBuf buffer) {
        serialize(buffer);
    }

    default void serialize(ByteBuf buffer) {
        writeTo(buffer);
    }

    /** The number of bytes writeTo writes. */
    default int getSerializedSize() {
        return serializedSize();
    }

    default int serializedSize() {
        return getSerializedSize();
    }
}
