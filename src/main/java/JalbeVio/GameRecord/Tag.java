/*
 * Immutable name and value pair with value equality, so tags can be compared and used as set
 * elements or map keys.
 */
package JalbeVio.GameRecord;

import java.util.Objects;

/**
 * A named header field of a game record (a PGN tag pair such as [Opening "Sicilian"]).
 */
public class Tag {
    private final String name;
    private final String value;

    public Tag(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Tag)) return false;
        Tag other = (Tag) o;
        // Both parts must match exactly, case included, and null matches only null.
        return Objects.equals(name, other.name) && Objects.equals(value, other.value);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, value);
    }

    @Override
    public String toString() {
        // E.g. name Opening and value Sicilian print as Opening=Sicilian; a null part prints as
        // null.
        return name + "=" + value;
    }
}
