// Stands in for outside code (CommonLibrary): thread and runtime-environment helpers.
package CommonLibrary.Functions;

import java.net.URISyntaxException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.CodeSource;
import java.util.Locale;
import java.util.Optional;
import java.util.concurrent.Future;

public final class Threads {

    private Threads() {
    }

    /** Sleeps; an interrupt ends the sleep early and stays set on the thread. */
    public static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    public static void cancelAll(Future<?>[] futures) {
        for (Future<?> future : futures) {
            if (future != null) {
                future.cancel(true);
            }
        }
    }

    /** The time between two System.nanoTime readings, e.g. "1.234 s". */
    public static String elapsed(long beginNanos, long endNanos) {
        return String.format(Locale.ROOT, "%.3f s", (endNanos - beginNanos) / 1e9);
    }

    public static boolean isWindows() {
        return System.getProperty("os.name", "").toLowerCase(Locale.ROOT).startsWith("windows");
    }

    /** The archive or classes directory the class was loaded from, or null when its loader does not tell. */
    public static Path locateClassFile(Class<?> type) throws URISyntaxException {
        CodeSource source = type.getProtectionDomain().getCodeSource();
        if (source == null || source.getLocation() == null) {
            return null;
        }
        return Path.of(source.getLocation().toURI());
    }

    /** The nearest "Games" directory beside path or beside one of its ancestors. */
    public static Optional<Path> findRoot(Path path) {
        for (Path dir = path.toAbsolutePath().getParent(); dir != null; dir = dir.getParent()) {
            Path games = dir.resolve("Games");
            if (Files.isDirectory(games)) {
                return Optional.of(games);
            }
        }
        return Optional.empty();
    }
}
