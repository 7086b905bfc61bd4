/*
 * Immutable engine setup, plus the loader that builds setups from disk. scan picks its source by
 * what the location is: a folder's setup file, otherwise the folder's executable files, otherwise
 * a setup file given directly. readSetupFile turns each tab-separated line into a setup. Errors
 * never propagate: unreadable locations give empty lists and bad lines are dropped.
 */
package JalbeVio.GameTypes.Chess.uci;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.stream.Stream;

/**
 * One external engine the user has set up: its display name, its executable and how the
 * application drives it.
 * <p>
 * The setups are read from the engines setup file (GameSettings.enginesSetupFile()), one engine
 * per line, columns separated by tabs:
 * <pre>
 * # name   executable           hash MB  MultiPV
 * Stockfish	/usr/games/stockfish	256	true
 * </pre>
 * Hash and MultiPV may be left out (0 and false). Blank lines and lines starting with '#' are
 * skipped. A relative executable is resolved against the file's folder. Given a folder instead of
 * a file, scan reads the setup file in it, or, when there is none, offers each executable file of
 * the folder under its own name.
 */
public final class EngineSetup {

    /** The setup file's name inside a scanned folder. */
    static final String SETUP_FILE_NAME = "engines.setup";

    private final String name;
    private final Path path;
    private final int hashSizeMb;
    private final boolean multiPv;

    /**
     * Only name and path are checked, each failing with a NullPointerException named after the
     * field. A negative hash size is kept here; it is clamped only when read from a file.
     */
    public EngineSetup(String name, Path path, int hashSizeMb, boolean multiPv) {
        this.name = Objects.requireNonNull(name, "name");
        this.path = Objects.requireNonNull(path, "path");
        this.hashSizeMb = hashSizeMb;
        this.multiPv = multiPv;
    }

    /**
     * Reads the setups at the given setup file or folder. A missing or unreadable location gives
     * an empty list; lines that cannot be read are skipped.
     */
    public static List<EngineSetup> scan(Path location) {
        List<EngineSetup> result = new ArrayList<>();
        if (location == null) {
            return result;
        }
        if (Files.isDirectory(location)) {
            Path setupFile = location.resolve(SETUP_FILE_NAME);
            // A setup file in the folder wins, and the folder's executables are then not listed at
            // all.
            if (Files.isRegularFile(setupFile)) {
                return readSetupFile(setupFile);
            }
            // Paths are sorted so the listing order is stable. An IOException or runtime error
            // ends the scan with the list as it stands instead of propagating.
            try (Stream<Path> files = Files.list(location)) {
                files.filter(Files::isRegularFile)
                        .filter(Files::isExecutable)
                        .sorted()
                        .forEach(file -> result.add(new EngineSetup(baseName(file), file, 0, false)));
            } catch (IOException | RuntimeException e) {
                return result;
            }
            return result;
        }
        if (Files.isRegularFile(location)) {
            return readSetupFile(location);
        }
        return result;
    }

    private static List<EngineSetup> readSetupFile(Path file) {
        List<EngineSetup> result = new ArrayList<>();
        List<String> lines;
        try {
            // Bytes that are not valid UTF-8 raise an IOException, so such a file gives an empty
            // list, just as a missing one does.
            lines = Files.readAllLines(file, StandardCharsets.UTF_8);
        } catch (IOException e) {
            return result;
        }
        // Made absolute first so that a setup file given by a relative path still has a parent
        // folder to resolve executables against.
        Path folder = file.toAbsolutePath().getParent();
        for (String line : lines) {
            String trimmed = line.strip();
            if (trimmed.isEmpty() || trimmed.startsWith("#")) {
                continue;
            }
            // Only a tab separates columns, so spaces stay inside a column. A line of just a name,
            // a tab and a path gives two columns, hash 0 and MultiPV false.
            String[] columns = trimmed.split("\t");
            if (columns.length < 2 || columns[0].isBlank() || columns[1].isBlank()) {
                continue;
            }
            try {
                Path executable = Path.of(columns[1].strip());
                if (!executable.isAbsolute() && folder != null) {
                    executable = folder.resolve(executable);
                }
                // A number that fails to parse throws into the catch below and drops the whole
                // line. A negative number is clamped to 0 when the setup is built.
                int hash = columns.length > 2 && !columns[2].isBlank() ? Integer.parseInt(columns[2].strip()) : 0;
                // Boolean.parseBoolean is true only for "true" in any letter case, so "yes" or "1"
                // give false.
                boolean multiPv = columns.length > 3 && Boolean.parseBoolean(columns[3].strip());
                result.add(new EngineSetup(columns[0].strip(), executable, Math.max(0, hash), multiPv));
            } catch (RuntimeException e) {
                // A line with a bad path or number is skipped.
            }
        }
        return result;
    }

    private static String baseName(Path file) {
        String fileName = file.getFileName().toString();
        int dot = fileName.lastIndexOf('.');
        // "stockfish.exe" gives "stockfish" and "a.b.c" gives "a.b". A name whose only dot comes
        // first, like ".engine", is kept whole.
        return dot > 0 ? fileName.substring(0, dot) : fileName;
    }

    /**
     * A separate setup for the same engine, so a second process can be run from it beside the
     * first.
     */
    public EngineSetup derive() {
        // equals is not overridden, so the copy equals the original only by identity even though
        // every field matches.
        return new EngineSetup(name, path, hashSizeMb, multiPv);
    }

    public String getName() {
        return name;
    }

    /** The engine's executable. */
    public Path getPath() {
        return path;
    }

    /** The hash size in MB the application's own cache is set to; 0 when none is set. */
    public int getHashSizeMb() {
        return hashSizeMb;
    }

    /**
     * A negative size passed to the constructor also counts as no hash.
     */
    public boolean usesHash() {
        return hashSizeMb > 0;
    }

    /** Whether analysis may run this engine with several lines (MultiPV). */
    public boolean supportsMultiPv() {
        return multiPv;
    }

    @Override
    public String toString() {
        return name + " (" + path + ")";
    }
}
