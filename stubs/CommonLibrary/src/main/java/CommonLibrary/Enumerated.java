// Stands in for outside code (CommonLibrary): another name of the enumeration base IndexedEnum.
package CommonLibrary;

public abstract class Enumerated<T> extends IndexedEnum<T> {

    protected Enumerated(int index) {
        super(index);
    }
}
