/*
 * Wraps one best-move line; run hands it unchanged to the session's onBestMove, on whatever thread
 * executes the task.
 */
package JalbeVio.GameTypes.Chess.uci;

/**
 * Hands one best move to the session on the rotation executor, off the polling thread.
 */
final class SearchRunnable implements Runnable {

    private final SearchSession session;
    private final String output;

    SearchRunnable(SearchSession session, String output) {
        this.session = session;
        this.output = output;
    }

    @Override
    public void run() {
        session.onBestMove(output);
    }
}
