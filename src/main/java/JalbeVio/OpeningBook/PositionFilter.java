package JalbeVio.OpeningBook;

/**
 * Boolean predicate over a {@link BookEntry2}.
 */
public interface PositionFilter
{
    public boolean test(BookEntry2 position);
}
