/*
 * The three fixed choices for the file opened at startup; code compares them as enum constants.
 */
package JalbeVio.Settings;

/**
 * Which file is opened at startup: an empty file, the last file or the autosave library.
 */
public enum FileStartupStrategy
{
	EMPTY, LAST_FILE, AUTO_SAVE_LIBRARY
}
