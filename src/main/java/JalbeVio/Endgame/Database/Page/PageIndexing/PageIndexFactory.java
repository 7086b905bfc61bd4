/*
 * Builds page indexes from offset tables read out of a file into one shared ByteWindow. Each
 * create reads the offsets at full width, picks the narrowest index type able to hold every value,
 * and lets that index compact the bytes and advance the window position, so successive indexes sit
 * back to back. reset rewinds the position to zero, and close closes the handle pool and drops the
 * window, after which the factory must not be used.
 */
package JalbeVio.Endgame.Database.Page.PageIndexing;

import JalbeVio.Endgame.Database.buffers.ByteWindow;
import CommonLibrary.Exceptions.CommonException;

import java.nio.ByteBuffer;
import java.nio.LongBuffer;
import java.nio.file.Path;

public class PageIndexFactory implements AutoCloseable {
    private final CommonLibrary.FileHandling.FileHandlePool fileSystem;
    private ByteWindow window;
    private static final int MAX_INT = 2147483647;

    public PageIndexFactory(CommonLibrary.FileHandling.FileHandlePool fileSystem, ByteWindow window) {
        this.fileSystem = fileSystem;
        this.window = window;
    }

    // Reads the offsets into the window and picks the narrowest index type that holds them.
    public PageIndex create(long base, CommonLibrary.FileHandling.FileHandle fileHandle, int sliceIndex, int length) {
        if (length > Integer.MAX_VALUE) {
            Path path = fileHandle.getPath();
            return new FilePageIndex(fileSystem, path, base);
        }
        // The read below writes length * 8 bytes at the current position, so room is checked
        // first.
        if (!hasRoom(length)) {
            throw new BufferOverrunException();
        }
        // The position is not moved here; the chosen index constructor advances it by its own
        // compacted width.
        fileHandle.read(window.bytes, window.position, length * 8, base);
        LongBuffer longBuffer = ByteBuffer.wrap(window.bytes, window.position, window.remaining()).asLongBuffer();
        // Checks run in order within one entry, so with values {5, 300, 70000} the width goes 1,
        // then 2 at 300, then 4 at 70000; a value above MAX_INT sets 8 and stops the scan, and
        // negative values never widen it.
        int bytes = 1;
        for (int i = 0; i < length; i++) {
            long value = longBuffer.get(i);
            if (value > 127 && bytes == 1) {
                bytes = 2;
            }
            if (value > 32767 && bytes == 2) {
                bytes = 4;
            }
            if (value > MAX_INT) {
                bytes = 8;
                break;
            }
        }
        switch (bytes) {
            case 1:
            case 2:
                // Widths 1 and 2 both give a ShortPageIndex.
                return new ShortPageIndex(longBuffer, window, length, base);
            case 4:
                return new IntPageIndex(longBuffer, window, length, base);
            case 8:
                return new LongPageIndex(longBuffer, window, length, base);
            default:
                throw new CommonException("unknown size: " + bytes);
        }
    }

    public int position() {
        return window.position;
    }

    /**
     * Indexes made before a reset still view these bytes, so later creates overwrite them.
     */
    public void reset() {
        window.position = 0;
    }

    public boolean hasRoom(int length) {
        // With a 1024-byte array, position 1000 and length 3, 1000 + 24 = 1024 still fits.
        if (window.bytes.length < window.position + length * 8) {
            return false;
        }
        return true;
    }

    @Override
    public void close() {
        fileSystem.close();
        window = null;
    }
}
