package JalbeVio.GameRecord.Position;

import JalbeVio.GameRecord.Move.Move;
import JalbeVio.GameRecord.Move.MoveGenerator;
import JalbeVio.GameTypes.GameTypeFactory;

import CommonLibrary.Exceptions.CommonException;

import java.util.Iterator;

/**
 * iterates over the positions reached by each move generated from a start position
 *
 */
public class PositionIterator<PositionType extends GamePosition, MoveType extends Move> implements Iterable<PositionType>, Iterator
{
	protected int index;
	protected MoveGenerator<PositionType, MoveType> moves;
	protected PositionType start;
	protected PositionType lastPosition;
	protected MoveType lastMove;
	protected boolean movePending;

	/**
     * Creates a new Iterator with a new initial empty state
     *
	 */
	public PositionIterator(GameTypeFactory<PositionType, MoveType, ?> factory)
	{
		// The start and current positions are made once here and reused; later calls overwrite
		// them with setFrom.
		moves = factory.getMoveGenerator();
		start = factory.createPosition();
		lastPosition = factory.createPosition();
	}

	/**
	 * start the iterator off from this position
	 * @param position the position to start from
	 * @return false if the move generator could not be started from this position
	 */
	public boolean start(PositionType position)
	{
		this.index = 0;
		this.movePending = false;
		// The caller's position is loaded into the iterator's own start object, which rewind uses
		// later.
		this.start.setFrom(position);
		// The generator is started on the caller's object, not on the stored start.
		return moves.start(position);
	}


	/**
	 * rewinds the move generator to the beginning
	 */
	public void rewind()
	{
		this.index = 0;
		this.movePending = false;
		// Restarts the generator from the stored start object.
		moves.start(this.start);
	}

	/**
	 * returns the last move result by this iterator
	 * @return the last move of the iterator
	 */
	public MoveType getLastMove()
	{
		return lastMove;
	}


	/**
	 * returns the initial position of this iterator
	 * @return the initial position of this iterator
	 */
	public PositionType getInitial()
	{
		return start;
	}


	/**
	 * returns the current position to be or last position that was iterated to
     * <b>WARNING</b> the position returned by this is NOT immutable, MODIFY AT YOUR OWN RISK<br/>
     * Assume that subsequent calls to advance or nextPosition modify this return position
	 * @return the current position
	 */
	public PositionType getCurrent()
	{
		return lastPosition;
	}


    /**
     * Pull-style alternative to hasNext/next. Returns the shared current position, or null once
     * the moves run out.
     */
    public PositionType advance()
    {
        index++;
        movePending = false;
		lastMove = moves.next();
        if (lastMove != null)
        {
            // Resets to start before applying, since lastPosition still holds the previous move's
            // result.
            lastPosition.setFrom(start);
            lastPosition.apply(lastMove);
            return lastPosition;
        }
        else return null;
    }


    /**
	 * iterates to the next position and returns it, applying the
     * move most recently returned by hasNext.
     * This call modifies the position used in the last call to next.
     *
     * @return the next position
	 * @see UniquePositionIterator
     * @see #next()
     */
	public PositionType nextPosition()
	{
        // Relies on hasNext having just set lastMove; calling it without hasNext applies the
        // previous move again.
        index++;
        movePending = false;
        lastPosition.setFrom(start);
        lastPosition.apply(lastMove);
        return lastPosition;
	}


	/**
	 * returns false if there are no more positions in this iterator
	 * @return true if there are more positions in this iterator
	 * @see Iterator#hasNext()  
	 */
	@Override
	public boolean hasNext()
	{
		// A move is taken from the generator only if the previously taken one has been consumed.
		if (!movePending)
		{
			lastMove = moves.next();
			movePending = true;
		}
        return lastMove != null;
	}


	@Override
	public Iterator<PositionType> iterator()
	{
		// Returns itself, so for-each loops share this one iterator and its state.
		return this;
	}


	/**
	 * returns the number of positions iterated since the last start or rewind
	 * @return the counter of the last position
	 */
	public int getIndex()
	{
		return index;
	}


	@Override
	public void remove()
	{
		throw new CommonException("Remove not supported");
	}


    @Override
	public Object next()
	{
		return nextPosition();
	}


}
