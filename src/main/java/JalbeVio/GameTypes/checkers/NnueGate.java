package JalbeVio.GameTypes.checkers;

/**
 * Single gating point for the checkers NNUE path. Engine code that wants to consult an
 * NNUE accumulator calls {@link #isActive(int)} and skips the accumulator update if
 * false. Disabled by default.
 */
public final class NnueGate {

    /** Master switch. */
    public static volatile boolean enabled = false;
    /** Inclusive lower bound on ply-from-root at which the accumulator is consulted. */
    public static final int MIN_ACTIVE_PLY = 10;
    /** Inclusive upper bound on ply-from-root at which the accumulator is consulted. */
    public static final int MAX_ACTIVE_PLY = 18;

    private NnueGate() {
    }

    /**
     * True iff NNUE is enabled and the ply lies within {@code MIN_ACTIVE_PLY..MAX_ACTIVE_PLY}.
     */
    public static boolean isActive(int plyFromRoot) {
        // Active only for plies 10 through 18. Because enabled is volatile, a change made by one
        // thread is seen by searching threads.
        return enabled && plyFromRoot >= MIN_ACTIVE_PLY && plyFromRoot <= MAX_ACTIVE_PLY;
    }

    /** Convenience: full rebuild. Passes through to {@link NnueAccumulator#refreshAccumulator}. */
    public static void refreshAccumulator(short[] whiteAccumulator, short[] blackAccumulator, int whitePieces, int blackPieces, int kings) {
        // A null first array returns here without touching the second.
        if (whiteAccumulator == null) return;
        NnueAccumulator.refreshAccumulator(whiteAccumulator, blackAccumulator, whitePieces, blackPieces, kings);
    }

    /** Convenience: incremental update on a normal move (no capture). */
    public static void applyMove(short[] whiteAccumulator, short[] blackAccumulator, boolean whiteToMove,
                                 boolean isKingBefore, boolean isKingAfter, int fromSquare, int toSquare) {
        if (whiteAccumulator == null) return;
        // whiteToMove is passed as the piece colour flag of NnueAccumulator.applyMove.
        NnueAccumulator.applyMove(whiteAccumulator, blackAccumulator, whiteToMove, isKingBefore, isKingAfter, fromSquare, toSquare);
    }

    /** Convenience: incremental removal of a captured piece. */
    public static void removePieceFeatures(short[] whiteAccumulator, short[] blackAccumulator, boolean whiteToMove, boolean wasKing,
                                           int square) {
        if (whiteAccumulator == null) return;
        NnueAccumulator.removePieceFeatures(whiteAccumulator, blackAccumulator, whiteToMove, wasKing, square);
    }
}
