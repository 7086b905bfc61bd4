/*
 * Estimates the material result of a capture by playing out alternating recaptures on the
 * destination square. evaluateExchange decodes the move, then asks leastValuableAttacker for the
 * cheapest remaining piece of the side due to recapture, and pieceTypeAt names that piece so its
 * value can be charged on the next step. Each used piece is cleared from a local occupancy mask,
 * so sliders lined up behind it become visible. The value and attack tables are filled once at
 * class load and only read afterwards, and the position itself is never modified.
 */
package JalbeVio.GameTypes.Chess.search;

import JalbeVio.GameRecord.Position.PieceType;
import JalbeVio.GameTypes.Chess.ChessMove;
import JalbeVio.GameTypes.Chess.bitboard.BitboardPosition;

/**
 * Static Exchange Evaluation (SEE) for evaluating capture sequences.
 *
 */
public final class ExchangeEvaluator {

    /**
     * Centipawn values; the large king value makes a king recapture that can itself be taken score
     * as heavily losing.
     */
    private static final int PAWN_VALUE = 100;
    private static final int KNIGHT_VALUE = 320;
    private static final int BISHOP_VALUE = 330;
    private static final int ROOK_VALUE = 500;
    private static final int QUEEN_VALUE = 900;
    private static final int KING_VALUE = 10000;

    /**
     * Indexed by PieceType id, so slot 0 stays zero; evaluateExchange checks that ids fall in 1..6
     * before indexing.
     */
    private static final int[] PIECE_VALUES = new int[7];

    static {
        PIECE_VALUES[PieceType.Pawn.getId()] = PAWN_VALUE;
        PIECE_VALUES[PieceType.Knight.getId()] = KNIGHT_VALUE;
        PIECE_VALUES[PieceType.Bishop.getId()] = BISHOP_VALUE;
        PIECE_VALUES[PieceType.Rook.getId()] = ROOK_VALUE;
        PIECE_VALUES[PieceType.Queen.getId()] = QUEEN_VALUE;
        PIECE_VALUES[PieceType.King.getId()] = KING_VALUE;
    }

    // Precomputed knight attacks table
    private static final long[] KNIGHT_ATTACKS = new long[64];
    static {
        int[][] knightOffsets = {{2,1},{2,-1},{-2,1},{-2,-1},{1,2},{1,-2},{-1,2},{-1,-2}};
        for (int sq = 0; sq < 64; sq++) {
            // Squares are numbered rank*8+file, so square 10 is rank 1, file 2; the pawn and
            // sliding helpers use the same numbering.
            int rank = sq / 8;
            int file = sq % 8;
            long attacks = 0L;
            for (int[] offset : knightOffsets) {
                int nr = rank + offset[0];
                int nf = file + offset[1];
                // Off-board targets are dropped, so corner square 0 gets only two knight targets,
                // squares 10 and 17.
                if (nr >= 0 && nr < 8 && nf >= 0 && nf < 8) {
                    attacks |= 1L << (nr * 8 + nf);
                }
            }
            KNIGHT_ATTACKS[sq] = attacks;
        }
    }

    // Precomputed king attacks table
    private static final long[] KING_ATTACKS = new long[64];
    static {
        int[][] kingOffsets = {{1,0},{-1,0},{0,1},{0,-1},{1,1},{1,-1},{-1,1},{-1,-1}};
        for (int sq = 0; sq < 64; sq++) {
            int rank = sq / 8;
            int file = sq % 8;
            long attacks = 0L;
            for (int[] offset : kingOffsets) {
                int nr = rank + offset[0];
                int nf = file + offset[1];
                // The same bounds check leaves a corner king with three target squares and an edge
                // king with five.
                if (nr >= 0 && nr < 8 && nf >= 0 && nf < 8) {
                    attacks |= 1L << (nr * 8 + nf);
                }
            }
            KING_ATTACKS[sq] = attacks;
        }
    }

    // Diagonal directions for sliding attacks
    private static final int[][] DIAGONAL_DIRECTIONS = {{1,1},{1,-1},{-1,1},{-1,-1}};
    // Orthogonal directions for sliding attacks
    private static final int[][] ORTHOGONAL_DIRECTIONS = {{1,0},{-1,0},{0,1},{0,-1}};

    private ExchangeEvaluator() {
        // Utility class
    }

    /**
     * Evaluates a move using Static Exchange Evaluation (SEE).
     * Returns the expected material gain/loss from the capture sequence.
     * Positive = beneficial, Negative = losing, Zero = equal trade or not evaluable.
     */
    public static int evaluateExchange(BitboardPosition position, ChessMove move) {
        // Only plain destination moves can be evaluated via SEE
        if (!move.isPlainTarget()) {
            return 0;
        }
        // Moves with castle, promotion or column flags set are not evaluated and score 0, like
        // non-plain moves.
        if ((move.flags & ChessMove.CASTLE_MASK) != 0) {
            return 0;
        }
        if ((move.flags & ChessMove.PROMOTION_MASK) != 0) {
            return 0;
        }
        if ((move.flags & ChessMove.COLUMN_MASK) != 0) {
            return 0;
        }

        // squares holds both endpoints; masking with own pieces isolates the origin and the XOR
        // leaves the destination, and any mask that does not split into exactly one bit each
        // yields 0.
        long from = move.squares & position.ownPieces();
        if (Long.bitCount(from) != 1) return 0;
        long to = move.squares ^ from;
        if (Long.bitCount(to) != 1) return 0;

        int toSquare = Long.numberOfTrailingZeros(to);
        // The mover's type id sits in the low flag bits and the captured type in the same-width
        // field three bits higher; an id outside 1..6 returns 0 below.
        int attackerPieceType = move.flags & ChessMove.PIECE_MASK;
        int victimPieceType = (move.flags >>> 3) & ChessMove.PIECE_MASK; // Captured piece type is stored in the upper flag bits

        if (attackerPieceType < 1 || attackerPieceType > 6) return 0;
        if (victimPieceType < 1 || victimPieceType > 6) return 0;

        // SEE using swap algorithm
        int[] gains = new int[32];
        int depth = 0;

        // gains[d] is the net result for the side making capture d if the exchange stopped right
        // there; the first entry is just the victim's value.
        gains[depth] = PIECE_VALUES[victimPieceType];

        long occupied = (position.whitePieces | position.blackPieces);
        // Clearing the origin lets a slider behind the mover on the same line be found as a later
        // recapturer.
        occupied ^= from; // Remove attacker from board

        // leastValuableAttacker and pieceTypeAt look at black pieces when passed true, so starting
        // from the side to move makes the first lookup find the opponent's recapturer.
        boolean isWhiteTurn = !position.blackToMove;
        int currentPieceType = attackerPieceType;

        while (true) {
            depth++;
            // Assumes the piece now standing on the target is taken next: its value minus what the
            // previous capturer had gained.
            gains[depth] = PIECE_VALUES[currentPieceType] - gains[depth - 1];

            // Stop when continuing the exchange cannot change the result
            if (Math.max(-gains[depth - 1], gains[depth]) < 0) break;

            long attacker = leastValuableAttacker(position, toSquare, isWhiteTurn, occupied);
            if (attacker == 0L) break;

            int attackerIndex = Long.numberOfTrailingZeros(attacker);
            int nextPieceType = pieceTypeAt(position, attackerIndex, isWhiteTurn);
            if (nextPieceType == 0) break;

            currentPieceType = nextPieceType;
            // Removing the recapturer exposes x-ray attackers for the next lookup, and the colour
            // flip hands the turn to the other side.
            occupied &= ~attacker;
            isWhiteTurn = !isWhiteTurn;
        }

        // Minmax backward pass
        while (--depth > 0) {
            gains[depth - 1] = -Math.max(-gains[depth - 1], gains[depth]);
        }

        return gains[0];
    }

    /**
     * Finds the least valuable attacker to a square.
     */
    private static long leastValuableAttacker(BitboardPosition position, int square,
                                              boolean byWhite, long occupied) {
        // 1. Pawn attacks
        long pawnAttacks = pawnAttacks(square, byWhite,
                (byWhite ? position.blackPawns : position.whitePawns) & occupied);
        if (pawnAttacks != 0L) {
            return Long.lowestOneBit(pawnAttacks);
        }

        // 2. Knight attacks
        long knightAttackers = (byWhite ? position.blackKnights : position.whiteKnights)
                & occupied & KNIGHT_ATTACKS[square];
        if (knightAttackers != 0L) {
            return Long.lowestOneBit(knightAttackers);
        }

        // 3. Bishop/diagonal attacks
        long bishops = (byWhite ? position.blackBishops : position.whiteBishops) & occupied;
        long queens = (byWhite ? position.blackQueens : position.whiteQueens) & occupied;
        // Queens stay in diagonalAttackers so step 5 can reuse them once no bishop is found.
        long diagonalAttackers = diagonalAttacks(square, occupied) & (bishops | queens);
        long bishopAttackers = diagonalAttackers & bishops;
        if (bishopAttackers != 0L) {
            return Long.lowestOneBit(bishopAttackers);
        }

        // 4. Rook/orthogonal attacks
        long rooks = (byWhite ? position.blackRooks : position.whiteRooks) & occupied;
        long orthogonalAttackers = orthogonalAttacks(square, occupied) & (rooks | queens);
        long rookAttackers = orthogonalAttackers & rooks;
        if (rookAttackers != 0L) {
            return Long.lowestOneBit(rookAttackers);
        }

        // 5. Queen attacks on either line
        long queenAttackers = (diagonalAttackers | orthogonalAttackers) & queens;
        if (queenAttackers != 0L) {
            return Long.lowestOneBit(queenAttackers);
        }

        // 6. King attacks
        long kingAttackers = (byWhite ? position.blackKings : position.whiteKings)
                & occupied & KING_ATTACKS[square];
        if (kingAttackers != 0L) {
            return Long.lowestOneBit(kingAttackers);
        }

        // Returning 0 tells evaluateExchange that no recapture remains.
        return 0L;
    }

    /**
     * Returns those of the given pawns that attack the given square.
     */
    private static long pawnAttacks(int square, boolean byWhite, long pawns) {
        long result = 0L;
        int file = square & 7;
        if (byWhite) {
            // With byWhite true, square+7 is one rank up and one file left; file > 0 stops
            // wrapping from the a-file and square < 57 keeps the shift at most 63.
            if (square < 57 && file > 0) {
                long bit = 1L << (square + 7);
                if ((pawns & bit) != 0) result |= bit;
            }
            // square+9 is one rank up and one file right; file < 7 stops wrapping from the h-file.
            if (square < 55 && file < 7) {
                long bit = 1L << (square + 9);
                if ((pawns & bit) != 0) result |= bit;
            }
        } else {
            // The mirrored case: square-7 is one rank down and one file right, and square-9 is one
            // rank down and one file left.
            if (square >= 8 && file < 7) {
                long bit = 1L << (square - 7);
                if ((pawns & bit) != 0) result |= bit;
            }
            if (square >= 9 && file > 0) {
                long bit = 1L << (square - 9);
                if ((pawns & bit) != 0) result |= bit;
            }
        }
        return result;
    }

    /**
     * Returns the first occupied square in each diagonal direction.
     */
    private static long diagonalAttacks(int square, long occupied) {
        return slidingAttacks(square, occupied, DIAGONAL_DIRECTIONS);
    }

    /**
     * Returns the first occupied square in each orthogonal direction.
     */
    private static long orthogonalAttacks(int square, long occupied) {
        return slidingAttacks(square, occupied, ORTHOGONAL_DIRECTIONS);
    }

    /**
     * Returns the first occupied square reached along each of the given directions.
     */
    private static long slidingAttacks(int square, long occupied, int[][] directions) {
        long attacks = 0L;
        int rank = square / 8;
        int file = square % 8;

        for (int[] dir : directions) {
            int r = rank + dir[0];
            int f = file + dir[1];
            // Each ray walks until the board edge; the first occupied square is included whatever
            // its colour, and callers mask the result with piece sets.
            while (r >= 0 && r < 8 && f >= 0 && f < 8) {
                long bit = 1L << (r * 8 + f);
                if ((occupied & bit) != 0) {
                    attacks |= bit;
                    break;
                }
                r += dir[0];
                f += dir[1];
            }
        }
        return attacks;
    }

    /**
     * Gets the piece type at a given square for a given color.
     * Returns 0 if no piece found.
     */
    private static int pieceTypeAt(BitboardPosition position, int square, boolean white) {
        // Passing true checks black bitboards, matching the colour convention of
        // leastValuableAttacker; 0 makes the exchange loop stop.
        long sqBit = 1L << square;
        if (white) {
            if ((position.blackPawns & sqBit) != 0) return PieceType.Pawn.getId();
            if ((position.blackKnights & sqBit) != 0) return PieceType.Knight.getId();
            if ((position.blackBishops & sqBit) != 0) return PieceType.Bishop.getId();
            if ((position.blackRooks & sqBit) != 0) return PieceType.Rook.getId();
            if ((position.blackQueens & sqBit) != 0) return PieceType.Queen.getId();
            if ((position.blackKings & sqBit) != 0) return PieceType.King.getId();
        } else {
            if ((position.whitePawns & sqBit) != 0) return PieceType.Pawn.getId();
            if ((position.whiteKnights & sqBit) != 0) return PieceType.Knight.getId();
            if ((position.whiteBishops & sqBit) != 0) return PieceType.Bishop.getId();
            if ((position.whiteRooks & sqBit) != 0) return PieceType.Rook.getId();
            if ((position.whiteQueens & sqBit) != 0) return PieceType.Queen.getId();
            if ((position.whiteKings & sqBit) != 0) return PieceType.King.getId();
        }
        return 0;
    }
}
