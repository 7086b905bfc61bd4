/*
 * Holds seventeen independent export switches, all false on a new instance, and two factory
 * presets that turn on different subsets of them.
 */
package JalbeVio.GameRecord;

public class ExportOptions
{
	public boolean includeStartPosition;
	public boolean includeResult;
	public boolean includeAnnotations;
	public boolean includeComments;
	public boolean includeVariations;
	public boolean includeNags;
	public boolean includeTimes;
	public boolean includeEvaluations;
	public boolean includeHeaders;
	public boolean includeDates;
	public boolean includeEvents;
	public boolean includeTermination;
	public boolean includeSiteInfo;
	public boolean includeRatings;
	public boolean includeEcoCodes;
	public boolean includeFens;
	public boolean includeMoveNumbers;

	/**
	 * Checks each of the seventeen switches once, so the result runs from 0 to 17. The compact
	 * preset gives 7 and the full preset gives 13.
	 */
	public int countEnabled()
	{
		int n = 0;
		if (includeStartPosition)
			n++;
		if (includeResult)
			n++;
		if (includeAnnotations)
			n++;
		if (includeTermination)
			n++;
		if (includeComments)
			n++;
		if (includeVariations)
			n++;
		if (includeNags)
			n++;
		if (includeTimes)
			n++;
		if (includeEvaluations)
			n++;
		if (includeHeaders)
			n++;
		if (includeDates)
			n++;
		if (includeEvents)
			n++;
		if (includeSiteInfo)
			n++;
		if (includeRatings)
			n++;
		if (includeEcoCodes)
			n++;
		if (includeFens)
			n++;
		if (includeMoveNumbers)
			n++;
		return n;
	}

	/**
	 * Turns on start position, annotations, headers, dates, events, FENs and move numbers, leaving
	 * results, comments and variations off.
	 */
	public static ExportOptions createCompactPreset()
	{
		ExportOptions opt = new ExportOptions();
		opt.includeStartPosition = true;
		opt.includeAnnotations = true;
		opt.includeHeaders = true;
		opt.includeDates = true;
		opt.includeEvents = true;
		opt.includeFens = true;
		opt.includeMoveNumbers = true;
		return opt;
	}

	/**
	 * Leaves start position, headers, dates and events off, so it is not a superset of the compact
	 * preset. The two presets share only annotations, FENs and move numbers.
	 */
	public static ExportOptions createFullPreset()
	{
		ExportOptions opt = new ExportOptions();
		opt.includeResult = true;
		opt.includeTermination = true;
		opt.includeAnnotations = true;
		opt.includeComments = true;
		opt.includeVariations = true;
		opt.includeNags = true;
		opt.includeTimes = true;
		opt.includeEvaluations = true;
		opt.includeSiteInfo = true;
		opt.includeRatings = true;
		opt.includeEcoCodes = true;
		opt.includeFens = true;
		opt.includeMoveNumbers = true;
		return opt;
	}
}
