// Stands in for outside code (CommonLibrary): units of memory sizes (decimal).
package CommonLibrary;

public enum SizeUnit {
    BYTES(1L), KILO(1_000L), MEGA(1_000_000L), GIGA(1_000_000_000L);

    private final long bytes;

    SizeUnit(long bytes) {
        this.bytes = bytes;
    }

    /** The number of bytes in one unit. */
    public long bytes() {
        return bytes;
    }
}
