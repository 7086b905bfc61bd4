/*
 * Contract for an endgame solver working on GamePosition and Move: callers query the supported
 * endgame types and random starting positions, then judge, pick or list moves for a position and
 * side, and test whether one position follows another as progress. close ends its use.
 */
package JalbeVio.Endgame.solver;

import JalbeVio.GameRecord.Move.Move;
import JalbeVio.GameRecord.Position.Colour;
import JalbeVio.GameRecord.Position.GamePosition;

import java.util.List;
import java.util.Random;

public interface EndgameSolver {
    List<EndgameType> supportedEndgames();
    EndgameStart randomPosition(EndgameType type, Random random);
    Outcome moveOutcome(GamePosition position, Move move, Colour sideToMove);
    Move pickMove(GamePosition position, Random random);
    List<Move> movesForSide(GamePosition position, Colour sideToMove);
    boolean isProgressMove(GamePosition last, GamePosition next);
    void close();
}
