package JalbeVio.GameTypes.Chess.format;

import JalbeVio.GameTypes.Chess.ChessMove;

import java.util.ArrayList;
import java.util.List;

/**
 * Tree node holding a move and its alternative continuations; a root holds no move and index -1.
 */
public class VariationNode
{

    private final ChessMove move;
    private final int index;
    private final List<VariationNode> children = new ArrayList<>();

    public VariationNode(final ChessMove move, final int index)
    {
        this.move = move;
        this.index = index;
    }

    public static VariationNode createRoot()
    {
        return new VariationNode(null, -1);
    }

    /**
     * Any node built with a null move counts as a root.
     */
    public boolean isRoot()
    {
        return move == null;
    }

    /**
     * @return the move played at this node, or {@code null} for root nodes
     */
    public ChessMove getMove()
    {
        return move;
    }

    /**
     * @return the index given at construction, {@code -1} for root nodes
     */
    public int getIndex()
    {
        return index;
    }

    /**
     * @return the immediate child variations branching from this node
     */
    public List<VariationNode> getChildren()
    {
        // The live list is returned, so changes made through it alter this node.
        return children;
    }

    public void addChild(final VariationNode child)
    {
        children.add(child);
    }

    /**
     * Returns null when there are no children.
     */
    public VariationNode getFirstChild()
    {
        return children.isEmpty() ? null : children.getFirst();
    }
}
