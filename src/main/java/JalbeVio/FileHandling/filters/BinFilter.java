/*
 * Accepts directories and files whose extension is bin, in any letter case.
 */
package JalbeVio.FileHandling.filters;

public class BinFilter extends ExtensionFileFilter
{
	public BinFilter()
	{
		super("Bin files", "bin");
	}
}
