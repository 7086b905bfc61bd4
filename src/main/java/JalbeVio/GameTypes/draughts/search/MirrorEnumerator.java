/*
 * Enumerates non-capture moves one at a time as bitmasks that XOR the from and to squares, so one
 * long holds both ends. reset loads the source squares. Each next call pops a buffered move or,
 * when the buffer is empty, takes the lowest remaining square and generates its moves against the
 * empty squares of the given position. Men yield at most two forward steps for the side to move,
 * and kings fill the buffer with whole rays through addSuccessors. A return of 0 means every
 * square is exhausted.
 */
package JalbeVio.GameTypes.draughts.search;

import JalbeVio.GameTypes.draughts.Bitboard.BitboardPosition;

public class MirrorEnumerator implements BitEnumerator
{
	final static int capacity=64;
	/**
	 * LIFO buffer of pending moves for the current piece; count is its fill level and next pops
	 * from the top, so the last move pushed comes out first.
	 */
	long[] buffer=new long[capacity];
	int count;
	long remaining;
	private static final long leftMaskA=BitboardPosition.downLeftShiftMask;
	private static final long leftMaskB=BitboardPosition.downRightShiftMask;
	private static final long rightMaskA=BitboardPosition.upLeftShiftMask;
	private static final long rightMaskB=BitboardPosition.upRightShiftMask;
	private static final long centerMask=BitboardPosition.playableMask;	
	
	@Override
	public void reset(long bits)
	{
		remaining=bits;
		count=0;
	}

	/**
	 * Pushes every square of the four rays from single, up to the first non-empty square, each as
	 * single^target. The plain 5-bit shift and the masked 4/6-bit shift alternate because
	 * consecutive rows use the two offsets in turn. The pushes add to count, so they must start
	 * from a drained or reset buffer.
	 */
	public void addSuccessors(long single,long empty)
	{
		//each ray alternates between the straight and the diagonal shift
		long jumps=(single<<5)&centerMask&empty;
		boolean maskA=true;
		while(jumps!=0)
		{
			buffer[count]=single^jumps;
			count++;
			if(maskA) jumps=((jumps<<4)&leftMaskA^(jumps<<6)&leftMaskB)&empty;
			else jumps=(jumps<<5)&centerMask&empty;
			maskA=!maskA;
		}		
		maskA=true;
		jumps=(single>>>5)&centerMask&empty;
		while(jumps!=0)
		{
			buffer[count]=single^jumps;
			count++;
			if(maskA) jumps=((jumps>>>4)&rightMaskA^(jumps>>>6)&rightMaskB)&empty;
			else jumps=(jumps>>>5)&centerMask&empty;
			maskA=!maskA;
		}
		maskA=true;
		jumps=((single<<4)&leftMaskA^(single<<6)&leftMaskB)&empty;
		while(jumps!=0)
		{
			buffer[count]=single^jumps;
			count++;
			if(maskA) jumps=(jumps<<5)&centerMask&empty;
			else jumps=((jumps<<4)&leftMaskA^(jumps<<6)&leftMaskB)&empty;
			maskA=!maskA;
		}
		maskA=true;
		jumps=((single>>>4)&rightMaskA^(single>>>6)&rightMaskB)&empty;
		while(jumps!=0)
		{
			buffer[count]=single^jumps;
			count++;
			if(maskA) jumps=(jumps>>>5)&centerMask&empty;
			else jumps=((jumps>>>4)&rightMaskA^(jumps>>>6)&rightMaskB)&empty;
			maskA=!maskA;
		}
	}

	@Override
	public long next(BitboardPosition pos)
	{
		assert(pos.isValid());
		if(count==0)
		{
			if(remaining==0) return 0;
			long empty=~(pos.darkMen|pos.lightMen);
			// Taking and clearing the lowest bit visits each source square once, lowest first.
			long single=Long.lowestOneBit(remaining);
			remaining^=single;
			if((pos.kings&single)!=single)
			{
				if(pos.darkToMove)
				{
					long quiet=0; //return first quiet move
					long move=(single<<5)&empty;
					// Example: a dark man on bit 0 with bit 5 empty gives quiet = 1^32 = 33.
					if(move!=0) quiet=single^move;				
					long jumps=((single<<4)&BitboardPosition.downLeftShiftMask^(single<<6)&BitboardPosition.downRightShiftMask)&empty;
					if(jumps!=0)
					{
						if(quiet==0) return single^jumps;
						else //store the quiet move and return the other one
						{
							buffer[count]=quiet;
							count++;
							return single^jumps;
						}
					}				
					else return quiet!=0?quiet:next(pos); //if none available, try the next piece
				}
				else //same thing but inverted
				{
					long quiet=0;
					long move=(single>>>5)&empty;
					if(move!=0) quiet=single^move;				
					long jumps=((single>>>4)&BitboardPosition.upLeftShiftMask^(single>>>6)&BitboardPosition.upRightShiftMask)&empty;
					if(jumps!=0)
					{
						if(quiet==0) return single^jumps;
						else
						{
							buffer[count]=quiet;
							count++;
							return single^jumps;
						}
					}				
					else return quiet!=0?quiet:next(pos);
				}
			}
			else
			{
				addSuccessors(single,empty);
				// A king with no free neighbour adds nothing, so move on to the next square; the
				// recursion is at most as deep as the bits left in remaining.
				if(count==0) return next(pos);
			}
		}
		count--;
		assert(count>=0);
		return buffer[count];
	}
}
