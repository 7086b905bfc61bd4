// Stands in for outside code (CommonLibrary): builds and splits file names, and opens, reads and writes files.
package CommonLibrary.FileHandling;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.channels.FileChannel;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.nio.file.StandardOpenOption;
import java.util.stream.Stream;

/** The extension of a name is the part after its last dot (without the dot), the base name the part before it. */
public final class FileNames {

    private FileNames() {
    }

    // ---- names

    private static String nameOf(String path) {
        int slash = Math.max(path.lastIndexOf('/'), path.lastIndexOf(File.separatorChar));
        return path.substring(slash + 1);
    }

    public static String getExtension(String path) {
        String name = nameOf(path);
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot + 1);
    }

    public static String getExtension(File file) {
        return getExtension(file.getName());
    }

    public static String getExtension(Path path) {
        return getExtension(String.valueOf(path.getFileName()));
    }

    public static String getFileExtension(File file) {
        return getExtension(file);
    }

    public static String extension(File file) {
        return getExtension(file);
    }

    public static String extension(Path path) {
        return getExtension(path);
    }

    public static String getBaseName(String path) {
        String name = nameOf(path);
        int dot = name.lastIndexOf('.');
        return dot < 0 ? name : name.substring(0, dot);
    }

    public static String getBaseName(File file) {
        return getBaseName(file.getName());
    }

    public static String getBaseName(Path path) {
        return getBaseName(String.valueOf(path.getFileName()));
    }

    public static String baseName(File file) {
        return getBaseName(file);
    }

    public static String baseName(Path path) {
        return getBaseName(path);
    }

    /** The name to show: without folder and extension; a name that is only an extension (".games") loses its dot. */
    public static String displayName(String path) {
        String name = nameOf(path);
        if (name.startsWith(".") && name.indexOf('.', 1) < 0) {
            return name.substring(1);
        }
        return getBaseName(name);
    }

    /** The path with its extension replaced by extension (given with or without the dot). */
    public static Path withExtension(Path path, String extension) {
        String ext = extension.startsWith(".") ? extension : "." + extension;
        String name = getBaseName(path) + ext;
        Path parent = path.getParent();
        return parent == null ? Path.of(name) : parent.resolve(name);
    }

    /** base/parts[0]/parts[1]/... */
    public static Path resolve(Path base, String... parts) {
        Path result = base;
        for (String part : parts) {
            result = result.resolve(part);
        }
        return result;
    }

    public static Path combine(Path base, String... parts) {
        return resolve(base, parts);
    }

    // ---- sizes, folders, copies

    /** The length of a file, or the total length of the files below a folder. */
    public static long getSize(File file) {
        if (!file.isDirectory()) {
            return file.length();
        }
        try (Stream<Path> files = Files.walk(file.toPath())) {
            return files.filter(Files::isRegularFile).mapToLong(p -> p.toFile().length()).sum();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static void createDirectories(Path path) throws IOException {
        Files.createDirectories(path);
    }

    /** Copies source to destination; an existing destination is replaced only when overwrite is set. */
    public static void copy(File source, File destination, boolean overwrite) {
        try {
            if (overwrite) {
                Files.copy(source.toPath(), destination.toPath(), StandardCopyOption.REPLACE_EXISTING);
            } else {
                Files.copy(source.toPath(), destination.toPath());
            }
        } catch (IOException e) {
            throw new UncheckedIOException("cannot copy " + source + " to " + destination, e);
        }
    }

    // ---- channels

    public static FileChannel openForReading(Path path) throws IOException {
        return FileChannel.open(path, StandardOpenOption.READ);
    }

    public static FileChannel openRead(Path path) throws IOException {
        return openForReading(path);
    }

    public static FileChannel openChannel(Path path) throws IOException {
        return openForReading(path);
    }

    /** Creates the file or empties an existing one. */
    public static FileChannel openForWriting(Path path) throws IOException {
        return FileChannel.open(path, StandardOpenOption.CREATE, StandardOpenOption.WRITE, StandardOpenOption.TRUNCATE_EXISTING);
    }

    public static FileChannel openForWrite(Path path) throws IOException {
        return openForWriting(path);
    }

    public static FileChannel openWrite(Path path) throws IOException {
        return openForWriting(path);
    }

    // ---- contents

    /** The file's bytes; a file longer than maxBytes is rejected. Failures are thrown unchecked. */
    public static byte[] readBytes(File file, int maxBytes) {
        try (InputStream in = Files.newInputStream(file.toPath())) {
            byte[] bytes = in.readNBytes(maxBytes);
            if (in.read() >= 0) {
                throw new IOException(file + " is longer than " + maxBytes + " bytes");
            }
            return bytes;
        } catch (IOException e) {
            throw new UncheckedIOException("cannot read " + file, e);
        }
    }

    /** The file's text (UTF-8). Failures are thrown unchecked. */
    public static char[] readChars(File file) {
        try {
            return readText(file.toPath()).toCharArray();
        } catch (IOException e) {
            throw new UncheckedIOException("cannot read " + file, e);
        }
    }

    public static String readText(Path path) throws IOException {
        return Files.readString(path, StandardCharsets.UTF_8);
    }

    public static void writeText(Path path, String text) throws IOException {
        Files.writeString(path, text, StandardCharsets.UTF_8);
    }
}
