// Stands in for outside code (CommonLibrary): one object per thread.
package CommonLibrary.Collections;

import java.util.function.Supplier;

public class ThreadLocalStore<T> extends ThreadLocalCollection<T> {

    public ThreadLocalStore(Supplier<? extends T> supplier) {
        super(supplier);
    }
}
