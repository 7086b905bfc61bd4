// Stands in for outside code (CommonLibrary): a named value of a property group, kept as text in settings and language files.
package CommonLibrary.Properties;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A named value that belongs to a group (or to none). Its text form is what settings and
 * language files hold: parseValue reads it, formatValue writes it. Changes are reported to the
 * property's listeners and to its group.
 */
public abstract class Property {

    private final PropertyGroup parent;
    private final String name;
    private final boolean persistent;
    private final List<PropertyListener> listeners = new CopyOnWriteArrayList<>();

    /**
     * @param parent     the group the property joins, or null
     * @param name       the key under which the value is stored
     * @param persistent whether the value is saved with the group
     */
    protected Property(PropertyGroup parent, String name, boolean persistent) {
        this.parent = parent;
        this.name = name;
        this.persistent = persistent;
        if (parent != null) {
            parent.add(this);
        }
    }

    public String getName() {
        return name;
    }

    public PropertyGroup getParent() {
        return parent;
    }

    public boolean isPersistent() {
        return persistent;
    }

    /** Sets the value from its text form. */
    public abstract void parseValue(String text);

    /** The text form of the value. */
    public abstract String formatValue();

    /** Whether there is a value to format and save. */
    public boolean hasValue() {
        return true;
    }

    /** The text form of the value, or null when there is none. */
    public String getText() {
        return hasValue() ? formatValue() : null;
    }

    /** Sets the value from its text form and reports the change. */
    public void setText(String text) {
        parseValue(text);
        changed();
    }

    public void addListener(PropertyListener listener) {
        listeners.add(listener);
    }

    public void removeListener(PropertyListener listener) {
        listeners.remove(listener);
    }

    /** Reports a value set by a subclass to the listeners and the group. */
    protected void internalUpdateNoClear() {
        changed();
    }

    protected void changed() {
        PropertyChange change = new PropertyChange(this);
        for (PropertyListener listener : listeners) {
            listener.propertyChanged(change);
        }
        if (parent != null) {
            parent.propertyChanged(this);
        }
    }

    @Override
    public String toString() {
        String text = getText();
        return text == null ? "" : text;
    }
}
