/*
 * Carries engine options as an insertion-ordered map, built either from a given map or from a file
 * in properties format. The constructor copies its input, and getOptions hands out a read-only
 * view, so neither the caller's map nor the returned view can change the stored options.
 */
package JalbeVio.Engine;

import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Properties;

/**
 * The engine options of a mode (option name to value), as read from the mode's options file
 * (GameSettings.optionsFile); handed to an engine through OpeningBookEngine.setSearchHook.
 */
public class SearchHook
{
    private final Map<String, String> options;

    public SearchHook(Map<String, String> options)
    {
        // A null map gives an empty option set instead of failing.
        this.options = options == null ? new LinkedHashMap<>() : new LinkedHashMap<>(options);
    }

    /**
     * Reads the options file: one {@code name=value} line per option. A missing file gives no
     * options.
     */
    public static SearchHook fromFile(Path path)
    {
        Map<String, String> values = new LinkedHashMap<>();
        // A null path, a missing file or a directory all give an empty option set instead of an
        // error.
        if (path == null || !Files.isRegularFile(path))
            return new SearchHook(values);
        Properties properties = new Properties();
        try (Reader reader = Files.newBufferedReader(path, StandardCharsets.UTF_8))
        {
            properties.load(reader);
        }
        catch (IOException e)
        {
            // A file that exists but cannot be read fails as UncheckedIOException rather than
            // quietly giving no options.
            throw new UncheckedIOException("unable to read engine options: " + path, e);
        }
        // The map's order follows the set returned by stringPropertyNames, not the order of the
        // lines in the file.
        for (String name : properties.stringPropertyNames())
            values.put(name, properties.getProperty(name));
        return new SearchHook(values);
    }

    /** The option values by option name (read-only). */
    public Map<String, String> getOptions()
    {
        return Collections.unmodifiableMap(options);
    }
}
