// Stands in for outside code (CommonLibrary): matching a record field against an optional filter value.
package CommonLibrary.Functions;

public final class StringMatcher {

    private StringMatcher() {
    }

    public static boolean matchesOptional(Object filter, Object value) {
        return FieldMatch.matches(filter, value);
    }
}
