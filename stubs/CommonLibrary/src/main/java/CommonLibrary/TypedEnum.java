// Stands in for outside code (CommonLibrary): another name of the enumeration base IndexedEnum.
package CommonLibrary;

public abstract class TypedEnum<T> extends IndexedEnum<T> {

    protected TypedEnum(int index) {
        super(index);
    }
}
