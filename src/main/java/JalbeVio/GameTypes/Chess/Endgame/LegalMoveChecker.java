package JalbeVio.GameTypes.Chess.Endgame;

import JalbeVio.GameRecord.Move.MoveGenerator;
import JalbeVio.GameTypes.Chess.bitboard.BitboardPosition;

public class LegalMoveChecker {

    /**
     * True only when the generator yields no move and the side to move is not in check.
     */
    public static boolean isStalemate(BitboardPosition position, MoveGenerator moveGen) {
        moveGen.start(position);
        return moveGen.next() == null && !position.isSideToMoveInCheck();
    }
}
