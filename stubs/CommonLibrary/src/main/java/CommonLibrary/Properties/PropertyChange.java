// Stands in for outside code (CommonLibrary): the report of a changed property.
package CommonLibrary.Properties;

public class PropertyChange {

    private final Property property;

    public PropertyChange(Property property) {
        this.property = property;
    }

    public Property getProperty() {
        return property;
    }

    /** The text form of the new value. */
    public String getText() {
        return property.getText();
    }
}
