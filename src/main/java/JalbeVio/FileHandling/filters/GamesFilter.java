/*
 * Accepts directories and .games files in any letter case, described by the GAME_GAMES_FORMAT
 * text.
 */
package JalbeVio.FileHandling.filters;

import JalbeVio.Settings.BoardGameLocalization;

public class GamesFilter extends ExtensionFileFilter
{
	public GamesFilter(BoardGameLocalization localization)
	{
		super(localization.GAME_GAMES_FORMAT, "games");
	}
}
