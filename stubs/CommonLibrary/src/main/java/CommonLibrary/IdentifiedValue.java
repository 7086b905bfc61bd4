// Stands in for outside code (CommonLibrary): another name of the enumeration base IndexedEnum.
package CommonLibrary;

public abstract class IdentifiedValue<T> extends IndexedEnum<T> {

    protected IdentifiedValue(int index) {
        super(index);
    }
}
