// Stands in for outside code (CommonLibrary): matching a record field against an optional filter value.
package CommonLibrary.Functions;

public final class FilterMatcher {

    private FilterMatcher() {
    }

    public static boolean accepts(Object filter, Object value) {
        return FieldMatch.matches(filter, value);
    }
}
