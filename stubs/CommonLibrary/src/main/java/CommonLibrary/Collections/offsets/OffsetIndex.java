// Stands in for outside code (CommonLibrary): the offsets of records, looked up by record key.
package CommonLibrary.Collections.offsets;

import CommonLibrary.Serialization.BinarySerializable;

public interface OffsetIndex extends BinarySerializable, AutoCloseable {

    /** The offset of the record with the given key (a record number or a hash key), -1 when there is none. */
    long offsetOf(long key);

    /** The number of records. */
    int size();

    /** Bytes of memory the index occupies. */
    long memorySize();

    @Override
    void close();
}
