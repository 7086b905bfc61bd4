/*
 * One bridge is made per target, so each progress report is tagged with its target. Byte counts go
 * to notifyProgress unchanged, on whatever thread the sync session calls from.
 */
package JalbeVio.context.endgame;

import ApplicationFramework.sync.SyncProgress;

/**
 * Passes a sync session's progress for one target on to the downloader's listeners.
 */
final class ProgressBridge implements SyncProgress {
    private final EndgameDatabaseDownloader downloader;
    private final EndgameDatabaseTarget target;

    ProgressBridge(EndgameDatabaseDownloader downloader, EndgameDatabaseTarget target) {
        this.downloader = downloader;
        this.target = target;
    }

    @Override
    public void onProgress(long bytesTransferred, long totalBytes) {
        downloader.notifyProgress(target, bytesTransferred, totalBytes);
    }
}
