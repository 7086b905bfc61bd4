// Stands in for outside code (CommonLibrary): hands out reused objects of one class.
package CommonLibrary.Collections;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;

/**
 * Objects are made with the class's no-argument constructor and, when Configurable, set up for the
 * pool's context. releaseAll takes every object back for reuse.
 */
public class ObjectPool<T, C> {

    private final Class<? extends T> type;
    private final C context;
    private final List<T> objects;
    private int active;

    public ObjectPool(Class<? extends T> type, C context, int capacity) {
        this.type = type;
        this.context = context;
        this.objects = new ArrayList<>(capacity);
    }

    @SuppressWarnings("unchecked")
    public synchronized T acquire() {
        if (active == objects.size()) {
            T object;
            try {
                Constructor<? extends T> constructor = type.getDeclaredConstructor();
                constructor.setAccessible(true);
                object = constructor.newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("cannot create " + type.getName(), e);
            }
            if (object instanceof Configurable<?> configurable) {
                ((Configurable<C>) configurable).setup(context);
            }
            objects.add(object);
        }
        return objects.get(active++);
    }

    public synchronized void releaseAll() {
        active = 0;
    }

    public synchronized int getActiveCount() {
        return active;
    }
}
