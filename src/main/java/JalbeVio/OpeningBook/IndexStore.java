package JalbeVio.OpeningBook;

import java.util.List;

/** Positional access to a player-name index held by any backend. */
public interface IndexStore extends AutoCloseable {
    /** Returns ascending, distinct summary positions, or null when absent. */
    int[] positionsOf(String normalizedName);

    /** Returns {@link #positionsOf(String)} length without decoding row summaries. */
    int countOf(String normalizedName);

    int size();

    /**
     * Enumerates exactly the spellings indexed under {@code normalizedName}.
     * Null means the backend cannot answer and callers must scan the
     * backing {@link RowSource}.
     */
    List<String> relatedNames(String normalizedName, RowSource source);

    /**
     * Memory or storage used by the backend, in bytes.
     */
    long byteSize();

    @Override
    void close();
}
