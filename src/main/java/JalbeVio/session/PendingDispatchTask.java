package JalbeVio.session;

/**
 * Drains the pending result on the game-executor thread. Queued by
 * {@link EngineController2#onAnalysis}.
 */
final class PendingDispatchTask implements Runnable {
    final EngineController2 controller;

    PendingDispatchTask(final EngineController2 controller) {
        this.controller = controller;
    }

    /**
     * Runs on the executor, where drainPending delivers the pending result.
     */
    @Override public void run() { this.controller.drainPending(); }
}
