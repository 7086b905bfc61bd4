// Stands in for outside code (ApplicationFramework): the installed language files, one
// "<language>.lang" file of "KEY=text" lines per language, and the language chosen.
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
        return new SettingsStorage().load(directory.resolve(language + ".lang"));
    }
}
