/*
 * Answers whether a piece with a given id, standing on the lowest set bit of a from bitboard,
 * reaches a target square index under a given occupancy. Three tables are built once at class
 * load: a reach row per id, the path from each square toward each aligned square, and the last
 * square of each line leaving a square. canAttack reads these tables, but an empty from bitboard
 * is handed to isAttackedBy, which uses fixed per-id masks instead.
 */
package JalbeVio.GameTypes.Chess;

import JalbeVio.GameRecord.Position.PieceType;
import JalbeVio.GameTypes.Chess.Moves.BitboardMasks;

/**
 * precomputed occupancy checks for chess moves
 */
final class AttackTables {

    private AttackTables() {}

    private static final int SQUARE_COUNT = 64;
    private static final int PAIR_COUNT = SQUARE_COUNT * SQUARE_COUNT;

    /**
     * Layout is id * 64 + from square. Rows: 1 is orthogonal plus diagonal, 2 orthogonal, 3
     * diagonal, 4 the knight move table, 6 king steps. Ids 0 and 5 stay zero.
     */
    private static final long[] RAY_TABLE = buildRayTables(); // rook, bishop, queen, + special
    /**
     * Layout is from * 64 + to, the reverse of RAY_TABLE's id * 64 + from. Each entry holds the
     * from bit plus every square strictly between the two squares, never the target. Pairs that
     * share no rank, file or diagonal stay zero.
     */
    private static final long[] BETWEEN_TABLE = new long[PAIR_COUNT];
    /**
     * For each from square, the bits of every aligned target whose next square in the same
     * direction is off the board; from 0 these are 7, 56 and 63.
     */
    private static final long[] EDGE_TABLE = new long[SQUARE_COUNT];

    private static final long ATTACK_MASKS[] = buildAttackMasks();

    // square distances a king step can have
    private static final long KING_STEPS = (1<<1) + (1<<7) + (1<<8) + (1<<9);

    // piece ids whose moves can be blocked
    private static final long SLIDER_IDS = (1<<1) + (1<<2) +(1<<3);

    /**
     * Bit n stands for id n and is tested as QUEEN_ROOK_IDS >>> id & 1. Like KING_STEPS and
     * SLIDER_IDS it is a constant expression, so it already has its value while RAY_TABLE is being
     * built above it.
     */
    private static final long QUEEN_ROOK_IDS = (1<<1) +  (1<<2);

    static {
        // Static initializers run in textual order, so BETWEEN_TABLE and EDGE_TABLE are already
        // allocated here; placed above them, this block would write into null arrays.
        buildBetweenTables();
    }

    /**
     * Only the lowest set bit of from is used. to is a square index, and any target outside 0..63
     * gives false.
     */
    static boolean canAttack(
            PieceType pieceType,
            long from,
            int to,
            long occupied
    ) {
        int fromIndex = Long.numberOfTrailingZeros(from);
        int id = pieceType.getId();
        // The range is checked before the shift because 1L << to uses only the low six bits, so a
        // target of 64 would otherwise alias square 0.
        if (to < 0 || to >= SQUARE_COUNT) return false;
        long toMask = 1L << to;
        // This keeps id * 64 + fromIndex inside the 7 * 64 entries of RAY_TABLE.
        if (id > 6) {
            return false;
        }
        // numberOfTrailingZeros gives 64 for an empty from bitboard.
        if (fromIndex == SQUARE_COUNT) {
            return isAttackedBy(id, toMask, fromIndex);
        }
        if (fromIndex == to) {
            // For ids 1 and 2, a target equal to the from square counts when it lies in rank1Mask
            // or is occupied; every other id gets false.
            if ((QUEEN_ROOK_IDS >>> id & 1) != 0) return ((BitboardMasks.rank1Mask | occupied) & toMask) != 0;
            else return false;
        }
        if ((RAY_TABLE[(id * 64) + fromIndex] & toMask) != 0) {
            // Ids 4 and 6 cannot be blocked, so they return true here. Ids 0 and 5 never reach
            // this line because their rows are zero.
            if ((SLIDER_IDS >>> id & 1) == 0) return true;

            long between = BETWEEN_TABLE[(fromIndex * 64) + to];
            // b is the target bit, or 0 when the target ends its line as seen from the from
            // square. The test passes only when the occupied squares among from, the between
            // squares and the target equal b exactly. From 0 to 3 it needs 3 occupied and 0, 1, 2
            // empty; from 0 to 7 it needs 0 through 6 empty.
            long b = toMask & ~EDGE_TABLE[fromIndex];
            return (occupied & (between | b)) == b;
        }else return false;
    }

    /**
     * Reached only with fromIndex 64. Id 4 reads the knight table at that index; the other ids use
     * ATTACK_MASKS, where only ids 1, 2 and 6 have bits, so ids 0, 3 and 5 give false.
     */
    private static boolean isAttackedBy(int id, long toMask, int fromIndex) {
        if (id == 4) return (BitboardMasks.knightMoveTable[fromIndex] & toMask) != 0;
        return (ATTACK_MASKS[id] & toMask) != 0;
    }

    /**
     * Compares every ordered pair of squares by row and column difference: an equal row or column
     * goes into m, equal absolute differences go into d, and king steps go into n.
     */
    private static long[] buildRayTables() {
        long[] rayTable = new long[7 * 64];
        for (int fromIndex = 0; fromIndex < SQUARE_COUNT; fromIndex++) {
            long m = 0;
            long d = 0;
            long n = 0;
            int fromRow = fromIndex >>> 3;
            int fromCol = fromIndex & 7;
            for (int toIndex = 0; toIndex < SQUARE_COUNT; toIndex++) {
                if (fromIndex == toIndex) continue;
                int dr = (toIndex >>> 3) - fromRow;
                int dc = (toIndex & 7) - fromCol;
                long bit = 1L << toIndex;
                if (dr == 0 || dc == 0) m |= bit;
                if (Math.abs(dr) == Math.abs(dc)) d |= bit;
                // The |dc| <= 1 check rejects index differences that wrap across a board edge:
                // from 7 to 8 the difference is 1, but dc is -7.
                if (Math.abs(dc) <= 1 && ((KING_STEPS & (1L << Math.abs(fromIndex - toIndex)))) != 0) n |= bit;
            }
            rayTable[64 + fromIndex] = m | d;
            rayTable[128 + fromIndex] = m;
            rayTable[192 + fromIndex] = d;
            rayTable[256 + fromIndex] = BitboardMasks.knightMoveTable[fromIndex];
            rayTable[384+fromIndex] = n;
        } return rayTable;
    }

    private static void buildBetweenTables() {
        for (int fromIndex = 0; fromIndex < SQUARE_COUNT; fromIndex++) {
            int fromRow = fromIndex >>> 3;
            int fromCol = fromIndex & 7;
            for (int toIndex = 0; toIndex < SQUARE_COUNT; toIndex++) {
                if (fromIndex == toIndex) continue;
                int toRow = toIndex >>> 3;
                int toCol = toIndex & 7;
                int dr = toRow - fromRow;
                int dc = toCol - fromCol;
                boolean m = (dr == 0 || dc == 0);
                boolean d = (Math.abs(dr) == Math.abs(dc));
                if (!m && !d) continue;
                // The walk reaches toIndex only if compare yields -1, 0 or 1 per axis. From 9 to
                // 27 the step is 8 + 1 = 9, so the walk visits 18 and stops at 27.
                int step = compare(toRow, fromRow) * 8
                        + compare(toCol, fromCol);
                long n = 1L << fromIndex;
                int sq = fromIndex + step;
                while (sq != toIndex) {
                    n |= 1L << sq;
                    sq += step;
                }
                BETWEEN_TABLE[(fromIndex * 64) + toIndex] = n;

                // Takes one more step beyond the target; if that step leaves the 8 by 8 board, the
                // target is the last square of its line.
                int row = toRow + compare(toRow, fromRow);
                int col = toCol + compare(toCol, fromCol);
                if (row < 0 || row >= 8 || col < 0 || col >= 8) {
                    EDGE_TABLE[fromIndex] |= (1L << toIndex);
                }
            }
        }
    }

    private static int compare(int a, int b) {
        return Integer.compare(a, b);
    }

    /**
     * These masks are consulted only when from has no bit. Ids 1 and 2 each hold just square 0.
     */
    private static long[] buildAttackMasks() {
        long[] m = new long[7];
        m[1] = 1L;
        m[2] =1L;
        m[6] = -8971170457722028032L;
        return m;
    }
}
