// Stands in for outside code (CommonLibrary): another name of the enumeration base IndexedEnum.
package CommonLibrary;

public abstract class NumberedSetting<T> extends IndexedEnum<T> {

    protected NumberedSetting(int index) {
        super(index);
    }
}
