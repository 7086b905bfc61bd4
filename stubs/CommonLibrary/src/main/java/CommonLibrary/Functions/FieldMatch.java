// Stands in for outside code (CommonLibrary): matching a record field against an optional filter value.
package CommonLibrary.Functions;

public final class FieldMatch {

    private FieldMatch() {
    }

    /**
     * An unset filter (null or empty text) accepts every value; text is compared ignoring case,
     * other values by equals.
     */
    public static boolean matches(Object filter, Object value) {
        if (filter == null || (filter instanceof String s && s.isEmpty())) {
            return true;
        }
        if (filter instanceof String s) {
            return value != null && s.equalsIgnoreCase(value.toString());
        }
        return filter.equals(value);
    }
}
