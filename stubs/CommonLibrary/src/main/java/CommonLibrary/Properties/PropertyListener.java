// Stands in for outside code (CommonLibrary): receives the changes of a property.
package CommonLibrary.Properties;

public interface PropertyListener {

    void propertyChanged(PropertyChange event);
}
