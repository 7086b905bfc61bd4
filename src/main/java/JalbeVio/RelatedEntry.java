/*
 * Pairs a numeric id with a key and moves both through a byte buffer, the long first and the
 * string second. The no-argument constructor leaves the fields empty for read to fill.
 */
package JalbeVio;

import CommonLibrary.Serialization.BinarySerializable;
import CommonLibrary.Serialization.BoolSerializer;

import io.netty.buffer.ByteBuf;

import java.util.Objects;

/**
 * A relation of a {@link GameInfo} entry to another entity: the entity's numeric id and its key.
 */
public class RelatedEntry implements BinarySerializable {

	/** The numeric id of the related entity. */
	public long numericId;

	/** The symbolic name of the related entity. */
	public String key;

	/**
	 * Constructor (used for serialization).
	 */
	public RelatedEntry() {
	}

	public RelatedEntry(long numericId, String key) {
		this.numericId = numericId;
		this.key = key;
	}

	@Override
	public void read(ByteBuf buf) {
		// The field order here must match write() and getSerializedSize().
		numericId = BoolSerializer.readLong(buf);
		key = BoolSerializer.readString(buf);
	}

	@Override
	public void write(ByteBuf buf) {
		BoolSerializer.writeLong(numericId, buf);
		BoolSerializer.writeString(key, buf);
	}

	@Override
	public int getSerializedSize() {
		// Sizes the long and the key string, the same two fields that write emits.
		return BoolSerializer.sizeOfLong(numericId) +
				BoolSerializer.sizeOfStrings(new String[]{key});
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof RelatedEntry)) {
			return false;
		}
		RelatedEntry entry = (RelatedEntry) o;
		// Both fields are public and mutable, and equals and hashCode read them, so changing an
		// entry already held in a hash set or map hides it from lookups.
		return numericId == entry.numericId && Objects.equals(key, entry.key);
	}

	@Override
	public int hashCode() {
		return 31 * Long.hashCode(numericId) + Objects.hashCode(key);
	}

	@Override
	public String toString() {
		return key;
	}
}
