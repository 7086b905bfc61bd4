/*
 * Resources are torn down in a fixed order: the engine lease's engines are reset and closed, the
 * evaluator shut down, the database closed, then the content lease released. Each step returns its
 * failure at once, leaving later resources for the next closeAll call. The session lease is never
 * cleared, so every call repeats resetEngine and closeEngines. The lease-only constructor leaves
 * evaluator, database, lease and path null and sets preclosed. isOpen, isSettled and status read
 * the lease's retained state.
 */
package JalbeVio.session;

import ApplicationFramework.content.ContentLease;
import JalbeVio.Endgame.Database.AbstractDatabase;

import java.io.IOException;
import java.nio.file.Path;

/**
 * 初始化中途失败时，按顺序关闭已拥有的资源。
 * <p>已成功关闭的字段会被清空，故失败后再次调用 {@link #closeAll()} 只处理余下的资源。
 * 数据库关闭失败时置位 {@link #failed}。
 */
final class ResourceCloser {

    private final EngineLease session;
    private final boolean fullInit;
    private final boolean preclosed;
    boolean failed;
    PositionEvaluator closeable;
    AbstractDatabase database;
    ContentLease lease;
    Path path;

    /** 全量路径：各项资源均已交接。 */
    ResourceCloser(EngineLease session, boolean preclosed,
                   PositionEvaluator closeable, AbstractDatabase database,
                   ContentLease lease, Path path) {
        this.session = session;
        this.fullInit = true;
        this.preclosed = preclosed;
        this.closeable = closeable;
        this.database = database;
        this.lease = lease;
        this.path = path;
    }

    /** 只持有会话租约的路径。 */
    ResourceCloser(EngineLease session) {
        this.session = session;
        this.fullInit = false;
        this.preclosed = true;
    }

    /** 会话租约存在且仍被持有时为真。 */
    final boolean isOpen() {
        return session != null && session.isRetained();
    }

    /** 预先关闭或会话租约仍被持有时为真。 */
    final boolean isSettled() {
        return preclosed || isOpen();
    }

    /** 当前关闭状态的快照。 */
    final ReloadResult status() {
        // sessionOpen only reports that a lease object exists; readOpen further requires it to be
        // retained.
        boolean sessionOpen = session != null;
        boolean readOpen = isOpen();
        return new ReloadResult(fullInit, sessionOpen, readOpen);
    }

    /**
     * 依次关闭已拥有的资源，返回第一个失败；全部成功时返回 {@code null}。
     */
    final Throwable closeAll() {
        if (session != null) {
            try {
                session.resetEngine();
                session.closeEngines();
            } catch (Throwable e) {
                return e;
            }
        }
        PositionEvaluator c = closeable;
        if (c != null) {
            try {
                c.shutdown();
            } catch (Throwable e) {
                return e;
            }
            closeable = null;
        }
        AbstractDatabase d = database;
        if (d != null) {
            try {
                d.close();
            } catch (Throwable e) {
                // 记录数据库关闭失败。
                failed = true;
                return e;
            }
            database = null;
        }
        ContentLease owned = lease;
        // With no lease, path is still cleared, so every successful pass leaves path null.
        if (owned == null) {
            path = null;
            return null;
        }
        try {
            owned.close();
        } catch (IOException e) {
            return new IllegalStateException(
                    "Unable to release the endgame-database content lease", e);
        }
        lease = null;
        path = null;
        return null;
    }
}
