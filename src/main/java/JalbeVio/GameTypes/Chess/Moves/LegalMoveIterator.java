package JalbeVio.GameTypes.Chess.Moves;

import JalbeVio.GameRecord.Move.Move;
import JalbeVio.GameTypes.Chess.bitboard.BitboardPosition;
import JalbeVio.GameTypes.Chess.ChessMove;

/**
 * Filters the parent's move stream, passing on only moves that are not plain targets.
 */
public class LegalMoveIterator extends PieceMoveGenerator {

    @Override
    public ChessMove generateNext() {
        // Keeps pulling from the parent until a move passes the filter; null means the parent has
        // no moves left.
        ChessMove m = super.generateNext();
        while(m!=null) {
            if (!m.isPlainTarget()) return m;
            m = super.generateNext();
        }
        return null;
    }

    @Override
    public boolean begin(BitboardPosition b, long isPinned) {
        return super.begin(b, isPinned);
    }

    @Override
    public Move next() {
        return generateNext();
    }
}
