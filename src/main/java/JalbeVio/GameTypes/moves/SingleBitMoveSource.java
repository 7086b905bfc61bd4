/*
 * Yields plain moves one per call for the pieces given to reset, lowest bit first; each move is
 * origin XOR destination, and 0 marks the end. For a man, the 3/5 step is returned at once and any
 * shift-4 step is pushed for the next call. For a king, up to four steps are pushed and then
 * popped one per call.
 */
package JalbeVio.GameTypes.moves;

import JalbeVio.GameTypes.checkers.board.CheckersPosition;

public class SingleBitMoveSource implements MoveSource
{
	/**
	 * Four slots are enough, because the stack is only filled when it is empty and one piece
	 * pushes at most four moves.
	 */
	static final int capacity = 4;
	int[] stack = new int[capacity];
	int stackTop;
	int remaining;
	@Override
	public void reset(int pieces) {
		this.remaining = pieces;
		this.stackTop = 0;
	}
	@Override
	public int next(CheckersPosition position) 
	{
		assert position.isValid();

		if (stackTop == 0)
		{
			if (remaining == 0)
				return 0;

			int bit = Integer.lowestOneBit(remaining);
            int empty = ~(position.blackPieces | position.whitePieces);
			remaining ^= bit;

			if ((position.kings & bit) != bit)
				if (position.blackToMove)
				{
					int move = 0;
                    int up = (bit << 4) & (empty);
					if (up != 0)
						move = bit ^ (up);
                    int target = (bit << 3) & CheckersPosition.rightShift3Mask ^ (bit << 5) & CheckersPosition.rightShift5Mask;
                    target &= (empty);
					if (target != 0)
					{
						if (move == 0)
							return bit ^ target;
						stack[stackTop] = move;
						stackTop++;
						return bit ^ target;
					}
					return move;
				}
				else
				{
					int move = 0;
					int moveForward = bit >>> 4 & (empty);
					if (moveForward != 0)
						move = bit ^ (moveForward);
                    int target = (bit >>> 3) & CheckersPosition.leftShift3Mask ^ (bit >>> 5) & CheckersPosition.leftShift5Mask;
                    target &= empty;
					if (target != 0)
					{
						if (move == 0)
							return bit ^ target;
						stack[stackTop] = move;
						stackTop++;
						return bit ^ target;
					}
					return move;
				}

			int target = (bit << 4) & empty;

			if (target != 0)
			{
				stack[stackTop] = bit ^ target;
				stackTop++;
			}

			target = (bit >>> 4) & (empty);

			if (target != 0)
			{
				stack[stackTop] = bit ^ target;
				stackTop++;
			}

			target = ((bit << 3) & CheckersPosition.rightShift3Mask ^ (bit << 5) & CheckersPosition.rightShift5Mask) & (empty);

			if (target != 0)
			{
				stack[stackTop] = bit ^ target;
				stackTop++;
			}

			target = ((bit >>> 3) & CheckersPosition.leftShift3Mask ^ (bit >>> 5) & CheckersPosition.leftShift5Mask) & (empty);

			if (target != 0)
			{
				stack[stackTop] = bit ^ target;
				stackTop++;
			}
		}
		stackTop--;

		assert stackTop >= 0;

		return stack[stackTop];
	}

	/**
	 * Returns -1 when nothing can move, 0 when there are movers but none lies inside mask, and
	 * otherwise resets to the masked movers and returns them.
	 */
	public int takeBit(CheckersPosition position, int mask)
	{
		int result = position.findMovers();
		if (result == 0)
			return -1;
		result &= mask;
		if (result == 0)
			return 0;

		reset(result);

		return result;
	}
}
