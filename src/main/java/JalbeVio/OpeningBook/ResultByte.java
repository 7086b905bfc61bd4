package JalbeVio.OpeningBook;

import JalbeVio.GameRecord.GameResult;

/**
 * Holds a game result's value as a byte.
 */
final class ResultByte
{
    final byte value;
    ResultByte(GameResult gameResult)
    {
        // The narrowing cast keeps only the low 8 bits of getValue().
        value = (byte)gameResult.getValue();
    }
}
