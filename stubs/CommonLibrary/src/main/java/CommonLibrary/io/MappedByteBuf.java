// Stands in for outside code (CommonLibrary): a whole file mapped read-only and read as a ByteBuf.
package CommonLibrary.io;

import CommonLibrary.Serialization.MappedFile;
import io.netty.buffer.WrappedByteBuf;

import java.io.IOException;
import java.nio.channels.FileChannel;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;

public class MappedByteBuf extends WrappedByteBuf implements AutoCloseable {

    private final MappedFile file;

    private MappedByteBuf(MappedFile file) {
        super(file.buffer());
        this.file = file;
    }

    public static MappedByteBuf open(Path path) throws IOException {
        try (FileChannel channel = FileChannel.open(path, StandardOpenOption.READ)) {
            return new MappedByteBuf(MappedFile.map(channel, FileChannel.MapMode.READ_ONLY));
        }
    }

    /** The number of bytes read so far. */
    public int bytesRead() {
        return readerIndex();
    }

    @Override
    public void close() {
        file.close();
    }
}
