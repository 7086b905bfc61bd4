package JalbeVio.OpeningBook.search;

import CommonLibrary.Exceptions.CommonException;

import it.unimi.dsi.fastutil.ints.IntArrayList;

/**
 * Looks for archive rows with a prebuilt sorted player name column.
 */
public final class IndexedSearch implements TermIndex {
  private final ArchiveIndex index;

  private IndexedSearch(ArchiveIndex index) {
    this.index = index;
  }

  /** Builds an indexed search from an index; the index must not be null. */
  public static IndexedSearch create(ArchiveIndex index) {
    if (index == null)
      throw new CommonException("an indexed archive search needs an index");
    return new IndexedSearch(index);
  }

  @Override
  public IntArrayList lookup(TermKey query) {
    if (query == null)
      throw new CommonException("an indexed archive search needs a query");

    ArchiveTerm term       = query.term();
    IntArrayList    byName = searchTerm(term);
    Side       side   = term.side();
    // The side filter runs after name matching, narrowing the name hits rather than widening them.
    return index.filterBySide(byName, side);
  }

  /** Looks for one player term with the selected name matching method. */
  public IntArrayList searchTerm(ArchiveTerm term) {
    if (term == null)
      throw new CommonException("an indexed archive search needs a player term");

    // The term is folded before matching, so the sorted column has to hold names folded the same
    // way.
    String normalized = NameFolding.normalize(term.name());
    NameMatch   match = term.match();
    if (match.equals(NameMatch.EXACT)) return searchExact(normalized);
    if (match.equals(NameMatch.PREFIX)) return searchPrefix(normalized);
    if (match.equals(NameMatch.SUBSTRING)) return searchSubstring(normalized);
    // An unrecognized match kind fails instead of quietly returning no rows.
    throw new CommonException("unknown archive name match: " + match.label());
  }

  private IntArrayList searchExact(String player) {
    IntArrayList result = new IntArrayList();
    // A negative position means the name is absent, which leaves the result empty.
    int index = this.index.indexOf(player);
    if (index >= 0)
      result.add(index);
    return result;
  }

  private IntArrayList searchPrefix(String normalized) {
    IntArrayList result = new IntArrayList();
    int total = index.size();
    // Prefix matches follow one another from the lower bound on.
    for (int i = index.lowerBound(normalized); i < total && index.startsWithAt(i, normalized); i++)
      result.add(i);
    return result;
  }

  private IntArrayList searchSubstring(String normalized) {
    IntArrayList result = new IntArrayList();

    int total = index.size();
    // Sorted order cannot locate substrings, so every index entry is tested.
    for (int row = 0; row < total; row++)
      if (index.containsAt(row, normalized))
        result.add(row);
    return result;
  }
}
