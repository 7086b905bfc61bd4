// Stands in for outside code (CommonLibrary): an object that estimates the memory it occupies.
package CommonLibrary.Collections;

public interface MemoryMeasurable {

    /** Estimated bytes of memory. */
    int estimateMemory();
}
