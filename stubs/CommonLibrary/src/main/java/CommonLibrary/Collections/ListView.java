// Stands in for outside code (CommonLibrary): a list seen by readers.
package CommonLibrary.Collections;

import java.util.List;

public interface ListView<T> extends List<T> {
}
