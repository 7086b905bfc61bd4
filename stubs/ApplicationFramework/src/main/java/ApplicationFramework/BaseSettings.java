// Stands in for outside code (ApplicationFramework): the folders of an installed application,
// all under its root, and the settings file kept there.
package ApplicationFramework;

import java.nio.file.Path;
import java.util.Objects;

public class BaseSettings {
    /** The application's root folder; relative paths in the settings are taken against it. */
    protected final Path rootDir;
    protected final Path graphicsDir;
    /** The folder of the packed content files. */
    protected final Path packedContentDir;
    /** The folder content updates rewrite in; content leases take relative paths against it. */
    public final Path principalRoot;
    /** The content folder that content leases hold (the packed content folder). */
    public final Path contentDirectory;
    /** What a content lease on the content holds, taken against contentDirectory: the whole folder. */
    public final Path contentLock;
    /** The settings file, named by the subclass, in the root folder. */
    public final Path settingsFile;
    protected final SettingsStorage storage;

    public BaseSettings(String settingsFileName, Path rootPath, SettingsStorage storage) {
        this.rootDir = rootPath.toAbsolutePath().normalize();
        this.graphicsDir = rootDir.resolve("Graphics");
        this.packedContentDir = rootDir.resolve("Content");
        this.principalRoot = rootDir;
        this.contentDirectory = packedContentDir;
        this.contentLock = contentDirectory;
        this.settingsFile = rootDir.resolve(settingsFileName);
        this.storage = Objects.requireNonNull(storage, "storage");
    }
}
