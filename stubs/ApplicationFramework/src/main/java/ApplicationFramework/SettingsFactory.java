// Stands in for outside code (ApplicationFramework): makes the property for a setting that a
// settings file holds but no field of the settings class declares, so that it is kept and saved.
package ApplicationFramework;

import CommonLibrary.Properties.Property;
import CommonLibrary.Properties.PropertyGroup;

public interface SettingsFactory {
    /** Creates a property named name in parent, holding value. */
    Property createProperty(PropertyGroup parent, String name, String value);
}
