/*
 * Keeps a chain of tree nodes for a depth-limited walk, one node per level, with heights from 1 to
 * depth. setPosition loads the root's position and builds new child nodes below it, setting their
 * parent and child links. A depth change therefore applies from the next setPosition call.
 */
package JalbeVio.Endgame.Database.Traversal;

import JalbeVio.GameRecord.Position.GamePosition;
import JalbeVio.GameTypes.GameType;
import JalbeVio.GameRecord.notation.MoveFormatter;

import java.util.Arrays;

public class PositionTree<PositionType extends GamePosition> {
    private final GameType gameType;
    private final MoveFormatter moveFormatter;
    /**
     * Tree depth (number of linked nodes, root included)
     */
    private int depth;
    private final TreeNode<PositionType> root;
    /**
     * Both bound arrays hold zeros until reset fills them with -1.
     */
    public byte[] lowerBounds = new byte[100];

    public byte[] upperBounds = new byte[100];

    public PositionTree(GameType gameType, int depth) {
        this.gameType = gameType;
        moveFormatter = gameType.getProperties().getMoveFormatter();
        this.depth = depth;
        root = new TreeNode<PositionType>(1, gameType, moveFormatter);
    }

    public void reset() {
        Arrays.fill(lowerBounds, (byte)-1);
        Arrays.fill(upperBounds, (byte)-1);
    }

    public TreeNode<PositionType> setPosition(PositionType position) {
        root.setPosition(position);
        linkChain(root);
        return root;
    }

    /**
     * add child links to depth
     */
    private void linkChain(TreeNode<PositionType> rootNode) {
        TreeNode<PositionType> current = rootNode;
        // Heights start at 2 because the root is 1; with depth 1 the root gets no child.
        for (int i = 2; i <= depth; i++) {
            TreeNode<PositionType> child = new TreeNode<>(i, gameType, moveFormatter);
            current.child = child;
            child.parent = current;
            current.root = rootNode;
            current = child;
        }
    }

    public TreeNode<PositionType> getRoot() {
        return root;
    }

    public int getDepth() {
        return depth;
    }

    public void setDepth(int depth) {
        this.depth = depth;
    }
}
