/*
 * Static checks that decide a draw from one position. isDraw runs the material test first and the
 * stalemate test only if that fails, so the move generator is started only when material alone
 * does not settle it. The material test reads the piece bitboards directly. The stalemate test
 * asks the position whether the mover is in check and the generator whether any move exists.
 */
package JalbeVio.GameTypes.Chess.Endgame;

import JalbeVio.GameRecord.Move.MoveGenerator;
import JalbeVio.GameTypes.Chess.bitboard.BitboardPosition;

/**
 * Draws that the position alone shows: stalemate, and material with which neither side can mate
 * (bare kings, a single minor piece, or bishops that all stand on squares of one colour).
 * Repetition and the fifty-move rule need the game's history and are not judged here.
 */
public final class DrawDetector {

    /** Light squares (bit 0 is h1, a light square); the rest are dark. */
    private static final long LIGHT_SQUARES = 0xAA55AA55AA55AA55L;

    private DrawDetector() {
    }

    /**
     * The generator is started on the position, so it must be one this caller owns.
     */
    public static boolean isDraw(BitboardPosition position, MoveGenerator generator) {
        return isInsufficientMaterial(position) || isStalemate(position, generator);
    }

    /** The side to move has no legal move and its king is not attacked. */
    public static boolean isStalemate(BitboardPosition position, MoveGenerator generator) {
        if (position.isSideToMoveInCheck()) {
            // The mover's king is attacked: no legal move is mate, not stalemate.
            return false;
        }
        // A false from start is taken to mean the side to move has no legal move.
        return !generator.start(position);
    }

    public static boolean isInsufficientMaterial(BitboardPosition position) {
        if ((position.whitePawns | position.blackPawns | position.whiteRooks | position.blackRooks
                | position.whiteQueens | position.blackQueens) != 0) {
            return false;
        }
        // Both sides' pieces are merged, so the colour test below counts a white and a black
        // bishop together.
        long knights = position.whiteKnights | position.blackKnights;
        long bishops = position.whiteBishops | position.blackBishops;
        int minors = Long.bitCount(knights) + Long.bitCount(bishops);
        // Bare kings give 0 minors, and a single knight or bishop of either side gives 1.
        if (minors <= 1) {
            return true;
        }
        // Only bishops left, all on one colour of square: no mate is possible.
        return knights == 0 && ((bishops & LIGHT_SQUARES) == 0 || (bishops & ~LIGHT_SQUARES) == 0);
    }
}
