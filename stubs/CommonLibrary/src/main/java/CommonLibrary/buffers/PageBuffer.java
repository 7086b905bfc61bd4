// Stands in for outside code (CommonLibrary): the per-thread byte work buffer a page is read into and decoded in.
package CommonLibrary.buffers;

import CommonLibrary.Compression.CompressionBuffer;

public class PageBuffer extends CompressionBuffer {

    public PageBuffer(int capacity) {
        super(capacity);
    }

    public static PageBuffer allocate() {
        return new PageBuffer(DEFAULT_CAPACITY);
    }
}
