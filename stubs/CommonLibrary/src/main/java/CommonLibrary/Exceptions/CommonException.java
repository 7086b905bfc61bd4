// Stands in for outside code (CommonLibrary): the library's general unchecked exception.
package CommonLibrary.Exceptions;

public class CommonException extends RuntimeException {

    public CommonException(String message) {
        super(message);
    }

    public CommonException(String message, Throwable cause) {
        super(message, cause);
    }
}
