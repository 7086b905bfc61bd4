// Stands in for outside code (ApplicationFramework): the texts of an application, each a
// LocalizedText property held under its key with an English default; load lays a language file
// (and an optional overlay) over the defaults.
package ApplicationFramework;

import CommonLibrary.Properties.Property;
import CommonLibrary.Properties.PropertyGroup;
import CommonLibrary.Properties.Text.LocalizedText;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.HashMap;
import java.util.Map;

public class LocalizationBundle extends PropertyGroup {

    /**
     * Sets each text to the chosen language's text for its key, then to the overlay's (overlay may
     * be null); a key neither file holds gets its default back. Keys no text has are ignored. When
     * a file cannot be read, nothing changes and an UncheckedIOException is thrown.
     */
    public void load(LanguagePacks packs, LanguageOverlay overlay) {
        Map<String, String> texts = new HashMap<>();
        try {
            texts.putAll(packs.texts());
            if (overlay != null) {
                texts.putAll(overlay.texts());
            }
        } catch (IOException e) {
            throw new UncheckedIOException("Unable to read a language file", e);
        }
        for (Property property : getProperties()) {
            String text = texts.get(property.getName());
            if (text != null) {
                property.parseValue(text);
            } else if (property instanceof LocalizedText localized) {
                localized.parseValue(localized.getDefault());
            }
        }
    }
}
