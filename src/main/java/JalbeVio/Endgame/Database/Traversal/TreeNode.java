/*
 * Forms one level of a depth-first walk over legal moves, where each node iterates the moves from
 * its own position. nextNode gives the next resulting position to the child and returns that
 * child. Once the moves run out, it climbs through parent links, and three done flags, set on the
 * nodes above by the backtrack methods, decide how far it climbs. The node at height 1 is returned
 * as the stop point, and a node without a parent returns itself once exhausted.
 */
package JalbeVio.Endgame.Database.Traversal;

import JalbeVio.Endgame.files.Options;
import JalbeVio.GameRecord.Move.Move;
import JalbeVio.GameRecord.Position.GamePosition;
import JalbeVio.GameRecord.Position.PositionIterator;
import JalbeVio.GameRecord.notation.FormatOptions;
import JalbeVio.GameRecord.notation.MoveFormatter;
import JalbeVio.GameTypes.GameType;
import JalbeVio.GameTypes.GameTypeFactory;

public class TreeNode<PositionType extends GamePosition> {
    /**
     * 1 at the root and one more per level; backtracking compares against 1 to stop at the root.
     */
    public int height;

    /**
     * tree exploration state variables
     */
    public boolean secondDone;
    public boolean thirdDone;
    public boolean firstDone;

    /**
     * iterates the legal moves of this node's position
     */
    public PositionIterator<PositionType, ?> moves;

    public TreeNode<PositionType> root;
    public TreeNode<PositionType> parent;
    public TreeNode<PositionType> child;

    public Options statistics;


    private final GameType gameType;
    private final MoveFormatter moveFormatter;

    public TreeNode(int height,GameType gameType, MoveFormatter moveFormatter) {
        this.height = height;
        this.gameType = gameType;
        this.moveFormatter = moveFormatter;
        GameTypeFactory factory = gameType.getFactory();
        moves = new PositionIterator<>(factory);
    }

    public void setPosition(PositionType position) {
        moves.start(position);
        // Clearing the flags lets a reused node start its exploration fresh.
        firstDone = secondDone = thirdDone = false;
    }

    @Override
    public String toString() {
        Move move = moves.getLastMove();
        GamePosition initial = moves.getInitial();
        // A node with no move yet, or whose last move is not legal in its position, prints as
        // Uninitialized and adds nothing to its children's text.
        if (move == null || !initial.isLegalMove(move)) {
            return "Uninitialized";
        }
        String parentString = "";
        if (parent != null) {
            parentString = parent.toString();
            if (parentString.equals("Uninitialized")) {
                parentString = "";
            } else {
                parentString = parentString + " ";
            }
        }
        StringBuilder builder = new StringBuilder();
        moveFormatter.formatMove(move, builder, initial, FormatOptions.VERBOSE);
        return parentString + builder;
    }

    public PositionType getPosition() {
        return moves.getInitial();
    }

    public TreeNode<PositionType> backtrackFromParent() {
        parent.firstDone = true;
        if (parent.height == 1)
            return parent;
        return parent.nextNode();
    }

    public TreeNode<PositionType> backtrackFromSibling() {
        parent.secondDone = true;
        if (parent.height == 1)
            return parent;
        if (parent.parent.height == 1)
            return parent.parent;
        return parent.parent.nextNode();
    }

    public TreeNode<PositionType> backtrackAlternate() {
        parent.thirdDone =  true;
        // A height above 2 ensures a grandparent exists. When the grandparent is also marked third
        // done, the walk skips a level.
        if ((height > 2) && parent.parent.thirdDone) {
            if (parent.parent.height == 1)
                return parent.parent;
            return parent.parent.nextNode();
        }
        if (parent.height == 1)
            return parent;
        return parent.nextNode();
    }

    public TreeNode<PositionType> backtrackPlain() {
        if (parent.height == 1)
            return parent;
        return parent.nextNode();
    }

    /**
     * depth-first traversal: descends into the next legal move,
     * or backtracks according to the exploration state
     */
    public TreeNode<PositionType> nextNode() {
        if (moves.hasNext()) {
            // The child must be linked here; the last node in the chain has none.
            child.setPosition(moves.nextPosition());
            return child;
        }
        if (parent == null) {
            return this;
        }
        // secondDone takes priority over firstDone, which takes priority over thirdDone. A node
        // with no flag set goes to backtrackFromSibling, which marks the parent and resumes at the
        // grandparent.
        byte state = exploreState();
        if (state == 0) return backtrackFromParent();
        if (state == 1) return backtrackFromSibling();
        if (state == 3) return backtrackAlternate();
        // Delegates one level up, so the grandparent is marked and the walk resumes three levels
        // up.
        if (state == 2) return parent.backtrackFromSibling();
        return null;
    }
    public byte exploreState() {
        if (secondDone) return 2;
        if (firstDone) return 0;
        else if (thirdDone) return 3;
        return 1;
    }
}
