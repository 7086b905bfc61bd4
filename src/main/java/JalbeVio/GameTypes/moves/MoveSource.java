/*
 * reset takes the pieces to move; next yields move bitmasks, 0 when done.
 */
package JalbeVio.GameTypes.moves;

import JalbeVio.GameTypes.checkers.board.CheckersPosition;

public interface MoveSource 
{
	void reset(int pieces);
	int next(CheckersPosition position);
}
