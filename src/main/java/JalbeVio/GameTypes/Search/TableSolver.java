/*
 * Iterative alpha-beta and quiescence search for checkers over the SearchNode chain, with
 * transposition-table, history and endgame-database probes. Each search is a state machine:
 * PROCESS tries cutoffs and probes at the current ply, NEXT_NODE asks expandNode for a move and
 * descends to the parent node, and POST_PROCESS returns to the child ply, negates the score,
 * checks it against the window and stores results. The switch cases fall through on purpose, and
 * the loop ends at the root or when the running flag is cleared. storeResultForMove asserts that a
 * node's keys match its position, so they come from probeTable or the quiescence cutoff path.
 */
package JalbeVio.GameTypes.Search;

import JalbeVio.Endgame.Database.EndgameTablebase;
import JalbeVio.Engine.SearchParams;
import JalbeVio.Engine.alphabeta.SearchBase;
import JalbeVio.Engine.alphabeta.SearchListener;
import JalbeVio.Engine.search.Phase;
import JalbeVio.Engine.search.SearchWindow;
import JalbeVio.Engine.search.SlotCounter;
import JalbeVio.GameRecord.GameResult;
import JalbeVio.GameRecord.Position.PositionIterator;
import JalbeVio.GameTypes.GameType;
import JalbeVio.GameTypes.checkers2.CheckersMove;
import JalbeVio.GameTypes.checkers.board.CheckersPosition;
import JalbeVio.OpeningBook.OpeningBook;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A Search class, that uses the endgame database
 */
public class TableSolver extends SearchBase<CheckersPosition, CheckersMove, SearchNode>
{
	/**
	 * Passed to SearchBase as its table depth and window size arguments.
	 */
	private static final int tableDepth = 3;
	private static final int windowSize = 50;

    /**
     * Kept here as well as in SearchBase for direct probes and stores.
     */
    private final CheckersTranspositionTable table;
    public TableSolver(int maxDepth, EndgameTablebase database, OpeningBook book, CheckersTranspositionTable table, SearchListener callback)
    {
    	// A fresh SearchSetup supplies the format and game cache that the private constructor
    	// hands to SearchBase.
    	this(maxDepth, database, book, table, callback, new SearchSetup());
    }
    private TableSolver(int maxDepth, EndgameTablebase database, OpeningBook book, CheckersTranspositionTable table, SearchListener callback, SearchSetup setup)
    {
    	super(maxDepth, GameType.checkers, database,book, setup.format, setup.gameCache, table, tableDepth, windowSize, callback);
        this.table = table;
    }


    @Override
    protected int alphaBeta(SearchNode root, PositionIterator history, CheckersPosition position, SearchParams control, SearchWindow window, byte drawScore, CheckersMove mt)
    {
        assert position.isValid();
        final int depth = window.depth; 
        final int alpha = window.alpha;  
        final int beta = window.beta; 
        final int kind = window.ply;
        // startKind 0 at the root; initialize flags the whole chain and loads the window into the
        // root.
        root.initialize(position, control, window, 0, position.blackToMove, false);
        SearchNode node = root;   
        Phase phase = Phase.PROCESS;
        // Both 0 and -1 mean the caller has no move to try first.
        if(mt.getBits() != 0 && mt.getBits() != -1)
        {
        	root.hashedMove = mt.getBits();
        	assert root.position.containsMove(root.hashedMove, false);
        }
        AtomicBoolean isMonitored = engineHandle.runningFlag();  
        // Every 5,000,000 nodes control.getEvaluator() is called; its result is not used here.
        int monitorTicks = 5000000;
        int iterations = 0;
        int mainIterations = 0;
        // A cleared running flag stops the loop wherever it is, so the root's score and chosen
        // move are whatever was reached.
        while (phase != Phase.TERMINATE && isMonitored.get())
        {
            switch (phase.getIndex())
            {
            case Phase.PROCESS_ID:
                stats.nodes++;
                if(stats.nodes % monitorTicks == 0)
                	control.getEvaluator();
            	if(node.isCapture)
            	{
                    //Try early cutoff
                    if(node.tryEarlyCutoff())
                    { 
                    	phase = Phase.POST_PROCESS;
                    	continue;
                    }
                    //Null moves are illegal
                    if(node.bestMove != -1)
                    {
                    	node.prepare();
                    	// Probes the endgame only when the static value is within one point of the
                    	// window, or when depth is 30 or more; e.g. alpha 10, beta 40 and value 9
                    	// qualify since 10 >= 10 and 8 <= 40.
                    	if((node.extension + 1 >= node.visits && node.extension - 1 <= node.selectedMoves || depth >= 30)
                    			&& probeEndgame(node, alpha, depth, drawScore))
                    	{
                    		phase = Phase.POST_PROCESS;
                    		continue;
                    	}
                    }
            	}
            	else
            	{
                    //Check if deep cutoff, if allowed
                    if(node.tryDeepCutoff())
                    {
                        phase = Phase.POST_PROCESS;
                        continue;               	
                    }
                	//Check hash table
                    if(probeTable(node) || probeHistory(node, history) || probeEndgame(node, alpha, depth, drawScore) || node.isRepeatedPosition())
                    {
                        phase = Phase.POST_PROCESS;
                        continue;                		
                    }
                }
                // && binds tighter than ||, so this block runs for nodes in check, or for terminal
                // nodes with isPv set.
                if(node.inCheck || node.isTerminal && node.isPv)
                {
                	if(!node.searched)
                    	if(!node.expand())
                    	{
                    		//We have terminal node
                    		node.score = -32757;
                           	phase = Phase.POST_PROCESS;
                    		continue;
                    	}
                	// isLeaf runs only for primary nodes and sets the score as it decides; a false
                	// result ends this ply with that score.
                	if(node.isPrimary)
                		if(!node.isLeaf())
                		{
                        	phase = Phase.POST_PROCESS;
                        	continue;
                		}
                }
            	
            // Reached by fall-through from PROCESS when nothing cut off, or directly when a
            // sibling must be generated.
            case Phase.NEXT_NODE_ID:
            	//If got here, then no cutoffs or hash hits were found, so generate next move
                int status = expandNode(node, control);
                // 1 means a move was applied to the parent ply, 0 that the moves are exhausted,
                // and -1 that none exist.
                if(status == 1) //New move was generated, expand it
                {
                	assert node.position.isValid();
                	assert node.position.containsMove(node.currentMove, false);
                	// Descending means moving to the parent node, which now holds the new
                	// position.
                	node = node.parent;
                    phase = Phase.PROCESS;
                    continue;                		
                }
                if(status == 0) //No more moves available
                {
                	// Exhausted: the ply's score is its alpha, which POST_PROCESS raised to the
                	// best child score.
                	node.score = node.visits;
                	storeResultForMove(node, node.chosenMove, node.kind, drawScore);
                }
                else //No moves available at all
                	node.score  = -32757;
            // Reached by fall-through with node.score set, or directly after a probe or cutoff.
            case Phase.POST_PROCESS_ID:
                if(node.child == null)
                {
                    phase = Phase.TERMINATE;
                    continue;            	
                }
                // A ply that expandNode marked terminal is reopened, with its chosen move as the
                // hashed move, when its child ply is not terminal.
                if(node.isTerminal && !node.child.isTerminal)
                {
                	node.isTerminal = false;
                	node.currentMove = -1;
                	node.hashedMove = node.chosenMove;
                	node.searched = false;
                    phase = Phase.NEXT_NODE;
                    continue;                
                } 
                // Back to the ply above, whose score is the negation of the ply just finished.
                node = node.child;
                final int score = -node.parent.score;
                final int nodeAlpha = node.visits;
                final int betaCutoff = node.selectedMoves;
                //Process node score
                if (score > 8189)  //Winning score, no need to search further
                {
                	node.score = score;
                	// node.hash takes one of the three codes that probeTable compares with the
                	// masked bits 38-39; the same code is set below when alpha is raised.
                	node.hash = 274877906944L;
                	node.chosenMove = node.currentMove;
            		storeResultForMove(node, node.currentMove, node.kind, drawScore);
                	phase = Phase.POST_PROCESS;
                	continue; 
                }
                else if (score >= betaCutoff)  //No more need to search
                {
                	node.score = score;
                	if(node.isPrimary) //Only primary moves are remembered
                		node.cutoffMove = node.currentMove;
                	// A beta cutoff is stored with the code that probeTable accepts only when the
                	// stored score reaches the probing node's selectedMoves.
                	node.hash = 824633720832L;
            		storeResultForMove(node, node.currentMove, node.kind, drawScore);
                	phase = Phase.POST_PROCESS;
                	continue; 
                }
                phase = Phase.NEXT_NODE;
                // Raising alpha also records this move as chosen; either way the ply continues
                // with its next move.
                if (score > nodeAlpha)
                {
                    node.hash = 274877906944L;
                    node.visits = score;
                    node.chosenMove = node.currentMove;
                }
                continue;
            default:
            	continue;
            }          
        }
        // The root's chosen move goes back to the caller through mt.
        mt.setBits(root.chosenMove);
        return root.score;
    }
    
    @Override
    protected int quiescence(SearchNode root, GameResult result, CheckersPosition position, SearchParams control, SearchWindow window, SlotCounter statistics, int kind, CheckersMove mt)
    {
        assert position.isValid();
        // Unlike alphaBeta, the chain's flags start from the given kind.
        root.initialize(position, control, window, kind, position.blackToMove, false);
        SearchNode node = root; 
        Phase phase = Phase.PROCESS;
        if(mt.getBits() != 0 && mt.getBits() != -1)
        {
        	root.hashedMove = mt.getBits();
        	assert root.position.containsMove(root.hashedMove, false);
        }
        root.setHashMove(control);
        AtomicBoolean isMonitored = engineHandle.runningFlag();  
        while (phase != Phase.TERMINATE && isMonitored.get())
        {
            switch (phase.getIndex())
            {
            case Phase.PROCESS_ID:
                ++statistics.nodes;
                if(!node.searched)
                	if(!node.expand())
                	{
                		//Terminal node
                		node.score = -32757 + node.depth;
                        phase = Phase.POST_PROCESS;
                        continue;                		
                	}
                // UNKNOWN unless the database holds the position; otherwise the database's
                // evaluated result.
                GameResult current = !database.contains(node.position) ? GameResult.UNKNOWN : database.evaluate(node.position);
                // Primary nodes stop here when in check, when the database disagrees with the
                // target result, or when isRefuted holds, taking the database result if known and
                // the target otherwise; other nodes go on to generate moves.
                if(node.inCheck || current != result || node.isRefuted())
                {
                	if(node.isPrimary)
                	{
                		if(current.isUnknown())
                    		node.setOutcome(result);
                    	else
        	        		node.setOutcome(current);            		
                    	phase = Phase.POST_PROCESS;
                    	continue;
                	}
                }
                else
                {
                	// Repetitions score 0.
                	if(node.isRepetition())
                	{
                		node.score = 0;
                        phase = Phase.POST_PROCESS;
                		continue;
                	}
                	// The root skips the table probe.
                	if(!node.isRootNode() && probeTable(node))
                	{
                        phase = Phase.POST_PROCESS;
                		continue;
                	}
                }

            case Phase.NEXT_NODE_ID:
                int status = expandNode(node, control);
                if(status == 1)
                {
                	assert node.position.isValid();
                	assert node.position.containsMove(node.currentMove, false);
                	node = node.parent;
                    phase = Phase.PROCESS;
                    continue;                		
                }
                if(status == 0) //No more moves available
                	node.score = node.visits;
                else
                	node.score = -32757 + node.depth;
            case Phase.POST_PROCESS_ID:
                if(node.child == null)
                {
                    phase = Phase.TERMINATE;
                    continue;            	
                }
                node = node.child;
                final int score = -node.parent.score;
                final int betaCutoff = node.selectedMoves;
                 //No more need to search
                if (score >= betaCutoff)
                {
                	node.score = score;
                	if(node.isPrimary) //Only primary moves are remembered
                		node.cutoffMove = node.currentMove;
                	node.hash = 824633720832L;
                	// Keys are filled here when probeTable did not run on this node, because
                	// storeResultForMove asserts that they match the position.
                	if(node.hashLow == -1)
                	{
                		node.hashLow = node.position.packedKey();
                		node.hashHigh = node.position.kingKeyWithSide();
                		int hashCode = node.position.hashCode();
                		node.generation = table.indexOf(hashCode);
                	}
            		// A draw score of 0 is passed here instead of a caller value.
            		storeResultForMove(node, node.currentMove, node.kind, (byte) 0);
                	phase = Phase.POST_PROCESS;
                	continue; 
                }
                phase = Phase.NEXT_NODE;
                final int nodeAlpha = node.visits;
                if (score > nodeAlpha)
                {
                    node.hash = 274877906944L;
                    node.visits = score;
                    node.chosenMove = node.currentMove;
                }
                continue;
            default:
            	continue;
            }          
        }
        mt.setBits(root.chosenMove);
        // Unless the search was stopped, the returned move must be reversible.
        assert !isMonitored.get() || mt.isReversible();
        return root.score;
    }
    
    private boolean probeTable(SearchNode node)  
    {
        // Computes the position's keys and table index and saves them on the node for later
        // stores, then reads the packed entry, where 0 means no entry.
        final CheckersPosition position = node.position;
        final long lower = position.packedKey();
        final long kings = position.kingKeyWithSide();
        int hashCode = position.hashCode();
        int generation = table.indexOf(hashCode);
        assert generation >= 0;
        node.hashLow = lower;
        node.hashHigh = kings;
        node.generation = generation;
        //Entry: depth in the top byte, sign at bit 55, score from bit 40, bound type in bits 38-39, move in the low 32 bits
        final long chunk = table.findPacked(generation, lower, kings);
        if(chunk != 0)
        {
            // Usable only if the stored depth in the top byte is at least this node's kind, e.g. 6
            // against kind 5.
            if (chunk >>> 56 >= node.kind)
            {
                // 15-bit magnitude, negated when bit 55 is set.
                int score = (int) ((chunk >>> 40) & 0x7FFF);
                if ((chunk & 0x80000000000000L) == 36028797018963968L) score = -score;
                // The first code is accepted at any score, the second only when the score is at
                // most alpha, and the third only when it is at least beta; the root-move check
                // below is nested under this condition.
                if ((chunk & 0xc000000000L) == 274877906944L ||
                		((chunk & 0xc000000000L) == 549755813888L) && score <= node.visits ||
                				((chunk & 0xc000000000L) == 824633720832L) && score >= node.selectedMoves)
                //At the root, only accept an entry that carries a move
                if(node.depth != 0 || (int) chunk != 0)
                {
                    node.score = score;
                    node.chosenMove = (int) chunk;
                    return true;
                }
            }
        	//Remember for further use
            node.hashedMove = (int) chunk;
            if(node.hashedMove == 0) node.hashedMove = -1;
            if(node.hashedMove != -1) node.chosenMove = node.hashedMove;
            assert node.hashedMove == -1 || position.containsMove(node.hashedMove, true);
        }
        return false;
    }
    
    private boolean probeHistory(SearchNode node, PositionIterator history)  
    {
    	// Only forced, non-root nodes with history for this position take part; every exit returns
    	// false, so the only effect is a possibly set hashedMove.
    	if(!node.isForced) return false;
    	if(node.depth == 0)	return false;
        if(!history.start(node.position)) return false;
    	//Walk back through the history looking for a stored result
    	while(true)
    	{
    		// Each step yields an earlier position, and null ends the walk.
    		final CheckersPosition position = (CheckersPosition) history.advance();
    		if(position == null) return false;
	        final int hashCode = position.hashCode();
	        final int index = table.indexOf(hashCode);
	        final long lower = position.packedKey();
	        final long kings = position.kingKeyWithSide();
	        long chunk = table.findPacked(index, lower, kings);
	        if(chunk != 0)
	        {
	            // Accepts entries one ply shallower than probeTable does: the stored depth plus 1
	            // must reach kind.
	            if ((chunk >>> 56) + 1 >= node.kind)
	            {
	                int value = (int) ((chunk >>> 40) & 0x7FFF);
	                if ((chunk & 0x80000000000000L) == 36028797018963968L) value = -value;
	                CheckersMove mv = (CheckersMove) history.getLastMove();
	                int move = mv.getBits();
	                assert move != 0 && move != -1;
	                // With the second code and a negated value at most alpha, the move that
	                // history reports last is tried first.
	                if ((chunk & 0xc000000000L) == 549755813888L && -value <= node.visits)
	                {
	                	//Try this move first
	                	node.hashedMove = move;
	                    return false;
	                }
	            }
	        }
    	}
    }
    
    private static int expandNode(SearchNode node, SearchParams control) {
    	// Nodes already generating, holding a hashed move or marked capture go straight to
    	// generateNextMove; otherwise the node is expanded first and, if primary, takes cutoffMove
    	// as its hashed move unless isIllegalMoveSet rejects it.
    	if(node.currentMove != -1 || node.hashedMove != -1 || node.isCapture)
    		return node.generateNextMove(control);
    	if(!node.expand()) return -1;
    	if(node.isPrimary)
    		if(!node.position.isIllegalMoveSet(node.cutoffMove))
    			node.hashedMove = node.cutoffMove;
   		// With no move to try first at kind 4 or more, the node is marked terminal, which
   		// POST_PROCESS later uses to reopen it.
   		if(node.hashedMove == -1 && node.currentMove == -1 && node.kind >= 4)
   			node.isTerminal = true;		
    	return node.generateNextMove(control);
	}    
	@Override
	protected void updateNode(SearchNode node, byte depth, byte drawScore)
	{
		// Plies with kind below 4 never reach the table.
		if(node.kind < 4) return; //Shallow nodes are not stored
		table.storeEntry(node.generation, node.hashLow, node.hashHigh, depth, node.score, node.hash, drawScore, 0);
	}
	protected void storeResultForMove(SearchNode node, final int bestMove, byte depth, byte drawScore)
	{
		if(node.kind < 4) return; //Shallow nodes are not stored
		// The asserts require the node's keys to match its position and bestMove to be legal
		// there.
		assert node.hash != 0;
		assert node.position.packedKey() == node.hashLow;
		assert node.position.kingKeyWithSide() == node.hashHigh;
		assert node.position.containsMove(bestMove, true);
		table.storeEntry(node.generation, node.hashLow, node.hashHigh, depth, node.score, node.hash, drawScore, bestMove);
	}
}
