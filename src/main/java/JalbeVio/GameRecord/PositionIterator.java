package JalbeVio.GameRecord;

import JalbeVio.GameRecord.Move.Move;
import JalbeVio.GameRecord.Position.GamePosition;
import JalbeVio.GameRecord.metadata.GameRecordBase;

import java.util.Iterator;
import java.util.List;

/**
 * Iterator over {@link GamePosition}s based on a {@link GameRecordBase}.
 * The game is made up of several {@link List}s of moves. Each of those lists corresponds
 * to a node.
 *
 * <p>There are methods to allow the user to extract the moves and/or comments within the
 * game.
 */
public class PositionIterator<MoveType extends Move, PositionType extends GamePosition> implements
    Iterable<PositionType>, Iterator
{
    private GameRecordBase record;

    private List<String> nodeTexts;
    private int nodeIndex;

    /**
     * This field records the move NUMBER [one based]. Incremental access is made via the position
     * in the list. A variationIndex of 0 is only reached before the first call to {@link #next()}.
     */
    public int variationIndex;
    private PositionType currentPosition;

    public Move currentMove;

    // If this hasn't been loaded for the node it is null
    private List<? extends Move> variationMoves;

    /**
     * Initialise for a new iteration of the given game.
     * @param record the game record to be iterated.
     */
    public void start(GameRecordBase record)
    {
        this.record = record;
        this.nodeTexts = record.getVariantNames();
        this.nodeIndex = 0;
        this.variationIndex = 0;
        this.currentMove = null;
        this.variationMoves = null;
        this.currentPosition = null;
    }

    @Override public boolean hasNext()
    {
        // Maybe there are no nodes?
        if (nodeTexts == null || nodeTexts.isEmpty())
            return false;

        // Match the special case
        if (nodeIndex == 0 && variationIndex == 0)
            return true;

        loadVariationMoves();
        // variationIndex is the one-based number of the next move, so a move remains while it is
        // at most the line length.
        if (variationIndex <= variationMoves.size())
            return true;

        // Check if any later node has a move; empty lines are skipped by nextPosition
        for (int i = nodeIndex + 1; i < nodeTexts.size(); i++)
            if (!record.getMoves(nodeTexts.get(i)).isEmpty())
                return true;
        return false;
    }

    public String currentNodeText()
    {
        return nodeTexts.get(nodeIndex);
    }

    /**
     * The first call returns the first node's root. Roots of later nodes are not returned alone:
     * the node change reloads the root and the recursive call applies its first move. The same
     * position instance is returned throughout a node.
     */
    public PositionType nextPosition()
    {
        if (nodeIndex == 0 && variationIndex == 0)
        {   currentPosition = (PositionType) record.getRootPosition(currentNodeText()).copy();
            variationIndex = 1;     // We have now found move zero
            return currentPosition;
        }

        loadVariationMoves();

        // If the variation is complete, move to the next node
        if (variationIndex > variationMoves.size())
        {
            this.nodeIndex++;
            this.variationMoves = null;
            this.currentPosition = (PositionType) record.getRootPosition(currentNodeText()).copy();
            this.variationIndex = 1;    // We have now found move zero
            // An empty line in the next node makes the recursion move on again; stepping past the
            // last node fails in currentNodeText, so check hasNext first.
            return nextPosition();
        }

        this.currentMove = variationMoves.get(variationIndex - 1);

        // Apply the move to the running position
        currentPosition.apply(currentMove);

        // Advance the slot ready for the next move
        variationIndex++;

        return currentPosition;
    }

    private void loadVariationMoves()
    {
        // Each node's line is fetched once; the field goes back to null on a node change.
        if (variationMoves == null)
        {
            variationMoves = record.getMoves(currentNodeText());
            if (currentPosition == null)
                currentPosition = (PositionType) record.getRootPosition(currentNodeText()).copy();
        }
    }

    @Override public void remove() { }

    /**
     * Returns itself, so it can be traversed only once per start call.
     */
    @Override public Iterator<PositionType> iterator()
    {
        return this;
    }

    public String currentComment()
    {
        // Before the first move there is none, so an empty comment is returned; currentMove is not
        // cleared on a node change.
        if (currentMove == null)
            return "";
        else
            return currentMove.getComment();
    }

    @Override
    public Object next()
    {
        return nextPosition();
    }
}
