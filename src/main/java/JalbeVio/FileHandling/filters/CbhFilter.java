/*
 * Accepts directories and cbh files in any letter case, described by the localization's
 * GAME_CBH_FORMAT text.
 */
package JalbeVio.FileHandling.filters;

import JalbeVio.Settings.BoardGameLocalization;

public class CbhFilter extends ExtensionFileFilter
{
	public CbhFilter(BoardGameLocalization localization)
	{
		super(localization.GAME_CBH_FORMAT, "cbh");
	}
}
