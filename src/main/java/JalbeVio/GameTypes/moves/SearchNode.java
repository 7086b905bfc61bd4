/*
 * Chains nodes that each add one piece to a board in order to enumerate positions. A node starts
 * from its parent's board, and nextPosition moves a single piece over the squares that mask allows
 * and that were empty when init ran. It returns the same mutable position each time and null once
 * current reaches limit. init must run before the first nextPosition. A child reads its parent's
 * current scan point during init, so it must be initialised after the parent's latest step.
 */
package JalbeVio.GameTypes.moves;

import JalbeVio.Endgame.Database.stats.Producer;
import JalbeVio.GameTypes.checkers.board.CheckersPosition;

public class SearchNode implements Producer {
    SearchNode parent, next;
    CheckersPosition position;
    int limit, start, initialBound, current, mask, occupied;
    boolean withSpecifier, forward, rootFlag;

    public SearchNode(SearchNode parent, boolean withSpecifier, boolean forward, int limit, int initialBound, int mask) {
        this.parent = parent;
        this.withSpecifier = withSpecifier;
        this.limit = limit;
        this.initialBound = initialBound;
        this.mask = mask;
        this.forward = forward;
        this.rootFlag = false;

        if (parent == null)
            position = new CheckersPosition(true);
        else
            position = parent.getPosition().copyMirrored();
    }

    public SearchNode(SearchNode parent, boolean black, int pieces) {
        this.parent = parent;
        this.withSpecifier = false;
        // Root nodes hold a fixed set of pieces and never scan; their children see isRoot and
        // start from their own initialBound.
        this.limit = this.start = this.current = -1;
        this.rootFlag = true;

        if (parent == null)
            position = new CheckersPosition(true);
        else
            position = parent.getPosition().copyMirrored();

        if (black)
            position.blackPieces = pieces;
        else
            position.whitePieces = pieces;
    }

    public CheckersPosition nextPosition() {
        if (forward) {
            // After each placement, current moved one step past the piece, so current << 1 is the
            // square used by the last call; that piece is removed before the next square is
            // searched.
            if (current != start) {
                int i = current << 1;
                position.blackPieces ^= i;
                if (withSpecifier)
                    position.kings ^= i;
            }

            while (true) {
                if (current == limit)
                    return null;
                // A square is used only if it was empty at init and is inside mask; withSpecifier
                // also sets its king bit.
                if ((occupied & current) != current && (mask & current) == current) {
                    position.blackPieces ^= current;
                    if (withSpecifier)
                        position.kings ^= current;
                    current >>>= 1;
                    return position;
                }
                current >>>= 1;
            }
        } else {
            if (current != start) {
                int i = current >>> 1;
                // A piece on bit 31 shifts current to 0, where current >>> 1 is also 0, so that
                // square is named directly as Integer.MIN_VALUE.
                if (current == 0)
                    i = Integer.MIN_VALUE;
                position.whitePieces ^= i;
                if (withSpecifier)
                    position.kings ^= i;
            }

            while (true) {
                if (current == limit)
                    return null;
                if ((occupied & current) != current && (mask & current) == current) {
                    position.whitePieces ^= current;
                    if (withSpecifier)
                        position.kings ^= current;
                    current <<= 1;
                    return position;
                }
                current <<= 1;
            }
        }
    }

    public void init()
    {
        if (parent == null)
            position = new CheckersPosition(true);
        else
            position.copyFrom(parent.getPosition());

        occupied = position.occupiedSquares();

        // A child of the same direction and kind continues from the parent's current square. A
        // forward child instead starts at initialBound when that is not 1 << 31 and is below the
        // parent's point. Any other node starts at initialBound.
        boolean b = parent != null && !parent.isRoot() && forward == parent.forward && withSpecifier == parent.withSpecifier;
        if (b) {
            if (forward && initialBound != (1 << 31) && initialBound < parent.current)
                start = initialBound;
            else
                start = parent.current;
        } else
            start = initialBound;

        current = start;
    }

    public SearchNode getNext() {
        return next;
    }

    public SearchNode getParent() {
        return parent;
    }

    public void setNext(SearchNode n) {
        next = n;
    }

    public boolean isWithSpecifier() {
        return withSpecifier;
    }

    public boolean isRoot() {
        return rootFlag;
    }

    public CheckersPosition getPosition() {
        return position;
    }

    @Override
    public String toString() {
        return position.toString();
    }

    @Override
    public Object produce() {
        return nextPosition();
    }
}
