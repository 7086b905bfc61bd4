package JalbeVio.session;

/**
 * Drains the pending result again when a newer result arrived while the
 * listeners were processing the earlier one.
 */
final class RedispatchTask implements Runnable {
    final EngineController2 controller;

    RedispatchTask(final EngineController2 controller) {
        this.controller = controller;
    }

    /**
     * Same drain as PendingDispatchTask, but queued from drainPending instead of onAnalysis.
     */
    @Override public void run() { this.controller.drainPending(); }
}
