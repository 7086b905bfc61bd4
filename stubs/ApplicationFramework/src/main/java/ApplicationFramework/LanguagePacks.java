// Stands in for outside code (ApplicationFramework): the installed language files, one
// "<language>.language" file of "KEY=text" lines (UTF-8) per language, and the language chosen.
package ApplicationFramework;

import java.io.IOException;
import java.nio.file.Path;
import java.util.Map;

public final class LanguagePacks {
    private final Path directory;
    private final String language;

    public LanguagePacks(Path directory, String language) {
        this.directory = directory;
        this.language = language;
    }

    /** The texts of the chosen language by key; fails when its file is missing or unreadable. */
    Map<String, String> texts() throws IOException {
        return new SettingsStorage().load(directory.resolve(language + ".language"));
    }
}
