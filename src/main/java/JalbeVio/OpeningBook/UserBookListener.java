package JalbeVio.OpeningBook;

/**
 * Receives each comment set through {@link UserBookStore#setComment}.
 * {@link UserBookStore#removeComment} does not call it.
 * <p>
 * The listener interface takes primitive args.
 * <p>
 * <b>Call context.</b> Invoked on whatever thread called the mutator and only after the
 * in-memory collections have been updated. The disk save may not have finished yet.
 * <p>
 * <b>Suppression.</b> Not called while {@link UserBookStore#suppressListener} is set on the
 * calling thread, as during {@link UserBookStore#setCommentByKey}.
 */
@FunctionalInterface
public interface UserBookListener
{
    /**
     * Called after a comment is set.
     *
     * @param xfen      the position's XFEN key
     * @param comment   the comment text; empty when there is none
     * @param isMarked  whether the position is also flagged as a "marked" pin
     */
    void pushUserBookPosition(String xfen, String comment, boolean isMarked);
}
