/*
 * Accepts directories and .pgn files in any letter case, described by the GAME_PGN_FORMAT text.
 */
package JalbeVio.FileHandling.filters;

import JalbeVio.Settings.BoardGameLocalization;

public class PgnFilter extends ExtensionFileFilter
{
	public PgnFilter(BoardGameLocalization localization)
	{
		super(localization.GAME_PGN_FORMAT, "pgn");
	}
}
