package JalbeVio.context.endgame;

import ApplicationFramework.sync.ClientEngine;
import ApplicationFramework.sync.FileKeeper;
import ApplicationFramework.sync.StreamingService;
import ApplicationFramework.sync.SyncEngine;
import ApplicationFramework.sync.SyncOutcome;
import ApplicationFramework.sync.SyncResult;
import ApplicationFramework.sync.SyncSession;

import CommonLibrary.Properties.paths.PathResolver;
import CommonLibrary.logging.DiagnosticLog;
import CommonLibrary.transfer.TransferEstimator;

import lombok.SneakyThrows;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Reusable, game-type-agnostic background endgame-database downloader.
 *
 * <p>Wraps a {@link RequestProcessor} with background execution,
 * cooperative cancellation, progress reporting, and event listener support.
 * Game-specific details are provided by
 * a {@link EndgameDatabaseDownloadSpec} implementation.
 *
 * <h3>Threading</h3>
 * <p>All background work runs on a single daemon thread managed by an
 * internal {@link ExecutorService}. The public {@link #startDownload}
 * method returns immediately. Listener notifications arrive on the
 * background thread.
 *
 * <h3>Configuration</h3>
 * <p>The downloader must be configured via {@link #configure(RequestProcessor, Path)} or
 * {@link #configure(RequestProcessor, Path, Path)} before downloads.
 *
 * @see EndgameDatabaseDownloadSpec
 * @see DownloadListener
 * @see RequestProcessor
 */
public class EndgameDatabaseDownloader {

    private final EndgameDatabaseDownloadSpec spec;
    private final ExecutorService executor;
    /**
     * Claimed by compareAndSet in startDownload and released there only if the task cannot be
     * submitted.
     */
    final AtomicBoolean running;
    private final AtomicBoolean cancelRequested;
    private final CopyOnWriteArrayList<DownloadListener> listeners;
    private final CopyOnWriteArrayList<DownloadResult> results;

    /**
     * Volatile because configure runs on the caller's thread while RequestFunction and
     * StreamingRequestHandler read this on the worker thread.
     */
    volatile RequestProcessor requestProcessor;
    private volatile Path endgamePath;
    private volatile Path tempPath;
    /**
     * Read by cancel and shutdown on other threads to abort or close the session of the running
     * batch.
     */
    volatile SyncSession activeSession;
    /**
     * Interrupted by cancel; null means there is no worker to interrupt.
     */
    volatile Thread workerThread;
    volatile DiagnosticLog logger;

    /**
     * Returns the per-file outcomes from the most recent
     * {@link #startDownload(List, Path)} call.
     *
     * @return an immutable list of results; empty if no download has run
     */
    public List<DownloadResult> getResults() {
        // Only failed targets are ever added, so an empty list also follows a fully successful
        // run. A call made mid-run may see a partial list.
        return List.copyOf(results);
    }

    public EndgameDatabaseDownloader(EndgameDatabaseDownloadSpec spec) {
        if (spec == null)
            throw new IllegalArgumentException("EndgameDatabaseDownloadSpec must not be null — instantiate one per GameType");
        this.spec = spec;
        // A single thread means queued tasks run one after another, never in parallel. The daemon
        // thread does not hold the JVM open.
        this.executor = Executors.newSingleThreadExecutor(new DaemonThreadFactory());
        this.running = new AtomicBoolean(false);
        this.cancelRequested = new AtomicBoolean(false);
        this.listeners = new CopyOnWriteArrayList<>();
        this.results = new CopyOnWriteArrayList<>();
    }

    /**
     * Creates a downloader with an initial listener.
     *
     * @param listener the initial listener, or {@code null}
     * @see #EndgameDatabaseDownloader(EndgameDatabaseDownloadSpec)
     */
    public EndgameDatabaseDownloader(EndgameDatabaseDownloadSpec spec, DownloadListener listener) {
        this(spec);
        addListener(listener);
    }

    /**
     * Returns the download specification for this downloader's game type.
     *
     * @return the spec
     */
    public EndgameDatabaseDownloadSpec getSpec() {
        return spec;
    }

    // -- Listener management ---------------------------------------------

    public void addListener(DownloadListener listener) {
        if (listener != null) {
            // Registering the same listener twice still yields one notification per event.
            listeners.addIfAbsent(listener);
        }
    }

    public void removeListener(DownloadListener listener) {
        if (listener != null) {
            listeners.remove(listener);
        }
    }

    /**
     * Clears all listeners and adds the given one (or none if {@code null}).
     */
    public void replaceListeners(DownloadListener listener) {
        listeners.clear();
        if (listener != null) {
            listeners.add(listener);
        }
    }

    /**
     * Sets the logger used for verbose download diagnostics.
     *
     * @param logger the logger, or {@code null} to disable verbose logging
     */
    public void setLogger(DiagnosticLog logger) {
        this.logger = logger;
    }

    // -- Configuration ---------------------------------------------------

    /**
     * Configures the downloader to use the same directory for installed
     * and temporary files.
     *
     * @param processor the request processor for network operations
     * @param endgameDir the directory of installed endgame databases
     * @see #configure(RequestProcessor, Path, Path)
     */
    public void configure(RequestProcessor processor, Path endgameDir) {
        // Temporary and installed files share one directory.
        configure(processor, endgameDir, endgameDir);
    }

    /**
     * Configures the downloader with the request processor and target directories.
     *
     * @param processor the request processor for network operations
     * @param endgameDir the directory of installed endgame databases
     * @param newFilesDir the directory for temp download files
     */
    public void configure(RequestProcessor processor, Path endgameDir,
                                 Path newFilesDir) {
        // These take effect for later calls. The paths are captured when a batch starts, but the
        // processor is read on each request, so changing it mid-batch switches processors.
        this.requestProcessor = processor;
        this.endgamePath = endgameDir;
        this.tempPath = newFilesDir;
    }

    /**
     * Returns whether downloads are currently in progress.
     *
     * @return {@code true} if a download sequence is running
     */
    public boolean isRunning() {
        return running.get();
    }

    // -- Utility methods -------------------------------------------------

    /**
     * Sums the content lengths of all targets.
     *
     * @param targets the endgame database targets
     * @return total content length across all targets
     */
    public static long totalBytes(List<EndgameDatabaseTarget> targets) {
        long total = 0;
        for (EndgameDatabaseTarget target : targets) {
            // An empty list gives 0.
            total += target.getContentLength();
        }
        return total;
    }

    /**
     * Resolves an endgame database target file name to a {@link Path} within the given base directory.
     *
     * @param targetName the endgame database target file name
     * @param basePath the base directory to resolve against
     * @return the resolved path
     */
    public static Path resolvePath(String targetName, Path basePath) {
        return PathResolver.resolve(targetName, basePath);
    }

    /**
     * Checks whether all files for the given target are present and have the
     * expected sizes in the given directory.
     *
     * @param target the endgame database target to check
     * @param directory the directory to check in, or {@code null}
     * @return {@code true} if all files are present with correct sizes
     */
    public boolean isUpToDate(EndgameDatabaseTarget target, Path directory) {
        // A missing or non-directory location counts as not up to date, so the target will be
        // downloaded.
        if (directory == null || !Files.isDirectory(directory)) {
            return false;
        }
        // A target with no file entries is always reported as up to date.
        for (EndgameDatabaseFile file : target.getFileEntries()) {
            Path resolved = directory.resolve(file.getFileName());
            try {
                if (!Files.isRegularFile(resolved)) {
                    return false;
                }
                long expectedSize = file.getSize();
                // Only sizes are compared, so a file with the right length but different content
                // passes.
                if (Files.size(resolved) != expectedSize) {
                    return false;
                }
            } catch (IOException e) {
                // An I/O failure, for example a file removed between the two checks, counts as not
                // up to date.
                return false;
            }
        }
        return true;
    }

    // -- Download sequence -----------------------------------------------

    /**
     * Starts downloading the given targets to the specified directory.
     * Only one download sequence can run at a time; subsequent calls
     * while {@link #isRunning()} is {@code true} complete with {@code false}.
     *
     * <p>Listener notifications arrive on the background thread.
     *
     * @param targets the endgame database targets to download
     * @param targetDir the directory to write files into
     * @return a {@link CompletableFuture} that completes with {@code true}
     *         if all targets were downloaded successfully, or {@code false}
     *         otherwise
     */
    public CompletableFuture<Boolean> startDownload(
            List<EndgameDatabaseTarget> targets, Path targetDir) {

        // Of concurrent callers only one wins. The others get false immediately and no listener
        // hears about it.
        if (!running.compareAndSet(false, true)) {
            return CompletableFuture.completedFuture(false);
        }
        // Reset only after winning the flag, so a pending cancel of a running batch is not cleared
        // by a rejected call.
        cancelRequested.set(false);

        CompletableFuture<Boolean> future = new CompletableFuture<>();
        try {
            // execute throws RejectedExecutionException after shutdown. Releasing running lets
            // later calls fail the same way instead of always returning false.
            executor.execute(new DownloadTask(this, targets, targetDir, future));
        } catch (RuntimeException e) {
            running.set(false);
            throw e;
        }
        return future;
    }

    // ==================================================================
    // Lifecycle
    // ==================================================================

    /**
     * Requests cancellation of the current download.
     *
     * <p>Sets the cancel flag, aborts the active session and interrupts
     * the worker thread.
     */
    public void cancel() {
        // A no-op when idle, so an early cancel leaves no stale flag behind.
        if (!running.get()) {
            return;
        }
        cancelRequested.set(true);
        // Copied locally because the worker's finally block may clear the field at any moment.
        SyncSession s = activeSession;
        if (s != null) {
            s.abort();
        }
        Thread wt = workerThread;
        if (wt != null) {
            wt.interrupt();
        }
    }

    /**
     * Shuts down the background executor.
     *
     * <p>If a download is active, it is canceled and the active session
     * is closed first.
     */
    public void shutdown() {
        cancel();
        // cancel() returns early when nothing is running, so the flag is set here unconditionally.
        cancelRequested.set(true);
        SyncSession s = activeSession;
        if (s != null) {
            // Closed after the abort in cancel() so that the session stops before its resources
            // are released.
            s.close();
        }
        // shutdownNow interrupts the worker. Any later startDownload then throws from execute.
        executor.shutdownNow();
    }

    // ==================================================================
    // Session lifecycle (background thread)
    // ==================================================================

    @SneakyThrows
    final boolean runDownloads(
            List<EndgameDatabaseTarget> targets, Path targetDir) {
        // Cleared per run so results describe only this call.
        results.clear();

        // The configuration is checked on the worker thread, so it shows up as onFailed rather
        // than as an exception. With an empty target list the failure carries a null target.
        if (requestProcessor == null
                || endgamePath == null || tempPath == null) {
            EndgameDatabaseTarget syntheticTarget =
                    targets.isEmpty() ? null : targets.getFirst();
            results.add(new DownloadResult(syntheticTarget,
                    SyncOutcome.UNKNOWN_ERROR));
            notifyFailed(syntheticTarget, "Download service not configured — call configure() before starting downloads");
            return false;
        }

        // With @SneakyThrows, an IOException here escapes undeclared, before any listener call or
        // session exists.
        Files.createDirectories(targetDir);

        // Sort targets smallest-first
        List<EndgameDatabaseTarget> sorted = new ArrayList<>(targets);
        // Sorting a copy leaves the caller's list untouched. The sort is stable, so equal lengths
        // keep their input order and small targets finish first.
        sorted.sort(Comparator.comparingLong(EndgameDatabaseTarget::getContentLength));

        // One session is used for the whole batch
        TransferEstimator estimator = new TransferEstimator();
        FileKeeper fileKeeper =
                new FileKeeper(endgamePath, tempPath);
        ClientEngine clientEngine = new ClientEngine(
                new RequestFunction(this));
        StreamingService handler = new StreamingRequestHandler(this);
        SyncEngine syncEngine = new SyncEngine(
                handler, spec.getSyncVersion());
        SyncSession session = new SyncSession(
                fileKeeper, clientEngine, syncEngine,
                estimator, logger);
        // Published before the try so cancel can abort it. try-with-resources closes it on every
        // exit, including the early cancel returns.
        activeSession = session;
        try (session) {
            boolean allSuccess = true;

            for (EndgameDatabaseTarget target : sorted) {
                // Cancellation is only checked between targets, including before the first one.
                if (cancelRequested.get()) {
                    notifyCancelled();
                    return false;
                }

                // An exception thrown by a listener here or below ends the whole batch, because
                // only the sync call is guarded.
                notifyStarted(target);
                ProgressBridge progressBridge =
                        new ProgressBridge(this, target);

                SyncResult result;
                try {
                    result = session.sync(
                            spec.getSyncVersion(),
                            List.of(spec
                                    .getGameTypeCode()),
                            target.getManifest(),
                            progressBridge,
                            targetDir);
                } catch (RuntimeException e) {
                    // An aborted or interrupted session usually surfaces as an exception. It is
                    // reported as a cancel, and onFailed is not called, as the listener contract
                    // requires.
                    if (cancelRequested.get()) {
                        notifyCancelled();
                        return false;
                    }
                    logMessage("Endgame DB sync threw for "
                            + target.getTargetName() + ": " + e);
                    results.add(new DownloadResult(target,
                            SyncOutcome.UNKNOWN_ERROR));
                    notifyFailed(target, e.getMessage());
                    allSuccess = false;
                    // One failed target does not stop the batch; the remaining targets are still
                    // tried.
                    continue;
                }

                // A cancel noticed after sync returns wins over the outcome, even COMPLETED, so
                // that target gets no onCompleted.
                if (cancelRequested.get()
                        || result.getOutcome()
                        == SyncOutcome.CANCELLED) {
                    notifyCancelled();
                    return false;
                }

                SyncOutcome outcome = result.getOutcome();
                // ALREADY_CURRENT counts as success and is not recorded in results.
                if (outcome == SyncOutcome.COMPLETED
                        || outcome
                        == SyncOutcome.ALREADY_CURRENT) {
                    notifyCompleted(target);
                } else {
                    logMessage(
                            "Endgame DB sync for "
                                    + target.getTargetName()
                                    + " ended with outcome "
                                    + outcome);
                    results.add(
                            new DownloadResult(target, outcome));
                    notifyFailed(target,
                            outcome.getMessage());
                    allSuccess = false;
                }
            }

            // Fires only when every target succeeded; an empty target list also counts as success.
            if (allSuccess) {
                notifyBatchCompleted();
            }
            return allSuccess;
        } finally {
            // Cleared only if the field still holds this session, so a newer session's reference
            // is not lost.
            if (activeSession == session) {
                activeSession = null;
            }
        }
    }

    // ==================================================================
    // Listener notifications (all fire on background thread)
    // ==================================================================

    private void notifyStarted(EndgameDatabaseTarget target) {
        // Listeners run on the worker thread in registration order.
        for (DownloadListener listener : listeners) {
            listener.onStarted(target);
        }
    }

    /**
     * Forwards download progress to listeners.
     *
     * <p>The {@code currentFile} index and the weighted percent are
     * always reported as 0.
     */
    void notifyProgress(EndgameDatabaseTarget target,
                                      long bytesTransferred, long totalBytes) {
        for (DownloadListener listener : listeners) {
            listener.onProgress(target, bytesTransferred,
                    totalBytes, 0, 0);
        }
    }

    private void notifyCompleted(EndgameDatabaseTarget target) {
        for (DownloadListener listener : listeners) {
            listener.onCompleted(target);
        }
    }

    private void notifyFailed(
            EndgameDatabaseTarget target, String error) {
        for (DownloadListener listener : listeners) {
            listener.onFailed(target, error);
        }
    }

    private void notifyBatchCompleted() {
        for (DownloadListener listener : listeners) {
            listener.onBatchCompleted();
        }
    }

    private void notifyCancelled() {
        for (DownloadListener listener : listeners) {
            listener.onCancelled();
        }
    }

    private void logMessage(String msg) {
        // Read once so setLogger(null) between the check and the write cannot cause a
        // NullPointerException.
        DiagnosticLog l = logger;
        if (l != null) {
            l.write(msg);
        }
    }
}
