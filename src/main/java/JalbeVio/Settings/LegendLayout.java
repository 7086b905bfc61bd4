/*
 * The two fixed choices for laying out the legends' list; code compares them as enum constants.
 */
package JalbeVio.Settings;

/**
 * How the legends' list is laid out: as a table or as cards.
 */
public enum LegendLayout
{
	TABLE, CARDS
}
