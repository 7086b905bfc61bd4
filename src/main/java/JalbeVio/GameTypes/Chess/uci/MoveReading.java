/*
 * Immutable reading of one root move. The two static helpers put centipawn and mate scores on one
 * long scale, and isLost reads only the mate flag and the sign of the stored score.
 */
package JalbeVio.GameTypes.Chess.uci;

/**
 * What the search has said so far about one root move: its score on one scale for centipawns and
 * mates, whether that score is a loss, and how deep the line went.
 */
final class MoveReading {

    /** Mate scores lie beyond every centipawn score; a nearer mate scores further out. */
    private static final long MATE_SCORE = 1_000_000L;

    private final String move;
    private final long score;
    private final boolean hasScore;
    private final boolean mate;
    private final int depth;

    MoveReading(String move, long score, boolean hasScore, boolean mate, int depth) {
        this.move = move;
        this.score = score;
        this.hasScore = hasScore;
        this.mate = mate;
        this.depth = depth;
    }

    /**
     * The value is only widened, so 35 cp stays 35. That is far below any mate score, which is at
     * least 1,000,000 minus the mate distance.
     */
    static long centipawnScore(int cp) {
        return cp;
    }

    /**
     * Mate in 3 gives 999,997; mate in -2 (being mated in two) gives -999,998; mate 0, the side to
     * move is mated, gives -1,000,000.
     */
    static long mateScore(int mateIn) {
        if (mateIn > 0) {
            return MATE_SCORE - mateIn;
        }
        return -MATE_SCORE - mateIn;
    }

    String getMove() {
        return move;
    }

    long score() {
        return score;
    }

    boolean hasScore() {
        return hasScore;
    }

    /** A mate score against the move's side. */
    boolean isLost() {
        // A large negative centipawn score is never lost, because the mate flag must also be set.
        // Without a score the result is always false.
        return hasScore && mate && score < 0;
    }

    /** The depth the move's line has reached. */
    int depth() {
        return depth;
    }
}
