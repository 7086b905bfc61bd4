/*
 * Scores a bitboard position for the search: for each side it adds piece counts times the
 * PieceValues weights and a table bonus for the square of every piece, then takes the difference
 * from the view of the side to move. Black reads the same tables with rows flipped, so both colors
 * share one set of tables.
 */
package JalbeVio.GameTypes.Chess;

import JalbeVio.GameTypes.Chess.bitboard.BitboardPosition;

/**
 * Static evaluation for the built-in search: material in PieceValues units plus a piece-square
 * bonus per piece, seen from the side to move. White's back rank is bits 0..7 and black's bits
 * 56..63; the tables below are written from each side's own back rank (row 0) forward.
 */
public final class ChessHeuristics {

    /**
     * Each table is indexed [row][file]; pawn rows 0 and 7 are zero because a pawn never stands on
     * its own back rank or on the last rank.
     */
    private static final int[][] PAWN = {
            {0, 0, 0, 0, 0, 0, 0, 0},
            {5, 10, 10, -20, -20, 10, 10, 5},
            {5, -5, -10, 0, 0, -10, -5, 5},
            {0, 0, 0, 20, 20, 0, 0, 0},
            {5, 5, 10, 25, 25, 10, 5, 5},
            {10, 10, 20, 30, 30, 20, 10, 10},
            {50, 50, 50, 50, 50, 50, 50, 50},
            {0, 0, 0, 0, 0, 0, 0, 0}};

    private static final int[][] KNIGHT = {
            {-50, -40, -30, -30, -30, -30, -40, -50},
            {-40, -20, 0, 5, 5, 0, -20, -40},
            {-30, 5, 10, 15, 15, 10, 5, -30},
            {-30, 0, 15, 20, 20, 15, 0, -30},
            {-30, 5, 15, 20, 20, 15, 5, -30},
            {-30, 0, 10, 15, 15, 10, 0, -30},
            {-40, -20, 0, 0, 0, 0, -20, -40},
            {-50, -40, -30, -30, -30, -30, -40, -50}};

    private static final int[][] BISHOP = {
            {-20, -10, -10, -10, -10, -10, -10, -20},
            {-10, 5, 0, 0, 0, 0, 5, -10},
            {-10, 10, 10, 10, 10, 10, 10, -10},
            {-10, 0, 10, 10, 10, 10, 0, -10},
            {-10, 5, 5, 10, 10, 5, 5, -10},
            {-10, 0, 5, 10, 10, 5, 0, -10},
            {-10, 0, 0, 0, 0, 0, 0, -10},
            {-20, -10, -10, -10, -10, -10, -10, -20}};

    private static final int[][] ROOK = {
            {0, 0, 0, 5, 5, 0, 0, 0},
            {-5, 0, 0, 0, 0, 0, 0, -5},
            {-5, 0, 0, 0, 0, 0, 0, -5},
            {-5, 0, 0, 0, 0, 0, 0, -5},
            {-5, 0, 0, 0, 0, 0, 0, -5},
            {-5, 0, 0, 0, 0, 0, 0, -5},
            {5, 10, 10, 10, 10, 10, 10, 5},
            {0, 0, 0, 0, 0, 0, 0, 0}};

    private static final int[][] QUEEN = {
            {-20, -10, -10, -5, -5, -10, -10, -20},
            {-10, 0, 0, 0, 0, 0, 0, -10},
            {-10, 0, 5, 5, 5, 5, 0, -10},
            {-5, 0, 5, 5, 5, 5, 0, -5},
            {-5, 0, 5, 5, 5, 5, 0, -5},
            {-10, 0, 5, 5, 5, 5, 0, -10},
            {-10, 0, 0, 0, 0, 0, 0, -10},
            {-20, -10, -10, -5, -5, -10, -10, -20}};

    /**
     * Kings get no material count, only this table, which favours the first two rows and gives
     * minus values on every row after them.
     */
    private static final int[][] KING = {
            {20, 30, 10, 0, 0, 10, 30, 20},
            {20, 20, 0, 0, 0, 0, 20, 20},
            {-10, -20, -20, -20, -20, -20, -20, -10},
            {-20, -30, -30, -40, -40, -30, -30, -20},
            {-30, -40, -40, -50, -50, -40, -40, -30},
            {-30, -40, -40, -50, -50, -40, -40, -30},
            {-30, -40, -40, -50, -50, -40, -40, -30},
            {-30, -40, -40, -50, -50, -40, -40, -30}};

    private ChessHeuristics() {
    }

    /**
     * White's score minus black's, negated when black is to move, plus the tempo bonus for the
     * side to move and the given bonus.
     */
    public static int evaluate(BitboardPosition pos, int bonus) {
        int white = side(pos.whitePawns, pos.whiteKnights, pos.whiteBishops, pos.whiteRooks,
                pos.whiteQueens, pos.whiteKings, false);
        int black = side(pos.blackPawns, pos.blackKnights, pos.blackBishops, pos.blackRooks,
                pos.blackQueens, pos.blackKings, true);
        // E.g. white 3900 and black 3800 give 100 with white to move and -100 with black to move.
        int score = pos.blackToMove ? black - white : white - black;
        // The tempo bonus goes to the side to move, since the score is already from that side's
        // view.
        return score + PieceValues.TEMPO_BONUS + bonus;
    }

    private static int side(long pawns, long knights, long bishops, long rooks, long queens,
                            long kings, boolean black) {
        // No king count is multiplied in, so material compares only the other five piece kinds.
        return Long.bitCount(pawns) * PieceValues.PAWN_VALUE
                + Long.bitCount(knights) * PieceValues.KNIGHT_VALUE
                + Long.bitCount(bishops) * PieceValues.BISHOP_VALUE
                + Long.bitCount(rooks) * PieceValues.ROOK_VALUE
                + Long.bitCount(queens) * PieceValues.QUEEN_VALUE
                + squares(PAWN, pawns, black) + squares(KNIGHT, knights, black)
                + squares(BISHOP, bishops, black) + squares(ROOK, rooks, black)
                + squares(QUEEN, queens, black) + squares(KING, kings, black);
    }

    private static int squares(int[][] table, long pieces, boolean black) {
        int sum = 0;
        // b &= b - 1 clears the lowest set bit, so the loop runs once per piece, e.g. three times
        // for three pawns.
        for (long b = pieces; b != 0; b &= b - 1) {
            int bit = Long.numberOfTrailingZeros(b);
            // bit >>> 3 is the row counted from white's side and bit & 7 the file; e.g. a white
            // knight on bit 18 reads KNIGHT[2][2] = 10, and a black knight on bit 45 reads row 7 -
            // 5 = 2, file 5, also 10. Files are not mirrored for black, which makes no difference
            // while every table row is symmetric.
            int row = black ? 7 - (bit >>> 3) : bit >>> 3;
            sum += table[row][bit & 7];
        }
        return sum;
    }
}
