// Stands in for outside code (CommonLibrary): thrown where an operation is not available.
package CommonLibrary.Exceptions;

public class NotImplementedYetException extends CommonException {

    public NotImplementedYetException() {
        super("not implemented yet");
    }
}
