// Stands in for outside code (CommonLibrary): another name of the enumeration base IndexedEnum.
package CommonLibrary;

public abstract class EnumBase<T> extends IndexedEnum<T> {

    protected EnumBase(int index) {
        super(index);
    }
}
