package JalbeVio.FileHandling;

/**
 * Wraps an unexpected failure while loading a file in the background.
 */
public class UnexpectedLoadException extends LoadException {
    /**
     * Carries only a message. LoadTask attaches the original failure afterwards with initCause.
     */
    public UnexpectedLoadException(String message) {
        super(message);
    }
}
