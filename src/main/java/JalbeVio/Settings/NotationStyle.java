/*
 * The three fixed choices for placing square numbers; code compares them as enum constants.
 */
package JalbeVio.Settings;

/**
 * Where square numbers are drawn: not at all, beside the board or on the squares.
 */
public enum NotationStyle
{
	OFF, AT_SIDE, ON_SQUARE
}
