package JalbeVio.OpeningBook;

/**
 * Boolean predicate over a {@link BookEntry}.
 */
public interface PositionFilter
{
    public boolean test(BookEntry position);
}
