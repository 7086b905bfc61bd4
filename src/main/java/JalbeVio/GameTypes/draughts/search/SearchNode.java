/*
 * Places one piece at a time along a run of squares to produce a sequence of positions, with nodes
 * chained through parent and child. prepare copies the parent's live position and picks the start
 * square. Each nextPosition call then removes the previous placement and adds the next free,
 * allowed square, until it reaches the stop square. Terminal nodes instead overwrite the dark or
 * light men with a fixed target.
 */
package JalbeVio.GameTypes.draughts.search;

import JalbeVio.Endgame.Database.stats.Producer;
import JalbeVio.GameTypes.draughts.Bitboard.BitboardPosition;

public class SearchNode implements Producer
{
	SearchNode parent;
	SearchNode child;
	BitboardPosition position;
	long start;
	long stop;
	long firstSquare;
	long current;
	long allowed;
	long blocked;
	boolean tracked;
	boolean leftward;	
	boolean terminal;

	public SearchNode(SearchNode parent,boolean trackKings,boolean moveLeftward,long stopSquare,long first,long available)
	{
		this.parent=parent;
		tracked=trackKings;
		stop=stopSquare;
		firstSquare=first;
		allowed=available;
		leftward=moveLeftward;
		terminal=false;
		if(parent==null) position=new BitboardPosition(true);
		else position=parent.position.copy();
	}
	
	public SearchNode(SearchNode parent,boolean forDarkMan,long target)
	{
		this.parent=parent;
		tracked=false;
		start=-1;
		stop=-1;
		current=-1;
		terminal=true;
		if(parent==null) position=new BitboardPosition(true);
		else position=parent.position.copy();
		if(forDarkMan) position.darkMen=target;
		else position.lightMen=target;
	}

	public BitboardPosition nextPosition()
	{
		if(leftward)
		{
			// current already sits one step past the last placed square, so current<<1 is that
			// square. Example: placing at bit 10 leaves current at bit 9, and the undo clears bit
			// 10.
			if(current!=start) //undo the previous placement
			{
				long diff=current<<1; //remove last
				position.darkMen^=diff;
				if(tracked) position.kings^=diff;
			}
			while(current!=stop)
			{
				if((blocked&current)!=current&&(allowed&current)==current) break; //square is free and allowed
				current>>>=1;
			}
			// The stop square itself is never used as a placement, and the same position object is
			// returned and mutated on every call.
			if(current==stop) return null;
			position.darkMen^=current;
			if(tracked) position.kings^=current;
			current>>>=1; //prepare next
			return position;
		}
		else
		{
			if(current!=start) //undo the previous placement
			{
				long diff=current>>>1; //remove last
				position.lightMen^=diff;
				if(tracked) position.kings^=diff;
			}
			while(current!=stop)
			{
				if((blocked&current)!=current&&(allowed&current)==current) break;
				current<<=1;
			}
			if(current==stop) return null;
			position.lightMen^=current;
			if(tracked) position.kings^=current;
			current<<=1; //prepare next
			return position;
		}
	}

	public void prepare()
	{
		if(parent==null) position=new BitboardPosition(true);
		else position.setFrom(parent.getPosition());
		blocked=position.occupiedSquares();
		// Starting from the parent's current square means a child only places beyond the parent's
		// last square, so the same set of squares is not produced in two different orders.
		boolean inherit=parent!=null&&!parent.isTerminal()&&leftward==parent.leftward&&tracked==parent.tracked;
		if(inherit)
		{
			if(leftward&&firstSquare!=562949953421312L&&firstSquare<parent.current) start=firstSquare;
			else start=parent.current;
		}
		else
		{
			start=firstSquare;
		}
		current=start;
	}

	public SearchNode getChild()
	{
		return child;
	}

	public SearchNode getParent()
	{
		return parent;
	}

	public void setChild(SearchNode value)
	{
		child=value;
	}

	public boolean isTracked()
	{
		return tracked;
	}

	public boolean isTerminal()
	{
		return terminal;
	}

	public BitboardPosition getPosition()
	{
		return position;
	}
	
	@Override
	public String toString()
	{
		return position.toString();
	}

	@Override
	public Object produce()
	{
		return nextPosition();
	}
	

}
