/*
 * Accepts directories and files with any of the given extensions, described by the localization's
 * GAME_FORMAT text.
 */
package JalbeVio.FileHandling.filters;

import JalbeVio.Settings.BoardGameLocalization;

public class GameFormatFilter extends ExtensionFileFilter
{
	public GameFormatFilter(BoardGameLocalization localization, String... extensions)
	{
		super(localization.GAME_FORMAT, extensions);
	}
}
