/*
 * Callback taking a database status and whether the query was cancelled.
 */
package JalbeVio.session;

import JalbeVio.Endgame.Database.DatabaseStatus;

/**
 * 接收一次库查询的结果。
 */
public interface ResultListener {

    void onResult(DatabaseStatus answer, boolean cancelled);
}
