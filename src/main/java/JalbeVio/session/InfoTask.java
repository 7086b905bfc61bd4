/*
 * Captures an analysis result and the engine's chosen move at creation, so
 * controller.applyWdlOverride can run later, on the thread the task is posted to, with those fixed
 * values.
 */
package JalbeVio.session;

import JalbeVio.Engine.evaluation.AnalysisResult;

/**
 * Applies the WDL override to an engine's chosen move on the event thread.
 */
final class InfoTask implements Runnable {
    private final EngineController controller;
    private final AnalysisResult result;
    private final String engineMove;

    InfoTask(EngineController controller, AnalysisResult result, String engineMove) {
        this.controller = controller;
        this.result = result;
        this.engineMove = engineMove;
    }

    @Override
    public void run() {
        controller.applyWdlOverride(result, engineMove);
    }
}
