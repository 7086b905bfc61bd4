package JalbeVio.OpeningBook;

/**
 * Receives each SRS state written by {@link RepertoireSrs#recordSuccess} or
 * {@link RepertoireSrs#recordFailure}.
 * <p>
 * The listener accepts primitives only.
 * <p>
 * <b>Call context.</b> Invoked on whatever thread called the mutator and only after the state
 * has been inserted into {@link RepertoireSrs#entries}. The disk save may not have finished yet.
 * <p>
 * <b>Suppression.</b> Not called while {@link RepertoireSrs#suppressListener} is set on the
 * calling thread, as during {@link RepertoireSrs#store}.
 */
@FunctionalInterface
public interface RepertoireSrsListener
{
    /**
     * Called after a repertoire SRS state is updated.
     *
     * @param xfen        the position's key (matches {@code RepertoireSrs#keyOf})
     * @param lastDay     day the entry was last reviewed
     * @param dueDay      day the entry is next due
     * @param interval    current interval between reviews in days
     * @param repetitions successful consecutive reviews; reset to 0 on failure
     * @param ease        easiness factor (SM-2 multiplier)
     */
    void pushRepertoireSrsState(String xfen, long lastDay, long dueDay, int interval,
                                int repetitions, double ease);
}
