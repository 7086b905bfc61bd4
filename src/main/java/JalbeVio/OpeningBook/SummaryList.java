/*
 * Holds an ordered list of book rows, either as an array of rows or as indexes into a RowSource
 * that are read on demand. Positions are turned into row indexes by indexAt, which rowAt, rows,
 * resolve and the filters all use. A list made by sorted, whose newer rows are merged by compareTo
 * into the older prefix, therefore reads in merged order everywhere. The filters keep list order
 * and return a new list, or this one when no row is dropped, except on the binary-search fallback.
 */
package JalbeVio.OpeningBook;

import CommonLibrary.Exceptions.CommonException;

import it.unimi.dsi.fastutil.ints.IntArrayList;

import java.util.Arrays;

public final class SummaryList {

    /**
     * Every empty list carries these, so with rows non-null it takes the row-backed paths.
     */
    private static final int[] EMPTY_INDEXES = new int[0];
    private static final BookEntry2[] EMPTY_ROWS = new BookEntry2[0];

    /**
     * At 128 * 1024 = 131072 rows per fillRows call, this bounds the scratch arrays that filter
     * allocates.
     */
    public static final int MAX_CHUNK_ROWS = 128 * 1024;

    private final RowSource source;
    private final int[] indexes;
    private final BookEntry2[] rows;
    private final int size;
    /**
     * Remembers only the last position read through rowAt, so repeated reads of one position go to
     * the source once.
     */
    private volatile CachedRow cachedRow;

    /**
     * Set only on lists built by sorted: the fresh rows in compareTo order and, for each, its
     * position in the merged list, in ascending order.
     */
    private BookEntry2[] sortedRows;
    private int[] sortedIndexes;

    private SummaryList(RowSource source, int[] indexes, BookEntry2[] rows, int size) {
        this.source = source;
        this.indexes = indexes;
        this.rows = rows;
        this.size = size;
    }

    public static SummaryList of(RowSource source, int[] indexes, int size) {
        if (source == null)
            throw new CommonException("a summary list needs a source to read its rows from");
        // size may be less than indexes.length. Only the first size entries are copied, so later
        // writes to the caller's array do not reach the list.
        if (size < 0 || size > indexes.length)
            throw new CommonException("cannot build a summary list of "
                    + size + " rows from " + indexes.length + " indexes");
        if (size == 0)
            return empty();
        int[] owned = new int[size];
        System.arraycopy(indexes, 0, owned, 0, size);
        return new SummaryList(source, owned, null, size);
    }

    public static SummaryList of(BookEntry2[] rows) {
        if (rows == null || rows.length == 0)
            return empty();
        // The array is kept as given, without a copy.
        return new SummaryList(null, null, rows, rows.length);
    }

    public static SummaryList empty() {
        return new SummaryList(null, EMPTY_INDEXES, EMPTY_ROWS, 0);
    }

    public int size() {
        return size;
    }

    public boolean isEmpty() {
        return size == 0;
    }

    /**
     * Rows whose index is at or past the source's cached row count are read once, sorted,
     * and given the list positions at which they merge into the ordered prefix of older rows.
     */
    public SummaryList sorted() {
        // Row-backed lists, lists of fewer than two rows and lists that are already merged come
        // back unchanged.
        if (size < 2 || rows != null || sortedIndexes != null)
            return this;
        // Indexes below frozen stay in the ordered prefix; only indexes at or past it are read and
        // placed by compareTo.
        int frozen = source.cachedRowCount();
        if (!RowSource.hasValueAtLeast(indexes, size, frozen))
            return this;
        int[] ordered = indexes;
        // The indexes are cloned before sorting, so the receiver's array is left as it was.
        for (int i = 1; i < size; i++) {
            if (indexes[i] < indexes[i - 1]) {
                ordered = indexes.clone();
                Arrays.sort(ordered);
                break;
            }
        }
        // cut counts the older indexes, which form the ascending prefix ordered[0, cut).
        int cut = 0;
        while (cut < size && ordered[cut] < frozen)
            cut++;
        int tail = size - cut;
        BookEntry2[] fresh = new BookEntry2[tail];
        for (int i = 0; i < tail; i++)
            fresh[i] = source.rowAt(ordered[cut + i]);
        Arrays.sort(fresh);
        int[] freshIndexes = new int[tail];
        for (int f = 0; f < tail; f++) {
            BookEntry2 row = fresh[f];
            // Only the older prefix is searched. This relies on those rows, in ascending index
            // order, also ascending under compareTo.
            int lo = 0, hi = cut;
            while (lo < hi) {
                int mid = (lo + hi) >>> 1;
                // This is an upper-bound search, so a fresh row equal to older rows is placed
                // after them.
                if (source.rowAt(ordered[mid]).compareTo(row) <= 0)
                    lo = mid + 1;
                else
                    hi = mid;
            }
            // lo counts the older rows that precede the fresh row, and f counts the fresh rows
            // before it. Since fresh is sorted, lo never decreases, so the positions strictly
            // ascend, as searchSorted needs. Example: older rows A and C with a fresh row B
            // between them give lo = 1, so B takes position 1 and the list reads A, B, C.
            freshIndexes[f] = lo + f;
        }
        SummaryList sortedList = new SummaryList(source, ordered, null, size);
        sortedList.sortedRows = fresh;
        sortedList.sortedIndexes = freshIndexes;
        return sortedList;
    }

    /**
     * Finds the first merged position at or above index, which is also the number of merged
     * positions below it.
     */
    private int searchSorted(int index) {
        int lo = 0;
        int hi = sortedIndexes.length;
        while (lo < hi) {
            int mid = (lo + hi) >>> 1;
            if (sortedIndexes[mid] < index) {
                lo = mid + 1;
            } else {
                hi = mid;
            }
        }
        return lo;
    }

    public BookEntry2 rowAt(int index) {
        if (index < 0 || index >= size)
            throw new CommonException("summary row out of bounds: " + index + " (rows: " + size + ")");
        if (rows != null)
            return rows[index];
        CachedRow cached = cachedRow;
        // Both the position and the row come from one CachedRow read, so they always belong
        // together.
        if (cached != null && cached.index() == index)
            return cached.row();
        int rowIndex = indexAt(index);
        BookEntry2 row = source.rowAt(rowIndex);
        cachedRow = new CachedRow(index, row);
        return row;
    }

    public int indexAt(int index) {
        if (index < 0 || index >= size)
            throw new CommonException("summary row out of bounds: " + index + " (rows: " + size + ")");
        if (rows != null)
            return rows[index].rowIndex();
        if (sortedIndexes != null) {
            // positions not taken by a merged row map back into the ordered prefix
            int pos = searchSorted(index);
            // In the A, B, C example, indexAt(1) finds merged position 1 and returns B's row
            // index. indexAt(2) gets pos = 1 and reads indexes[1], which is C's index.
            if (pos < sortedIndexes.length && sortedIndexes[pos] == index)
                return sortedRows[pos].rowIndex();
            return indexes[index - pos];
        }
        return indexes[index];
    }

    public SummaryList filter(PositionFilter filter) {
        if (size == 0)
            return empty();
        if (rows != null)
            return filterRows(filter);
        IntArrayList kept = new IntArrayList();
        int chunk = Math.min(size, MAX_CHUNK_ROWS);
        int[] chunkIndexes = new int[chunk];
        BookEntry2[] chunkRows = new BookEntry2[chunk];
        for (int start = 0; start < size; start += chunk) {
            int count = Math.min(chunk, size - start);
            for (int i = 0; i < count; i++)
                chunkIndexes[i] = indexAt(start + i);
            // chunkRows is reused for each chunk, and each fillRows call overwrites only its first
            // count slots.
            source.fillRows(chunkIndexes, count, chunkRows);
            for (int i = 0; i < count; i++)
                if (filter.test(chunkRows[i]))
                    kept.add(chunkIndexes[i]);
        }
        int n = kept.size();
        if (n == size)
            return this;
        // The backing array may be longer than n; of copies only the first n entries.
        int[] kept2 = kept.elements();
        return SummaryList.of(source, kept2, n);
    }

    public SummaryList filter(IntArrayList allowed, PositionFilter filter) {
        if (allowed == null)
            return filter(filter);
        if (size == 0)
            return empty();
        if (rows != null)
            return filterRows(row -> Arrays.binarySearch(allowed.elements(), 0, allowed.size(), row.rowIndex()) >= 0
                    && filter.test(row));
        IntArrayList kept = new IntArrayList();
        int m = allowed.size();
        int j = 0;
        int previous = -1;
        for (int i = 0; i < size; i++) {
            int current = indexAt(i);
            // the merge walk needs ascending indexes; otherwise fall back to binary search
            if (current < previous)
                return filterIndexes(allowed, filter);
            previous = current;
            // j never moves back, so allowed must be ascending for the walk to find every match.
            while (j < m && allowed.getInt(j) < current)
                j++;
            if (j < m && allowed.getInt(j) == current
                    && filter.test(source.rowAt(current)))
                kept.add(current);
        }
        int outSize = kept.size();
        if (outSize == size)
            return this;
        int[] kept2 = kept.elements();
        return SummaryList.of(source, kept2, outSize);
    }

    private SummaryList filterIndexes(IntArrayList allowed, PositionFilter filter) {
        IntArrayList kept = new IntArrayList();
        // Only the first allowedSize elements are valid; the backing array may be longer.
        int[] allowedIndexes = allowed.elements();
        int allowedSize = allowed.size();
        for (int i = 0; i < size; i++) {
            int current = indexAt(i);
            if (Arrays.binarySearch(allowedIndexes, 0, allowedSize, current) >= 0
                    && filter.test(source.rowAt(current))) {
                kept.add(current);
            }
        }
        // Builds a new list even when every row was kept.
        int outSize = kept.size();
        int[] kept2 = kept.elements();
        return SummaryList.of(source, kept2, outSize);
    }

    private SummaryList filterRows(PositionFilter filter) {
        BookEntry2[] kept = new BookEntry2[size];
        int n = 0;
        for (int i = 0; i < size; i++) {
            BookEntry2 row = rows[i];
            if (filter.test(row)) {
                kept[n++] = row;
            }
        }
        if (n == size)
            return this;
        BookEntry2[] trimmed = new BookEntry2[n];
        System.arraycopy(kept, 0, trimmed, 0, n);
        return SummaryList.of(trimmed);
    }

    public BookEntry2[] rows() {
        if (rows != null)
            return rows;
        BookEntry2[] out = new BookEntry2[size];
        int[] lookup = indexes;
        if (sortedIndexes != null) {
            // A merged list's indexes array is not in list order, so each position is resolved
            // through indexAt.
            lookup = new int[size];
            for (int i = 0; i < size; i++)
                lookup[i] = indexAt(i);
        }
        source.fillRows(lookup, size, out);
        return out;
    }

    public void resolve(int from, int count, BookEntry2[] dest) {
        // Testing from > size - count keeps from + count within size without computing a sum that
        // could overflow.
        if (from < 0 || count < 0 || from > size - count || count > dest.length)
            throw new CommonException("cannot resolve " + count + " summary rows from row "
                    + from + " (rows: " + size + ", target slots: " + dest.length + ")");
        if (rows != null) {
            // dest is filled from slot 0, not from slot from.
            System.arraycopy(rows, from, dest, 0, count);
            return;
        }
        int[] chunk = new int[count];
        for (int i = 0; i < count; i++)
            chunk[i] = indexAt(from + i);
        source.fillRows(chunk, count, dest);
    }
}
