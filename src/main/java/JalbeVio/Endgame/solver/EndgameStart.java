/*
 * Immutable pair of a solver's start position and the side to move in it; neither field is checked
 * for null.
 */
package JalbeVio.Endgame.solver;

import JalbeVio.GameRecord.Position.Colour;
import JalbeVio.GameRecord.Position.GamePosition;

/**
 * A start position found by a solver for an endgame type; the side to move is the winning side.
 */
public final class EndgameStart {
    public final GamePosition position;
    public final Colour sideToMove;

    public EndgameStart(GamePosition position, Colour sideToMove) {
        this.position = position;
        this.sideToMove = sideToMove;
    }
}
