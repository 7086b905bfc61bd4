package JalbeVio.FileHandling;

/**
 * Thrown when a game collection cannot be saved to a file.
 */
public class SaveException extends Exception {

    public SaveException(String message) {
        super(message);
    }

    /**
     * Keeps the underlying exception as the cause for the log.
     */
    public SaveException(String message, Throwable cause) {
        super(message, cause);
    }
}
