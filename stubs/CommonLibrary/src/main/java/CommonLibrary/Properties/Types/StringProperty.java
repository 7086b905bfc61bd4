// Stands in for outside code (CommonLibrary): a text setting.
package CommonLibrary.Properties.Types;

import CommonLibrary.Properties.Property;
import CommonLibrary.Properties.PropertyGroup;

import java.util.Objects;

public class StringProperty extends Property {

    private volatile String value;
    private boolean optional;

    public StringProperty(PropertyGroup parent, String name, String defaultValue) {
        super(parent, name, true);
        this.value = defaultValue;
    }

    /** Marks the setting as optional: an empty value counts as no value and is not saved. */
    public StringProperty optional() {
        this.optional = true;
        return this;
    }

    public String getValue() {
        return value;
    }

    public String get() {
        return value;
    }

    public String getString() {
        return value;
    }

    public void setValue(String value) {
        if (!Objects.equals(this.value, value)) {
            this.value = value;
            changed();
        }
    }

    public void set(String value) {
        setValue(value);
    }

    public void setString(String value) {
        setValue(value);
    }

    @Override
    public boolean hasValue() {
        return value != null && !(optional && value.isEmpty());
    }

    @Override
    public void parseValue(String text) {
        value = text;
    }

    @Override
    public String formatValue() {
        return value;
    }
}
