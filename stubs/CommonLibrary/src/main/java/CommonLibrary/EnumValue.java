// Stands in for outside code (CommonLibrary): another name of the enumeration base IndexedEnum.
package CommonLibrary;

public abstract class EnumValue<T> extends IndexedEnum<T> {

    protected EnumValue(int index) {
        super(index);
    }
}
