package JalbeVio.GameTypes.draughts.search;

import JalbeVio.GameTypes.draughts.Bitboard.BitboardPosition;

//simple enumerator of all moves (i.e. iterate over all moves for all pieces)
public class MaskEnumerator implements BitEnumerator
{
	/**
	 * 64 slots hold the stored successors of one piece at a time.
	 */
	final static int capacity=64;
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
	
	//add all possible successors of the given fields
	public void addSuccessors(long single,long empty)
	{
		//each ray alternates between the straight and the diagonal shift
		long jumps=(single<<5)&centerMask&empty;
		// Pushes every slide along each of four rays until a non-empty square ends the ray. maskA
		// picks the next shift, since the first step already used the other kind.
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
			long single=Long.lowestOneBit(remaining);
			remaining^=single;
			// A man has at most two forward steps. One is returned now and the other, if any, is
			// stored for the next call.
			if((pos.kings&single)!=single)
			{
				if(pos.darkToMove)
				{
					long quiet=0; //return first quiet move
					long move=(single<<5)&empty;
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
					else return quiet!=0?quiet:next(pos); //if none available, go on with the next piece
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
				if(count==0) return next(pos);
			}
		}
		count--;
		assert(count>=0);
		return buffer[count];
	}
	
	public long nextInMask(BitboardPosition pos,long adjustMask)
	{
		// Uses the move squares of the side to move.
		long moves=pos.moveSquaresForMover();
		// -1 when there are no moves at all and 0 when none start inside adjustMask. Otherwise the
		// enumerator is reset to those squares.
		if(moves==0) return -1; //done
		long available=moves&adjustMask;
		if(available==0) return 0; //no moves from this mask
		reset(available);
		return available;
	}
}
