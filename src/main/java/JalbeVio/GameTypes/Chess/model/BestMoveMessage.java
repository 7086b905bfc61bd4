/*
 * Stores the move string exactly as the caller passed it; nothing else of the line is held.
 */
package JalbeVio.GameTypes.Chess.model;

/**
 * The "bestmove" line; only the move is kept.
 */
public class BestMoveMessage extends Node {

    private final String move;

    public BestMoveMessage(String move) {
        this.move = move;
    }

    public String getMove() {
        return move;
    }
}
