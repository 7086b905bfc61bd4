// Stands in for outside code (CommonLibrary): a list that is sorted on request.
package CommonLibrary.Collections;

import java.util.ArrayList;

public class SortableList<T> extends ArrayList<T> implements IndexedList<T>, ListView<T> {

    public SortableList(int capacity) {
        super(capacity);
    }
}
