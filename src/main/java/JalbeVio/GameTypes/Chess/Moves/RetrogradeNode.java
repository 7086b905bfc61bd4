/*
 * Walks one piece type across a range of squares to generate positions, one placement per call, as
 * a link in a parent/child chain. prepare must run before nextPosition: it reloads the node's
 * position from the parent, snapshots the occupied squares and sets the cursor. nextPosition then
 * shifts a single-bit cursor from startBits toward endBits, leftward on black boards when forward
 * and rightward on white boards when backward. At each step it removes the previous placement and
 * adds the next empty, allowed square, returning the node's one mutable position or null when
 * done.
 */
package JalbeVio.GameTypes.Chess.Moves;

import JalbeVio.Endgame.Database.stats.Producer;
import JalbeVio.GameTypes.Chess.bitboard.BitboardPosition;

public class RetrogradeNode implements Producer
{
    // link to parent node, null for the first node
    RetrogradeNode parent;
    // link to child node, null until set
    RetrogradeNode child;
    BitboardPosition position;

    long endBits, startBits, initialBits, cursorBits, allowedBits, occupiedBits;
    int pieceType;
    boolean forward, root;
    /**
     * Long.MIN_VALUE, the only negative single-bit value. prepare keeps it out of the signed >
     * comparison, which would otherwise rank bit 63 below every other bit.
     */
    private final long sentinelValue = 0x8000000000000000L;

    // handle construction of nodes that manipulate only a single piece
    public RetrogradeNode(RetrogradeNode parent, int pieceType, boolean isForward, long endBits, long initialBits, long allowedBits)
    {
        this.parent = parent;
        this.pieceType = pieceType;
        this.endBits = endBits;
        this.initialBits = initialBits;
        this.allowedBits = allowedBits;
        this.forward = isForward;
        this.root = false;

        if (parent == null)
        {    // first node starts from a fresh position
            position = new BitboardPosition(true);
        }
        else
        {
            // children get a copy of their parent position
            position = parent.position.copy();
        }
    }
    // handle root-level construction
    public RetrogradeNode(RetrogradeNode parent, boolean isRootNodeForBlack, long endBits)
    {
        this.parent = parent;
        this.pieceType = 0;
        // With startBits, endBits and cursorBits all -1 and forward false, nextPosition on a root
        // skips the undo and the loop and returns null at once.
        this.startBits = -1;
        this.endBits = -1;
        this.cursorBits = -1;
        this.root = true;

        if (parent == null)
        {    // first node starts from a fresh position
            position = new BitboardPosition(true);
        }
        else
        {
            // children get a copy of their parent position
            position = parent.position.copy();
        }

        if (isRootNodeForBlack)
        {
            // The endBits argument goes only into the position, as both this color's piece board
            // and its pawn board; the endBits field stays -1.
            this.position.blackPieces = endBits;
            this.position.blackPawns = endBits;
        }
        else
        {
            this.position.whitePieces = endBits;
            this.position.whitePawns = endBits;
        }

    }

    public BitboardPosition nextPosition()
    {
        long bit;
        if (forward)
        {
            // Each placement leaves the cursor one step past it, so cursorBits >>> 1 is the placed
            // bit and XOR removes it. Example: with start 1L<<8, the first call places bit 8 and
            // the cursor becomes 1L<<9; the next call clears bit 8 and scans from bit 9.
            if (cursorBits != startBits)
            {
                bit = cursorBits >>> 1;
                toggleForward(position, bit, pieceType);
            }

            // endBits must be a value the shifting cursor reaches, or this loop never ends; a
            // cursor shifted out becomes 0 and stays 0.
            while (cursorBits != endBits)
            {
                // occupiedBits was fixed in prepare, so squares this node fills itself never block
                // its later placements.
                if (((occupiedBits & cursorBits) != cursorBits) && ((allowedBits & cursorBits) == cursorBits))
                {
                    toggleForward(position, cursorBits, pieceType);
                    cursorBits <<= 1;
                    return position;
                }
                cursorBits <<= 1;
            }
        }
        else
        {
            if (cursorBits != startBits)
            {
                // Mirror of the forward case: the cursor moved right past the placement, so
                // cursorBits << 1 recovers it, and >>> keeps the shift from copying bit 63
                // downward.
                bit = cursorBits << 1;
                toggleBackward(position, bit, pieceType);
            }
            while (cursorBits != endBits)
            {
                if ((occupiedBits & cursorBits) != cursorBits && (allowedBits & cursorBits) == cursorBits)
                {
                    toggleBackward(position, cursorBits, pieceType);
                    cursorBits >>>= 1;
                    return position;
                }
                cursorBits >>>= 1;
            }
        }
        return null;
    }

    /**
     * Flips the bit in blackPieces and in the board that pieceType 0 to 5 selects (pawns, knights,
     * rooks, bishops, queens, kings); because XOR both adds and removes, a second identical call
     * undoes the first.
     */
    private void toggleForward(BitboardPosition position, long bit, int pieceType)
    {
        position.blackPieces ^= bit;
        if (pieceType == 0)
        {
            position.blackPawns ^= bit;
        }
        else if (pieceType == 1)
        {
            position.blackKnights ^= bit;
        }
        else if (pieceType == 2)
        {
            position.blackRooks ^= bit;
        }
        else if (pieceType == 3)
        {
            position.blackBishops ^= bit;
        }
        else if (pieceType == 4)
        {
            position.blackQueens ^= bit;
        }
        else if (pieceType == 5)
        {
            position.blackKings ^= bit;
        }
        else
        {
            throw new IllegalArgumentException("invalid piece type: " + pieceType);
        }
    }

    private void toggleBackward(BitboardPosition position, long bit, int pieceType)
    {
        position.whitePieces ^= bit;
        if (pieceType == 0)
        {
            position.whitePawns ^= bit;
        }
        else if (pieceType == 1)
        {
            position.whiteKnights ^= bit;
        }
        else if (pieceType == 2)
        {
            position.whiteRooks ^= bit;
        }
        else if (pieceType == 3)
        {
            position.whiteBishops ^= bit;
        }
        else if (pieceType == 4)
        {
            position.whiteQueens ^= bit;
        }
        else if (pieceType == 5)
        {
            position.whiteKings ^= bit;
        }
        else
        {
            throw new IllegalArgumentException("invalid piece type: " + pieceType);
        }
    }

    public void prepare()
    {
        if (parent == null)
        {    // first node starts from a fresh position
            position = new BitboardPosition(true);
        }
        else
        {
            // copyFrom overwrites the existing object in place, discarding any placement left from
            // the last enumeration.
            position.copyFrom(parent.getPosition());
        }

        // Taken after the copy, so it includes the parent's current placement.
        this.occupiedBits = position.allOccupied();

        /*
			when the parent moves the same piece type in the same direction,
			start from the parent's cursor instead of regenerating its placements
		*/
        boolean canSkipForward = (parent != null && !parent.isRoot() && (forward == parent.forward) && pieceType == parent.pieceType);
        // A parent with the same piece type and direction sits one step before its cursor, so
        // starting there keeps the child past it. Example: a forward parent with cursor 1L<<12 has
        // placed bit 11, so the child starts at bit 12 unless initialBits is higher, such as
        // 1L<<20.
        if (canSkipForward)
        {
            if (forward && initialBits != sentinelValue && initialBits > parent.cursorBits && parent.cursorBits != sentinelValue && parent.cursorBits != 0)
            {
                // initialBits lies beyond the parent's cursor, so start there
                startBits = initialBits;
            }
            else
            {
                startBits = parent.cursorBits;
            }
        }
        else
        {
            startBits = initialBits;
        }
        this.cursorBits = startBits;
    }

    public RetrogradeNode getChild()
    {
        return child;
    }

    public RetrogradeNode getParent()
    {
        return parent;
    }

    public void setChild(RetrogradeNode child)
    {
        this.child = child;
    }

    public boolean isRoot()
    {
        return root;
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
