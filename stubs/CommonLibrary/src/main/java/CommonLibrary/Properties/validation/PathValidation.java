// Stands in for outside code (CommonLibrary): the result of checking a configured path.
package CommonLibrary.Properties.validation;

import java.nio.file.Files;
import java.nio.file.InvalidPathException;
import java.nio.file.Path;

/** A path is unusable when it is missing or blank, cannot be parsed, or names an existing entry that cannot be read. */
public final class PathValidation {

    private final String problem;

    private PathValidation(String problem) {
        this.problem = problem;
    }

    public static PathValidation of(String text) {
        if (text == null || text.isBlank()) {
            return new PathValidation("no path given");
        }
        Path path;
        try {
            path = Path.of(text);
        } catch (InvalidPathException e) {
            return new PathValidation("not a valid path: " + e.getReason());
        }
        if (Files.exists(path) && !Files.isReadable(path)) {
            return new PathValidation("not readable");
        }
        return new PathValidation(null);
    }

    public boolean isInvalid() {
        return problem != null;
    }

    @Override
    public String toString() {
        return problem == null ? "valid" : problem;
    }
}
