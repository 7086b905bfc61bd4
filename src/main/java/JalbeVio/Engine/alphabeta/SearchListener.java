package JalbeVio.Engine.alphabeta;

import JalbeVio.Engine.evaluation.SearchNode2;
import JalbeVio.Engine.search.SlotCounter;
import JalbeVio.GameRecord.Move.Move;
import JalbeVio.GameRecord.Position.GamePosition;

import java.util.concurrent.atomic.AtomicBoolean;

public interface SearchListener<PositionType extends GamePosition, MoveType extends Move> {
    /**
     * Called for every visited node with both positions, both moves, the ply, the node count and
     * the score.
     */
    void visit(SearchNode2<PositionType, MoveType> node, PositionType previous, PositionType current, MoveType searchMove, MoveType pvMove, int ply, int nodeCount, int score);
    void cancel();
    /**
     * These are atomic so that other threads can read and set the running and stopped state.
     */
    AtomicBoolean runningFlag();
    AtomicBoolean stoppedFlag();
    SlotCounter createStats(int slotIndex);
    byte phase();
}
