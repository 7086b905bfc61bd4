/*
 * Accepts directories and .xqf files in any letter case, under a fixed description string.
 */
package JalbeVio.FileHandling.filters;

import JalbeVio.Settings.BoardGameLocalization;

public class XiangqiFilter extends ExtensionFileFilter
{
	public XiangqiFilter(BoardGameLocalization localization)
	{
		super("XiangqiBase (*.xqf)", "xqf");
	}
}
