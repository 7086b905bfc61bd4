/*
 * Adapts the bit enumerators to the MoveGenerator interface. start copies the position and picks
 * the capture enumerator when the mover has any jump square, otherwise the quiet-move enumerator,
 * so a walk never mixes captures with quiet moves. next then wraps each bitmask in a single reused
 * DraughtsMove and returns null at the end.
 */
package JalbeVio.GameTypes.draughts.search;

import JalbeVio.GameRecord.Move.Move;
import JalbeVio.GameRecord.Move.MoveGenerator;
import JalbeVio.GameRecord.Position.GamePosition;
import JalbeVio.GameTypes.draughts.Bitboard.BitboardPosition;
import JalbeVio.GameTypes.draughts.Bitboard.DraughtsMove;

public class MoveWalker extends MoveGenerator
{
	private final StackEnumerator stackEnumerator=new StackEnumerator();
	private final MaskEnumerator lineEnumerator=new MaskEnumerator();
	private BitEnumerator current;
	/**
	 * Shared result object that each next2 call overwrites, so callers must copy a move before
	 * asking for the next one.
	 */
	private final DraughtsMove result=new DraughtsMove(-1L);
	protected BitboardPosition position=new BitboardPosition(true);
	protected boolean fromStack;
	
	public boolean start(BitboardPosition pos)
	{
		assert(pos.isValid());
		position.setFrom(pos);
		long jumps=position.jumpSquaresForMover();
		if(jumps!=0)
		{
			current=stackEnumerator; 
			current.reset(jumps);
			fromStack=true;
		}
		else
		{
			fromStack=false;
			long moves=position.moveSquaresForMover();
			if(moves==0) return false;
			current=lineEnumerator;				
			current.reset(moves);
		}
		return true;
	}
	
	public DraughtsMove next2()
	{
		if(current==null) return null;
		long move=current.next(position);
		if(move==0) return null;
		result.setBits(move);
		return result;
	}
	
	@Override
	public Move next()
	{
		return next2();
	}

	@Override
	public boolean start(GamePosition pos)
	{
		return start((BitboardPosition)pos);
	}
}
