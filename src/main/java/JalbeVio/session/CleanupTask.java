/*
 * Stops the session's live engine, then marks analysis cancelled in a finally block so the mark
 * happens even if stopping throws.
 */
package JalbeVio.session;

/**
 * 释放会话的引擎句柄，随后无论成败都标记分析已取消。
 */
final class CleanupTask implements Runnable {

    private final BoardGameSession owner;

    CleanupTask(BoardGameSession owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        try {
            owner.engineController.stopLiveEngine();
        } finally {
            owner.markAnalysisCancelled();
        }
    }
}
