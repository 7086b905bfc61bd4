// Stands in for outside code (CommonLibrary): the source, target and scratch arrays of a page being re-encoded.
package CommonLibrary.buffer;

/**
 * A step reads source (sourceLength bytes) and writes target (targetLength bytes); swap makes the
 * target the source of the next step. scratch is free working space. capacity is the size of
 * each array.
 */
public class PageBuffer {

    public byte[] source;
    public int sourceLength;
    public byte[] target;
    public int targetLength;
    public byte[] scratch;
    public final int capacity;

    public PageBuffer(int capacity) {
        this(new byte[capacity], new byte[capacity], new byte[capacity]);
    }

    protected PageBuffer(byte[] source, byte[] target, byte[] scratch) {
        this.source = source;
        this.target = target;
        this.scratch = scratch;
        this.capacity = Math.min(source.length, Math.min(target.length, scratch.length));
    }

    /** Exchanges source and target, with their lengths. */
    public void swap() {
        byte[] array = source;
        source = target;
        target = array;
        int length = sourceLength;
        sourceLength = targetLength;
        targetLength = length;
    }
}
