/*
 * Accepts directories and epd files in any letter case, described by the localization's
 * GAME_EPD_FORMAT text.
 */
package JalbeVio.FileHandling.filters;

import JalbeVio.Settings.BoardGameLocalization;

public class EpdFilter extends ExtensionFileFilter
{
	public EpdFilter(BoardGameLocalization localization)
	{
		super(localization.GAME_EPD_FORMAT, "epd");
	}
}
