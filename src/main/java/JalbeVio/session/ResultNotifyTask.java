/*
 * Runs on the game executor after EngineController2.receiveInfo queues it, passing one analysis
 * result to each engine listener.
 */
package JalbeVio.session;

import JalbeVio.Engine.SearchListener;
import JalbeVio.Engine.evaluation.AnalysisResult;

/**
 * Fires {@link SearchListener#receiveInfo(AnalysisResult)} to every registered
 * engine listener, then calls {@link EngineController2#confirmPlay()}.
 */
final class ResultNotifyTask implements Runnable {
    private final AnalysisResult result;
    final EngineController2 controller;

    ResultNotifyTask(final EngineController2 controller, final AnalysisResult result) {
        this.controller = controller;
        this.result = result;
    }

    @Override public void run() {
        try {
            for (final SearchListener l : this.controller.engineListeners) l.receiveInfo(this.result);
        } finally {
            // Runs in finally, so a pending play record is still confirmed and cleared if a
            // listener throws.
            this.controller.confirmPlay();
        }
    }
}
