/*
 * Builds a comparable key from a path and its last-modified time. Record equality compares both
 * parts by value.
 */
package JalbeVio.session;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * Identifies the engine options a search hook was built from: the options file and the time it
 * was last changed. A borrow with an equal key finds the hook already set and skips it; an edited
 * file gives a new key, so the hook is set again.
 */
record DetachKey(Path path, long lastModified) {

    static DetachKey of(Path enginePath) {
        if (enginePath == null) {
            // A null path always yields the same key, so all borrows without a path compare equal.
            return new DetachKey(null, -1L);
        }
        // Normalising to an absolute path makes different spellings of the same file give the same
        // key.
        Path normalized = enginePath.toAbsolutePath().normalize();
        long modified;
        try {
            modified = Files.getLastModifiedTime(normalized).toMillis();
        } catch (IOException | SecurityException unreadable) {
            // A missing or unreadable file still has a key; it changes once the file appears.
            modified = -1L;
        }
        return new DetachKey(normalized, modified);
    }
}
