// Stands in for outside code (CommonLibrary): an element of a tree.
package CommonLibrary.Collections;

public interface Node<T> {
}
