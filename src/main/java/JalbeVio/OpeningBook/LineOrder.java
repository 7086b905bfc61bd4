/*
 * Orders book moves by the integer code that the owning book's codes map gives each move's source,
 * so higher codes sort first. Both sources must be present in that map; when assertions are
 * enabled, a missing one fails with the offending source named.
 */
package JalbeVio.OpeningBook;

import java.util.Comparator;

class LineOrder implements Comparator<BookMoveInfo> {

    private static final boolean assertionsDisabled = !OpeningBook.class.desiredAssertionStatus();
    final OpeningBook book;

    LineOrder(OpeningBook book) {
        this.book = book;
    }

    @Override
    public int compare(BookMoveInfo o1, BookMoveInfo o2) {
        String source2 = o2.getSource();
        String source1 = o1.getSource();
        Integer ref2Id = book.codes.get(source2);
        Integer ref1Id = book.codes.get(source1);
        if (!assertionsDisabled && ref1Id == null) {
            throw new AssertionError("source 1: " + source1 + " is null");
        }
        if (!assertionsDisabled && ref2Id == null) {
            throw new AssertionError("source 2: " + source2 + " is null");
        }
        // Subtracting o1's code from o2's reverses the natural order. For example, codes 3 and 7
        // give 7 - 3 = 4, so o2 (code 7) is placed first.
        return ref2Id - ref1Id;
    }
}
