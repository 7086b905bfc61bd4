/*
 * One ply of a preallocated checkers search stack. Each node holds its own position, the move
 * being tried from it, a window kept in visits (alpha) and selectedMoves (beta), and keys and
 * codes for table stores. Nodes are linked so that parent is the next ply down and child is the
 * ply above; createNodeChain returns the ply-0 node, whose child is null. generateNextMove copies
 * this position into the parent, applies the move there and resets the parent with the negated,
 * swapped window. prepare and isLeaf compute a static value by walking back through child links.
 */
package JalbeVio.GameTypes.Search;

import JalbeVio.Endgame.files.Options;
import JalbeVio.Engine.SearchParams;
import JalbeVio.Engine.search.SearchWindow;
import JalbeVio.GameRecord.Move.Move;
import JalbeVio.GameTypes.checkers2.CheckersMove;
import JalbeVio.GameTypes.checkers.board.CheckersPosition;
import JalbeVio.GameTypes.moves.DirectionalMoveSource;
import JalbeVio.GameTypes.moves.SingleBitMoveSource;

import java.util.List;

public class SearchNode extends JalbeVio.Engine.SearchNode<CheckersPosition, SearchNode> {
	/**
	 * Filled from the findMovers set and drained by next(position); a 0 from next ends the list in
	 * generateNextMove.
	 */
	public SingleBitMoveSource primaryMoves;
    /**
     * Filled from findCapturers; when that set is nonzero, expand uses only this source.
     */
    public DirectionalMoveSource secondaryMoves;
	/**
	 * Move that caused a beta cutoff at a primary node; expandNode reuses it as the first move to
	 * try.
	 */
	public int cutoffMove;
	/**
	 * Best move found so far, -1 until set; it is stored into the table, and the root's value is
	 * handed back through mt by the searchers.
	 */
	public int chosenMove;
	/**
	 * -1 before the first move is generated from this node; 0 once the move sources are exhausted.
	 */
	public int currentMove;
	/**
	 * Move from the table or history to try first, -1 for none; generateNextMove skips it when a
	 * source yields it again.
	 */
	public int hashedMove;
	public boolean isPrimary;
	/**
	 * Set on the parent by applyStep or applyMultiCapture; prepare on the node one ply deeper
	 * reads it and subtracts the extra 50.
	 */
	public boolean crowned;
	/**
	 * Keys from packedKey and kingKeyWithSide, set by probeTable or the quiescence cutoff path; -1
	 * means not computed yet.
	 */
	public long hashLow;
	public long hashHigh;
	/**
	 * Margins for tryDeepCutoff: the larger applies at any kind, the smaller only when kind <= 6.
	 */
	private final int deepMargin = 1950;
    private final int shallowMargin = 1055;

	/**
	 * Depth is fixed at construction and position is allocated once and overwritten on every
	 * visit; parent is linked afterwards by createNodeChain.
	 */
	public SearchNode(SearchNode child, int depth)
	{
		this.child = child;
		primaryMoves = new SingleBitMoveSource();
        secondaryMoves = new DirectionalMoveSource();
		this.depth = depth;
		position = new CheckersPosition(true);
	}

	/**
	 * Only for capture nodes whose previous ply made a primary move: cuts when the negated
	 * previous static value plus 1000 is still below alpha, e.g. child.extension 200 gives -200
	 * and cuts once visits exceeds 800.
	 */
	public boolean tryEarlyCutoff()
	{
		if(!isCapture || !child.isPrimary) return false;
		// prepare makes sure child.extension is current before it is read.
		prepare();
		if(-child.extension + 1000 < visits)
		{
			score = -child.extension;
			return true;	
		}
		return false;
	}

	/**
	 * Needs depth 4 or more and primary moves at both plies above; e.g. value 0 and visits 1100
	 * fail the 1950 margin, but pass the 1055 margin when kind <= 6.
	 */
	public boolean tryDeepCutoff()
	{
		if(depth < 4 || !child.isPrimary || !child.child.isPrimary) return false;
		prepare();
		final int value = -child.extension;
		if(value + deepMargin < visits)
		{
			score = -child.extension;
			return true;
		}
		else
		if(kind <= 6)
		{
			if(value + shallowMargin < visits)
			{
				score = -child.extension;
				return true;
			}
		}
		return false;	
	}

	/**
	 * Returns 1 after the next move is applied to the parent ply, 0 when the sources are
	 * exhausted, and -1 when expand finds no move on the first call. A hashed move is tried before
	 * any generation.
	 */
	public int generateNextMove(SearchParams control)
    {
		assert position.isValid();
		if(currentMove == -1)
		{
			assert hashedMove == -1 || position.containsMove(hashedMove, false);
			if(hashedMove != -1)
			{
				currentMove = hashedMove;
				// A hashed move is primary when it touches no opponent piece bits; with black to
				// move, any overlap with whitePieces makes it secondary.
				if(position.blackToMove)
					isPrimary = (position.whitePieces & currentMove) == 0;
				else
					isPrimary = (position.blackPieces & currentMove) == 0;
				chosenMove = currentMove;
				assert position.containsMove(currentMove, false);
			}
			else
			{			
				if(!searched)
					if(!expand()) return -1;
				if(isPrimary)
					currentMove = primaryMoves.next(position);
				else
					currentMove = secondaryMoves.next(position);
				assert position.isValid();
				assert position.containsMove(currentMove, false);
				chosenMove = currentMove;
			}
		}
		else
		{
			//If node was already hashed, then childs have not been expanded yet
			if(!searched) expand();
			if(isPrimary)
				currentMove = primaryMoves.next(position);
			else
				currentMove = secondaryMoves.next(position);
			if(currentMove == 0)
				return 0; //No more moves available
			if(currentMove == hashedMove)	
				return generateNextMove(control); //Do it again
			assert position.isValid();
			assert position.containsMove(currentMove, false);
		}
		assert position.isValid();
		// The move is applied to the parent's copy, so this node's position stays unchanged for
		// the next sibling.
		parent.position.copyFromAdjustingHash(position);
		if(isPrimary)
		{
			parent.crowned = parent.position.applyStep(currentMove);
			// A bestMove of -1 propagates; otherwise a crowning step or any multi-capture
			// re-queries matchesEndgame with the evaluator, and a plain step copies bestMove.
			if(bestMove == -1) parent.bestMove = -1;
			else
			if(parent.crowned)
			{
				final CheckersPosition pos = parent.position;
				final Options cap = control.getEvaluator();
				parent.bestMove = pos.matchesEndgame(cap);	
			}
			else
				parent.bestMove = bestMove;
		}
		else
		{
			parent.crowned = parent.position.applyMultiCapture(currentMove);
			final CheckersPosition pos = parent.position;
			final Options cap = control.getEvaluator();
			parent.bestMove = pos.matchesEndgame(cap);
		}
		assert parent.position.isValid();
		//Reset non-stable values
		parent.generation = -1;
		parent.hashLow = -1;
		parent.hashHigh = -1;
		parent.searched = false;
		parent.currentMove = -1;
		parent.hashedMove = -1;
		// extension -1 tells prepare to recompute this ply before use.
		parent.extension = -1;
		parent.chosenMove = -1;
		parent.hash = 549755813888L;
		// Negamax window flip: alpha and beta are negated and swapped, e.g. (-20, 30) here becomes
		// (-30, 20) for the parent.
		parent.visits = -selectedMoves;
		parent.selectedMoves = -visits;
		parent.isTerminal = isTerminal;
		return 1;
	}

	@Override
	public boolean expand()
	{
		// Capturers take precedence; movers are only looked for when there are none.
		int movers = position.findCapturers();
		if(movers != 0)
		{
			secondaryMoves.reset(movers);
			isPrimary = false;
			searched = true;
			return true;
		}
		movers = position.findMovers();
		if(movers == 0)
		{
			// No move at all: fixed score -32757, and searched is left as it was.
			score = -32757;
			return false;
		}	
		primaryMoves.reset(movers);
		isPrimary = true;
		searched = true;
		return true;
	}

    @Override
    public void initialize(CheckersPosition position, SearchParams control, SearchWindow window, int startKind, boolean isWhite, boolean avoidExtensions)
    {
        // Walks from this node through every parent to the end of the chain, setting per-ply flags
        // while startKind rises by one and the side alternates; e.g. depth 10 from startKind 0
        // gives matchLength 10 and reduction up to startKind 3, while normal starts at startKind
        // 10.
        SearchNode node = this;
        final int depth = window.depth;
        final int alpha = window.alpha;
        final int beta = window.beta;
        final int initialKind = startKind;
        while(true)
        {
            final boolean normal = startKind >= depth;
            final boolean critical = startKind - 4 >= depth;
            final boolean verify = control.isTimed() && (startKind + 2 >= depth) && (startKind > initialKind + 2);
            final boolean reduction = startKind + 7 <= depth;
            final boolean extension = avoidExtensions ?  false : reduction;
            final int matchLength = Math.max(depth - startKind, 0);
            node.setFlags(matchLength, isWhite, normal, critical, verify, startKind < depth + 9, extension, avoidExtensions);
            isWhite = !isWhite;
            node = node.parent;
            if(node == null) break;
            startKind++;
        }
        // Only this node gets the position and window; deeper plies are filled in by
        // generateNextMove.
        initializeRange(position, alpha, beta);
    }

    @Override
    public void initializeRange(CheckersPosition src, int alpha, int beta) {
		position.copyFrom(src);
		expand();
		//Reset non-permanent data
    	isTerminal = false;
    	bestMove = -1;
    	// The static value starts as the piece total, and alpha and beta go into visits and
    	// selectedMoves.
    	extension = position.getPieceTotal();
        visits = alpha;
        selectedMoves = beta;
        generation = -1;
        hashLow = -1;
        hashHigh = -1;
        hash = 549755813888L;
    	chosenMove = -1;
        currentMove = -1;
        hashedMove = -1;
    }

	@Override
	public String toString()
	{
		String s = "?";
		// Shows the move that led here, taken from the ply above, treating 0 and -1 as no move.
		if(child != null && child.currentMove != 0 && child.currentMove != -1)
			s =new CheckersMove(child.currentMove).describeSquares(child.position);
		return depth+". ["+s+"]"
				+ ",  alpha = "+visits+" beta = "+selectedMoves
				+" evaluation = " +score+" ";
	}

	public boolean matchesMoves(List<Move> moves)
	{
		if(moves == null) return false;
		// Walks up to the ply-0 node, then follows parent links comparing each ply's currentMove
		// with the list in order; e.g. a depth-2 node matches [m0, m1] when the root tried m0 and
		// its parent tried m1.
		if(depth != moves.size()) return false;
		SearchNode node = this;
		while(node.child != null)
			node = node.child;
		for(Move bbmv: moves)
		{
			CheckersMove mv = (CheckersMove) bbmv;
            if(node.currentMove != mv.getBits()) return false;
            node = node.parent;
		}
		return true;
	}

	/**
	 * 
	 * @return False only if the move leading here was a primary, non-crowning move
	 * of a king
	 */
	public boolean isRefuted()
	{
		if(depth <= 0) return false;
		if(!child.isPrimary || child.crowned) return true;
		int from;
		if(child.position.blackToMove)
			from = child.position.blackPieces & child.currentMove;
		else
			from = child.position.whitePieces & child.currentMove;
		// True when any moved-from bit is not also a king bit.
		return ((from & child.position.kings) != from);
	}
	@Override
	public void resetCounters() {
		super.resetCounters();
        // Zero, not the -1 marker used elsewhere, so a later generateNextMove takes its
        // continuation branch.
        currentMove = 0;
        hashedMove = 0;
        cutoffMove = 0;
	}

	@Override
	public void prepare()
    {
    	assert position.isValid();
    	// At ply 0 the static value is the piece total; deeper plies derive theirs from the child,
    	// recomputing it first when generateNextMove left the -1 marker.
    	if(child == null) { extension = position.getPieceTotal(); return; }
    	if(child.extension == -1) child.prepare();
    	if(!child.searched)
    		if(!child.expand()) return;
    	// E.g. a child value of 120 gives -120, or -170 when crowned; after a secondary move the
    	// piece total is used instead.
    	if(child.isPrimary)
    	{
       		// A crowning move shifts the value by 50.
       		if(child.crowned)
       			extension = -(child.extension + 50);
       		else
           		extension = -child.extension;
       	}
       	else
       		extension = position.getPieceTotal();
    }

	@Override
	public boolean isLeaf() {
		prepare();
		// Values more than 50 outside the window are used as they are, e.g. alpha 100 and value 40
		// give score 40; inside that band getPieceIndex refines it. It is a leaf only if quiet and
		// the score equals alpha.
		if(extension + 50 < visits)
			score = extension;
		else
		if(extension - 50 > selectedMoves)
			score = extension;
		else
			score = position.getPieceIndex(extension);
		return isQuiet && score == visits;
	}

	public static SearchNode createNodeChain()
	{
		SearchNode src = null;
		SearchNode dst = null;
        // Builds 120 nodes where node i's child is node i-1 and its parent is node i+1, then walks
        // back to return the depth-0 node.
        for (int i = 0; i < 120; i++) {
            dst = new SearchNode(src, i);
            if(src != null) src.parent = dst;
			src = dst;
		}
		assert dst != null;
		while(dst.child != null)
			dst = dst.child;
        return dst;
	}
}
