package JalbeVio.GameTypes.Chess.Moves;

import JalbeVio.GameRecord.Move.Move;
import JalbeVio.GameTypes.Chess.ChessMove;

public class FilteredMoveIterator extends PieceMoveGenerator {
    @Override
    public ChessMove generateNext() {
        // Passes on moves that satisfy isPlainTarget or toSquare(board) and skips the rest;
        // returns null once the parent runs dry.
        ChessMove move = super.generateNext();
        while (move != null) {
            if (move.isPlainTarget())
                return move;
            if (move.toSquare(board))
                return move;
            move = super.generateNext();
        }
        return null;
    }

    @Override
    public Move next() {
        return generateNext();
    }
}
