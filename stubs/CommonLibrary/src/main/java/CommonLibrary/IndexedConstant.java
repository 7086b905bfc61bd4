// Stands in for outside code (CommonLibrary): another name of the enumeration base IndexedEnum.
package CommonLibrary;

public abstract class IndexedConstant<T> extends IndexedEnum<T> {

    protected IndexedConstant(int index) {
        super(index);
    }
}
