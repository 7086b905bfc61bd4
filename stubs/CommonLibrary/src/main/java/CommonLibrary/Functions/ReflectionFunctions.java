// Stands in for outside code (CommonLibrary): reflection helpers.
package CommonLibrary.Functions;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

public final class ReflectionFunctions {

    private ReflectionFunctions() {
    }

    /**
     * The static fields declared in type whose declared type is type or a subtype of it, in
     * declaration order, made accessible.
     */
    public static List<Field> getStaticFields(Class<?> type) {
        List<Field> fields = new ArrayList<>();
        for (Field field : type.getDeclaredFields()) {
            if (Modifier.isStatic(field.getModifiers()) && type.isAssignableFrom(field.getType())) {
                field.setAccessible(true);
                fields.add(field);
            }
        }
        return fields;
    }
}
