// Stands in for outside code (CommonLibrary): the rank of items in an ordering.
package CommonLibrary;

public interface Ranking<T> {

    /** 1 for the first item, 0 for an item not ranked. */
    int rankOf(T item);
}
