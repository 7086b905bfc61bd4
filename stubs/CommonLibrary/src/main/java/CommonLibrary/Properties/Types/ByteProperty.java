// Stands in for outside code (CommonLibrary): a byte setting.
package CommonLibrary.Properties.Types;

import CommonLibrary.Properties.Property;
import CommonLibrary.Properties.PropertyGroup;

public class ByteProperty extends Property {

    private volatile byte value;

    public ByteProperty(PropertyGroup parent, String name, byte defaultValue) {
        super(parent, name, true);
        this.value = defaultValue;
    }

    public byte getValue() {
        return value;
    }

    public byte get() {
        return value;
    }

    public void setValue(byte value) {
        if (this.value != value) {
            this.value = value;
            changed();
        }
    }

    public void set(byte value) {
        setValue(value);
    }

    /** A text that is not a number from -128 to 127 leaves the value unchanged. */
    @Override
    public void parseValue(String text) {
        try {
            value = Byte.parseByte(text.trim());
        } catch (NumberFormatException | NullPointerException e) {
            // keeps the current value
        }
    }

    @Override
    public String formatValue() {
        return Byte.toString(value);
    }
}
