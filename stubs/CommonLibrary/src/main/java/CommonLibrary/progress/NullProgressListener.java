// Stands in for outside code (CommonLibrary): a progress listener that ignores all reports.
package CommonLibrary.progress;

import CommonLibrary.Progress.ProgressListener;

public class NullProgressListener implements ProgressListener {

    @Override
    public void onProgress(int percent) {
    }

    @Override
    public void onMessage(String message, boolean newPhase) {
    }
}
