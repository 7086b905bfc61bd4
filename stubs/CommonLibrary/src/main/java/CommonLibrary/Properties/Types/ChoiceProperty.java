// Stands in for outside code (CommonLibrary): a setting that holds one of a set of choices.
package CommonLibrary.Properties.Types;

import CommonLibrary.Functions.Reflection;
import CommonLibrary.IndexedEnum;
import CommonLibrary.Properties.Property;
import CommonLibrary.Properties.PropertyGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * The choices are given as a list, found among the static constants of given classes, or taken
 * from the class of the default value (the constants of an enumeration). The stored text of a
 * choice is its index for the library's enumerations, its name for Java enums and its text form
 * otherwise. A stored text that names no choice leaves the value unchanged.
 */
public class ChoiceProperty<T> extends Property {

    private final List<T> choices;
    private volatile T value;

    public ChoiceProperty(PropertyGroup parent, String name, T defaultValue) {
        super(parent, name, true);
        this.choices = defaultValue == null ? List.of() : constantsOf(defaultValue.getClass());
        this.value = defaultValue;
    }

    /** The first choice is the default. */
    public ChoiceProperty(PropertyGroup parent, String name, List<T> choices) {
        super(parent, name, true);
        this.choices = List.copyOf(choices);
        this.value = choices.isEmpty() ? null : choices.get(0);
    }

    /** The choices are the static constants of the given classes, in that order. */
    public ChoiceProperty(PropertyGroup parent, String name, T defaultValue, Class<?>[] classes) {
        super(parent, name, true);
        List<T> found = new ArrayList<>();
        for (Class<?> type : classes) {
            found.addAll(constantsOf(type));
        }
        this.choices = Collections.unmodifiableList(found);
        this.value = defaultValue;
    }

    @SuppressWarnings("unchecked")
    private static <T> List<T> constantsOf(Class<?> type) {
        if (type.isEnum()) {
            return List.of((T[]) type.getEnumConstants());
        }
        if (type.isAnonymousClass() && type.getSuperclass().isEnum()) {
            return List.of((T[]) type.getSuperclass().getEnumConstants());
        }
        return (List<T>) Reflection.staticInstances(type);
    }

    public List<T> getChoices() {
        return choices;
    }

    public T getValue() {
        return value;
    }

    public T get() {
        return value;
    }

    public void setValue(T value) {
        if (!Objects.equals(this.value, value)) {
            this.value = value;
            changed();
        }
    }

    public void set(T value) {
        setValue(value);
    }

    @Override
    public boolean hasValue() {
        return value != null;
    }

    @Override
    public void parseValue(String text) {
        if (text == null) {
            return;
        }
        for (T choice : choices) {
            if (keyOf(choice).equals(text.trim())) {
                value = choice;
                return;
            }
        }
    }

    @Override
    public String formatValue() {
        return keyOf(value);
    }

    private static String keyOf(Object choice) {
        if (choice instanceof IndexedEnum<?> constant) {
            return Integer.toString(constant.getIndex());
        }
        if (choice instanceof Enum<?> constant) {
            return constant.name();
        }
        return String.valueOf(choice);
    }
}
