/*
 * Matches files by extension for both java.io filter interfaces and builds a label such as "Bin
 * files (.bin)". The constructors validate and lowercase the extensions once and keep them as an
 * unmodifiable list. Both accept methods then lowercase the name's last suffix and compare it
 * against that list, so "GAME.PGN" matches a filter built with "pgn".
 */
package JalbeVio.FileHandling.filters;

import CommonLibrary.Properties.Text.LocalizedText;

import java.io.File;
import java.io.FileFilter;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public class ExtensionFileFilter implements FileFilter, FilenameFilter
{
	private final List<String> extensions;
	private final String description;

	protected ExtensionFileFilter(String description, String... extensions)
	{
		this.description = Objects.requireNonNull(description, "description");
		this.extensions = normalizeExtensions(extensions);
	}

	protected ExtensionFileFilter(LocalizedText descriptionSource, String... extensions)
	{
		this.description = Objects.requireNonNull(Objects.requireNonNull(descriptionSource, "descriptionSource").getText(), "description");
		this.extensions = normalizeExtensions(extensions);
	}

	/**
	 * A null array or element throws NullPointerException, and a blank element throws
	 * IllegalArgumentException. An empty array is allowed and gives a filter that matches no file
	 * name.
	 */
	private static List<String> normalizeExtensions(String... extensions)
	{
		Objects.requireNonNull(extensions, "extensions");
		ArrayList<String> normalized = new ArrayList<>();
		for (String extension : extensions)
		{
			String value = Objects.requireNonNull(extension, "extension").toLowerCase(Locale.ROOT);
			if (value.isBlank())
				throw new IllegalArgumentException("an extension is required");
			normalized.add(value);
		}
		return List.copyOf(normalized);
	}

	public boolean accept(File p)
	{
		if (p == null)
			return false;
		// Directories pass whatever their name; the name-only accept below has no such case.
		if (p.isDirectory())
			return true;
		return matchesExtension(p.getName());
	}

	public boolean accept(File dir, String name)
	{
		return matchesExtension(name);
	}

	public List<String> getExtensions()
	{
		return extensions;
	}

	public String getPrimaryExtension()
	{
		// Null when no extensions were given; otherwise the first one passed to the constructor,
		// lowercased.
		return extensions.isEmpty() ? null : extensions.getFirst();
	}

	public String describe()
	{
		// With description "Games" and extensions pgn and pdn this gives "Games (.pgn, .pdn)";
		// with no extensions it gives "Games ()".
		StringBuilder sb = new StringBuilder(description + " (");
		if (!extensions.isEmpty())
		{
			String extension = extensions.getFirst();
			sb.append(".").append(extension);
			for (int i = 1; i < extensions.size(); i++)
			{
				extension = extensions.get(i);
				sb.append(", .").append(extension);
			}
		}
		return sb + ")";
	}

	private boolean matchesExtension(String name)
	{
		if (name == null)
			return false;
		int lastDot = name.lastIndexOf('.');
		// A dot at index 0 or at the end means there is no extension, so ".bin" and "game." fail,
		// while "a.tar.BIN" is checked as "bin".
		if (lastDot > 0 && lastDot != name.length() - 1)
		{
			String extension = name.substring(lastDot + 1).toLowerCase(Locale.ROOT);
			for (String candidate : extensions)
				if (extension.equals(candidate))
					return true;
			return false;
		}
		return false;
	}
}
