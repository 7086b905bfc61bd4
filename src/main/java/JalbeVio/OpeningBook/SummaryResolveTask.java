/*
 * Wraps one slice of a batch as a Runnable so the slices can run on separate threads. Each task
 * writes only the out slots from start to end - 1, which the slices of a batch do not share.
 */
package JalbeVio.OpeningBook;

/**
 * Decodes one slice [start, end) of a batch of summary rows from a mapped summary file into the
 * caller's array; the slices of one batch are disjoint.
 */
final class SummaryResolveTask implements Runnable {
    private final SegmentedOpeningBook book;
    private final int[] indexes;
    private final BookEntry2[] out;
    private final int start;
    private final int end;

    SummaryResolveTask(SegmentedOpeningBook book, int[] indexes, BookEntry2[] out, int start, int end) {
        this.book = book;
        this.indexes = indexes;
        this.out = out;
        this.start = start;
        this.end = end;
    }

    @Override
    public void run() {
        book.resolveRange(indexes, out, start, end);
    }
}
