// Stands in for outside code (CommonLibrary): a list whose content is replaced as a whole.
package CommonLibrary.Collections;

import java.util.ArrayList;
import java.util.Collection;

public class ItemList<T> extends ArrayList<T> {

    /** Replaces the content with the items. */
    public void assign(Collection<? extends T> items) {
        clear();
        addAll(items);
    }
}
