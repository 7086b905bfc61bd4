// Stands in for outside code (CommonLibrary): another name of the enumeration base IndexedEnum.
package CommonLibrary;

public abstract class IntEnum<T> extends IndexedEnum<T> {

    protected IntEnum(int index) {
        super(index);
    }
}
