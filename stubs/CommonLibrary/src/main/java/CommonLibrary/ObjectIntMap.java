// Stands in for outside code (CommonLibrary): an int value per object.
package CommonLibrary;

public interface ObjectIntMap<K> {

    /** The value of key, 0 when it has none. */
    int get(Object key);
}
