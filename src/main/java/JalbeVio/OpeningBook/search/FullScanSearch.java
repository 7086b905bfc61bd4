package JalbeVio.OpeningBook.search;

import JalbeVio.OpeningBook.RowSource;
import CommonLibrary.Exceptions.CommonException;

import it.unimi.dsi.fastutil.ints.IntArrayList;

/**
 * Looks for archive rows by testing every row in an already loaded summary.
 */
public final class FullScanSearch implements TermIndex {
  /**
   * Every lookup reads this summary afresh, so results reflect its contents at query time.
   */
  private final RowSource rows;

  private FullScanSearch(RowSource summary) {
    rows = summary;
  }

  /** Builds a full-scan search from a summary; the summary must not be null. */
  public static FullScanSearch create(RowSource summary) {
    if (summary == null)
      throw new CommonException("a full-scan archive search needs a summary source");
    return new FullScanSearch(summary);
  }

  @Override
  public IntArrayList lookup(TermKey query) {
    if (query == null)
      throw new CommonException("a full-scan archive search needs a query");

    IntArrayList result = new IntArrayList();
    int total = rows.rowCount();
    // Matches come back as row positions in ascending order; an empty summary or no match gives an
    // empty list.
    for (int row = 0; row < total; row++)
      if (query.matches(rows.rowAt(row)))
        result.add(row);
    return result;
  }
}
