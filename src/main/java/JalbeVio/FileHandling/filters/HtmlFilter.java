/*
 * Accepts directories and .html files in any letter case, described by the HTML_FORMAT text.
 */
package JalbeVio.FileHandling.filters;

import JalbeVio.Settings.BoardGameLocalization;

public class HtmlFilter extends ExtensionFileFilter
{
	public HtmlFilter(BoardGameLocalization localization)
	{
		super(localization.HTML_FORMAT, "html");
	}
}
