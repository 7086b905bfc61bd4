/*
 * Describes one download group and produces the manifest that the sync session receives. An
 * explicit manifest is passed through as given. Otherwise getManifest rebuilds the manifest from
 * the file list on every call. The list is copied at construction, so later changes to the
 * caller's list have no effect. contentLength is stored as given and is never checked against the
 * sum of the file sizes.
 */
package JalbeVio.context.endgame;

import java.util.List;

/**
 * A group of endgame-database files downloaded together: its localized name, its id, the total
 * size of its files, the manifest sent to the sync session and the files themselves.
 */
public final class EndgameDatabaseTarget {
    private final String targetName;
    private final String id;
    private final long contentLength;
    private final String manifest;
    private final List<EndgameDatabaseFile> fileEntries;

    /**
     * @param targetName    the name shown to the user
     * @param id            the game-specific id of the group
     * @param contentLength the total size of the files in bytes
     * @param manifest      the manifest text, or blank to list the files given here
     * @param fileEntries   the files of the group
     */
    public EndgameDatabaseTarget(String targetName, String id, long contentLength,
                                 String manifest, List<EndgameDatabaseFile> fileEntries) {
        this.targetName = targetName;
        this.id = id;
        this.contentLength = contentLength;
        this.manifest = manifest;
        // List.copyOf returns an unmodifiable copy and throws on a null list or a null element.
        this.fileEntries = List.copyOf(fileEntries);
    }

    public String getTargetName() {
        return targetName;
    }

    public String getId() {
        return id;
    }

    public long getContentLength() {
        return contentLength;
    }

    public List<EndgameDatabaseFile> getFileEntries() {
        return fileEntries;
    }

    /**
     * The manifest for the sync session: one line per file, the name and, after a tab, the size.
     * A blank manifest given at construction is built from the file entries, so only this
     * group's files are fetched.
     */
    public String getManifest() {
        // A null manifest, or one that is only whitespace, falls through to the generated text.
        if (manifest != null && !manifest.isBlank()) {
            return manifest;
        }
        StringBuilder lines = new StringBuilder();
        for (EndgameDatabaseFile file : fileEntries) {
            // Example: a.db of 1024 bytes and b.db of 2048 bytes give a.db, tab, 1024, newline,
            // then b.db, tab, 2048, newline; an empty file list gives an empty string.
            lines.append(file.getFileName()).append('\t').append(file.getSize()).append('\n');
        }
        return lines.toString();
    }
}
