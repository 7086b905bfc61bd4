package JalbeVio.GameRecord.Position;

import JalbeVio.GameRecord.Move.Move;
import JalbeVio.GameTypes.GameType;

import java.util.HashSet;

/**
 * returns each position only once, unless the start position is final
 *
 */
public class UniquePositionIterator<PositionType extends GamePosition, MoveType extends Move> extends PositionIterator
{
	private boolean checkUnique;
	private final HashSet<GamePosition> seen = new HashSet<GamePosition>();

	/**
     * Creates a new Iterator with a new initial empty state
	 * @param g the game type to iterate over
	 *
	 */
	public UniquePositionIterator(GameType g)
	{
		// Goes through GameHolder so the factory is obtained before the super constructor call.
		this(new GameHolder(g));
	}


	private UniquePositionIterator(GameHolder holder)
	{
		super(holder.factory);
	}


	/**
	 * start the iterator off from this position
	 * @param position the position to start from
	 * @return false if the move generator could not be started from this position
	 */
	@Override
	public boolean start(GamePosition position)
	{
		boolean result = super.start((PositionType)position);
		// Duplicate filtering is turned off when the start position is final.
		if (result) checkUnique = !position.isFinal();
		return result;
	}


	@Override
	public boolean hasNext()
	{
		if (movePending) return lastMove != null;
		movePending = true;
		lastMove = moves.next();
		if (lastMove == null) return false;
		lastPosition.setFrom(start);
		lastPosition.apply(lastMove);

		if (checkUnique)
		{
			// Skips moves whose resulting position was already returned; matching uses the
			// position's equals and hashCode.
			while (seen.contains(lastPosition))
			{
				lastMove = moves.next();
				if (lastMove == null) return false;
				lastPosition.setFrom(start);
				lastPosition.apply(lastMove);
			}

			//ok add this to the seen list
			GamePosition seenPosition = lastPosition.copy();
			seen.add(seenPosition);
		}
		return lastMove != null;
	}


	public PositionType nextPosition()
	{
		// hasNext has already applied the move, so this returns the shared position without
		// applying it again.
		movePending = false;
		return (PositionType) lastPosition;
	}


	@Override
	public Object next()
	{
		return nextPosition();
	}


}
