/*
 * Carries an opening-book line as an Evaluation: loadFromBook sets its score from the book entry's
 * strategy and then fills the title, index and description through assign, which the three getters
 * read back.
 */
package JalbeVio.Engine.evaluation;

import JalbeVio.Engine.SearchLimits;
import JalbeVio.Engine.Engine;
import JalbeVio.GameRecord.Move.Move;
import JalbeVio.GameRecord.Position.GamePosition;
import JalbeVio.OpeningBook.BookMoveInfo;
import JalbeVio.OpeningBook.OpeningBook;
import JalbeVio.OpeningBook.OpeningPolicy;
import JalbeVio.OpeningBook.entries.BookEntry;

public class BookLine<PositionType extends GamePosition, MoveType extends Move> extends Evaluation<PositionType, MoveType>
{
    private String title;
    private int index;
    private String description;

    /**
     * Overwrites all three fields together; loadFromBook calls it last, after the score has been
     * set.
     */
    public void assign(String title, int index, String description)
    {
        this.title = title;
        this.index = index;
        this.description = description;
    }

    /**
     * Returns the title stored by assign.
     */
    public String getLine() { return title; }

    public int getIndex() { return index; }

    public String getDescription() { return description; }

    public void loadFromBook(BookEntry entry, int candidateWeight, SearchLimits limits, OpeningPolicy policy, OpeningBook book)
    {
        // An unknown strategy scores 0; otherwise the strategy is turned into a score from the
        // side given by Engine.getPerspective().
        setScore(entry.getStrategy().isUnknown() ? 0 : entry.getStrategy().toEvaluation(Engine.getPerspective()));
        BookMoveInfo info = book.sidecarForEntry(entry);
        // The sidecar info feeds both the title, through the book's annotation of the entry's
        // move, and the description. candidateWeight is stored as the index.
        assign(book.annotation(entry.getMove(), info), candidateWeight, info.getDescription());
    }
}
