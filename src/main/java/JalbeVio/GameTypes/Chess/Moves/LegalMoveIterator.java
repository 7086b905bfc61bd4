/*
 * Wraps PieceMoveGenerator and drops every move whose isPlainTarget() is true; begin only
 * delegates to it, and next() returns null once the superclass runs out.
 */
package JalbeVio.GameTypes.Chess.Moves;

import JalbeVio.GameRecord.Move.Move;
import JalbeVio.GameTypes.Chess.bitboard.BitboardPosition;
import JalbeVio.GameTypes.Chess.ChessMove;

public class LegalMoveIterator extends PieceMoveGenerator {

    @Override
    public ChessMove next() {
        ChessMove m = super.next();
        while(m!=null) {
            if (!m.isPlainTarget()) return m;
            m = super.next();
        }
        return null;
    }

    @Override
    public boolean begin(BitboardPosition board, long fromMask) {
        return super.begin(board, fromMask);
    }

}
