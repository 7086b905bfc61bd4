// Stands in for outside code (CommonLibrary): a list whose elements are reused objects.
package CommonLibrary.Collections;

public interface PooledList<T> {

    /** Empties the list, or cuts it back to its first element with keepFirst (Searcher.expandLine keeps the root move). */
    void reset(boolean keepFirst);

    /** Adds a reused (or new) element at the end and returns it for filling. */
    T append();
}
