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
    public static void refreshAccumulator(short[] acc, short[] userAccumulator, int whitePieces, int blackPieces, int kings) {
        // A null first array returns here without touching the second.
        if (acc == null) return;
        NnueAccumulator.refreshAccumulator(acc, userAccumulator, whitePieces, blackPieces, kings);
    }

    /** Convenience: incremental update on a normal move (no capture). */
    public static void applyMove(short[] acc, short[] userAccumulator, boolean whiteToMove,
                                 boolean isKingBefore, boolean isKingAfter, int fromSquare, int toSquare) {
        if (acc == null) return;
        // whiteToMove is passed as the piece colour flag of NnueAccumulator.applyMove.
        NnueAccumulator.applyMove(acc, userAccumulator, whiteToMove, isKingBefore, isKingAfter, fromSquare, toSquare);
    }

    /** Convenience: incremental removal of a captured piece. */
    public static void removePieceFeatures(short[] acc, short[] userAccumulator, boolean whiteToMove, boolean wasKing,
                                           int square) {
        if (acc == null) return;
        NnueAccumulator.removePieceFeatures(acc, userAccumulator, whiteToMove, wasKing, square);
    }
}
