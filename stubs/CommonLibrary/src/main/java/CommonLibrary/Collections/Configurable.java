// Stands in for outside code (CommonLibrary): an object set up for a context after it is made.
package CommonLibrary.Collections;

public interface Configurable<C> {

    void setup(C context);
}
