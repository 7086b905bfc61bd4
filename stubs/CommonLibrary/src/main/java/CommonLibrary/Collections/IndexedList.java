// Stands in for outside code (CommonLibrary): a list read by position.
package CommonLibrary.Collections;

import java.util.List;

public interface IndexedList<T> extends List<T> {
}
