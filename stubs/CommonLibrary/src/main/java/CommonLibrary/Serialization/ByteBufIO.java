// Stands in for outside code (CommonLibrary): reads and writes strings and flags in byte buffers.
package CommonLibrary.Serialization;

import io.netty.buffer.ByteBuf;

/** Uses the encodings of BoolSerializer. */
public final class ByteBufIO {

    private ByteBufIO() {
    }

    public static String readString(ByteBuf buffer) {
        return BoolSerializer.readString(buffer);
    }

    public static void writeString(String text, ByteBuf buffer) {
        BoolSerializer.writeString(text, buffer);
    }

    /** The bytes of the strings written one after the other by writeString. */
    public static int stringsSize(String[] texts) {
        int size = 0;
        for (String text : texts) {
            size += BoolSerializer.stringSize(text);
        }
        return size;
    }

    public static boolean readBoolean(ByteBuf buffer) {
        return BoolSerializer.readBool(buffer);
    }

    public static void writeBoolean(boolean value, ByteBuf buffer) {
        BoolSerializer.writeBool(value, buffer);
    }
}
