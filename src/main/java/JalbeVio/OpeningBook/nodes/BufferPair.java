package JalbeVio.OpeningBook.nodes;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

/**
 * Two reusable ByteBufs for picking the shortest move-list encoding in
 * {@link ListBookNode}; selector records the chosen encoding.
 */
class BufferPair {
    /**
     * After getSerializedSize, primary holds the shortest encoding of the move list.
     */
    ByteBuf primary = Unpooled.buffer();
    ByteBuf secondary = Unpooled.buffer();
    /**
     * The mode byte written before the move list.
     */
    byte selector;
}
