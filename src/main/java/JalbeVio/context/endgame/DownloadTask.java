/*
 * Runs one batch of endgame targets through the downloader and reports the outcome through a
 * future. The future holds the boolean from runDownloads, or whatever that call threw. The finally
 * block resets the downloader's worker and running state even when the download throws.
 */
package JalbeVio.context.endgame;

import java.nio.file.Path;
import java.util.List;
import java.util.concurrent.CompletableFuture;

/**
 * One download batch on the downloader's worker thread. The worker is published so cancel can
 * interrupt it; afterwards the running flag is released before the future completes, so a caller
 * reacting to the result may start the next batch.
 */
final class DownloadTask implements Runnable {
    private final EndgameDatabaseDownloader downloader;
    private final List<EndgameDatabaseTarget> targets;
    private final Path targetDir;
    private final CompletableFuture<Boolean> future;

    DownloadTask(EndgameDatabaseDownloader downloader, List<EndgameDatabaseTarget> targets,
                 Path targetDir, CompletableFuture<Boolean> future) {
        this.downloader = downloader;
        this.targets = targets;
        this.targetDir = targetDir;
        this.future = future;
    }

    @Override
    public void run() {
        // Published before the download starts, so a cancel issued during it can reach this
        // thread.
        downloader.workerThread = Thread.currentThread();
        boolean success = false;
        Throwable failure = null;
        try {
            success = downloader.runDownloads(targets, targetDir);
        } catch (Throwable t) {
            failure = t;
        } finally {
            downloader.workerThread = null;
            // A cancel may have interrupted this pooled thread; the next batch starts clean.
            Thread.interrupted();
            downloader.running.set(false);
        }
        // A failure takes precedence; in that case success is still false because runDownloads
        // never returned.
        if (failure != null) {
            future.completeExceptionally(failure);
        } else {
            future.complete(success);
        }
    }
}
