// Stands in for outside code (remote.model): one node of an online game's move tree.
package remote.model;

public final class VariationNode {
    private final int id;
    private final NodeType type;
    private final int moveCount;
    private final int variationCount;
    private final boolean leaf;

    public VariationNode(int id, NodeType type, int moveCount, int variationCount, boolean leaf) {
        this.id = id;
        this.type = type;
        this.moveCount = moveCount;
        this.variationCount = variationCount;
        this.leaf = leaf;
    }

    /** The node's key; 0 is never a node. */
    public int getId() {
        return id;
    }

    public NodeType getType() {
        return type;
    }

    /** The moves played in this node's line. */
    public int getMoveCount() {
        return moveCount;
    }

    /** The variations that branch from this node. */
    public int getVariationCount() {
        return variationCount;
    }

    /** True when nothing follows this node. */
    public boolean isLeaf() {
        return leaf;
    }
}
