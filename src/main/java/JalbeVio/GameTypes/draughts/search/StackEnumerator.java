/*
 * Enumerates capture moves and keeps only those with the highest score. When its stack is empty,
 * next searches every pending piece at once, men through searchPaths and kings through
 * searchDirections, and each finished sequence is recorded with addResult; later calls just pop
 * the stack. A move is the XOR of origin, landing square and every captured square. Targets
 * exclude pieces outside the interior mask. next returns 0 once the pending pieces and the stack
 * are both exhausted.
 */
package JalbeVio.GameTypes.draughts.search;

import JalbeVio.GameTypes.GameType;
import JalbeVio.GameTypes.draughts.Bitboard.BitboardPosition;
import CommonLibrary.Functions.MathFunctions;

public class StackEnumerator implements BitEnumerator
{
	static int capacity=1000;
	long[] stack=new long[capacity];
	int size;
	long pending;
	/**
	 * Score of the moves currently on the stack; a better score empties the stack.
	 */
	int bestCount;
	private static final GameType lookup=GameType.draughts;
	
	@Override
	public void reset(long bits)
	{
		pending=bits;
		size=0;
		bestCount=0;
	}

	@Override
	public long next(BitboardPosition pos)
	{
		if(size==0)
		{
			if(pending==0) return 0;
			long empty=~(pos.darkMen|pos.lightMen);
			long targets=pos.darkToMove?pos.lightMen:pos.darkMen;
			do
			{
				long single=Long.lowestOneBit(pending);
				pending^=single;
				if((single&pos.kings)!=single) //man
				{
					long paths=searchPaths(single,single,single,empty,targets&BitboardPosition.interiorMask);
					if(pending==0&&paths!=-1&&size==0) return paths; //last piece and nothing stored yet: return the result directly
					// A result of -1 means the captures were already recorded during the search,
					// and addResult ignores it.
					addResult(paths,(paths&single)==0);					
				}
				else //king
				{
					long all=pos.darkMen|pos.lightMen;					
					long blocked=all^single;
					searchDirections(0,single,single,targets&BitboardPosition.interiorMask,blocked,(byte)5);
				}
			}
			while(pending!=0);
		}
		size--;
		assert(size>=0);
		return stack[size];
		
	}
	
	//keeps only the moves with the highest count
	private void addResult(long move,boolean kingsweep)
	{
		if(move!=-1)
		{
			int count=Long.bitCount(move);
			// When the piece ends on its origin, origin^landing cancels and drops two bits, which
			// the +2 restores. Example: a move with its start, one capture and a distinct landing
			// square scores 3, while a return to the origin after three captures scores 3+2 = 5.
			if(kingsweep) count+=2;
			if(count>bestCount)
			{
				size=0;
				bestCount=count;
			}
			if(bestCount==count)
			{
				stack[size]=move;
				size++;
			}
		}
	}

	//returns true if a capture was found in any direction
	private boolean searchDirections(long paths,long origin,long from,long capturable,long blocked,byte fromDir)
	{
		boolean foundJump=false;
		boolean jumped=false;
		for(byte dir=0;dir<4;dir++)
		{
			if(fromDir==dir) continue;			
			// blocked^capturable leaves only the non-capturable pieces as obstacles. Captured
			// pieces stay in blocked but leave capturable in the recursion, so they become
			// obstacles and cannot be jumped twice.
			long next=searchDirection(from,dir,blocked^capturable,capturable);
			if(next==0) continue;
			long captured=next&capturable;
			next^=captured; //remove captured square
			long pathsAfterCapture=paths==0?paths^from:paths;
			pathsAfterCapture^=captured;
			jumped=true;
			// Try each landing square beyond the capture in turn, recursing for a further capture
			// and excluding the direction it came from.
			while(!BitboardPosition.isAtEdge(from,dir))
			{
				if(searchDirections(pathsAfterCapture,origin,next,capturable^captured,blocked,BitboardPosition.oppositeDirection(dir)))
				{
					foundJump=true;
				}
				if(!BitboardPosition.isAtEdge(next,dir))
				{
					long blockedNext=BitboardPosition.shiftInDirection(dir,next,!MathFunctions.isZero((lookup.getProperties().rowOf(Long.numberOfTrailingZeros(next)+1,true) % 2)));
					if((blocked&blockedNext)==blockedNext) break; //next square is blocked
					next=blockedNext;
				}
				else break;
			}
			if(!foundJump)
			{
				byte backdir=BitboardPosition.oppositeDirection(dir);
				boolean oddRow=!MathFunctions.isZero((lookup.getProperties().rowOf(Long.numberOfTrailingZeros(next)+1,true) % 2));
				// With no continuation, walk back from the farthest landing square toward the
				// captured piece, recording each landing square as a finished move.
				while((capturable&next)!=next)
				{
					long full=pathsAfterCapture^next;
					addResult(full,next==origin);
					next=BitboardPosition.shiftInDirection(backdir,next,oddRow);
					oddRow=!oddRow;
				}
			}
		}
		return jumped;
	}

	private long searchDirection(long next,byte dir,long blocked,long capturable)
	{
		if(BitboardPosition.isAtEdge(next,dir)) return 0;
		int ntz=Long.numberOfTrailingZeros(next);
		// Row parity is passed because the shifts used on a row depend on it.
		return BitboardPosition.followJumpChain(dir,next,blocked,capturable,!MathFunctions.isZero((lookup.getProperties().rowOf(ntz+1,true) % 2)));
	}
	
	//returns -1 if a further capture was found, otherwise the unchanged paths
	private long searchPaths(long paths,long origin,long next,long empty,long capturable)
	{
		boolean foundJump=false;
		long landing;
		long jumps=(next>>5)&capturable;
		if(jumps!=0)
		{
			landing=(((jumps>>4)&BitboardPosition.upLeftShiftMask)^((jumps>>6)&BitboardPosition.upRightShiftMask))&empty;
			// The captured square joins paths and leaves capturable, so no piece is jumped twice.
			// The mover leaves next and occupies landing.
			long updated=landing==0?paths:searchPaths(paths^jumps,origin,landing,empty^(next^landing),capturable^jumps);
			// updated differs from paths whenever a capture was made here. It is -1 when a deeper
			// capture exists, otherwise it is paths^jumps, which is recorded together with its
			// landing square.
			if(updated!=paths) foundJump=true;
			if(updated!=paths)
			{
				if(updated!=-1) addResult(updated^landing,landing==origin);					
			}
		}
		jumps=(next<<5)&capturable;
		if(jumps!=0)
		{
			landing=(((jumps<<4)&BitboardPosition.downLeftShiftMask)^((jumps<<6)&BitboardPosition.downRightShiftMask))&empty;
			long updated=landing==0?paths:searchPaths(paths^jumps,origin,landing,empty^(next^landing),capturable^jumps);
			if(updated!=paths) foundJump=true;
			if(updated!=paths)
			{
				if(updated!=-1) addResult(updated^landing,landing==origin);					
			}
		}
		jumps=((next>>4)&BitboardPosition.upLeftShiftMask)^((next>>6)&BitboardPosition.upRightShiftMask);
		jumps=jumps&capturable;
		if(jumps!=0)
		{
			landing=jumps>>5&empty;
			long updated=landing==0?paths:searchPaths(paths^jumps,origin,landing,empty^(next^landing),capturable^jumps);
			if(updated!=paths) foundJump=true;
			if(updated!=paths)
			{
				if(updated!=-1) addResult(updated^landing,landing==origin);
			}
		}
		jumps=((next<<4)&BitboardPosition.downLeftShiftMask)^((next<<6)&BitboardPosition.downRightShiftMask);
		jumps=jumps&capturable;
		if(jumps!=0)
		{
			landing=jumps<<5&empty;
			long updated=landing==0?paths:searchPaths(paths^jumps,origin,landing,empty^(next^landing),capturable^jumps);
			if(updated!=paths) foundJump=true;
			if(updated!=paths)
			{
				if(updated!=-1) addResult(updated^landing,landing==origin);
			}
		}
		// Returning -1 tells the caller the sequence continued here, so the caller does not record
		// a shorter prefix of it.
		return foundJump?-1:paths;
	}
}
