package JalbeVio.GameTypes.Chess.Moves;

import JalbeVio.GameRecord.Move.Move;
import JalbeVio.GameRecord.Position.GamePosition;
import JalbeVio.GameRecord.Position.PieceType;
import JalbeVio.GameTypes.Chess.bitboard.BitboardPosition;
import JalbeVio.GameTypes.Chess.ChessMove;

public class PieceMoveGenerator2 extends ChessMoveGenerator {

    @Override
    public boolean start(GamePosition position) {
        BitboardPosition b = (BitboardPosition) position;
        // The question is asked with the turn passed, and the second pass() call comes right after
        // it, so the two calls must stay paired around the query.
        b.pass();
        boolean hasMove = super.start(b);
        b.pass();
        return hasMove;
    }

    @Override
    public ChessMove next() {
        ChessMove m = super.next();
        while (m!=null) {
            // Only moves that are neither plain targets nor legal in board are returned;
            // everything else is drained here.
            if (!m.isPlainTarget() && !m.isLegalIn(board))
                return m;
            m = super.next();
        }
        return null;
    }

    @Override
    protected boolean pawnMoves() {
        // A zero targets means a new pawn: all of its pushes are computed once here, then handed
        // out one per call.
        if (targets ==0) {
            if (board.blackToMove) {
                // Black pushes shift toward higher bits and white toward lower bits. A double push
                // needs both squares empty: occupied<<8 marks each square directly beyond an
                // occupied one, so a pawn whose next square is blocked cannot jump.
                targets = ((fromSquare & BitboardMasks.notRank7Mask)<<8) & ~occupied; //moving by one
                targets |= ((fromSquare & BitboardMasks.rank6RowMask)<<16) & ~(occupied|(occupied<<8)); //moving by two
            } else {
                targets = ((fromSquare & BitboardMasks.notRank2Mask)>>>8) & ~occupied; //moving by one
                targets |= ((fromSquare & BitboardMasks.rank3RowMask)>>>16) & ~(occupied|(occupied>>>8)); //moving by two
            }
            // Promotion starts at Any so the first promotion call steps to the first id after it.
            promotion = PieceType.Any;
            if (targets ==0) {
                fromSquare = 0;
                return false;
            }
        }
        //extract and remove next target square
        toSquare = Long.lowestOneBit(targets);
        move.squares = toSquare | fromSquare;
        //produce a move
        if ((toSquare &(BitboardMasks.rank8Mask|BitboardMasks.rank1Mask))!=0) { //promotion
            // The same target square stays in targets while promotion steps through one piece id
            // per call. Reaching Pawn means every promotion piece has been produced.
            promotion = PieceType.fromId(promotion.getId()+1);
            //next time when calling pawnMoves() promotion will be checked
            if (promotion==PieceType.Pawn) { //done promotions
                promotion=PieceType.Any; //reset promotion index for the next pawn, which perhaps will not promote
                targets ^= toSquare;
                // fromSquare set to 0 marks this pawn as finished.
                if (targets ==0) fromSquare=0; //reset fromSquare if no targets left
                // The target is removed and false is returned without producing a move.
                return false;
            }
        } else { //no promotion
            targets ^= toSquare;
            if (targets ==0) fromSquare=0;
        }
        // isTarget is true when no opponent piece stands on toSquare. The flags then hold only the
        // pawn id; otherwise the captured piece id is added, shifted left by 3.
        boolean isTarget = (toSquare & opponents) == 0;
        move.flags = PieceType.Pawn.getId();
        move.flags |= isTarget ? 0 : board.findPieceAt(toSquare)<<3;
        // false both for moves rejected by isInCheck and for calls that produced no move.
        return !board.leavesKingInCheck(move.squares);
    }


}
