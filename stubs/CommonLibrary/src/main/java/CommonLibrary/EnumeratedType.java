// Stands in for outside code (CommonLibrary): another name of the enumeration base IndexedEnum.
package CommonLibrary;

public abstract class EnumeratedType<T> extends IndexedEnum<T> {

    protected EnumeratedType(int index) {
        super(index);
    }
}
