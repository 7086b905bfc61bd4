/*
 * A numbered move code with a display name, written to and read from a Netty buffer as an int
 * followed by a string. Identity rests on the number alone: two codes with the same number but
 * different names are equal and hash alike, and toString shows only the name.
 */
package JalbeVio.GameRecord.Move;

import CommonLibrary.Serialization.BinarySerializable;
import CommonLibrary.Serialization.ByteBufIO;
import io.netty.buffer.ByteBuf;

import java.util.Objects;

public class MoveCode implements BinarySerializable {

    int code;
    String name;

    public MoveCode() {
    }

    public MoveCode(int code, String name) {
        this.code = code;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public int getCode() {
        return code;
    }

    @Override
    public void read(ByteBuf buf) {
        this.code = buf.readInt();
        this.name = ByteBufIO.readString(buf);
    }

    @Override
    public void write(ByteBuf buf) {
        buf.writeInt(code);
        ByteBufIO.writeString(name, buf);
    }

    @Override
    public int getSerializedSize() {
        // Four bytes for the int code plus whatever the shared string helper counts for the name,
        // matching the order used by write.
        return 4 + ByteBufIO.stringsSize(new String[]{name});
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        MoveCode moveCode = (MoveCode) o;
        return code == moveCode.code;
    }

    @Override
    public int hashCode() {
        return Objects.hash(code);
    }

    @Override
    public String toString() {
        return name;
    }
}
