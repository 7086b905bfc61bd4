// Stands in for outside code (ApplicationFramework): a file of "KEY=text" lines laid over a
// language, such as the user's own corrections; its texts win over the language file's.
package ApplicationFramework;

import java.io.IOException;
import java.nio.file.Path;
import java.util.Map;

public final class LanguageOverlay {
    private final Path file;

    public LanguageOverlay(Path file) {
        this.file = file;
    }

    /** The overlay's texts by key; fails when the file is missing or unreadable. */
    Map<String, String> texts() throws IOException {
        return new SettingsStorage().load(file);
    }
}
