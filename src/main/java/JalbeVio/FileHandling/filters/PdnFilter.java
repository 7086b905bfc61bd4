/*
 * Accepts directories and .pdn files in any letter case, described by the GAME_PDN_FORMAT text.
 */
package JalbeVio.FileHandling.filters;

import JalbeVio.Settings.BoardGameLocalization;

public class PdnFilter extends ExtensionFileFilter
{
	public PdnFilter(BoardGameLocalization localization)
	{
		super(localization.GAME_PDN_FORMAT, "pdn");
	}
}
