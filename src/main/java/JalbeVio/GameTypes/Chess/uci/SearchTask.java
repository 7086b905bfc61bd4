package JalbeVio.GameTypes.Chess.uci;

import JalbeVio.Engine.SearchParams;
import JalbeVio.GameTypes.Chess.bitboard.BitboardPosition;

// Выполняет поиск и передает результат, только если параметры поиска все еще актуальны.
final class SearchTask implements Runnable {

    final UciEngine session;
    private final SearchWorker worker;
    private final SearchParams token;
    private final EngineController command;
    private final BitboardPosition position;
    private final String label;

    SearchTask(
            UciEngine session,
            SearchWorker worker,
            SearchParams token,
            EngineController command,
            BitboardPosition position,
            String label
    ) {
        this.session = session;
        this.worker = worker;
        this.token = token;
        this.command = command;
        this.position = position;
        this.label = label;
    }

    @Override
    public void run() {
        worker.search(token);
        // The reference check runs under paramsLock, so a search whose params were replaced after
        // it started finishes but sends nothing.
        synchronized (session.paramsLock) {
            if (session.pendingParams == token) {
                command.startSearch(position, label);
            }
        }
    }
}
