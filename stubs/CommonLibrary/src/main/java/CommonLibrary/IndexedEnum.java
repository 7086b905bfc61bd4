// Stands in for outside code (CommonLibrary): base of the library's class-based enumerations.
package CommonLibrary;

import CommonLibrary.Functions.Reflection;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.List;

/**
 * A constant identified by an index and named by the static field that holds it. Two constants of
 * the same class with the same index are equal.
 */
public abstract class IndexedEnum<T> {

    private final int index;
    private String name;

    protected IndexedEnum(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }

    public int getOrdinal() {
        return index;
    }

    public int getValue() {
        return index;
    }

    public int getId() {
        return index;
    }

    /** The constants of type: the values of its static fields that hold instances of it, in declaration order. */
    public static <E> List<E> listOf(Class<E> type) {
        return Reflection.staticInstances(type);
    }

    /** The name of the static field holding this constant, looked up in its class and superclasses. */
    public String getName() {
        if (name == null) {
            name = findFieldName();
        }
        return name;
    }

    public String label() {
        return getName();
    }

    public String getLabel() {
        return label();
    }

    private String findFieldName() {
        for (Class<?> c = getClass(); c != null && c != IndexedEnum.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (!Modifier.isStatic(field.getModifiers()) || !field.getType().isInstance(this)) {
                    continue;
                }
                try {
                    field.setAccessible(true);
                    if (field.get(null) == this) {
                        return field.getName();
                    }
                } catch (ReflectiveOperationException | RuntimeException e) {
                    // an inaccessible field cannot hold the name
                }
            }
        }
        return getClass().getSimpleName() + "#" + index;
    }

    @Override
    public boolean equals(Object o) {
        return o != null && o.getClass() == getClass() && ((IndexedEnum<?>) o).index == index;
    }

    @Override
    public int hashCode() {
        return getClass().hashCode() * 31 + index;
    }

    @Override
    public String toString() {
        return getName();
    }
}
