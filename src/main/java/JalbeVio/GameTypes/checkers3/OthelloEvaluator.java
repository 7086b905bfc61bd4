/*
 * Provides the position numbering that OthelloGameType builds once in its constructor and hands
 * out from getConverter, so every caller of one game type shares a single instance.
 */
package JalbeVio.GameTypes.checkers3;

import JalbeVio.GameRecord.Position.GamePosition;
import JalbeVio.GameTypes.PositionNumbering;
import JalbeVio.Settings.BoardGameLocalization;

import CommonLibrary.Exceptions.NotImplementedYetException;

public class OthelloEvaluator extends PositionNumbering
{
    @Override
    public int toSliceIndex(int sq)
    {
        throw new NotImplementedYetException();
    }

    @Override
    public int combine(int styleId, int sq1, int sq2, int sq3, int sq4)
    {
        throw new NotImplementedYetException();
    }

    @Override
    public int toOffsetIndex(int rating)
    {
        throw new NotImplementedYetException();
    }

    @Override
    public int getCanonical(int relation)
    {
        throw new NotImplementedYetException();
    }

    @Override
    public int pairedIndex(int relation)
    {
        throw new NotImplementedYetException();
    }

    @Override
    public int flip(int seed)
    {
        throw new NotImplementedYetException();
    }

    @Override
    public int getEquivalent(int styleId, int value)
    {
        throw new NotImplementedYetException();
    }

    @Override
    public int rangeOffset(int mask, int byteCount)
    {
        throw new NotImplementedYetException();
    }

    @Override
    public void appendNumber(StringBuilder text, GamePosition position, int cell, BoardGameLocalization localization)
    {

    }
}
