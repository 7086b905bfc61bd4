/*
 * Immutable record. Both predicates compare only kind against CandidateRotation's constants, so
 * nextMove, allowed and delayMillis play no part in them.
 */
package JalbeVio.GameTypes.Chess.uci;

import java.util.List;

/**
 * The next slice of a rotation: its kind (CandidateRotation.KIND_*), the move to search for a
 * move step, the moves the slice may search, and how long it runs.
 */
record RotationStep(int kind, String nextMove, List<String> allowed, long delayMillis) {

    /** A stop step searches every move without restriction. */
    boolean isBlocked() {
        return kind == CandidateRotation.KIND_STOP;
    }

    /** A switch step searches only the moves that are not candidates. */
    boolean isRestricted() {
        return kind == CandidateRotation.KIND_SWITCH;
    }
}
