// Stands in for outside code (CommonLibrary): a setting that names a file or folder.
package CommonLibrary.Properties.Types;

import CommonLibrary.Properties.Property;
import CommonLibrary.Properties.PropertyGroup;
import CommonLibrary.Properties.validation.PathValidation;

import java.nio.file.Path;
import java.util.Objects;

/** The path is kept as text; a relative path is taken relative to a base folder given when it is used. */
public class PathProperty extends Property {

    /** The configured text and whether it is still the default. */
    public record Value(String text, boolean isDefault) {
    }

    private final String defaultText;
    private volatile String text;

    public PathProperty(PropertyGroup parent, String name, String defaultText) {
        super(parent, name, true);
        this.defaultText = defaultText;
        this.text = defaultText;
    }

    public Value getValue() {
        return new Value(text, Objects.equals(text, defaultText));
    }

    public void setValue(String text) {
        if (!Objects.equals(this.text, text)) {
            this.text = text;
            changed();
        }
    }

    /** The path resolved against base; an absolute path stays as it is. */
    public Path resolve(Path base) {
        return base.resolve(text).normalize();
    }

    /** Whether the text names a usable path. */
    public PathValidation validate() {
        return PathValidation.of(text);
    }

    @Override
    public void parseValue(String text) {
        this.text = text;
    }

    @Override
    public String formatValue() {
        return text;
    }

    @Override
    public boolean hasValue() {
        return text != null;
    }
}
