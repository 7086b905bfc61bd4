/*
 * Steps through move bitmasks: reset with source squares, then call next until it returns 0.
 */
package JalbeVio.GameTypes.draughts.search;

import JalbeVio.GameTypes.draughts.Bitboard.BitboardPosition;

public interface BitEnumerator
{
	void reset(long bits);
	
	long next(BitboardPosition pos);
}
