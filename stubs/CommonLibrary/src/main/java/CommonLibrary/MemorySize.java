// Stands in for outside code (CommonLibrary): an amount of memory.
package CommonLibrary;

public class MemorySize {

    private final long bytes;

    public MemorySize(long amount, SizeUnit unit) {
        this.bytes = Math.multiplyExact(amount, unit.bytes());
    }

    public long getBytes() {
        return bytes;
    }

    @Override
    public String toString() {
        return bytes + " bytes";
    }
}
