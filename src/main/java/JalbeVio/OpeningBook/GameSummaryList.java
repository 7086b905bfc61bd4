/*
 * Exposes an array of BookEntry2 summaries as a RowSource that reads rows by index. Out-of-range
 * indices throw CommonException. A null array counts as zero rows for counting and fingerprinting,
 * but any read from it throws. firstAppendedId, reported as cachedRowCount, marks where appended
 * rows begin and defaults to the array length.
 */
package JalbeVio.OpeningBook;

import CommonLibrary.Exceptions.CommonException;

public final class GameSummaryList implements RowSource {

    private final BookEntry2[] summaries;
    private final int firstAppendedId;

    /**
     * A negative firstAppendedId counts every row as cached: with 10 summaries, -1 becomes 10.
     * Values 0 through 10 are kept as given, and 11 throws.
     */
    private GameSummaryList(BookEntry2[] summaries, int firstAppendedId) {
        this.summaries = summaries;
        int len = (summaries == null) ? 0 : summaries.length;
        this.firstAppendedId = firstAppendedId < 0 ? len : firstAppendedId;
        if (this.firstAppendedId > len) {
            throw new IllegalArgumentException(
                    "first appended ID exceeds game count");
        }
    }

    public static GameSummaryList create(BookEntry2[] summaries) {
        return createWithFirstId(summaries, -1);
    }

    public static GameSummaryList createWithFirstId(BookEntry2[] summaries,
                                                    int firstAppendedId) {
        return new GameSummaryList(summaries, firstAppendedId);
    }

    @Override
    public int cachedRowCount() { return firstAppendedId; }

    @Override
    public int rowCount() {
        return summaries == null ? 0 : summaries.length;
    }

    @Override
    public BookEntry2 rowAt(int idx) {
        if (summaries == null) {
            throw new CommonException("no historic game summaries are loaded, asked for index: " + idx);
        }
        if (idx < 0 || idx >= summaries.length) {
            throw new CommonException(
                    "summary index out of bounds: " + idx
                            + " (count: " + summaries.length + ")");
        }
        return summaries[idx];
    }

    @Override
    public void fillRows(int[] indices, int length, BookEntry2[] dest) {
        if (summaries == null) {
            throw new CommonException(
                    "no historic game summaries are loaded, asked for " + length + " indexes");
        }
        for (int i = 0; i < length; i++) {
            int idx = indices[i];
            if (idx < 0 || idx >= summaries.length) {
                throw new CommonException(
                        "summary index out of bounds: " + idx
                                + " (count: " + summaries.length + ")");
            }
            dest[i] = summaries[idx];
        }
    }

    @Override
    public BookEntry2[] allRows() { return summaries; }

    @Override
    public long fingerprint() {
        if (summaries == null) return 0;
        long sum = 0;
        for (BookEntry2 s : summaries) {
            sum += s.byteSize();
        }
        return sum;
    }

    @Override
    public void close() { }
}
