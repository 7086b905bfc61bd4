/*
 * Wraps one non-null archive term and tests summary rows against it.
 */
package JalbeVio.OpeningBook.search;

import JalbeVio.OpeningBook.BookEntry2;

import CommonLibrary.Exceptions.CommonException;

/**
 * The lookup key a TermIndex answers: one archive term. A full scan tests rows with
 * {@link #matches(BookEntry2)}; an index looks the term's name up in its name column.
 */
public final class TermKey {
    private final ArchiveTerm term;

    private TermKey(ArchiveTerm term) {
        this.term = term;
    }

    public static TermKey from(ArchiveTerm term) {
        if (term == null) throw new CommonException("an archive lookup needs a term");
        return new TermKey(term);
    }

    public ArchiveTerm term() {
        return term;
    }

    /** Whether the row's player on the term's side (or either side) matches the term. */
    public boolean matches(BookEntry2 row) {
        if (row == null) return false;
        Side side = term.side();
        NameMatch match = term.match();
        // White is tried first, then black, and either side is enough when the term's side allows
        // both. A null row or a null player name on a side never matches. The matching itself is
        // left to the term's NameMatch, called with the row's name first and the term's name
        // second.
        if (side.allowsWhite() && row.getWhite() != null && match.matches(row.getWhite(), term.name()))
            return true;
        return side.allowsBlack() && row.getBlack() != null && match.matches(row.getBlack(), term.name());
    }
}
