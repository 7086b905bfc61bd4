/*
 * Interface for getting a ByteBlock of a requested size.
 */
package JalbeVio.Endgame.Database.buffers;

public interface BufferSource {
    CommonLibrary.buffers.ByteBlock getBuffer(int size);
}
