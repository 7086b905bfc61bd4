package JalbeVio.Engine.alphabeta;

import JalbeVio.Engine.SearchParams;
import JalbeVio.Engine.evaluation.SearchNode2;
import JalbeVio.GameRecord.Move.Move;
import JalbeVio.GameRecord.Position.GamePosition;

/**
 * Subclasses receive the node, the search parameters, the custom flag and the maximum depth on
 * each call.
 */
public abstract class SearchTask<PositionType extends GamePosition, MoveType extends Move> {

    public abstract void search(SearchNode2<PositionType,MoveType> current, SearchParams parameters, boolean isCustom, int maxDepth);
    
}
