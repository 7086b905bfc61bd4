/*
 * Narrows the inherited generator's output to moves that satisfy isPlainTarget() or
 * isPawnAdvance(board), drawing further moves until one passes or null ends the sequence.
 */
package JalbeVio.GameTypes.Chess.Moves;

import JalbeVio.GameRecord.Move.Move;
import JalbeVio.GameTypes.Chess.ChessMove;

public class FilteredMoveIterator extends PieceMoveGenerator {
    @Override
    public ChessMove next() {
        ChessMove move = super.next();
        while (move != null) {
            if (move.isPlainTarget())
                return move;
            if (move.isPawnAdvance(board))
                return move;
            move = super.next();
        }
        return null;
    }

}
