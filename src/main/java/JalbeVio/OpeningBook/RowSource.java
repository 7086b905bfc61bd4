/*
 * Reads book rows by index, one at a time, in batches or all at once. Its static checks tell
 * callers whether any index reaches a given count.
 */
package JalbeVio.OpeningBook;

public interface RowSource extends AutoCloseable {

    int rowCount();

    /**
     * Defaults to the live count. SummaryList.sorted treats indexes at or past this value as rows
     * it must merge into place.
     */
    default int cachedRowCount() {
        return rowCount();
    }

    static boolean hasValueAtLeast(int[] values, int count, int threshold) {
        for (int i = 0; i < count; i++)
            if (values[i] >= threshold)
                return true;
        return false;
    }

    /**
     * Returns true at the first row whose rowIndex is at or past threshold; empty input gives
     * false.
     */
    static boolean needsSort(Iterable<BookEntry2> rows, int threshold) {
        for (BookEntry2 row : rows)
            if (row.rowIndex() >= threshold)
                return true;
        return false;
    }

    static boolean needsSort(BookEntry2[] rows, int threshold) {
        for (BookEntry2 row : rows)
            if (row.rowIndex() >= threshold)
                return true;
        return false;
    }

    BookEntry2 rowAt(int index);

    void fillRows(int[] indexes, int count, BookEntry2[] into);

    BookEntry2[] allRows();

    long fingerprint();

    @Override
    void close();
}
