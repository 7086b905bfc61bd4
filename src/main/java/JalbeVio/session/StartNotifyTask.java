package JalbeVio.session;

import JalbeVio.Engine.SearchListener;

/**
 * Fires {@link SearchListener#flush()} to every registered engine
 * listener and then {@link EngineController2#confirmPlay()}.
 */
final class StartNotifyTask implements Runnable {
    final EngineController2 controller;

    StartNotifyTask(final EngineController2 controller) {
        this.controller = controller;
    }

    @Override public void run() {
        try {
            for (final SearchListener l : this.controller.engineListeners) l.flush();
        } finally {
            this.controller.confirmPlay();
        }
    }
}
