// Stands in for outside code (CommonLibrary): a list whose elements are reused objects.
package CommonLibrary.Collections;

public interface PooledList<T> {

    /** Empties the list; with discard the reused objects are dropped too. */
    void reset(boolean discard);

    /** Adds a reused (or new) element at the end and returns it for filling. */
    T append();
}
