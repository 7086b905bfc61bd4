/*
 * Fills one slice of a shared summaries array by memory-mapping a byte span of the book's summary
 * file and decoding entries in sequence from it. Each loader writes only indexes range.first()
 * through range.last(), inclusive, so loaders on separate threads can share the array when their
 * ranges are disjoint. The span must begin at the first entry of the range and cover all of its
 * entries.
 */
package JalbeVio.OpeningBook;

class SummaryLoader implements Runnable {

    CommonLibrary.Ranges.IntRange range;
    CommonLibrary.Ranges.LongRange span;
    long[] offsets;
    BookEntry2[] summaries;
    final OpeningBook book;

    public SummaryLoader(OpeningBook book, CommonLibrary.Ranges.IntRange range, CommonLibrary.Ranges.LongRange span, long[] offsets, BookEntry2[] summaries) {
        this.book = book; this.range = range; this.span = span; this.offsets = offsets; this.summaries = summaries;
    }

    @Override
    public void run() {
        try (java.nio.channels.FileChannel chan = (java.nio.channels.FileChannel) java.nio.file.Files.newByteChannel(book.historicSummariesPath, java.nio.file.StandardOpenOption.READ)) {
            long start = span.start();
            long size = span.end() - span.start();
            try (CommonLibrary.Serialization.MappedFile mappedFile = CommonLibrary.Serialization.BoolSerializer.map(chan, java.nio.channels.FileChannel.MapMode.READ_ONLY, start, size)) {
                io.netty.buffer.ByteBuf buffer = mappedFile.buffer();
                int interruptProbe = 0;
                for (int i = range.first(); i <= range.last(); i++) {
                    // Polls interruption on the first entry and every 1024th after it.
                    // Cancellation, like I/O and decode errors, reaches the caller wrapped in a
                    // RuntimeException.
                    if ((interruptProbe++ & 1023) == 0 && Thread.currentThread().isInterrupted()) {
                        throw new java.util.concurrent.CancellationException("Opening-book summary deserialization cancelled");
                    }
                    summaries[i] = BookEntry2.decode(buffer);
                }
            }
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }


}
