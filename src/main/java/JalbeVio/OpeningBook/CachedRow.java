package JalbeVio.OpeningBook;

/**
 * The last row a SummaryList looked up, with its list position.
 */
record CachedRow(int index, BookEntry2 row) {
}
