/*
 * Records the game record, line name and session revision that were current when the move was
 * scheduled. When run, it compares all three with the live cursor and session, and asks for the
 * engine's move only if every one of them still matches.
 */
package JalbeVio.session;

import JalbeVio.GameRecord.metadata.GameRecordBase;
import JalbeVio.model.GameCursor;

/**
 * Asks the engine for its reply once the application runs the scheduled move, unless another
 * game or line became current or the game tree changed since the move was scheduled.
 */
final class MoveTask implements Runnable {
    private final BoardGameSession owner;
    private final GameRecordBase tree;
    private final String variationName;
    private final long submissionRevision;

    MoveTask(final BoardGameSession owner, final GameRecordBase tree,
             final String variationName, final long submissionRevision) {
        this.owner = owner;
        this.tree = tree;
        this.variationName = variationName;
        this.submissionRevision = submissionRevision;
    }

    @Override
    public void run() {
        final GameCursor cursor = owner.getCursor();
        // Identity comparison: the reply belongs to the record object it was scheduled for.
        if (cursor.variations != tree || !variationName.equals(cursor.variationName)
                || owner.getRevision() != submissionRevision) {
            // Any mismatch, such as a different record, another line or a changed revision, drops
            // the request without a message.
            return;
        }
        owner.requestEngineMove();
    }
}
