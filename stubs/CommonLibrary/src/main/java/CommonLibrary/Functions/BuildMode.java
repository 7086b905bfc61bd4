// Stands in for outside code (CommonLibrary): whether the program runs as a development build.
package CommonLibrary.Functions;

import java.nio.file.Files;
import java.nio.file.Path;
import java.security.CodeSource;

public final class BuildMode {

    private BuildMode() {
    }

    /** A development build runs from a classes directory rather than from a packaged archive. */
    public static boolean isDevelopment() {
        try {
            CodeSource source = BuildMode.class.getProtectionDomain().getCodeSource();
            return source != null && Files.isDirectory(Path.of(source.getLocation().toURI()));
        } catch (Exception e) {
            return false;
        }
    }
}
