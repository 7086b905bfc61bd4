// Stands in for outside code (CommonLibrary): something items are added to.
package CommonLibrary.Collections;

public interface Accumulator<T> {

    /** Adds the item; false when it was not taken. */
    boolean add(T item);
}
