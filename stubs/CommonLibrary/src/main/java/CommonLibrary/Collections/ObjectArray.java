// Stands in for outside code (CommonLibrary): a list of reused objects of one class.
package CommonLibrary.Collections;

import java.lang.reflect.Constructor;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

/**
 * Elements are made with the class's no-argument constructor and kept when the list is cleared,
 * so later appends hand the same objects out again, to be overwritten by the caller.
 */
public class ObjectArray<T> extends AbstractList<T> implements PooledList<T> {

    private final Class<? extends T> type;
    private final List<T> objects;
    private int size;

    public ObjectArray(int capacity, Class<? extends T> type) {
        this.type = type;
        this.objects = new ArrayList<>(capacity);
    }

    @Override
    public T get(int index) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("index " + index + " of " + size);
        }
        return objects.get(index);
    }

    @Override
    public int size() {
        return size;
    }

    /** The next element, made if no reused one is left. */
    public T addNew() {
        if (size == objects.size()) {
            objects.add(newInstance());
        }
        modCount++;
        return objects.get(size++);
    }

    @Override
    public T append() {
        return addNew();
    }

    @Override
    public void clear() {
        modCount++;
        size = 0;
    }

    @Override
    public void reset(boolean keepFirst) {
        modCount++;
        size = keepFirst && size > 0 ? 1 : 0;
    }

    private T newInstance() {
        try {
            Constructor<? extends T> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create " + type.getName(), e);
        }
    }
}
