package JalbeVio.context.endgame;

import ApplicationFramework.sync.SyncOutcome;

/**
 * The outcome of one target that did not download: the target (null when the downloader was not
 * configured and there was no target) and the sync outcome.
 */
public record DownloadResult(EndgameDatabaseTarget target, SyncOutcome outcome) {
}
