package JalbeVio.context;

import JalbeVio.FileHandling.FileError;

public interface LogSink {
    void log(String text);

    /**
     * Convenience helper to log a {@link FileError}'s message.
     *
     * @param error the error whose {@link FileError#getDescription()}
     *              will be logged
     */
    default void report(FileError error) {
        // A null error throws NullPointerException here before anything is logged.
        log(error.getDescription());
    }
}
