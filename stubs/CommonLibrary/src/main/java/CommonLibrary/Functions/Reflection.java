// Stands in for outside code (CommonLibrary): reflection helpers.
package CommonLibrary.Functions;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public final class Reflection {

    private Reflection() {
    }

    /** The non-null values of the static fields of type that hold instances of type, in declaration order. */
    public static <T> List<T> staticInstances(Class<T> type) {
        List<T> values = new ArrayList<>();
        for (Field field : ReflectionFunctions.getStaticFields(type)) {
            try {
                Object value = field.get(null);
                if (value != null) {
                    values.add(type.cast(value));
                }
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        return values;
    }
}
