/*
 * Immutable pair of a file name and its expected byte size; getManifest in EndgameDatabaseTarget
 * writes both into the file's manifest line.
 */
package JalbeVio.context.endgame;

/**
 * One file of an endgame-database download target: its name and its expected size in bytes.
 */
public final class EndgameDatabaseFile {
    private final String fileName;
    private final long size;

    public EndgameDatabaseFile(String fileName, long size) {
        this.fileName = fileName;
        this.size = size;
    }

    public String getFileName() {
        return fileName;
    }

    public long getSize() {
        return size;
    }
}
