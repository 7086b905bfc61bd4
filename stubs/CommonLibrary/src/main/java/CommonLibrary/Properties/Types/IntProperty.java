// Stands in for outside code (CommonLibrary): an int setting.
package CommonLibrary.Properties.Types;

import CommonLibrary.Properties.Property;
import CommonLibrary.Properties.PropertyGroup;

public class IntProperty extends Property {

    private volatile int value;

    public IntProperty(PropertyGroup parent, String name, int defaultValue) {
        super(parent, name, true);
        this.value = defaultValue;
    }

    public int getValue() {
        return value;
    }

    public int get() {
        return value;
    }

    public void setValue(int value) {
        if (this.value != value) {
            this.value = value;
            changed();
        }
    }

    public void set(int value) {
        setValue(value);
    }

    /** A text that is not a number leaves the value unchanged. */
    @Override
    public void parseValue(String text) {
        try {
            value = Integer.parseInt(text.trim());
        } catch (NumberFormatException | NullPointerException e) {
            // keeps the current value
        }
    }

    @Override
    public String formatValue() {
        return Integer.toString(value);
    }
}
