/*
 * Runs move generation for a checkers position: begin copies the position and chooses a source,
 * then each next call returns one move, or null when none remain. The capture source is used
 * whenever any piece can capture; the plain-move source is used only otherwise.
 */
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
	/**
	 * next returns this one instance, overwritten on every call, so callers must read or copy a
	 * move before asking for another.
	 */
	private final CheckersMove result = new CheckersMove(-1);
	private final CheckersPosition position = new CheckersPosition(true);
	
	public boolean begin(CheckersPosition startPosition)
	{
		position.copyFrom(startPosition);
		int movers = position.findCapturers();
		if (movers != 0)
			activeSource = lineSource;
		else {
			movers = position.findMovers();
			if (movers == 0)
				return false;
			activeSource = singleSource;
		}
		activeSource.reset(movers);

		return true;
	}
	
	public CheckersMove nextMove()
	{
		if (activeSource == null)
			return null;

		int move = activeSource.next(position);
		if (move == 0)
			return null;
		result.setBits(move);
		return result;
	}

	@Override
	public Move next() {
		return nextMove();
	}

	@Override
	public boolean start(GamePosition startPosition) {
		return begin((CheckersPosition) startPosition);
	}
}
