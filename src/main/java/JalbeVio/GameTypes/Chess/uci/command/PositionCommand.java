/*
 * Builds a UCI position command with "position fen" as the command and PositionText's output as
 * the arguments. The arguments are either a lone FEN, or a starting FEN plus a move list checked
 * to reach the target position.
 */
package JalbeVio.GameTypes.Chess.uci.command;

import JalbeVio.GameTypes.Chess.ChessMove;
import JalbeVio.GameTypes.Chess.bitboard.BitboardPosition;

import java.util.List;

public class PositionCommand extends UciCommand {
    public PositionCommand(BitboardPosition position) {        
        this(new PositionText(position));
    }

    public PositionCommand(
            BitboardPosition initialPosition,
            List<ChessMove> history,
            BitboardPosition targetPosition) {
        this(new PositionText(initialPosition, history, targetPosition));
    }

    private PositionCommand(PositionText text) {
        super("position fen", text.text);
    }
}
