// Stands in for outside code (ApplicationFramework): a settings class whose settings are its
// properties; it loads them from a settings file and saves them back.
package ApplicationFramework;

import CommonLibrary.Properties.Property;
import CommonLibrary.Properties.PropertyGroup;
import CommonLibrary.Properties.Types.StringProperty;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

public class SettingsBase extends PropertyGroup {
    private final SettingsFactory factory;
    private final SettingsStorage storage = new SettingsStorage();
    private volatile boolean changed;

    /** The name of the look of the application's windows. */
    public final StringProperty APPEARANCE = new StringProperty(this, "APPEARANCE", "Light");

    public SettingsBase(SettingsFactory factory) {
        this.factory = Objects.requireNonNull(factory, "factory");
    }

    /**
     * Sets each setting that file holds; a name no property has becomes a property made by the
     * factory, so it is saved again. When throwExceptionOnFailure is false, an unreadable file
     * leaves every setting as it was and a value that does not parse leaves that setting as it
     * was; otherwise these throw (UncheckedIOException, IllegalArgumentException).
     */
    public void loadFile(Path file, boolean throwExceptionOnFailure) {
        Map<String, String> values;
        try {
            values = storage.load(file);
        } catch (IOException e) {
            if (throwExceptionOnFailure) {
                throw new UncheckedIOException("Unable to read the settings file " + file, e);
            }
            return;
        }
        for (Map.Entry<String, String> entry : values.entrySet()) {
            Property property = getProperty(entry.getKey());
            try {
                if (property == null) {
                    factory.createProperty(this, entry.getKey(), entry.getValue());
                } else {
                    property.parseValue(entry.getValue());
                }
            } catch (RuntimeException e) {
                if (throwExceptionOnFailure) {
                    throw new IllegalArgumentException(
                            file + ": illegal value for " + entry.getKey() + ": " + entry.getValue(), e);
                }
            }
        }
        changed = false;
    }

    /** Writes every saved setting that has a value to file. */
    public void saveFile(Path file) throws IOException {
        Map<String, String> values = new LinkedHashMap<>();
        for (Property property : getProperties()) {
            if (property.isPersistent() && property.hasValue()) {
                values.put(property.getName(), property.formatValue());
            }
        }
        storage.save(file, values);
        changed = false;
    }

    /** Records that a setting changed since the last load or save. */
    protected void hasChangedField() {
        changed = true;
    }

    /** True when a setting changed since the last load or save. */
    public boolean isChanged() {
        return changed;
    }

    @Override
    protected void propertyChanged(Property property) {
        hasChangedField();
    }
}
