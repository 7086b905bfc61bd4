package JalbeVio.Engine;

import JalbeVio.Engine.search.SearchWindow;
import JalbeVio.Engine.evaluation.Evaluation;
import JalbeVio.GameRecord.GameResult;
import JalbeVio.GameRecord.Position.GamePosition;

import CommonLibrary.Exceptions.CommonException;

/**
 * Search nodes linked by single parent and child references. Walks follow these links until a null
 * is reached.
 */
public abstract class SearchNode<PositionType extends GamePosition, SearchNodeType extends SearchNode<PositionType, SearchNodeType>>
{
    /**
     * The root has a null parent. Upward walks stop there.
     */
    public SearchNodeType parent;
    public SearchNodeType child;

    public int depth;

    public byte kind;
    public boolean inCheck;

    public boolean isPv;
    // indicates position represented by this node is a capture
    public boolean isCapture;
    // indicates position represented by this node is a quiet
    public boolean isQuiet;
    // indicates position represented by this node is forced
    public boolean isForced;

    // number of visits to this node
    public int visits;
    // represents the number of children that have been selected for search
    public int selectedMoves;
    // position represented by node
    public PositionType position;
    // best move for the position
    public int bestMove;
    // represents extension of this tree node
    public int extension;
    // score of the node
    public int score;
    public int ply;
    // indicates this search tree node has been selected for search
    public boolean searched;
    public boolean isRoot;
    // indicates that position represented by this node is terminal
    public boolean isTerminal;
    // index to this position in parent node
    public int moveIndex;
    // hash value of the position represented by this node
    public long hash;
    // generation compared when detecting repeated positions
    public int generation;

    /** reset node counters **/
    public void resetCounters()
    {
        // Clears visits, selections, score and generation. Flags, position and links are kept.
        this.visits = 0;
        this.selectedMoves = 0;
        this.score = 0;
        this.generation = 0; }

    /** reset the ancestor nodes of this node **/
    public void resetAncestors()
    {
        // Resets this node and every parent up to the root, inclusive.
        SearchNode node = this;
        while(node != null)
        {
            node.resetCounters();
            node = node.parent; }
    }

    /** set the flags for the node **/
    public void setFlags(int kind, boolean isChecking, boolean inCheck, boolean isPv,
                         boolean isCapture, boolean isQuiet, boolean isForced, boolean moveOutOfCheck)
    {
        // The second assert checks the node's depth field, not a parameter.
        assert kind >= 0; assert depth >= 0;
        // set node type and check status
        this.kind = (byte) kind;
        this.inCheck = inCheck;
        // set pv flag
        this.isPv = isPv;
        this.isCapture = isCapture;
        this.isQuiet = isQuiet;
        this.isForced = isForced;
        this.isRoot = moveOutOfCheck;
        position.setCheckFlag(isChecking);
    }

    /** set the hash move for this node and expand it **/
    public void setHashMove(SearchParams searchParams)
    {
        this.bestMove = position.matchesEndgame(searchParams.getEvaluator());
        expand();
    }

    /** used for the best move in pv **/
    public void setMove(int move) {this.bestMove = move;}
    /** return a pointer to the node's root parent **/
    public SearchNodeType getRoot()
    {
        // Climbs parent links. A node without a parent is its own root.
        SearchNode root = this;
        while(root.parent != null) root = root.parent;
        return (SearchNodeType) root;
    }
    /**
     * compare the position against the positions of the nodes
     * two plies away, two-ply at a time.
     * @return true if the position is a repeat, else false**/
    public boolean isRepetition()
    {
        // Steps two child links per iteration, so depth 6 compares at most three nodes. A shorter
        // chain ends the loop early through the depth counter only.
        SearchNode next = this;
        for (int _depth = depth; _depth >= 2; _depth -= 2)
        {
            // get node two-ply away
            next = next.child.child;
            // compare the positions
            if (position.equals(next.position)) return true;
        }
        return false;
    }

    /** determines if a position is being revisited from a previous state **/
    public boolean isRepeatedPosition()
    {
        // at least four plies are needed for a repeat
        if(depth < 4) return false;
        // each repetition consists of two plies
        SearchNode next = this.child.child;
        // check if the node is a repeat
        if((next.generation == generation) &&
                position.equals(next.position))
        { // mark the node as a draw
            score = 0; return true;
        }
        else
        { // go another two depth levels from the current node
            // The second check is four plies along. Both checks require the same generation as
            // well as an equal position.
            next = next.child.child;
            if((next.generation == generation) &&
                    position.equals(next.position))
            { score = 0; return true; }
        }
        return false;
    }

    /** set the score from a database result **/
    public void setResult(byte result, boolean repeat)
    {
        // 1 gives -16378 and 2 gives +16378. Any value other than 1, 2 or 3 throws
        // CommonException.
        switch (result)
        {
            case 1: score = Evaluation.LOSS_SCORE_LIMIT; break;
            case 2: score = Evaluation.WIN_SCORE_LIMIT; break;
            case 3: score = position.getPieceIndex(repeat ? -20 : 20); break;
            default: throw new CommonException("database return unregonized result " + result);
        }
    }

    /** return the score for this node **/
    public int getScore() {return score;}

    /** set the state for the position represented by this search node
     *  @param result the result of the game represented by the node
     * */
    public void setOutcome(GameResult result)
    {
        // Scores are from the side to move: a win for the mover is +16378, a loss -16378. Any
        // other result stays 0.
        int gamescore = 0;

        // if its red's move
        if (position.isRedToMove())
        { if (result == GameResult.BLACK) gamescore = Evaluation.WIN_SCORE_LIMIT;
            else if (result == GameResult.WHITE) gamescore = Evaluation.LOSS_SCORE_LIMIT; }

        // must be white to move
        else if (result == GameResult.WHITE) gamescore = Evaluation.WIN_SCORE_LIMIT;
        else if (result == GameResult.BLACK) gamescore = Evaluation.LOSS_SCORE_LIMIT;


        // prepare must run before the extension is added and scoreOf is applied.
        prepare();

        // For example, a red win with red to move and extension 2 passes 16380 to scoreOf.
        gamescore += extension;

        // set the node score based on the scoring function
        score = position.scoreOf(bestMove, gamescore, depth);
    }

    /** determine if this node is a leaf **/
    public abstract boolean isLeaf();
    /** count the number of open searchable ancestors for this search tree node **/
    public int countSearchable()
    {
        // Counts consecutive nodes not in check, starting here and moving up. For example, this
        // node and its parent open with the grandparent in check gives 2.
        int states = 0;
        SearchNode search = this;
        while (search != null && search.isOpen())
        {
            states += 1;
            search = search.parent; }
        return states;
    }

    /** determine if the position of the node is not in check **/
    public boolean isOpen() {return !position.isCheck();}

    /** set the parent of this node **/
    public void setParent(SearchNodeType parent) {this.parent = parent;}
    /** update the evaluation values of the node **/
    public abstract void prepare();
    /** follow the child links down to the last node **/
    public SearchNodeType getLastChild()
    {
        // Follows child links to the deepest node. Returns this node when it has no child.
        SearchNode lastNode = this;
        while(lastNode.child != null) lastNode = lastNode.child;
        return (SearchNodeType) lastNode;
    }

    /** expand the node **/
    public abstract boolean expand();

    /** determine if this node is at depth zero **/
    public boolean isRootNode() {return depth == 0;}
    public abstract void initialize(PositionType position, SearchParams searchParams, SearchWindow win, int ply, boolean isPv, boolean iscapture);
    public abstract void initializeRange(PositionType position, int ply, int depth);
}
