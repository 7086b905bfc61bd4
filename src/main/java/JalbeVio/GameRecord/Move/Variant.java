/*
 * A named variant with a starred mark. It is stored in binary as the name string followed by a
 * boolean, and printed as the name with a trailing asterisk when starred.
 */
package JalbeVio.GameRecord.Move;

import CommonLibrary.Collections.Measurable;
import CommonLibrary.Functions.SizeEstimator;
import CommonLibrary.Serialization.BinarySerializable;
import CommonLibrary.Serialization.ByteBufIO;
import io.netty.buffer.ByteBuf;

import java.util.Objects;

public class Variant implements Measurable, BinarySerializable {
    public String name;
    public boolean starred;

    public Variant() {
    }

    public Variant(String name, boolean starred) {
        this.name = name;
        this.starred = starred;
    }

    @Override
    public void read(ByteBuf buf) {
        name = ByteBufIO.readString(buf);
        starred = ByteBufIO.readBoolean(buf);
    }

    @Override
    public void write(ByteBuf buf) {
        ByteBufIO.writeString(name, buf);
        ByteBufIO.writeBoolean(starred, buf);
    }

    @Override
    public int getSerializedSize() {
        // The string helper's size for the name plus 1 for the starred flag, in the order that
        // write uses.
        return ByteBufIO.stringsSize(new String[]{name}) + 1;
    }

    public int estimateSize() {
        return SizeEstimator.ofString(name) + 1;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Variant variant = (Variant) o;
        // Both name and star count, so A and A* are different variants, although addVariants and
        // hasVariant in the move data match on the name alone.
        return starred == variant.starred && Objects.equals(name, variant.name);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, starred);
    }

    @Override
    public String toString() {
        return name + (starred ? "*" : "");
    }

}
