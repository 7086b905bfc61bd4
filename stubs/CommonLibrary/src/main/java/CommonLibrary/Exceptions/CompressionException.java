// Stands in for outside code (CommonLibrary): a compressed block that cannot be decoded.
package CommonLibrary.Exceptions;

public class CompressionException extends CommonException {

    public CompressionException(String message) {
        super(message);
    }

    public CompressionException(String message, Throwable cause) {
        super(message, cause);
    }
}
