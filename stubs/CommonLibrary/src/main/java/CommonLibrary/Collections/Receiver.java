// Stands in for outside code (CommonLibrary): something that is handed objects.
package CommonLibrary.Collections;

public interface Receiver<T> {

    void receive(T object);
}
