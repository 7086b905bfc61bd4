package JalbeVio.session;

import ApplicationFramework.content.ContentLease;
import JalbeVio.AppMode;
import JalbeVio.Endgame.Database.AbstractDatabase;
import JalbeVio.Endgame.Database.DatabaseStatus;
import JalbeVio.Endgame.files.Options;
import JalbeVio.Engine.BaseEngine;
import JalbeVio.Engine.EngineFactory;
import JalbeVio.GameTypes.Chess.uci.EngineSetup;
import JalbeVio.Engine.ListenerList;
import JalbeVio.Engine.MissingPreAnalysisContentException;
import JalbeVio.Engine.NullEngineFactory;
import JalbeVio.Engine.OpeningBookEngine;
import JalbeVio.Engine.PlayFlags;
import JalbeVio.Engine.SearchListener;
import JalbeVio.Engine.SearchParams;
import JalbeVio.Engine.evaluation.AnalysisResult;
import JalbeVio.Engine.evaluation.MoveEntry;
import JalbeVio.Engine.evaluation.MoveSelector;
import JalbeVio.Engine.limits.SearchLimit;
import JalbeVio.Engine.limits.SkillLevel;
import JalbeVio.Engine.search.ThreadStats;
import JalbeVio.GameRecord.Move.AmbiguousMoveException;
import JalbeVio.GameRecord.Move.IllegalMoveException;
import JalbeVio.GameRecord.Move.Move;
import JalbeVio.GameRecord.Position.GamePosition;
import JalbeVio.GameRecord.notation.MoveFormatter;
import JalbeVio.GameTypes.GameType;
import JalbeVio.OpeningBook.OpeningPolicy;
import JalbeVio.Settings.BoardGameLocalization;
import JalbeVio.Settings.BoardGameSettings;
import JalbeVio.Settings.GameSettings;
import JalbeVio.model.PositionListener;
import JalbeVio.context.GameExecutor;
import CommonLibrary.Properties.Property;
import CommonLibrary.Properties.PropertyChange;
import CommonLibrary.Properties.PropertyListener;
import CommonLibrary.logging.Log;

import java.io.IOException;
import java.nio.file.Path;
import java.util.List;
import java.util.Locale;

/**
 * Owns the engine lifecycle: builds the search engine, reacts to engine setting changes, dispatches
 * analysis requests and applies WDL overrides in PLAY mode. Lifecycle state is guarded by {@link #lock}.
 */
public class EngineController implements SearchListener, PositionListener, PropertyListener {

    static final String captureWaitFailedMessage =
            "The engine build could not wait for its capture on the event thread; it captures now";
    static final String workerRefusedMessage = "The model worker refused the engine work; it runs on this thread";
    static final String installFailedMessage =
            "The built engine could not be installed on the event thread; it is closed";
    static final String closeUninstalledMessage = "Unable to close an engine that was not installed";
    static final String optionsReturnFailedMessage =
            "The engine could not come back to the event thread after its options; it is closed";
    static final String conversationFailedMessage =
            "The engine failed a conversation on the model worker; it is replaced";
    static final String conversationReturnFailedMessage =
            "The engine's failed conversation could not reach the event thread; it is not replaced";

    private final BoardGameSession host;
    private final EngineContext context;
    private final BoardGameSettings settings;
    private final BoardGameLocalization localization;
    private final GameSettings paths;
    private Options options;
    private OpeningBookEngine liveEngine;
    private final ListenerList listeners;
    private AbstractDatabase database;

    // ----------------------------------------------------------------------------------
    //  Engine lifecycle state — guarded by the monitor below
    // ----------------------------------------------------------------------------------

    private final Object lock = new Object();
    // Engine lent out to a detached analysis.
    private JalbeVio.Engine.OpeningBookEngine leasedEngine;
    private volatile boolean engineReady;
    private volatile boolean updatingEngineSetting;

    // Content lease held by the installed engine.
    private ContentLease contentLease;
    private boolean shutDown;
    // Incremented whenever a pending build is superseded.
    private long generation;
    // A build was requested and not yet installed.
    private boolean pending;
    private boolean startScheduled;
    private boolean forcePending;
    private boolean suspended;
    private volatile boolean pausedByUser;
    // A build was requested while paused by the user.
    private boolean pendingRestore;

    private final java.util.ArrayList<JalbeVio.Engine.OpeningBookEngine> retiredEngines = new java.util.ArrayList<>();

    // Tasks deferred until no build is pending, the controller is not suspended and no engine is lent out.
    private final java.util.ArrayList<Runnable> deferredTasks = new java.util.ArrayList<>();

    // Engine lent out to set a search hook on the model worker.
    private JalbeVio.Engine.OpeningBookEngine detachedEngine;

    // Close policy captured at shutdown for engines that come back later.
    private boolean releaseOnClose = true;

    private JalbeVio.Engine.OpeningBookEngine lastDetached;
    private DetachKey lastDetachedKey;

    // Number of search-hook borrows in progress.
    private int leaseCount;

    // Serial of the last dispatched analysis request.
    private long requestSerial;

    private boolean moveSelected;
    private boolean pendingFallback;
    // The search was stopped (by the session or by a newer request); its result is not played.
    private volatile boolean searchStopped;

    // ----------------------------------------------------------------------------------

    /** Serializes the conversations with the engines. */
    private final Object engineLock = new Object();

    // Setting values captured by snapshotSettings().
    private volatile String cachedEngine;
    private volatile int cachedThreads;
    private volatile int cachedHashMb;

    // Status of the last installed engine build.
    private volatile DatabaseStatus lastStatus = DatabaseStatus.SUCCESS;

    /**
     * Creates the controller and registers it as a position listener of the game view.
     */
    public EngineController(BoardGameSession host, EngineContext context) {
        this.host = host;
        this.context = context;
        this.settings = context.getSettings();
        this.localization = context.getLocalization();
        this.paths = context.getPaths();

        this.host.getEngineEvents().addPositionListener(this);

        listeners = new ListenerList();
        engineReady = false;
    }

    /**
     * Attaches the given options and the host's endgame database, then starts the engine.
     */
    public boolean attach(Options options) {
        try {
            synchronized (lock) {
                if (shutDown) {
                    return false;
                }
                assert !engineReady;
                this.options = options;
                this.database = host.getEndgameDatabase();
                watchSettings();
                snapshotSettings();
                return startEngineNow(false);
            }
        } finally {
            drainDeferred();
        }
    }

    /** Prepares the first engine build; null after shutdown or while the engine is leased. */
    StartupEngineHolder prepareStart() {
        synchronized (lock) {
            if (shutDown || leasedEngine != null) {
                return null;
            }
            watchSettings();
            snapshotSettings();
            if (pausedByUser) {
                pendingRestore = true;
                return new StartupEngineHolder(this, null);
            }
            retireCurrent();
            BuildRequest request = buildRequest(true);
            return new StartupEngineHolder(this, request);
        }
    }

    private void watchSettings() {
        settings.TRANSPOSITION_SIZE_MB.addListener(this);
        settings.NUMBER_OF_SEARCH_THREADS.addListener(this);
        settings.ENGINE.addListener(this);
    }

    /** Requests a new engine build. */
    public boolean requestEngine() {
        return requestStart(false);
    }

    /** Requests an engine build, on the model worker when the task runner is running. A forced request is reportable. */
    boolean requestStart(boolean forceRestart) {
        // Without a running task runner the engine is built on this thread.
        if (!context.getTaskRunner().isRunning()) {
            try {
                synchronized (lock) {
                    return startEngineNow(forceRestart);
                }
            } finally {
                drainDeferred();
            }
        }
        boolean accepted;
        boolean schedule;
        synchronized (lock) {
            if (shutDown || leasedEngine != null) {
                accepted = false;
                schedule = false;
            } else {
                accepted = true;
                if (pausedByUser) {
                    pendingRestore = true;
                    schedule = false;
                } else {
                    retireCurrent();
                    forcePending = forcePending || forceRestart;
                    schedule = !startScheduled;
                    startScheduled = true;
                }
            }
        }
        if (!accepted) {
            if (forceRestart) {
                reportStatus(lastStatus);
            }
            return false;
        }
        if (schedule) {
            scheduleCapture();
        }
        return true;
    }

    /**
     * Caller holds the lock. A refusal is reported only for a forced request, using the status of
     * the last installed build, because no new build will report anything.
     */
    private boolean startEngineNow(boolean forceRestart) {
        if (shutDown || leasedEngine != null) {
            if (forceRestart) {
                reportStatus(lastStatus);
            }
            return false;
        }
        if (pausedByUser) {
            pendingRestore = true;
            return false;
        }
        retireCurrent();
        // The build runs here, under the lock, so no later request can make it stale before
        // commitBuild checks it.
        BuildState built = buildEngineSafely(buildRequest(forceRestart));
        return commitBuild(built) && built.ready;
    }

    /** Retires the live engine and any detached engine, increments the generation, and marks a build pending. */
    private void retireCurrent() {
        // Incrementing the generation makes every build already in flight stale. isStale and
        // commitBuild compare it, so an older build is never installed over a newer request.
        engineReady = false;
        retireLiveEngine();
        retireDetached();
        generation++;
        // Pending also holds back runOrDefer tasks until commitBuild clears it.
        pending = true;
    }

    /** Moves the live engine to the retired engines. */
    private void retireLiveEngine() {
        JalbeVio.Engine.OpeningBookEngine retired = liveEngine;
        liveEngine = null;
        if (retired != null) {
            retiredEngines.add(retired);
        }
    }

    private void retireDetached() {
        JalbeVio.Engine.OpeningBookEngine retired = detachedEngine;
        detachedEngine = null;
        if (retired != null) {
            retiredEngines.add(retired);
        }
    }

    /** Captures the current build inputs, taking over the retired engines and the content lease. */
    private BuildRequest buildRequest(boolean reportable) {
        // The request takes over the retired engines and the content lease and clears them here,
        // so each one is closed or released by exactly one build.
        AbstractDatabase db = host.getEndgameDatabase();
        Options options = db != null ? db.getFilter() : Options.none;
        String engineName = settings.ENGINE.getString();
        int threads = settings.NUMBER_OF_SEARCH_THREADS.getValue();
        int hashMb = settings.TRANSPOSITION_SIZE_MB.getValue();
        Path enginePath = paths.enginesSetupFile();
        AppMode mode = settings.MODE.getValue();
        java.util.List<JalbeVio.Engine.OpeningBookEngine> retired = java.util.List.copyOf(retiredEngines);
        retiredEngines.clear();
        ContentLease lease = contentLease;
        contentLease = null;
        return new BuildRequest(generation, engineName, threads, hashMb, db, options, enginePath, mode, retired, lease, reportable);
    }

    /** Posts the capture of the build request to the event thread. */
    private void scheduleCapture() {
        CaptureTask task = new CaptureTask(this);
        GameExecutor executor = context.getExecutor();
        try {
            executor.post(task);
        } catch (RuntimeException exception) {
            logError(captureWaitFailedMessage, exception);
            task.run();
        }
    }

    /** Captures a pending request and hands its build to the model worker. */
    final void scheduleBuild() {
        BuildRequest request = null;
        synchronized (lock) {
            startScheduled = false;
            if (pending && !shutDown && leasedEngine == null) {
                request = buildRequest(forcePending);
            }
            forcePending = false;
        }
        if (request == null) {
            return;
        }
        postToWorker(new BuildTask(this, request));
    }

    /** Runs the task on the model worker, or on this thread when the worker refuses it. */
    private void postToWorker(Runnable task) {
        TaskRunner runner = context.getTaskRunner();
        try {
            runner.execute(task);
        } catch (RuntimeException exception) {
            logError(workerRefusedMessage, exception);
            task.run();
        }
    }

    /** Builds the engine, converting any failure into the build state. */
    BuildState buildEngineSafely(BuildRequest request) {
        try {
            return buildEngine(request);
        } catch (Throwable failure) {
            BuildState failed = new BuildState(request);
            failed.error = failure;
            return failed;
        }
    }

    /** Closes the request's retired engines, then builds a candidate engine; falls back to the null engine on failure. */
    BuildState buildEngine(BuildRequest request) {
        BuildState built = new BuildState(request);
        // Retired engines are closed before the stale check, so they are closed even when this
        // build is skipped. A close failure escapes to buildEngineSafely and is recorded as the
        // build error.
        closeEngines(request.getRetiredEngines());
        if (isStale(request)) {
            built.skipped = true;
            return built;
        }

        GameType gameType = host.getGameType();
        Path enginePath = request.getEnginePath();

        // Timing example: 12_345_678 ns gives 12.345678 ms, which is logged as "12.3". Locale.ROOT
        // keeps the decimal point independent of the user's locale.
        long detectStart = System.nanoTime();
        java.util.List engineEntries = gameType.findEngineEntries(enginePath);
        double detectMs = (System.nanoTime() - detectStart) / 1_000_000.0;
        String detectMsg = "INFO Startup engine detection: runMs=" +
                String.format(Locale.ROOT, "%.1f", detectMs);
        Log timingLog = context.getLog();
        timingLog.log(detectMsg);

        String engineName = request.getEngineName();
        java.util.List<EngineFactory> engines = gameType.createEngines(engineEntries);
        EngineFactory selectedFactory = null;
        for (EngineFactory factory : engines) {
            if (factory.getName().equals(engineName)) {
                selectedFactory = factory;
                break;
            }
        }
        // No factory carries the configured name. The null engine is installed, and phase MISSING
        // makes commitBuild reset the setting to "-".
        if (selectedFactory == null) {
            String message = describeMissingEngine(engineName, enginePath);
            context.getLog().log(message);
            built.phase = BuildPhase.MISSING;
            built.engine = createDefaultEngine(request.getDatabase());
            built.status = DatabaseStatus.ENGINE_INITIALIZATION_ERROR;
            releaseContentLease(built);
            return built;
        }
        EngineFactory factory = selectedFactory;
        // The lease is held from here until a fallback path releases it, or until commitBuild
        // moves it into contentLease.
        if (!acquireContentLease(built)) {
            built.status = DatabaseStatus.ENGINE_INITIALIZATION_ERROR;
            return built;
        }
        AbstractDatabase db = request.getDatabase();
        try {
            built.engine = factory.createEngine(host, listeners, host, db, settings, paths);
        } catch (MissingPreAnalysisContentException e) {
            String message = e.getMessage();
            context.getLog().log(message + " — running without engine analysis");
            built.engine = createDefaultEngine(db);
            built.status = DatabaseStatus.ENGINE_PRE_ANALYSIS_CONTENT_MISSING;
            releaseContentLease(built);
            return built;
        } catch (Exception e) {
            context.getLog().log(e);
            built.engine = createDefaultEngine(db);
            built.phase = BuildPhase.FAILED;
            built.status = DatabaseStatus.ENGINE_INITIALIZATION_ERROR;
            releaseContentLease(built);
            return built;
        }
        if (built.engine instanceof BaseEngine baseEngine) {
            baseEngine.onProgress(timingLog::log);
        }
        // Only a factory-built engine is ready. Every fallback path leaves ready false, so
        // commitBuild skips the listener wiring and may report the status.
        built.ready = true;
        return built;
    }

    private OpeningBookEngine createDefaultEngine(AbstractDatabase database) {
        GameType gameType = context.getGameType();
        NullEngineFactory nullFactory = new NullEngineFactory(gameType);
        return nullFactory.createEngine(host, listeners, host, database, settings, paths);
    }

    /** Closes the given engines on the current thread, rethrowing the combined failure. */
    private void closeEngines(java.util.List<OpeningBookEngine> engines) {
        Throwable combined = null;
        for (OpeningBookEngine engine : engines) {
            try {
                closeEngine(engine, true);
            } catch (Throwable failure) {
                combined = mergeErrors(combined, failure);
            }
        }
        rethrow(combined);
    }

    /** True when shutdown or a later build request superseded the given request. */
    private boolean isStale(BuildRequest request) {
        synchronized (lock) {
            return shutDown || request.getGeneration() != generation;
        }
    }

    /** Installs the built result on the event thread, or discards a stale one. */
    void installBuilt(BuildState built) {
        BuildRequest request = built.request;
        // A stale build with an error is still posted, so that commitBuild logs the error on the
        // event thread. A stale build without one is disposed here.
        if (built.error == null && isStale(request)) {
            disposeBuild(built);
            return;
        }
        InstallTask install = new InstallTask(this, built);
        GameExecutor executor = context.getExecutor();
        try {
            executor.post(install);
        } catch (RuntimeException exception) {
            logError(installFailedMessage, exception);
            Throwable failure = built.error;
            if (failure != null) {
                logError(installFailedMessage, failure);
            }
            disposeBuild(built);
        }
    }

    /** Adopts the built result. {@code false} means it was discarded instead. */
    boolean commitBuild(BuildState built) {
        BuildRequest r = built.request;
        boolean commit;
        synchronized (lock) {
            // liveEngine must be empty. retireCurrent cleared it when this build's generation
            // began, so a non-null value means something else was installed meanwhile.
            commit = !built.skipped && !shutDown && r.getGeneration() == generation
                    && leasedEngine == null && liveEngine == null;
            if (commit) {
                pending = false;
                liveEngine = built.engine;
                contentLease = built.contentLease;
                database = r.getDatabase();
                options = r.getOptions();
                // A build that failed with an error keeps the previous status.
                if (built.error == null) {
                    lastStatus = built.status;
                }
                if (built.ready) {
                    // The listeners are rebuilt only for a ready engine: the game view first, then
                    // this controller.
                    listeners.clearListeners();
                    EngineController2 gameView = host.getEngineEvents();
                    listeners.addListener(gameView);
                    listeners.addListener(this);
                    engineReady = true;
                }
            }
        }
        if (!commit) {
            discardBuild(built);
            Throwable failure = built.error;
            if (failure != null) {
                logError(closeUninstalledMessage, failure);
            }
            return false;
        }
        Throwable buildError = built.error;
        // The error is rethrown only after the build is installed and the deferred tasks have run,
        // so the controller is not left pending.
        if (buildError != null) {
            drainDeferred();
            rethrow(buildError);
        }
        if (built.phase == BuildPhase.MISSING) {
            resetEngineSetting();
        } else if (built.phase == BuildPhase.FAILED) {
            settings.ENGINE.setString("-");
        }
        AppMode mode = settings.MODE.getValue();
        // The mode changed while the engine was being built.
        boolean engineChangedDuringStartup = built.ready && mode != r.getMode();
        if (engineChangedDuringStartup) {
            host.restartSearch();
        }
        if (!built.ready && r.isReportable()) {
            reportStatus(built.status);
        }
        if (context.getTaskRunner().isRunning()) {
            host.getEngineEvents().fireViewReset();
        }
        drainDeferred();
        return true;
    }

    /** Disposes of a built result that is no longer wanted, on the model worker when it is running. */
    private void discardBuild(BuildState built) {
        DiscardTask discard = new DiscardTask(this, built);
        TaskRunner r = context.getTaskRunner();
        if (!r.isRunning()) {
            discard.run();
            return;
        }
        postToWorker(discard);
    }

    /** Closes a discarded build's engine, then releases its content lease. */
    void disposeBuild(BuildState built) {
        OpeningBookEngine retired = built.engine;
        built.engine = null;
        // The lease is released only after the engine closed. On a close failure it stays held.
        if (retired != null) {
            try {
                closeEngine(retired, true);
            } catch (Throwable closeFailure) {
                logError(closeUninstalledMessage, closeFailure);
                return;
            }
        }
        ContentLease lease = built.contentLease;
        built.contentLease = null;
        if (lease == null) {
            return;
        }
        try {
            lease.close();
        } catch (IOException | RuntimeException exception) {
            logError("Unable to release the lease of an engine that was not installed", exception);
        }
    }

    /** When no build or lent-out engine is pending, runs {@code task} inline; otherwise queues it. */
    boolean runOrDefer(Runnable task) {
        synchronized (lock) {
            // Tasks run outside the lock, so a task may itself call back into the controller.
            if (pending || suspended || leaseCount > 0) {
                deferredTasks.add(task);
                return false;
            }
        }
        task.run();
        return true;
    }

    /**
     * Runs the deferred tasks once no build is pending, the controller is not suspended and no engine is
     * lent out. Does nothing while the current thread holds the lock.
     */
    private void drainDeferred() {
        // Synchronized is reentrant. Without this check, a caller nested inside the lock would run
        // the tasks while still holding it.
        if (Thread.holdsLock(lock)) {
            return;
        }
        java.util.ArrayList<Runnable> ready;
        synchronized (lock) {
            // Tasks stay queued for the next drain while any gate is still closed.
            if (pending || suspended || leaseCount > 0 || deferredTasks.isEmpty()) {
                return;
            }
            // The queue is copied and cleared under the lock. Tasks added during the run wait for
            // the next drain.
            ready = new java.util.ArrayList<>(deferredTasks);
            deferredTasks.clear();
        }
        // Every task runs even if an earlier one fails. The first failure is rethrown with later
        // ones suppressed.
        Throwable failure = null;
        for (Runnable task : ready) {
            try {
                task.run();
            } catch (RuntimeException | Error taskFailure) {
                failure = mergeErrors(failure, taskFailure);
            }
        }
        rethrow(failure);
    }

    /** {@code true} when a live engine, a build in progress, or a detached engine exists. */
    boolean isEngineLive() {
        synchronized (lock) {
            return engineReady || pending || detachedEngine != null;
        }
    }

    /**
     * True when the live engine is ready and was built for the given database format; a null or
     * empty format asks only for a ready engine.
     */
    boolean supportsDatabase(Options format) {
        synchronized (lock) {
            if (!engineReady || liveEngine == null) {
                return false;
            }
            if (format == null || format.getFormat() == 0) {
                return true;
            }
            return options != null && options.getFormat() == format.getFormat();
        }
    }

    /** True while a build is pending, the controller is suspended, or an engine is lent out. */
    boolean isBusy() {
        synchronized (lock) {
            return pending || suspended || leaseCount > 0;
        }
    }

    private void reportStatus(DatabaseStatus status) {
        context.getEventSink().publish(status);
    }


    /** Logs an error; a missing or failing log is ignored. */
    private void logError(String message, Throwable cause) {
        // Logging happens on failure paths, so a missing or throwing log must not hide the failure
        // being handled.
        Log log = context.getLog();
        if (log == null) {
            return;
        }
        try {
            log.log(message, cause);
        } catch (RuntimeException ignored) { }
    }

    /** {@link #logError} for routine informational lines. */
    void logInfo(String message) {
        Log log = context.getLog();
        if (log == null) {
            return;
        }
        try {
            log.log(message);
        } catch (RuntimeException ignored) { }
    }

    // ----------------------------------------------------------------------------------
    //  Detached analysis lease
    // ----------------------------------------------------------------------------------

    /** Leases the live engine to a detached analysis after stopping it; null when it is not available. */
    JalbeVio.Engine.OpeningBookEngine detachEngine() {
        JalbeVio.Engine.OpeningBookEngine engine;
        synchronized (lock) {
            // Only a ready live engine can be leased, and only one lease exists at a time. While
            // leasedEngine is set, builds and resets are refused.
            if (shutDown || leasedEngine != null || !engineReady || liveEngine == null) {
                return null;
            }
            engine = liveEngine;
            leasedEngine = engine;
            liveEngine = null;
            engineReady = false;
        }
        try {
            // The reset runs outside the state lock but under engineLock, so it is serialized with
            // conversations on the model worker.
            synchronized (engineLock) {
                engine.reset();
            }
            return engine;
        } catch (RuntimeException | LinkageError failure) {
            context.getLog().log("Unable to stop the live engine before detached analysis", failure);
            // On failure the engine goes straight back to the session instead of being left
            // leased.
            returnEngine(engine);
            return null;
        }
    }

    /** Puts a leased engine back, or closes it when shutdown happened meanwhile. */
    private void returnEngine(JalbeVio.Engine.OpeningBookEngine engine) {
        CloseRequest deferred = null;
        synchronized (lock) {
            // Identity check: a lease that is no longer current is ignored here, whereas
            // restoreEngine throws.
            if (leasedEngine != engine) {
                return;
            }
            leasedEngine = null;
            if (shutDown) {
                // After shutdown the engine is closed using the policy captured at shutdown.
                deferred = new CloseRequest(engine, releaseOnClose);
            } else {
                liveEngine = engine;
                engineReady = true;
            }
        }
        if (deferred != null) {
            applyClose(deferred);
            return;
        }
        EngineController2 view = host.getEngineEvents();
        ReturnAnnouncement announcement = new ReturnAnnouncement(view);
        GameExecutor executor = context.getExecutor();
        try {
            executor.post(announcement);
        } catch (RuntimeException exception) {
            logError("The engine a failed borrow put back could not be announced on the event thread",
                    exception);
        }
    }

    /** Restores the leased engine as the live engine. */
    void restoreEngine(JalbeVio.Engine.OpeningBookEngine engine) {
        synchronized (lock) {
            if (leasedEngine != engine) {
                throw new IllegalStateException("the analysis engine lease is no longer current");
            }
            if (shutDown) {
                throw new IllegalStateException("an analysis engine cannot be restored after shutdown");
            }
            liveEngine = engine;
            leasedEngine = null;
            engineReady = true;
        }
    }

    /**
     * Retires the engines and the content lease and returns them for release; {@code pause} keeps the
     * controller paused until {@link #resume(boolean)}.
     */
    EngineLease resetSession(boolean pause) {
        synchronized (lock) {
            if (shutDown) {
                return new EngineLease(
                        false, null, java.util.List.of(), null, true, engineLock);
            }
            if (leasedEngine != null) {
                throw new IllegalStateException(
                        "the endgame database is leased by game analysis");
            }
            // gateAlreadyOpen is true when an engine existed or was being built. Only then is the
            // controller suspended while the task runner is running.
            boolean gateAlreadyOpen = engineReady || pending || suspended
                    || detachedEngine != null || pendingRestore;
            OpeningBookEngine close = engineReady ? liveEngine : null;
            engineReady = false;
            retireLiveEngine();
            retireDetached();
            generation++;
            pending = false;
            forcePending = false;
            TaskRunner runner = context.getTaskRunner();
            boolean suspend = gateAlreadyOpen && runner.isRunning();
            // A pause persists across resets until resume(boolean) clears it.
            pausedByUser = pausedByUser || pause;
            suspended = suspend || pausedByUser;
            ContentLease retainedLease = contentLease;
            contentLease = null;
            EngineLease detached = new EngineLease(
                    gateAlreadyOpen, close, retiredEngines, retainedLease, true,
                    engineLock);
            retiredEngines.clear();
            return detached;
        }
    }

    /** True while paused by a session reset. */
    boolean isPaused() {
        return pausedByUser;
    }

    boolean isDetaching() {
        synchronized (lock) {
            return suspended;
        }
    }

    /** Ends a pause; rebuilds the engine when forced or when a build was requested while paused. */
    boolean resume(boolean force) {
        boolean restore;
        synchronized (lock) {
            suspended = false;
            pausedByUser = false;
            // A forced resume, or a build requested while paused, leads to a reportable build.
            // Otherwise only the deferred tasks run.
            restore = force || pendingRestore;
            pendingRestore = false;
        }
        if (restore) {
            return requestStart(true);
        }
        drainDeferred();
        return true;
    }

    /** Reserves engine content for this build; false when that fails. */
    private boolean acquireContentLease(BuildState built) {
        // A lease already present on the build state is kept, so no second lease is taken.
        if (built.contentLease != null) {
            return true;
        }
        try {
            built.contentLease = ContentLease.acquire(paths.contentDirectory, paths.contentLock);
            return true;
        } catch (IOException | RuntimeException exception) {
            context.getLog().log("Unable to protect engine content while initializing", exception);
            return false;
        }
    }

    private void releaseContentLease(BuildState built) {
        ContentLease lease = built.contentLease;
        built.contentLease = null;
        if (lease == null) {
            return;
        }
        try {
            lease.close();
        } catch (IOException | RuntimeException exception) {
            context.getLog().log("Unable to release unused engine-content lease", exception);
        }
    }

    private static String describeMissingEngine(String requestedName, Path executableDirectory) {
        for (EngineSetup registeredRecord : EngineSetup.scan(executableDirectory)) {
            if (!registeredRecord.getName().equals(requestedName)) {
                continue;
            }
            Path recordPath = registeredRecord.getPath();
            return "Configured engine '" + requestedName + "' is not usable: its setup in " + executableDirectory
                    + " names " + recordPath
                    + ", which was not detected as a UCI engine on this machine; running without an engine"
                    + " and resetting the engine setting to '-'";
        }
        return "Configured engine '" + requestedName + "' is not usable: no engine setup in "
                + executableDirectory + " carries that name; running without an engine and resetting"
                + " the engine setting to '-'";
    }

    /** Sets the ENGINE setting to "-" without triggering an engine rebuild from our settings listener. */
    private void resetEngineSetting() {
        // The flag makes propertyChanged ignore this write, so resetting the setting does not
        // trigger another build.
        updatingEngineSetting = true;
        try {
            settings.ENGINE.setString("-");
        } finally {
            updatingEngineSetting = false;
        }
    }

    // ----------------------------------------------------------------------------------
    //  Engine UI accessors
    // ----------------------------------------------------------------------------------

    /** Returns the status of the last installed engine build. */
    public DatabaseStatus getLastStatus() {
        return lastStatus;
    }

    public void addListener(SearchListener listener) {
        listeners.addListener(listener);
    }

    public void removeListener(SearchListener listener) {
        listeners.removeListener(listener);
    }

    public ListenerList getListeners() {
        return listeners;
    }

    // ----------------------------------------------------------------------------------

    /** Shuts the engine down and, when asked, releases its book; rethrows any failure. */
    static void closeEngine(OpeningBookEngine engine, boolean releaseSharedResources) {
        if (engine == null) {
            return;
        }
        Throwable failure = null;
        try {
            // releaseBook still runs when shutdown fails. The first failure is rethrown, with
            // later ones suppressed.
            engine.shutdown();
        } catch (Throwable shutdownFailure) {
            failure = shutdownFailure;
        }
        if (releaseSharedResources) {
            try {
                engine.releaseBook();
            } catch (Throwable retentionFailure) {
                failure = mergeErrors(failure, retentionFailure);
            }
        }
        rethrow(failure);
    }

    static Throwable mergeErrors(Throwable existing, Throwable retained) {
        if (existing == null) {
            return retained;
        }
        // Throwable.addSuppressed rejects the throwable itself, so the same failure reported twice
        // is merged only once.
        if (existing != retained) {
            existing.addSuppressed(retained);
        }
        return existing;
    }

    static void rethrow(Throwable error) {
        // Errors and runtime exceptions are rethrown as they are; a checked throwable is wrapped.
        // Null does nothing.
        if (error instanceof Error fatal) {
            throw fatal;
        }
        if (error instanceof RuntimeException runtime) {
            throw runtime;
        }
        if (error != null) {
            throw new RuntimeException(error);
        }
    }

    public void shutdown() {
        shutdownAndRelease(true);
    }

    /** Shuts the controller down and releases the captured engines and content lease. */
    public void shutdownAndRelease(boolean releaseResources) {
        detachSession(releaseResources).closeEngines();
    }

    /** Marks the controller shut down and captures the engines and lease to release afterwards. */
    EngineLease detachSession(boolean releaseResources) {
        synchronized (lock) {
            // Only a ready live engine is captured for closing. A live engine that is not ready
            // goes through the retired engines with the rest.
            OpeningBookEngine liveClose = engineReady ? liveEngine : null;
            shutDown = true;
            // This policy is used later for engines that come back from a lease or a borrow after
            // shutdown.
            releaseOnClose = releaseResources;
            engineReady = false;
            retireLiveEngine();
            generation++;
            pending = false;
            forcePending = false;
            suspended = false;
            pausedByUser = false;
            pendingRestore = false;
            deferredTasks.clear();
            ContentLease detachedLease = null;
            // When not releasing, the content lease is not taken and stays in contentLease.
            if (releaseResources) {
                detachedLease = contentLease;
                contentLease = null;
            }
            EngineLease detached = new EngineLease(
                    false, liveClose, retiredEngines, detachedLease,
                    releaseResources, engineLock);
            retiredEngines.clear();
            return detached;
        }
    }

    /** Starts the engine and, when it started, analyzes the current position. */
    private boolean tryStartAnalysis() {
        boolean startedEngine = host.shouldThink(true, false);
        if (startedEngine) {
            analyzeMove(host.getPositionNow().copy(), host.getPlayFlags());
        }
        return startedEngine;
    }

    @Override
    public void sendText(String textToSend) { }

    @Override
    public void sendInfo(JalbeVio.Engine.evaluation.AnalysisResult analysisResult) { }

    /** Posts the result's move to the event thread for the WDL override. */
    @Override
    public void receiveInfo(JalbeVio.Engine.evaluation.AnalysisResult analysisResult) {
        // The guard on empty entries also keeps getEntries().getFirst() in messageText from
        // failing on an empty list.
        if (analysisResult == null || analysisResult.hasNoEntries() || searchStopped) {
            return;
        }
        String message = messageText(analysisResult);
        if (message == null || message.isBlank()) {
            return;
        }
        GameExecutor executor = context.getExecutor();
        executor.post(new InfoTask(this, analysisResult, message));
    }

    private static String messageText(AnalysisResult analysisResult) {
        String text = analysisResult.getFocusMove();
        // Without a focus move, the text of the first entry is used, but only when that entry is a
        // MoveEntry.
        if ((text == null || text.isBlank())
                && analysisResult.getEntries().getFirst() instanceof MoveEntry moveEntry) {
            text = moveEntry.getMove();
        }
        return text;
    }

    /**
     * After the engine picks a move in PLAY mode, lets the WDL move selector pick the move to play
     * and applies it.
     */
    void applyWdlOverride(AnalysisResult result, String engineMove) {
        if (settings.MODE.getValue() != AppMode.PLAY || host.isPendingOpen() || searchStopped) {
            return;
        }
        String currentFen = host.getPositionNow().formatNotation(false);
        // A result whose root position is not the displayed one belongs to an earlier position and
        // is not played.
        if (result.getRootFen() == null || !result.getRootFen().equals(currentFen)) {
            return;
        }
        String bestMove = MoveSelector.selectBestMove(result, engineMove);
        if (!bestMove.equals(engineMove)) {
            context.getLog().log("Engine WDL override: engine chose " + engineMove + " but picked " + bestMove);
        }
        MoveFormatter moveFormatter = host.getGameType().getProperties().getMoveFormatter();
        Move subMove;
        try {
            subMove = moveFormatter.parseMove(bestMove, host.getPositionNow());
        } catch (IllegalMoveException | AmbiguousMoveException e) {
            throw new RuntimeException(e);
        }
        // The move belongs at the shown position: appended at the line's end, else followed or
        // entered as a new line there.
        boolean keepClocking = true;
        if (host.isAtEnd()) {
            host.addMove(subMove, keepClocking);
        } else {
            host.enterMove(subMove);
        }
    }

    @Override
    public void flush() { }

    // ----------------------------------------------------------------------------------
    //  Settings change
    // ----------------------------------------------------------------------------------

    @Override
    public void propertyChanged(PropertyChange change) {
        Property setting = change.getProperty();
        // Setting changes are ignored while an analysis is running.
        if (host.isAnalysisActive()) {
            return;
        }
        if (setting == settings.ENGINE) {
            if (updatingEngineSetting) {
                return;
            }
            // An engine change is forced, so its outcome is reported even when the request is
            // refused.
            requestStart(true);
        } else if ((setting == settings.TRANSPOSITION_SIZE_MB || setting == settings.NUMBER_OF_SEARCH_THREADS)) {
            synchronized (lock) {
                if (shutDown) {
                    return;
                }
                OpeningBookEngine current = liveEngine != null ? liveEngine : detachedEngine;
                // A hash or thread change is ignored while the current engine is not yet ready.
                if (current != null && !current.isReady()) {
                    return;
                }
            }
            requestStart(false);
        }
    }

    /**
     * Returns {@code true} when engine, threads, or hash has changed since the last snapshot.
     */
    private boolean settingsChanged() {
        String currentEngine = settings.ENGINE.getString();
        int currentThreads = settings.NUMBER_OF_SEARCH_THREADS.getValue();
        int currentHash = settings.TRANSPOSITION_SIZE_MB.getValue();
        // Before the first snapshot, cachedEngine is null and always counts as changed.
        if (cachedEngine == null || !cachedEngine.equals(currentEngine)) {
            return true;
        }
        if (cachedThreads != currentThreads) {
            return true;
        }
        if (cachedHashMb != currentHash) {
            return true;
        }
        return false;
    }

    /**
     * Updates the cached setting snapshots to the current settings values.
     */
    private void snapshotSettings() {
        cachedEngine = settings.ENGINE.getString();
        cachedThreads = settings.NUMBER_OF_SEARCH_THREADS.getValue();
        cachedHashMb = settings.TRANSPOSITION_SIZE_MB.getValue();
    }

    // ----------------------------------------------------------------------------------
    //  Analysis requests
    // ----------------------------------------------------------------------------------

    /**
     * Starts analysis of the given position. With a multi-threaded engine and a running task runner the
     * request gets a new serial and its delivery is posted to the model worker; otherwise the engine
     * analyzes directly.
     */
    public void analyzeMove(GamePosition position, PlayFlags selection) {
        RuntimeException buildFailure = null;
        SearchTask task;
        synchronized (lock) {
            if (!engineReady || liveEngine == null) {
                return;
            }
            // A single-threaded engine, or one without a running task runner, is driven directly
            // under the lock, with no serial.
            if (!canRunOnWorker()) {
                // The search this request replaces ends in reset; its result is not played.
                searchStopped = true;
                liveEngine.reset();
                searchStopped = false;
                AppMode mode = settings.MODE.getValue();
                SearchParams params = buildSearchRequest(mode, selection);
                if (params != null) {
                    liveEngine.analyzePosition(position, params, mode);
                }
                return;
            }
            // A new serial makes any earlier SearchTask stale, so commitSearch no longer delivers
            // its parameters.
            searchStopped = false;
            requestSerial++;
            AppMode mode = settings.MODE.getValue();
            SearchParams params;
            try {
                liveEngine.restart();
                params = buildSearchRequest(mode, selection);
                // If the engine accepts the position directly, the parameters are dropped, so the
                // worker does not deliver them a second time.
                if (params != null && liveEngine.tryAnalyze(position, params, mode)) {
                    params = null;
                }
                if (params != null) {
                    String notation = position.formatNotation(false);
                    listeners.notifyMessage(notation);
                }
            } catch (RuntimeException exception) {
                buildFailure = exception;
                params = null;
            }
            // moveSelected marks an in-flight move request. handleFailure uses it to decide
            // whether a failed conversation gets one retry.
            moveSelected = params != null;
            task = new SearchTask(
                    this,
                    liveEngine,
                    requestSerial,
                    position,
                    params,
                    mode);
        }
        // The task is posted even when building the request failed, so the worker still starts the
        // game. The failure is rethrown afterwards.
        postToWorker(task);
        rethrow(buildFailure);
    }

    /**
     * Builds the search parameters for the given mode from the current settings; null in ONLINE mode.
     */
    private SearchParams buildSearchRequest(AppMode mode, PlayFlags selection) {
        int threadCount = settings.NUMBER_OF_SEARCH_THREADS.getValue();
        OpeningPolicy openingPolicy = settings.OPENING_BOOK_STRATEGY.getValue();
        int diskFactor = settings.DATABASE_DISK_FACTOR.getValue();
        int optimalityTolerance = settings.OPTIMALITY_TOLERANCE.getValue();

        if (mode == AppMode.ONLINE) {
            return null;
        }

        if (mode == AppMode.ANALYSIS) {
            return SearchParams.createAnalysis(
                    options, threadCount, selection, openingPolicy, diskFactor,
                    optimalityTolerance);
        }

        List<SearchLimit> availableLevels = SearchLimit.getLevels(
                host.getGameType().getProperties().hasClock());
        SearchLimit skill = settings.LEVEL.getValue();
        // A level that this game type does not offer is replaced by BEGINNER, and the setting is
        // updated to match.
        if (!availableLevels.contains(skill)) {
            skill = SkillLevel.BEGINNER;
            settings.LEVEL.setValue(skill);
        }
        SkillLevel eloB = host.getSkillLevel();
        // When engine B is set, it overrides the configured level with the nearest weaker
        // available level.
        if (eloB != null) {
            skill = eloB.nearestWeakerIn(availableLevels);
        }
        boolean preferred = settings.FORCE_PREFERRED.getValue();
        host.resumeClock();
        JalbeVio.clock.ClockState clockState = host.getClock().getActiveClock();
        Options currentOptions = options;
        GameType gameType = host.getGameType();
        SearchParams params = SearchParams.search(skill, preferred, openingPolicy, mode, threadCount, diskFactor,
                optimalityTolerance, currentOptions, settings, gameType, clockState);
        params.setFlags(host.getPlayFlags());
        return params;
    }

    /**
     * True when the task runner is running and the live engine is multi-threaded.
     */
    private boolean canRunOnWorker() {
        return context.getTaskRunner().isRunning() && liveEngine.isMultiThreaded();
    }

    // ----------------------------------------------------------------------------------
    //  Restart
    // ----------------------------------------------------------------------------------

    public void restartEngine() {
        requestRestart();
    }

    private void requestRestart() {
        RuntimeException buildFailure = null;
        SearchTask task;
        synchronized (lock) {
            if (!engineReady || liveEngine == null) {
                return;
            }
            if (!canRunOnWorker()) {
                liveEngine.reset();
                return;
            }
            // A restart also takes a new serial. Its task carries no parameters, so the worker
            // only starts the game.
            requestSerial++;
            moveSelected = false;
            task = new SearchTask(this, liveEngine, requestSerial, null, null, null);
            try {
                liveEngine.restart();
            } catch (RuntimeException exception) {
                buildFailure = exception;
            }
        }
        postToWorker(task);
        rethrow(buildFailure);
    }

    /**
     * Model-worker part of a request: starts the game on the engine and, while the request is still
     * current, delivers its parameters. An undelivered request is completed for the listeners.
     */
    void commitSearch(SearchTask task) {
        OpeningBookEngine engine = task.getEngine();
        SearchParams params = task.getParams();
        long requestSerial = task.getSerial();
        boolean trackedRequest = false;
        // The whole conversation holds engineLock, so it cannot interleave with stopSearch or the
        // reset in detachEngine.
        synchronized (engineLock) {
            if (isCurrentEngine(engine)) {
                try {
                    engine.onGameStart();
                    // Parameters are delivered only while this request is still the latest one and
                    // the engine is still the ready live engine.
                    if (params != null && isCurrentRequest(engine, requestSerial)) {
                        engine.onAnalyzed(task.getPosition(), params, task.getMode());
                        trackedRequest = true;
                        clearSearchFlag(engine);
                    }
                } catch (Throwable failure) {
                    reportFailure(engine, failure);
                    // After a failure, the request is not completed here. handleFailure notifies
                    // the listeners on the event thread.
                    return;
                }
            }
        }
        // A request whose parameters were not delivered is still completed, so the listeners do
        // not wait for a start that never comes.
        if (params != null && !trackedRequest) {
            completeRequest(requestSerial);
        }
    }

    /** Clears the pending fallback while the engine is still the live one. */
    private void clearSearchFlag(JalbeVio.Engine.OpeningBookEngine engine) {
        synchronized (lock) {
            if (liveEngine == engine) {
                // A successful delivery rearms the single retry for the next failure.
                pendingFallback = false;
            }
        }
    }

    /** Notifies the listeners that the current request started although no engine accepted it. */
    private void completeRequest(long requestSerial) {
        synchronized (lock) {
            // Only the latest request is completed. Later requests have already superseded older
            // serials.
            if (shutDown || requestSerial != this.requestSerial) {
                return;
            }
            try {
                listeners.notifyStarted();
            } catch (RuntimeException delivery) {
                logError(conversationReturnFailedMessage, delivery);
            }
        }
    }

    // ----------------------------------------------------------------------------------
    //  Engine-monitor actions (run on the model worker)
    // ----------------------------------------------------------------------------------

    private boolean isCurrentEngine(JalbeVio.Engine.OpeningBookEngine engine) {
        synchronized (lock) {
            return !shutDown && (liveEngine == engine || detachedEngine == engine);
        }
    }

    private boolean isCurrentRequest(JalbeVio.Engine.OpeningBookEngine engine, long requestSerial) {
        synchronized (lock) {
            return !shutDown && engineReady && liveEngine == engine
                    && requestSerial == this.requestSerial;
        }
    }

    private void reportFailure(JalbeVio.Engine.OpeningBookEngine engine, Throwable failure) {
        logError(conversationFailedMessage, failure);
        FailureReport report = new FailureReport(this, engine, failure);
        GameExecutor executor = context.getExecutor();
        try {
            executor.post(report);
        } catch (RuntimeException queueFailure) {
            logError(conversationReturnFailedMessage, queueFailure);
        }
    }

    /**
     * Event-thread handling of a failed engine conversation: rebuilds the engine, then retries the
     * selected position once for an in-flight move request, or rethrows the failure.
     */
    final void handleFailure(JalbeVio.Engine.OpeningBookEngine engine, Throwable failure) {
        boolean inFlight;
        boolean cameFromMoveRequest;
        synchronized (lock) {
            if (shutDown || (liveEngine != engine && detachedEngine != engine)) {
                return;
            }
            cameFromMoveRequest = moveSelected;
            // A move request is retried once. pendingFallback stays set until a delivery succeeds,
            // so a second failure before that rethrows instead of looping.
            inFlight = moveSelected && !pendingFallback;
            pendingFallback = inFlight;
        }
        if (cameFromMoveRequest) {
            listeners.notifyStarted();
        }
        // The failed engine is always replaced with a forced, reportable build.
        requestStart(true);
        if (inFlight) {
            host.requestEngineMove();
        } else {
            rethrow(failure);
        }
    }

    // ----------------------------------------------------------------------------------
    //  PositionListener — fires on every displayed-position change
    // ----------------------------------------------------------------------------------

    @Override
    public void onPosition(GamePosition position) {
        if (settings.MODE.getValue() == AppMode.ONLINE) {
            return;
        }
        if (settings.MODE.getValue() == AppMode.ANALYSIS) {
            // Without a ready engine, the host analyzes the selected position.
            if (!engineReady) { host.requestEngineMove(); return; }
            analyzeMove(position.copy(), host.getPlayFlags());
        }
    }

    @Override
    public boolean ignoresCascade() {
        return false;
    }

    public boolean isLive() {
        return engineReady;
    }

    public JalbeVio.Engine.OpeningBookEngine getLiveEngine() {
        return liveEngine;
    }

    // ----------------------------------------------------------------------------------
    //  Search-hook borrows
    // ----------------------------------------------------------------------------------

    /**
     * Sets the search hook for the host's engine path on the live engine, lending the engine to the
     * model worker when the task runner is running; the callback is told when done.
     */
    void requestDetach(ThrowableCallback onDone) {
        if (!context.getTaskRunner().isRunning()) {
            borrowEngine(onDone);
            return;
        }
        Path enginePath = host.engineFilePath();
        DetachKey key = DetachKey.of(enginePath);
        JalbeVio.Engine.OpeningBookEngine engine;
        synchronized (lock) {
            // Caller holds the lock. leaseCount counts the borrows in progress, and while it is
            // above zero, deferred tasks wait.
            engine = claimDetached(key);
            if (engine != null) {
                leaseCount++;
            }
        }
        // Without an engine to lend, the callback completes at once.
        if (engine == null) {
            onDone.onComplete();
            return;
        }
        postToWorker(new DetachTask(this, engine, enginePath, key, onDone));
    }

    private JalbeVio.Engine.OpeningBookEngine claimDetached(DetachKey key) {
        if (shutDown) {
            return null;
        }
        // A borrow already in progress shares the lent engine instead of taking another.
        if (detachedEngine != null) {
            return detachedEngine;
        }
        if (engineReady && liveEngine != null && liveEngine.canPonder()) {
            // The hook was already set on this engine for the same key.
            if (liveEngine == lastDetached && key != null && key.equals(lastDetachedKey)) {
                return null;
            }
            // The engine leaves the live slot while it is lent, so analysis and installs do not
            // reach it.
            detachedEngine = liveEngine;
            liveEngine = null;
            engineReady = false;
            return detachedEngine;
        }
        return null;
    }

    private void borrowEngine(ThrowableCallback onDone) {
        Throwable hookFailure = null;
        try {
            synchronized (lock) {
                // Without a task runner, the hook is set in place under the lock, and the engine
                // is not lent.
                if (!shutDown && engineReady && liveEngine != null && liveEngine.canPonder()) {
                    JalbeVio.Engine.SearchHook hook =
                            JalbeVio.Engine.SearchHook.fromFile(host.engineFilePath());
                    liveEngine.setSearchHook(hook);
                }
            }
        } catch (RuntimeException | Error failure) {
            hookFailure = failure;
        }
        if (hookFailure == null) {
            onDone.onComplete();
        } else {
            onDone.onError(hookFailure);
        }
    }

    /** Sets the search hook on the lent engine on the model worker, then reports back on the event thread. */
    final void borrowEngineAt(JalbeVio.Engine.OpeningBookEngine engine, Path enginePath,
                              DetachKey key, ThrowableCallback onDone) {
        Throwable failure = null;
        boolean setupFailed = false;
        // An engine no longer lent out, because of shutdown or replacement, is not touched. The
        // completion is still posted so the borrow ends.
        if (isDetached(engine)) {
            JalbeVio.Engine.SearchHook hook = null;
            try {
                hook = JalbeVio.Engine.SearchHook.fromFile(enginePath);
            } catch (Throwable hookFailure) {
                failure = hookFailure;
            }
            if (failure == null) {
                try {
                    engine.setSearchHook(hook);
                } catch (Throwable hookFailure) {
                    failure = hookFailure;
                    // Only a failure to set the hook marks the setup as failed, which closes the
                    // engine. A failure to build the hook returns the engine as it is.
                    setupFailed = true;
                }
            }
            // The key is recorded only on success, so a failed hook is tried again on the next
            // borrow.
            recordDetach(engine, failure == null ? key : null);
        }
        BorrowCompletion completion = new BorrowCompletion(this, onDone, failure, setupFailed);
        GameExecutor executor = context.getExecutor();
        try {
            executor.post(completion);
        } catch (RuntimeException ownerFailure) {
            logError("The engine could not come back to the event thread after its options; it is closed",
                    ownerFailure);
            // The completion could not reach the event thread, so the borrow is ended here
            // instead.
            finishBorrow(onDone, failure, ownerFailure);
        }
    }

    private void recordDetach(JalbeVio.Engine.OpeningBookEngine engine, DetachKey key) {
        synchronized (lock) {
            lastDetached = engine;
            lastDetachedKey = key;
        }
    }

    private boolean isDetached(JalbeVio.Engine.OpeningBookEngine engine) {
        synchronized (lock) {
            return !shutDown && detachedEngine == engine;
        }
    }

    /**
     * Ends a borrow: puts the lent engine back when asked and possible, otherwise returns a request to close it.
     */
    private CloseRequest takeDetached(boolean returnToSession) {
        synchronized (lock) {
            leaseCount--;
            JalbeVio.Engine.OpeningBookEngine engine = detachedEngine;
            // While other borrows are still in progress, a returning borrow only drops its count
            // and leaves the engine lent.
            if (engine == null || returnToSession && leaseCount > 0) {
                return null;
            }
            detachedEngine = null;
            if (returnToSession && !shutDown) {
                liveEngine = engine;
                engineReady = true;
                return null;
            }
            // Resources are released unless shutdown happened and chose to retain them.
            boolean closeResources = !shutDown || releaseOnClose;
            return new CloseRequest(engine, closeResources);
        }
    }

    /**
     * Ends a borrow whose completion could not be posted to the event thread: closes the lent engine,
     * rebuilds unless shut down, and reports to the callback.
     */
    private void finishBorrow(ThrowableCallback onDone, Throwable setupFailure,
                              RuntimeException ownerFailure) {
        CloseRequest close = takeDetached(false);
        applyClose(close);
        if (isShutDown()) {
            notifyBorrow(onDone, ownerFailure);
            return;
        }
        if (close != null) {
            // A closed engine leaves no live engine, so a build is requested unless shut down.
            requestStart(false);
        }
        notifyBorrow(onDone, setupFailure != null ? setupFailure : ownerFailure);
    }

    private void notifyBorrow(ThrowableCallback onDone, Throwable outcome) {
        try {
            // After shutdown, a borrow reports completion rather than an error.
            if (isShutDown()) {
                onDone.onComplete();
            } else {
                onDone.onError(outcome);
            }
        } catch (RuntimeException callbackFailure) {
            logError("The engine could not come back to the event thread after its options; it is closed",
                    callbackFailure);
        }
    }

    /**
     * Event-thread end of a borrow: puts the engine back, or closes it on the model worker and rebuilds
     * when setting the hook failed; then reports to the callback and runs the deferred tasks.
     */
    void completeBorrow(ThrowableCallback onDone, Throwable setupFailure,
                                boolean setupFailed) {
        // The engine goes back to the session unless setting the hook failed. In that case it is
        // closed on the worker.
        CloseRequest close = takeDetached(setupFailure == null || !setupFailed);
        if (close != null) {
            postToWorker(new ReleaseTask(this, close));
            if (setupFailed) {
                // The rebuild is forced, and so reportable, only while not shut down.
                requestStart(!isShutDown());
            }
        }
        Throwable callbackFailure = null;
        try {
            if (setupFailure == null) {
                onDone.onComplete();
            } else {
                onDone.onError(setupFailure);
            }
        } catch (RuntimeException | Error failure) {
            callbackFailure = failure;
        }
        // The view is reset only when the engine is live again.
        if (isLive()) {
            host.getEngineEvents().fireViewReset();
        }
        try {
            // A failing callback does not stop the deferred tasks from running. Both failures are
            // rethrown together.
            drainDeferred();
        } catch (RuntimeException | Error failure) {
            callbackFailure = mergeErrors(callbackFailure, failure);
        }
        rethrow(callbackFailure);
    }

    /** Closes the engine of a close request, logging any failure. */
    void applyClose(CloseRequest request) {
        if (request == null) {
            return;
        }
        try {
            closeEngine(request.getEngine(), request.releasesShared());
        } catch (Throwable closeFailure) {
            logError("Unable to close an engine that was not installed", closeFailure);
        }
    }

    private boolean isShutDown() {
        synchronized (lock) {
            return shutDown;
        }
    }

    /** Stops the live engine's search, on the model worker when it can run there. */
    public void stopLiveEngine() {
        searchStopped = true;
        StopTask stop;
        synchronized (lock) {
            if (!engineReady || liveEngine == null) {
                return;
            }
            // When the engine cannot run on the worker, it is stopped directly under the lock.
            if (!canRunOnWorker()) {
                liveEngine.onStop();
                return;
            }
            stop = new StopTask(this, liveEngine);
        }
        postToWorker(stop);
    }

    void stopSearch(JalbeVio.Engine.OpeningBookEngine engine) {
        synchronized (engineLock) {
            // An engine replaced after the stop was posted is not stopped.
            if (!isCurrentEngine(engine)) {
                return;
            }
            try {
                engine.onStop();
            } catch (Throwable failure) {
                reportFailure(engine, failure);
            }
        }
    }

    // ----------------------------------------------------------------------------------
    //  Engine queries
    // ----------------------------------------------------------------------------------

    /**
     * True when the live engine is ready and accepts the given position at the given limit.
     */
    public boolean acceptsMove(GamePosition position, SearchLimit maxError) {
        synchronized (lock) {
            return engineReady && liveEngine != null && liveEngine.acceptsMove(position, maxError);
        }
    }

    /**
     * Returns the live engine's thread statistics, or empty statistics without a ready engine.
     */
    public ThreadStats getStatistics() {
        synchronized (lock) {
            if (!engineReady || liveEngine == null) {
                // Without a ready engine, empty statistics are returned instead of null.
                return new ThreadStats();
            }
            return liveEngine.getStatistics();
        }
    }

}
