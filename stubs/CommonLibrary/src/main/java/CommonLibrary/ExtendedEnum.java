// Stands in for outside code (CommonLibrary): another name of the enumeration base IndexedEnum.
package CommonLibrary;

public abstract class ExtendedEnum<T> extends IndexedEnum<T> {

    protected ExtendedEnum(int index) {
        super(index);
    }
}
