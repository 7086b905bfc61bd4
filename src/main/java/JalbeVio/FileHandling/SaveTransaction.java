/*
 * Holds what a finished save needs in order to be put in place, and offers two ends: commit hands
 * both paths, the localization and the log sink to FileOperations.commitSave and returns its
 * answer, while abort deletes the written file.
 */
package JalbeVio.FileHandling;

import JalbeVio.Settings.BoardGameLocalization;
import JalbeVio.context.LogSink;

import java.nio.file.Path;

/**
 * A save that has been written completely to a fresh sibling file and now only has to replace the
 * destination; until commit the destination is untouched.
 */
public class SaveTransaction {
    private final Path temporaryPath;
    private final Path destination;
    private final BoardGameLocalization localization;
    private final LogSink session;

    public SaveTransaction(Path temporaryPath, Path destination, BoardGameLocalization localization, LogSink session) {
        this.temporaryPath = temporaryPath;
        this.destination = destination;
        this.localization = localization;
        this.session = session;
    }

    public Path getTemporaryPath() {
        return temporaryPath;
    }

    public Path getDestination() {
        return destination;
    }

    /**
     * Moves the written file over the destination; a failure is reported and keeps the written
     * file as the recovery file.
     */
    public boolean commit(FileCopier copier) {
        return FileOperations.commitSave(temporaryPath, destination, localization, session, copier);
    }

    /**
     * Drops the written file without touching the destination.
     */
    public void abort() {
        // The destination path is not used here, so it stays as it was.
        FileOperations.deleteQuietly(temporaryPath);
    }
}
