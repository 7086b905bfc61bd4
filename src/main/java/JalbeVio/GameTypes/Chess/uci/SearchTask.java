/*
 * Runs one search on the worker, then, holding the engine's params lock, starts the controller's
 * search for the stored position and engine name only if the engine's pending params are still
 * this task's params object.
 */
package JalbeVio.GameTypes.Chess.uci;

import JalbeVio.Engine.SearchParams;
import JalbeVio.GameTypes.Chess.bitboard.BitboardPosition;

// Выполняет поиск и передает результат, только если параметры поиска все еще актуальны.
final class SearchTask implements Runnable {

    final UciEngine engine;
    private final SearchWorker worker;
    private final SearchParams params;
    private final EngineController controller;
    private final BitboardPosition position;
    private final String engineName;

    SearchTask(
            UciEngine engine,
            SearchWorker worker,
            SearchParams params,
            EngineController controller,
            BitboardPosition position,
            String engineName
    ) {
        this.engine = engine;
        this.worker = worker;
        this.params = params;
        this.controller = controller;
        this.position = position;
        this.engineName = engineName;
    }

    @Override
    public void run() {
        worker.search(params);
        synchronized (engine.paramsLock) {
            // The check compares identity, so any newer params object set in the meantime stops
            // the start, even one with equal values.
            if (engine.pendingParams == params) {
                controller.startSearch(position, engineName);
            }
        }
    }
}
