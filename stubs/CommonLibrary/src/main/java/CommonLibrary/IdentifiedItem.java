// Stands in for outside code (CommonLibrary): another name of the enumeration base IndexedEnum.
package CommonLibrary;

public abstract class IdentifiedItem<T> extends IndexedEnum<T> {

    protected IdentifiedItem(int index) {
        super(index);
    }
}
