// Stands in for outside code (CommonLibrary): a progress listener that keeps the latest progress and message.
package CommonLibrary.progress;

import CommonLibrary.Progress.ProgressListener;

public class DefaultProgressListener implements ProgressListener {

    private volatile int progress;
    private volatile String message;

    @Override
    public void onProgress(int percent) {
        progress = percent;
    }

    @Override
    public void onMessage(String message, boolean newPhase) {
        this.message = message;
        if (newPhase) {
            progress = 0;
        }
    }

    public int getProgress() {
        return progress;
    }

    public String getMessage() {
        return message;
    }
}
