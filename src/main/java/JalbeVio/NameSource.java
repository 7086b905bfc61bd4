package JalbeVio;

/**
 * A name column as the player id index sees it: names by row index, and the
 * reverse {@link #indexOf} lookup used when the index is built.
 */
public interface NameSource {

    /** The row whose name equals {@code name}, or a negative value when there is none. */
    int indexOf(String name);

    /** The name at {@code row}. */
    String nameAt(int row);

    /** Number of rows; a stored index is only used when its row count matches. */
    int rowCount();
}
