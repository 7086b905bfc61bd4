/*
 * Hands out a new CodecBuffer from CodecBuffer.create() on every get call, so each caller that
 * asks for one gets its own buffer.
 */
package JalbeVio.Endgame.Database.FileSlices;

import CommonLibrary.Buffers.CodecBuffer;

import java.util.function.Supplier;

 class BufferSupplier implements Supplier<CodecBuffer> {
    public CodecBuffer createBuffer() {
        return CodecBuffer.create();
    }

     @Override public CodecBuffer get()  {
        return createBuffer();
     }
}
