// Stands in for outside code (CommonLibrary): a yes/no setting.
package CommonLibrary.Properties.Types;

import CommonLibrary.Properties.Property;
import CommonLibrary.Properties.PropertyGroup;

public class BooleanProperty extends Property {

    private volatile boolean value;

    public BooleanProperty(PropertyGroup parent, String name, boolean defaultValue) {
        super(parent, name, true);
        this.value = defaultValue;
    }

    public boolean getValue() {
        return value;
    }

    public boolean get() {
        return value;
    }

    public void setValue(boolean value) {
        if (this.value != value) {
            this.value = value;
            changed();
        }
    }

    public void set(boolean value) {
        setValue(value);
    }

    public void toggle() {
        setValue(!value);
    }

    /** "true" in any case is true, anything else false. */
    @Override
    public void parseValue(String text) {
        value = Boolean.parseBoolean(text == null ? null : text.trim());
    }

    @Override
    public String formatValue() {
        return Boolean.toString(value);
    }
}
