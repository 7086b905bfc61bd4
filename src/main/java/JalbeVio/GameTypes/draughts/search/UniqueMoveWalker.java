/*
 * Filters out capture moves that lead to a position already produced since the last start. Each
 * move is applied to a scratch copy, which is checked against a set of visited positions.
 */
package JalbeVio.GameTypes.draughts.search;

import JalbeVio.GameRecord.Move.Move;
import JalbeVio.GameRecord.Position.GamePosition;
import JalbeVio.GameTypes.draughts.Bitboard.BitboardPosition;
import JalbeVio.GameTypes.draughts.Bitboard.DraughtsMove;

import java.util.HashSet;

public class UniqueMoveWalker extends MoveWalker
{
	private final HashSet<GamePosition> visited=new HashSet<GamePosition>();
	private final BitboardPosition scratch=new BitboardPosition(true);
	
	@Override
	public boolean start(BitboardPosition pos)
	{
		visited.clear();
		return super.start(pos);
	}

	@Override
	public DraughtsMove next2()
	{
		if(!fromStack) return super.next2(); //quiet moves cannot generate different end positions
		DraughtsMove next;
		do
		{
			next=super.next2();
			if(next==null) return null;
			scratch.setFrom(position);
			scratch.applyMove(next);
		}
		while(visited.contains(scratch));
		// scratch is reused on the next call, so the set keeps a copy.
		visited.add(scratch.copy());
		return next;
	}
	
	@Override
	public Move next()
	{
		return next2();
	}
}
