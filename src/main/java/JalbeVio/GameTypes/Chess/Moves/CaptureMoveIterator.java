/*
 * Wraps the inherited generator so that next() skips every move whose isPlainTarget() is false and
 * returns null once that generator runs dry; begin() only delegates to the parent.
 */
package JalbeVio.GameTypes.Chess.Moves;

import JalbeVio.GameRecord.Move.Move;
import JalbeVio.GameTypes.Chess.ChessMove;
import JalbeVio.GameTypes.Chess.bitboard.BitboardPosition;

public class CaptureMoveIterator extends PieceMoveGenerator {
    @Override
    public ChessMove next() {
        ChessMove move = super.next();
        while (move != null) {
            if (move.isPlainTarget())
                return move;
            move = super.next();
        }
        return null;
    }

    @Override
    public boolean begin(BitboardPosition board, long fromMask) {
        return super.begin(board, fromMask);
    }

}
