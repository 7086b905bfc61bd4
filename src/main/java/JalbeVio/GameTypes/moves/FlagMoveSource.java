/*
 * Yields non-capture moves for the pieces given to reset, each as origin bit XOR destination bit,
 * or 0 once every piece is spent. For each piece it fills up to four pending slots, one per
 * direction group. next hands them out in a fixed order: right 4, right 3/5, left 4, left 3/5.
 */
package JalbeVio.GameTypes.moves;

import JalbeVio.GameTypes.checkers.board.CheckersPosition;

public class FlagMoveSource implements MoveSource
{
	int pendingShift4Right, pendingShift3Right;
	int pendingShift4Left, pendingShift3Left;
	int remaining;

	@Override
	public void reset(int pieces) 
	{
		remaining = pieces;
		pendingShift4Right = pendingShift3Right = pendingShift4Left = pendingShift3Left = 0;
	}

	@Override
	public int next(CheckersPosition position) 
	{
		// A piece with no free neighbour leaves all four slots at 0, so the loop takes the next
		// piece instead of returning an empty move.
		while ((pendingShift4Right | pendingShift3Right | pendingShift4Left | pendingShift3Left) == 0)
		{
			if (remaining == 0)
				return 0;

			int bit = Integer.lowestOneBit(remaining);
            int empty = ~(position.blackPieces | position.whitePieces);
			remaining ^= bit;

			boolean isKing = (position.kings & bit) == bit;
            // White men move by right shifts, black men by left shifts, and kings use both groups.
            if (!position.blackToMove | isKing) {
                int target;
                target = bit >>> 4 & (empty);
                if (target != 0)
                    pendingShift4Right = bit ^ (target);
                target = (bit >>> 3) & CheckersPosition.leftShift3Mask ^ (bit >>> 5) & CheckersPosition.leftShift5Mask;
                target &= empty;
                if (target != 0)
                    pendingShift3Right |= bit ^ (target);
            }

            if (position.blackToMove | isKing)
            {
                int target = (bit << 4) & (empty);

                if (target != 0)
                    pendingShift4Left = bit ^ target;

                target = (bit << 3) & CheckersPosition.rightShift3Mask ^ (bit << 5) & CheckersPosition.rightShift5Mask;
                target &= (empty);

                if (target != 0)
                    pendingShift3Left |= bit ^ target;
            }
		}

		if (pendingShift4Right != 0)
		{
			int temp = pendingShift4Right;
			pendingShift4Right = 0;

			return temp;
		} else if (pendingShift3Right != 0) {
			int temp = pendingShift3Right;
			pendingShift3Right = 0;

			return temp;
		} else if (pendingShift4Left != 0) {
			int temp = pendingShift4Left;
			pendingShift4Left = 0;

			return temp;
		}

		int temp = pendingShift3Left;
		pendingShift3Left = 0;
		
		return temp;
	}
}
