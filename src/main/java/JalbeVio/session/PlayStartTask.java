/*
 * Runs on the game executor after EngineController2.sendText queues it. It forwards the engine
 * name to every engine listener and, in play mode, marks a record as pending, so that a later
 * confirmPlay fires onPlayConfirmed.
 */
package JalbeVio.session;

import JalbeVio.AppMode;
import JalbeVio.Engine.SearchListener;
import JalbeVio.Settings.BoardGameSettings;
import JalbeVio.model.HistoryListener;

/**
 * Fires {@link SearchListener#sendText(String)} and, in PLAY mode only,
 * sets the controller's pending-record flag and notifies
 * {@link HistoryListener#onPlayStarted()}.
 */
class PlayStartTask implements Runnable {
    private final String engineName;
    private final BoardGameSettings settings;
    final EngineController2 controller;

    public PlayStartTask(final EngineController2 controller, final BoardGameSettings settings, final String engineName) {
        this.controller = controller;
        this.settings = settings;
        this.engineName = engineName;
    }

    @Override
    public void run() {
        for (final SearchListener l : this.controller.engineListeners) l.sendText(this.engineName);
        // The mode is read when the task runs, not when it was queued. In any other mode
        // recordPending is left as it was.
        if (this.settings.MODE.get() == AppMode.PLAY) {
            this.controller.recordPending = true;
            for (final HistoryListener l : this.controller.saveListeners) l.onPlayStarted();
        }
    }
}
