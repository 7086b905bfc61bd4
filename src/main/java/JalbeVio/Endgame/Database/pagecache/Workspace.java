package JalbeVio.Endgame.Database.pagecache;

import JalbeVio.Endgame.Statistics.PageCompressor;

import CommonLibrary.buffers.PageBuffer;

/**
Per-thread buffers used while loading pages
 */
class Workspace {

    /**
     * Created once per thread by WorkspaceFactory; PageCache reads these fields directly.
     */
    PageCompressor scratch;
    PageBuffer byteBuffer;

    Workspace(PageCompressor comp, PageBuffer byteBuffer){
        this.scratch = comp;
        this.byteBuffer = byteBuffer;
    }
}
