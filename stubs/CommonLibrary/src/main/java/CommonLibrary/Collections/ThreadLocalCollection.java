// Stands in for outside code (CommonLibrary): one object per thread, all of them reachable.
package CommonLibrary.Collections;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.function.Supplier;

/** get gives each thread its own object, made by the supplier on first use; iteration visits every object made. */
public class ThreadLocalCollection<T> implements Iterable<T> {

    private final List<T> all = new ArrayList<>();
    private final ThreadLocal<T> local;

    public ThreadLocalCollection(Supplier<? extends T> supplier) {
        this.local = ThreadLocal.withInitial(() -> {
            T object = supplier.get();
            synchronized (all) {
                all.add(object);
            }
            return object;
        });
    }

    public T get() {
        return local.get();
    }

    @Override
    public Iterator<T> iterator() {
        synchronized (all) {
            return new ArrayList<>(all).iterator();
        }
    }
}
