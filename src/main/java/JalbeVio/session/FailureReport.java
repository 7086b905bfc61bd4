/*
 * Carries the engine and the throwable that stopped it inside a Runnable, so
 * controller.handleFailure runs on the thread the task is posted to, not on the thread that saw
 * the failure.
 */
package JalbeVio.session;

import JalbeVio.Engine.OpeningBookEngine;

/**
 * Brings a failed engine conversation to the event thread, where the engine is replaced.
 */
final class FailureReport implements Runnable {
    private final EngineController controller;
    private final OpeningBookEngine engine;
    private final Throwable failure;

    FailureReport(EngineController controller, OpeningBookEngine engine, Throwable failure) {
        this.controller = controller;
        this.engine = engine;
        this.failure = failure;
    }

    @Override
    public void run() {
        controller.handleFailure(engine, failure);
    }
}
