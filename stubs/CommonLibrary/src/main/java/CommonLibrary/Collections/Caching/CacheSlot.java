// Stands in for outside code (CommonLibrary): the place a loaded page is written to.
package CommonLibrary.Collections.Caching;

import java.util.Arrays;

public class CacheSlot {

    /** The memory a page is held in. */
    public static final class Block {
        public final byte[] data;

        Block(byte[] data) {
            this.data = data;
        }
    }

    public Block block;
    public int offset;

    /** Copies the first length bytes of data into a block of their own; returns the page's offset, or -1 for an empty page. */
    public int fill(byte[] data, int length) {
        if (length <= 0) {
            return -1;
        }
        block = new Block(Arrays.copyOf(data, length));
        offset = 0;
        return offset;
    }
}
