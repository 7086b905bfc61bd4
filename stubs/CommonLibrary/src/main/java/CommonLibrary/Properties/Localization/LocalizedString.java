// Stands in for outside code (CommonLibrary): a text property of a localization, the library's
// name for a LocalizedText in this package.
package CommonLibrary.Properties.Localization;

import CommonLibrary.Properties.PropertyGroup;
import CommonLibrary.Properties.Text.LocalizedText;

public class LocalizedString extends LocalizedText {

    public LocalizedString(PropertyGroup owner, String key, String defaultText) {
        super(owner, key, defaultText);
    }
}
