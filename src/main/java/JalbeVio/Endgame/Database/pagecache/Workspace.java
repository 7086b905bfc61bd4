/*
 * Holds one decompressor and one page buffer, and PageCache gives each thread its own instance
 * through a ThreadLocal.
 */
package JalbeVio.Endgame.Database.pagecache;

import JalbeVio.Endgame.Statistics.PageCompressor;

import CommonLibrary.buffers.PageBuffer;

/**
Per-thread buffers used while loading pages
 */
class Workspace {

    PageCompressor compressor;
    PageBuffer byteBuffer;

    Workspace(PageCompressor compressor, PageBuffer byteBuffer){
        this.compressor = compressor;
        this.byteBuffer = byteBuffer;
    }
}
