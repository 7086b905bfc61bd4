// Stands in for outside code (CommonLibrary): a log written to standard error.
package CommonLibrary.logging;

import CommonLibrary.feedback.ProgressUpdate;

public class Log implements ProgressUpdate {

    public void log(String message) {
        System.err.println(message);
    }

    public void log(String message, Throwable cause) {
        System.err.println(message);
        if (cause != null) {
            cause.printStackTrace(System.err);
        }
    }

    public void log(Throwable cause) {
        cause.printStackTrace(System.err);
    }

    @Override
    public void report(String message) {
        log(message);
    }

    public void info(String message) {
        log("INFO " + message);
    }

    public void warn(String message) {
        log("WARNING " + message);
    }

    public void warn(String message, Throwable cause) {
        log("WARNING " + message, cause);
    }
}
