/*
 * Enumerates BitboardPositions for a PackedPosition by building a chain of SearchNodes and walking
 * it like an odometer. The chain holds optional top and bottom pattern nodes, then one node for
 * each piece counted in the packed position. The deepest node advances first; when it runs dry,
 * the walk climbs to the nearest ancestor that still yields and descends again. The constructor
 * picks the start masks, reset rebuilds the chain from the four filter masks, and next returns
 * positions until it returns null.
 */
package JalbeVio.GameTypes.draughts.search;

import JalbeVio.Endgame.cursors.PositionCursor;
import JalbeVio.GameTypes.draughts.Bitboard.BitboardPosition;
import JalbeVio.GameTypes.Packed.PackedPosition;

public class MoveIterator extends PositionCursor<BitboardPosition>
{
	/**
	 * The packed position given to the constructor; reset reads its piece counts and flags on
	 * every rebuild.
	 */
	PackedPosition position;
	/**
	 * Current node of the chain; reset leaves it on the first leaf, and next moves it up and down
	 * the chain.
	 */
	SearchNode node;
	
	long rightMask;
	long leftMask;	
	long fromMask;
	long toMask;
	long captureMask;
	long promoteMask;
	long topPattern;
	long bottomPattern;
	/**
	 * Set once a terminal node's single position has been returned, so the following call yields
	 * null; only reset clears it.
	 */
	boolean exhausted;
	
    /**
     * Indexed by position.whiteMenAhead; the all-ones entry comes last here but first in LEFT_MASKS.
     * Shifts up to 30 stay positive as int; from 35 the 1L is required, since an int shift by 35
     * wraps to a shift by 3.
     */
    private static final long[] RIGHT_MASKS =
	    		{1 << 5 // RIGHT_INDEX_5
	    		,1 << 10 // RIGHT_INDEX_10
	    		,1 << 15 // RIGHT_INDEX_15
	    		,1 << 20 // RIGHT_INDEX_20
	    		,1 << 25 // RIGHT_INDEX_25
	    		,1 << 30 // RIGHT_INDEX_30
	    		,1L << 35 //RIGHT_INDEX_35
	    		,1L << 40 //RIGHT_INDEX_40
	    		,1L << 45 //RIGHT_INDEX_45
	    		,0xffffffffffffffffL // RIGHT_INDEX_0
	    				};
		
    /**
     * Indexed by position.blackMenAhead.
     */
    private static final long [] LEFT_MASKS = 
    				{0xffffffffffffffffL // LEFT_INDEX_0
    				,1 << 4 // LEFT_INDEX_4
    				,1 << 9 // LEFT_INDEX_9
    				,1 << 14 // LEFT_INDEX_14
    				,1 << 19 // LEFT_INDEX_19 
    				,1 << 24 //LEFT_INDEX_24
    				,1 << 29 //LEFT_INDEX_29
    				,1L << 34 //LEFT_INDEX_34
    				,1L << 39 //LEFT_INDEX_39
    				,1L << 44 // LEFT_INDEX_44
    				};
	
    /**
     * Picks the side start masks from the packed counts, then builds the chain with all four
     * filters open. When the matching kings-ahead flag is set, blackMenAhead and whiteMenAhead
     * must lie in 0 to 9, or the array lookup throws.
     */
    public MoveIterator(PackedPosition pos)
    {
    	position = pos;
    	// With no top piece topPattern keeps its default 0; only leftMask gets a fallback.
    	if (pos.blackKingsAhead!=0) //top piece
    	{
    		topPattern=pos.topBits();
    		leftMask = LEFT_MASKS[position.blackMenAhead];
    	}
    	else
    	{
    		// Same value as LEFT_MASKS[9], used when no top piece is present.
    		leftMask = 1L << 44;
    	}

    	if (pos.whiteKingsAhead!=0) //bottom piece
    	{
    		bottomPattern=pos.bottomBits();
    		rightMask = RIGHT_MASKS[position.whiteMenAhead];
    	}
    	else
    	{
    		// An int shift is enough here because 32 fits in an int; this is the same value as
    		// RIGHT_MASKS[0].
    		rightMask = 1 << 5;
    	}
    	// Must come last, because building the chain reads topPattern and both side masks set
    	// above.
    	resetMasks(0xffffffffffffffffL);
    }

    @Override
    public void setPosition(BitboardPosition current)
    {
    	// Only the darkMen bits of the argument are used; the chain is rebuilt from the
    	// constructor's packed position, with the captureMask and promoteMask groups filtered by
    	// the complement of those men.
    	long notMen = ~current.darkMen;
    	setMasks(0xffffffffffffffffL,0xffffffffffffffffL,notMen,notMen);
    }
    
    public void resetMasks(long mask)
    {
        fromMask = mask;
        toMask = mask;
        captureMask = mask;
        promoteMask = mask;
    	reset();
    }

    /**
     * The four arguments go, in order, to the node groups built for blackMenLow, blackKings,
     * whiteMenLow and whiteKings; every call rebuilds the whole chain and discards the current
     * place.
     */
    public void setMasks(long from, long to, long capture, long promote)
    {
    	fromMask = from;
        toMask = to;
        captureMask = capture;
        promoteMask = promote;
    	reset();
    }

    /**
     * Rebuilds the chain from root to leaf, each node linked as child of the one before. The chain
     * starts with the optional pattern nodes, then adds one node per counted piece in four groups.
     * For example, with 2 black men, 1 white king and no ahead flags, the chain has three nodes:
     * two starting at leftMask, then a leaf starting at 1L.
     */
    @Override
	public void reset()
    {
    	SearchNode last = null;
    	int firstCount = position.blackMenLow;
    	int secondCount = position.blackKings;
    	int thirdCount = position.whiteMenLow;
    	int fourthCount = position.whiteKings;
    	
	    if (position.blackKingsAhead!=0) //top piece
	    {
	    	node = new SearchNode(null,true,topPattern);
	    	last = node;
	    }
	    if(position.whiteKingsAhead!=0) //bottom piece
	    {
	    	node = new SearchNode(last,false,bottomPattern);
	    	if(last!=null)
	    		last.setChild(node);
	    	last = node;
	    }
	    
	    long mask = leftMask;
	    for(int i=1;i<=firstCount;i++)
    	{
	    	node = new SearchNode(last,false,true,0,mask,fromMask);
	    	if(last!=null)
	    		last.setChild(node);
    		last = node;
    	}

	    mask =  562949953421312L; // 1L << 49
        for(int i=1;i<=secondCount;i++)
	    {
	    	node = new SearchNode(last,true,true,0,mask,toMask);
	    	if(last!=null)
	    		last.setChild(node);
	    	last = node;
	    }

	    mask = rightMask;
        for(int i=1;i<=thirdCount;i++)
	    {
	    	// 1125899906842624L is 1L << 50; the white groups pass it where the black groups pass
	    	// 0.
	    	node = new SearchNode(last,false,false,1125899906842624L,mask,captureMask);
	    	if(last!=null)
	    		last.setChild(node);
	    	last = node;
	    }

	    mask = 1L;
        for(int i=1;i<=fourthCount;i++)
	    {
	    	node = new SearchNode(last,true,false,1125899906842624L,mask,promoteMask);
	    	if(last!=null)
	    		last.setChild(node);
	    	last = node;
	    }
        
        seekStart();

        // descend to the first leaf, backing up while a node has no position
		for(; node.getChild()!=null; node = node.getChild())
		{
			node.prepare();
			while(node.nextPosition()==null)
			{
				node = node.getParent();
			}
		}
		// A terminal leaf is not prepared, since next hands out its position directly.
		if(!node.isTerminal())
			node.prepare();
		exhausted = false;
    }
    
    /**
     * Climbs from the last node built toward the root, stopping below the first parent that is
     * terminal or missing.
     */
    private void seekStart()
    {
    	while(node.getParent()!=null && !node.getParent().isTerminal())
    		node = node.getParent();
    }

    /**
     * Advances by calling next count times and dropping each result; a zero or negative count does
     * nothing.
     */
    public void skip(int count)
    {
    	BitboardPosition result = null;
        for(int i=0;i<count;i++)
        	result=next();
	}

    @Override
	public BitboardPosition next()
    {
		// A terminal leaf yields exactly one position per reset.
		if(node.isTerminal())
		{
			if(exhausted)
				return null;
			exhausted = true;
			return node.getPosition();
		}
		BitboardPosition pos = node.nextPosition();
		if(pos==null)
		{
			// Climbs until some ancestor still yields; passing the root means the enumeration is
			// over.
			while(pos==null)
			{
				node = node.parent;
				if(node==null)
					return null;
				pos = node.nextPosition();
			}
			// Goes back down to the leaf, re-preparing each child so it restarts under its
			// parent's new position and taking its first result.
			while(node.getChild()!=null)
			{
				node = node.getChild();
				node.prepare();
				pos = node.nextPosition();
				while(pos==null)
				{
					node = node.parent;
					if(node==null)
						return null;
					pos = node.nextPosition();
				}
			}
			return pos;
		} 
		else
			return pos;
    }

	/**
	 * Returns the packed position the iterator was built from, not the last position produced.
	 */
	public PackedPosition getPosition()
	{
		return position;
	}

	public static MoveIterator fromPosition(PackedPosition position)
	{
		// The constructor has already run resetMasks with all bits set; this second call rebuilds
		// the chain with every group filtered by the complement of the full position's bottom
		// bits.
		MoveIterator iter = new MoveIterator(position.topHalfOnly());
	    iter.resetMasks(~position.bottomBits());
		return iter;
	}

	public static MoveIterator fromAlternate(PackedPosition position)
	{
		// Keeps the constructor's open masks unchanged.
		return new MoveIterator(position.bottomHalfOnly());
	}
}
