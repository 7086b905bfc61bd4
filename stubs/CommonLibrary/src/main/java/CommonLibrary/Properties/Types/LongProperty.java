// Stands in for outside code (CommonLibrary): a long setting.
package CommonLibrary.Properties.Types;

import CommonLibrary.Properties.Property;
import CommonLibrary.Properties.PropertyGroup;

public class LongProperty extends Property {

    private volatile long value;

    public LongProperty(PropertyGroup parent, String name, long defaultValue) {
        super(parent, name, true);
        this.value = defaultValue;
    }

    public long getValue() {
        return value;
    }

    public long get() {
        return value;
    }

    public void setValue(long value) {
        if (this.value != value) {
            this.value = value;
            changed();
        }
    }

    public void set(long value) {
        setValue(value);
    }

    /** A text that is not a number leaves the value unchanged. */
    @Override
    public void parseValue(String text) {
        try {
            value = Long.parseLong(text.trim());
        } catch (NumberFormatException | NullPointerException e) {
            // keeps the current value
        }
    }

    @Override
    public String formatValue() {
        return Long.toString(value);
    }
}
