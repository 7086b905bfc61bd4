// Stands in for outside code (CommonLibrary): resolves a file name inside a base folder.
package CommonLibrary.Properties.paths;

import java.nio.file.Path;

public final class PathResolver {

    private PathResolver() {
    }

    /** base/name, normalized; a name that would lead outside base is rejected. */
    public static Path resolve(String name, Path base) {
        Path root = base.toAbsolutePath().normalize();
        Path resolved = root.resolve(name).normalize();
        if (!resolved.startsWith(root)) {
            throw new IllegalArgumentException("file name leads outside " + base + ": " + name);
        }
        return resolved;
    }
}
