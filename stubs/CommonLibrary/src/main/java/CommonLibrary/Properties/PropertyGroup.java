// Stands in for outside code (CommonLibrary): a set of named properties, such as settings or texts.
package CommonLibrary.Properties;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Holds its properties by name in the order they joined; a later property replaces one of the same name. */
public class PropertyGroup {

    private final Map<String, Property> properties = Collections.synchronizedMap(new LinkedHashMap<>());

    /** Called by a property's constructor. */
    protected void add(Property property) {
        properties.put(property.getName(), property);
    }

    /** The property with the given name, or null. */
    public Property getProperty(String name) {
        return properties.get(name);
    }

    public List<Property> getProperties() {
        synchronized (properties) {
            return new ArrayList<>(properties.values());
        }
    }

    /** Called after a property of this group changed; does nothing unless a subclass overrides it. */
    protected void propertyChanged(Property property) {
    }
}
