/*
 * The three fixed choices for listing the archive; code compares them as enum constants.
 */
package JalbeVio.Settings;

/**
 * How the game archive lists its games: compact rows, cards or a report.
 */
public enum ArchiveLayout
{
	COMPACT, CARDS, REPORT
}
