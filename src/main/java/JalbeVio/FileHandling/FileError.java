/*
 * Bundles a failed file operation's target path, recovery path, causing exception and user message
 * in final fields; each getter returns exactly what the constructor received, and nothing is
 * checked, so null values pass straight through.
 */
package JalbeVio.FileHandling;

import java.nio.file.Path;

/**
 * A failed file operation: the file it was meant for, the file that still holds the data (null
 * when there is none), the cause and the message shown to the user.
 */
public class FileError {
    private final Path destination;
    private final Path recoveryFile;
    private final Exception cause;
    private final String description;

    public FileError(Path destination, Path recoveryFile, Exception cause, String description) {
        this.destination = destination;
        this.recoveryFile = recoveryFile;
        this.cause = cause;
        this.description = description;
    }

    public Path getDestination() {
        return destination;
    }

    public Path getRecoveryFile() {
        return recoveryFile;
    }

    public Exception getCause() {
        return cause;
    }

    public String getDescription() {
        return description;
    }
}
