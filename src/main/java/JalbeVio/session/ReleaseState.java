/*
 * Mutable fields for one release pass: only the engine is fixed at construction, status starts at
 * SUCCESS, flags start false and references null.
 */
package JalbeVio.session;

import ApplicationFramework.content.ContentLease;
import JalbeVio.Engine.OpeningBookEngine;
import JalbeVio.Endgame.Database.AbstractDatabase;
import JalbeVio.Endgame.Database.DatabaseStatus;

/**
 * 一轮释放过程的可变状态。
 */
final class ReleaseState {

    final OpeningBookEngine engine;
    DatabaseStatus status = DatabaseStatus.SUCCESS;
    boolean closing;
    boolean failed;
    Throwable error;
    PositionEvaluator evaluator;
    AbstractDatabase database;
    ContentLease lease;

    ReleaseState(OpeningBookEngine engine) {
        this.engine = engine;
    }
}
