// Stands in for outside code (CommonLibrary): where warnings and errors are reported; writes to standard error.
package CommonLibrary.logging;

public class LogSink {

    public void warn(String message) {
        System.err.println("WARNING " + message);
    }

    public void error(String message, Throwable cause) {
        System.err.println("ERROR " + message);
        if (cause != null) {
            cause.printStackTrace(System.err);
        }
    }
}
