// Stands in for outside code (CommonLibrary): an object that estimates its own heap size.
package CommonLibrary.Collections;

public interface Measurable {

    /** Estimated bytes on the heap. */
    int estimateSize();
}
