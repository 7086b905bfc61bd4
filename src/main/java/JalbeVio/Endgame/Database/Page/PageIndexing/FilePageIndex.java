/*
 * Holds no offsets in memory: each valueAt opens a pooled handle, reads the long at file offset
 * base + index * 8, releases the handle and returns base + value - 1.
 */
package JalbeVio.Endgame.Database.Page.PageIndexing;

import java.nio.file.Path;

public class FilePageIndex implements PageIndex {
    CommonLibrary.FileHandling.FileHandlePool fileSystem;
    Path path;
    long base;

    public FilePageIndex(CommonLibrary.FileHandling.FileHandlePool fileSystem, Path path, long base) {
        this.fileSystem = fileSystem;
        this.path = path;
        this.base = base;
    }

    @Override
    public long valueAt(int index) {
        CommonLibrary.FileHandling.FileHandle fileHandle = fileSystem.open(path);
        long value = fileHandle.readLong(base + (index * 8));
        fileHandle.release();
        return base + value - 1;
    }

    @Override
    public int size() {
        // Only the fixed 128 counts here, because no entries are kept in memory.
        return 128;
    }

    @Override
    public long getBase() {
        return base;
    }
}
