/*
 * The three fixed choices for laying out the move list; code compares them as enum constants.
 */
package JalbeVio.Settings;

/**
 * How the move list is laid out: as a table, inline text or a score sheet.
 */
public enum MoveListLayout
{
	TABLE, INLINE, SCORESHEET
}
