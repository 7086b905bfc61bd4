package JalbeVio.Engine.alphabeta;

import JalbeVio.Engine.evaluation.SearchNode2;
import JalbeVio.Engine.search.SlotCounter;
import JalbeVio.GameRecord.Move.Move;
import JalbeVio.GameRecord.Position.GamePosition;

import java.util.concurrent.atomic.AtomicBoolean;

public interface SearchListener<PositionType extends GamePosition, MoveType extends Move> {
    /**
     * Called for every visited node with both positions, both moves, the cutoff, the slot and the
     * miss limit.
     */
    void visit(SearchNode2<PositionType, MoveType> visitedNode, PositionType nextPosition, PositionType thisPosition, MoveType nextMove, MoveType thisMove, int cutoff, int slot, int missLimit);
    void cancel();
    /**
     * These are atomic so that other threads can read and set the stop and done state.
     */
    AtomicBoolean stopFlag();
    AtomicBoolean doneFlag();
    SlotCounter createStats(int missLimit);
    byte phase();
}
