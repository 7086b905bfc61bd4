/*
 * A mutable holder that an open fills in step by step. Only plan is set by the constructor, so
 * lease, database, evaluator, status and failure start null, and both flags start false until they
 * are set.
 */
package JalbeVio.session;

import ApplicationFramework.content.ContentLease;
import JalbeVio.Endgame.Database.AbstractDatabase;
import JalbeVio.Endgame.Database.DatabaseStatus;

/**
 * What an endgame-database open built off the session lock: the directory lease, the database and
 * its evaluator, with the status and failure of the attempt.
 */
final class OpenResult {
    final DatabasePlan plan;
    ContentLease lease;
    AbstractDatabase database;
    PositionEvaluator evaluator;
    DatabaseStatus status;
    /** The database and evaluator are complete and may be published. */
    boolean opened;
    /** Closing a partial result failed; the pieces stay in the result. */
    boolean closeFailed;
    Throwable failure;

    OpenResult(final DatabasePlan plan) {
        this.plan = plan;
    }
}
