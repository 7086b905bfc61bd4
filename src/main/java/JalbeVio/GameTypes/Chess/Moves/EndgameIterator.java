/*
 * Enumerates piece placements for a material Configuration by building, in reset(), a chain of
 * RetrogradeNode objects that each have a parent and a child link: rank nodes first, then black
 * pieces, then white pieces. Black nodes are bounded by fromBits and white nodes by toBits.
 * nextPosition() advances the deepest node; when that node runs dry, control climbs to a parent
 * that can still advance, then walks back down, calling prepare() on each child. init, setBounds
 * and resetTo change the bounds and always rebuild the chain, and exhausted marks the end of the
 * enumeration.
 */
package JalbeVio.GameTypes.Chess.Moves;

import JalbeVio.Endgame.cursors.PositionCursor;
import JalbeVio.GameTypes.Chess.bitboard.BitboardPosition;
import JalbeVio.GameTypes.Chess.Endgame.material.Configuration;

//it allows to iterate over all positions with given pieces on the board
public class EndgameIterator extends PositionCursor {

    /**
     * Iterates over every placement of the pieces in a Configuration, using a chain of RetrogradeNode
     * objects with one node per piece.
     */
    private final Configuration config;
    private RetrogradeNode current;
    /**
     * Starting minBit for the black and white shift nodes, fixed in the constructor from the
     * configuration's rank data.
     */
    private final long whiteMask, blackMask;
    /**
     * Bound passed to every black node built in reset(); toBits plays the same role for white
     * nodes.
     */
    private long fromBits;
    private long toBits;
    /**
     * Set when reset() finds no placement at all, or after a root node has handed out its single
     * position.
     */
    private boolean exhausted;
    /**
     * When a flag is false, reset() appends one extra node with type argument 5 for that side.
     */
    private final boolean includeWhite, includeBlack;

    public EndgameIterator(Configuration config, boolean includeWhite, boolean includeBlack) {
        this.config = config;
        this.includeWhite = includeWhite;
        this.includeBlack = includeBlack;
        // With a nonzero rank the mask is the file bit shifted up one; white below uses an
        // unsigned shift down one, so the sign bit never spreads.
        if (config.blackRank!=0)
            blackMask = (config.getBlackFileBit()<<1);
        else blackMask = 256L;
        if (config.whiteRank !=0)
            whiteMask = config.getWhiteFileBit()>>>1;
        else whiteMask = 36028797018963968L;
        // -1 has all 64 bits set, so both bounds start with every bit on before the first chain is
        // built.
        init(-1);
    }

    public void resetTo(BitboardPosition p) {
        // The from bound keeps every bit, and the to bound clears each bit of p's black pieces;
        // the chain is then rebuilt.
        setBounds(-1, ~p.blackPieces);
    }

    public void init(long notTo) {
        fromBits = notTo;
        toBits = notTo;
        reset();
    }

    public void setBounds(long from, long to) {
        fromBits = from;
        toBits = to;
        reset();
    }

    @Override
    public void reset()
    {
        // The first node created gets a null parent, and each later node is linked both ways
        // through setChild, so the chain order is exactly the creation order below.
        RetrogradeNode parent = null;
        if (config.blackRank !=0) {
            current = new RetrogradeNode(null, true, config.blackRankBit);
            parent = current;
        }
        if (config.whiteRank !=0) {
            current = new RetrogradeNode(parent, false, config.whiteRankBit);
            if (parent!=null)
                parent.setChild(current);
            parent = current;
        }

        long minBit = blackMask;
        for (int i=1; i<= config.blackShift; i++) {
            current = new RetrogradeNode(parent, 0, true, 72057594037927936L, minBit, fromBits);
            if (parent != null)
                parent.setChild(current);
            parent = current;
        }
        // Non-shift black pieces start from minBit 1, and non-shift white pieces start from
        // Long.MIN_VALUE.
        minBit = 1;
        for (int i=1; i<= config.blackKnights; i++) {
            current = new RetrogradeNode(parent, 1, true, 0, minBit, fromBits);
            if (parent != null)
                parent.setChild(current);
            parent = current;
        }
        for (int i=1; i<= config.blackRooks; i++) {
            current = new RetrogradeNode(parent, 2, true, 0, minBit, fromBits);
            if (parent!=null) parent.setChild(current);
            parent = current;
        }
        for (int i=1; i<= config.blackBishops; i++) {
            current = new RetrogradeNode(parent, 3, true, 0, minBit, fromBits);
            if (parent!=null) parent.setChild(current);
            parent = current;
        }

        for (int i=1; i<= config.blackQueens; i++) {
            current = new RetrogradeNode(parent, 4, true, 0, minBit, fromBits);
            if (parent!=null) parent.setChild(current);
            parent = current;
        }
        if (!includeBlack) {
            current = new RetrogradeNode(parent, 5, true, 0, minBit, fromBits);
            if (parent!=null) parent.setChild(current);
            parent = current;
        }

        minBit = whiteMask;
        for (int i=1; i<= config.whiteShift; i++) {
            current = new RetrogradeNode(parent, 0, false, 128L, minBit, toBits);
            if (parent!=null) parent.setChild(current);
            parent = current;
        }
        minBit = Long.MIN_VALUE;
        for (int i=1; i<= config.whiteKnights; i++) {
            current = new RetrogradeNode(parent, 1, false, 0, minBit, toBits);
            if (parent!=null) parent.setChild(current);
            parent = current;
        }
        for (int i=1; i<= config.whiteRooks; i++) {
            current = new RetrogradeNode(parent, 2, false, 0, minBit, toBits);
            if (parent!=null) parent.setChild(current);
            parent = current;
        }
        for (int i=1; i<= config.whiteBishops; i++) {
            current = new RetrogradeNode(parent, 3, false, 0, minBit, toBits);
            if (parent!=null) parent.setChild(current);
            parent = current;
        }
        for (int i=1; i<= config.whiteQueens; i++) {
            current = new RetrogradeNode(parent, 4, false, 0, minBit, toBits);
            if (parent!=null) parent.setChild(current);
            parent = current;
        }
        // This is the last node, so parent is not moved on; current already refers to it.
        if (!includeWhite) {
            current = new RetrogradeNode(parent, 5, false, 0, minBit, toBits);
            if (parent!=null) parent.setChild(current);
        }
        // For example, one black knight and one white rook with zero ranks gives knight to rook,
        // and current climbs back to the knight.
        moveToTopmost(); //current now points to the most excessive node,
        //but it may contain no valid positions which we calculate now:
        RetrogradeNode node = current;
        // Walks down to the leaf, preparing each node; if a node yields nothing, its parent is
        // advanced instead, and running past the top marks the whole iterator exhausted.
        while (node.getChild()!=null) {
            node.prepare();
            while (node.nextPosition()==null) {
                //switch to the parent
                node = node.getParent(); //parent is null if we rejected all nodes
                if (node==null) {
                    exhausted = true;
                    return;
                }
            }
            //recalculate for the new parent
            node = node.getChild();
        }
        // A root leaf is not prepared again, because nextPosition() returns its position directly.
        if (!node.isRoot()) {
            node.prepare();
        }
        current = node;
        exhausted = false;
    }

    private void moveToTopmost() {
        while (current.getParent()!=null && !current.getParent().isRoot())
            current = current.getParent();
    }
    /**
     * Returns the position from the n-th call, so n of zero or less gives null, and running out
     * midway also gives null.
     */
    public BitboardPosition skip(int n) {
        BitboardPosition position = null;
        for (int i=0; i<n; i++)
            position = nextPosition();
        return position;
    }
    public BitboardPosition nextPosition() {
        if (exhausted) return null;
        // A root is served once: the second check is redundant, and the flag then stops every
        // later call.
        if (current.isRoot()) {
            if (exhausted) return null;
            exhausted = true;
            return current.getPosition();
        }
        BitboardPosition r = current.nextPosition();
        if (r==null) //fall down
        {
            // Climbs until some ancestor can still advance; a null parent means the top node is
            // spent and enumeration has finished.
            while (r==null)
            {
                current = current.parent;
                if (current==null) return null; //finished
                r = current.nextPosition();
            }
            //fall down/skip empty nodes
            while (current.getChild()!=null) {
                current = current.getChild();
                current.prepare();
                r = current.nextPosition();
                while (r==null)
                {
                    current = current.parent;
                    if (current==null) return null; //rejected root
                    r = current.nextPosition();
                }
            }
        }
        return r;
    }

    public Configuration config() {
        return config;
    }

    public static EndgameIterator forWhite(Configuration config) {
        Configuration reduced = config.keepBlackBits();
        // The constructor builds the chain once with bounds of -1, and init then rebuilds it with
        // both bounds clearing whiteRankBit.
        EndgameIterator iterator = new EndgameIterator(reduced, true, false);
        iterator.init(~config.whiteRankBit);
        return iterator;
    }
    public static EndgameIterator forBlack(Configuration config) {
        config = config.keepWhiteBits();
        // Unlike forWhite, the bounds stay at -1 from the constructor.
        EndgameIterator iterator = new EndgameIterator(config, false, true);
        return iterator;
    }

    @Override
    public void setPosition(Object o) {
        // Adapts the PositionCursor interface, and the object must be a BitboardPosition.
        resetTo((BitboardPosition) o);
    }

    @Override
    public Object next() {
        return nextPosition();
    }
}
