/*
 * Holds an unmodifiable copy of its terms; List.copyOf throws on a null list or a null element.
 */
package JalbeVio.OpeningBook.search;

import java.util.List;

/**
 * The terms of one query clause; a row matches the clause when it matches any of them.
 */
public final class Clause {
    private final List<ArchiveTerm> terms;

    public Clause(List<ArchiveTerm> terms) {
        this.terms = List.copyOf(terms);
    }

    public List<ArchiveTerm> getTerms() {
        return terms;
    }
}
