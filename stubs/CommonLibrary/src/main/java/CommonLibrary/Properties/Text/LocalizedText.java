// Stands in for outside code (CommonLibrary): one text of a localization, held under its key.
package CommonLibrary.Properties.Text;

import CommonLibrary.Properties.Property;
import CommonLibrary.Properties.PropertyGroup;

/** The key is the property name; the text starts as the default and a language file may replace it. */
public class LocalizedText extends Property {

    private final String defaultText;
    private volatile String text;

    public LocalizedText(PropertyGroup parent, String key, String defaultText) {
        super(parent, key, true);
        this.defaultText = defaultText;
        this.text = defaultText;
    }

    public String getKey() {
        return getName();
    }

    public String getDefault() {
        return defaultText;
    }

    @Override
    public String getText() {
        return text;
    }

    public String text() {
        return text;
    }

    public String h() {
        return text;
    }

    @Override
    public void parseValue(String text) {
        this.text = text == null ? defaultText : text;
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
