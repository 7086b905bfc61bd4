// Stands in for outside code (CommonLibrary): a list that holds each item once, in the order first added.
package CommonLibrary.Collections;

import java.util.ArrayList;
import java.util.Collection;

public class UniqueList<T> extends ArrayList<T> implements Accumulator<T> {

    /** Adds the item unless the list holds an equal one. */
    @Override
    public boolean add(T item) {
        return !contains(item) && super.add(item);
    }

    @Override
    public boolean addAll(Collection<? extends T> items) {
        boolean changed = false;
        for (T item : items) {
            changed |= add(item);
        }
        return changed;
    }
}
