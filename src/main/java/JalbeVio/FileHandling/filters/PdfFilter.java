/*
 * Accepts directories and .pdf files in any letter case, described by the PDF_FORMAT text.
 */
package JalbeVio.FileHandling.filters;

import JalbeVio.Settings.BoardGameLocalization;

public class PdfFilter extends ExtensionFileFilter
{
	public PdfFilter(BoardGameLocalization localization)
	{
		super(localization.PDF_FORMAT, "pdf");
	}
}
