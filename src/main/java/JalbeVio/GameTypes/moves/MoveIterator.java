package JalbeVio.GameTypes.moves;

import JalbeVio.GameRecord.Move.Move;
import JalbeVio.GameRecord.Move.MoveGenerator;
import JalbeVio.GameRecord.Position.GamePosition;
import JalbeVio.GameTypes.checkers2.CheckersMove;
import JalbeVio.GameTypes.checkers.board.CheckersPosition;

public class MoveIterator extends MoveGenerator
{
	private final DirectionalMoveSource lineSource = new DirectionalMoveSource();
	private final SingleBitMoveSource singleSource = new SingleBitMoveSource();
	private MoveSource activeSource;
	private final CheckersMove result = new CheckersMove(-1);
	private final CheckersPosition position = new CheckersPosition(true);
	
	/**
	 * Captures take precedence: if any piece can capture, only captures are generated. Returns
	 * false when there is no move.
	 */
	@Override
	public boolean start(GamePosition start)
	{
		// Any position other than a CheckersPosition fails here with a ClassCastException.
		CheckersPosition startPosition = (CheckersPosition) start;
		// The iterator keeps its own copy, so the caller's position may change during iteration.
		position.copyFrom(startPosition);
		int moves = position.countBlackCaptures();
		if (moves != 0)
			activeSource = lineSource;
		else {
			moves = position.countMoves();
			if (moves == 0)
				return false;
			activeSource = singleSource;
		}
		activeSource.reset(moves);

		return true;
	}
	
	/**
	 * The same CheckersMove instance is returned on every call, so copy it before calling again.
	 * Returns null before start or once exhausted.
	 */
	@Override
	public CheckersMove next()
	{
		if (activeSource == null)
			return null;

		int nextPiece = activeSource.next(position);
		if (nextPiece == 0)
			return null;
		result.setBits(nextPiece);
		return result;
	}

}
