/*
 * Builds immutable player terms through two factories that fix the match kind: typed text is
 * trimmed and matched as a substring, while archive names are matched exactly. The constructor
 * refuses a null name or side.
 */
package JalbeVio.OpeningBook.search;

import CommonLibrary.Exceptions.CommonException;

/**
 * One player term of an archive query: the name, how it is matched and on which side it must
 * stand. A term typed into a search matches as a folded substring, as the game filter does; a
 * name the alias table resolved matches exactly.
 */
public final class ArchiveTerm {
    private final String name;
    private final NameMatch match;
    private final Side side;

    private ArchiveTerm(String name, NameMatch match, Side side) {
        if (name == null) throw new CommonException("an archive term needs a name");
        if (side == null) throw new CommonException("an archive term needs a side");
        this.name = name;
        this.match = match;
        this.side = side;
    }

    /** A term as typed into the search. */
    public static ArchiveTerm fromSearchTerm(String term, Side side) {
        // A null term fails in trim with a NullPointerException before the constructor's null
        // check is reached.
        return new ArchiveTerm(term.trim(), NameMatch.SUBSTRING, side);
    }

    /** A player name as the archive spells it. */
    public static ArchiveTerm fromArchiveName(String name, Side side) {
        return new ArchiveTerm(name, NameMatch.EXACT, side);
    }

    public String name() {
        return name;
    }

    public NameMatch match() {
        return match;
    }

    public Side side() {
        return side;
    }

    @Override
    public String toString() {
        // Shows the match label, then the name, then the side's value in parentheses.
        return match.label() + " " + name + " (" + side.getValue() + ")";
    }
}
