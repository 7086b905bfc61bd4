package JalbeVio.Endgame.solver;

import JalbeVio.GameRecord.Move.Move;
import JalbeVio.GameRecord.Position.Colour;
import JalbeVio.GameRecord.Position.GamePosition;

import java.util.List;
import java.util.Random;

/**
 * Any non-null result of outcome is one of the four Outcome constants, since Outcome cannot be
 * created elsewhere.
 */
public interface EndgameSolver {
    List<EndgameType> types();
    EndgameStart start(EndgameType type, Random random);
    Outcome outcome(GamePosition position, Move move, Colour SideToMove);
    Move pick(GamePosition position, Random random);
    List<Move> moves(GamePosition position, Colour SideToMove);
    boolean matches(GamePosition Pos, GamePosition P2);
    void close();
}
