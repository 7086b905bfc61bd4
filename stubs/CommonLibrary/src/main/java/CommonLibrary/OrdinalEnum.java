// Stands in for outside code (CommonLibrary): another name of the enumeration base IndexedEnum.
package CommonLibrary;

public abstract class OrdinalEnum<T> extends IndexedEnum<T> {

    protected OrdinalEnum(int index) {
        super(index);
    }
}
