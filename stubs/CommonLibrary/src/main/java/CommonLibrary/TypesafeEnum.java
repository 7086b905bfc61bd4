// Stands in for outside code (CommonLibrary): another name of the enumeration base IndexedEnum.
package CommonLibrary;

public abstract class TypesafeEnum<T> extends IndexedEnum<T> {

    protected TypesafeEnum(int index) {
        super(index);
    }
}
