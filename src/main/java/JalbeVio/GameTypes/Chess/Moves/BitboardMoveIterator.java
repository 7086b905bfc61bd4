/*
 * Produces the side to move's pawn moves one per next() call, keeping only those for which
 * move.isPawnAdvance(board) holds. begin() loads the pawns inside fromMask into remaining, and
 * next() takes them lowest bit first into fromSquare, then calls pawnMoves() until one of its
 * moves is kept or no pawns remain.
 */
package JalbeVio.GameTypes.Chess.Moves;

import JalbeVio.GameRecord.Move.Move;
import JalbeVio.GameTypes.Chess.ChessMove;
import JalbeVio.GameTypes.Chess.bitboard.BitboardPosition;

public class BitboardMoveIterator extends PieceMoveGenerator {
    @Override
    public ChessMove next() {
        do {
            if (fromSquare == 0) {
                if (remaining == 0)
                    return null;
                fromSquare = Long.lowestOneBit(remaining);
                remaining ^= fromSquare;
            }
        }
        while (!pawnMoves() || !move.isPawnAdvance(board));
        return move;
    }

    @Override
    public boolean begin(BitboardPosition board, long fromMask) {
        super.begin(board, fromMask);
        if (board.blackToMove) {
            remaining = board.blackPawns & fromMask;
        } else {
            remaining = board.whitePawns & fromMask;
        }
        return true;
    }

}
