// Stands in for outside code (CommonLibrary): a list with bulk helpers.
package CommonLibrary.Collections;

import java.util.ArrayList;
import java.util.Collections;

public class ExtendedList<T> extends ArrayList<T> {

    @SafeVarargs
    public final void addItems(T... items) {
        Collections.addAll(this, items);
    }
}
