/*
 * Supplies PageCache's ThreadLocal with a new Workspace for each thread on first use, each time
 * with a fresh compressor and a freshly allocated page buffer.
 */
package JalbeVio.Endgame.Database.pagecache;

import JalbeVio.Endgame.Statistics.PageCompressor;

import CommonLibrary.buffers.PageBuffer;

import java.util.function.Supplier;

class WorkspaceFactory implements Supplier {
         @Override
         public Workspace get() {

             PageCompressor compressor = new PageCompressor();
             PageBuffer pageBuffer = PageBuffer.allocate();
             return new Workspace(compressor, pageBuffer);
         }
     }
