package JalbeVio.model;

public interface MoveListener {
    /**
     * Receives the move state string and the row and column the move starts from.
     */
    void onMove(String moveState, int fromRow, int fromColumn);
}
