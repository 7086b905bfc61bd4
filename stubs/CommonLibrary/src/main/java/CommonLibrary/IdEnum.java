// Stands in for outside code (CommonLibrary): another name of the enumeration base IndexedEnum.
package CommonLibrary;

public abstract class IdEnum<T> extends IndexedEnum<T> {

    protected IdEnum(int index) {
        super(index);
    }
}
