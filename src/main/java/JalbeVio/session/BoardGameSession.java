package JalbeVio.session;

import ApplicationFramework.content.ContentLease;
import JalbeVio.GameIndex;
import JalbeVio.AppMode;
import JalbeVio.PlayerDirectory;
import JalbeVio.PlayerNameIndex;
import JalbeVio.ProfileDirectory;
import JalbeVio.Endgame.cursors.SlicePositions;
import JalbeVio.Endgame.Database.AbstractDatabase;
import JalbeVio.Endgame.Database.DatabaseStatus;
import JalbeVio.Endgame.files.Options;
import JalbeVio.Engine.OpeningBookEngine;
import JalbeVio.Engine.SearchLimits;
import JalbeVio.Engine.PlayFlags;
import JalbeVio.Engine.PreAnalyzer;
import JalbeVio.Engine.SearchHook;
import JalbeVio.Engine.limits.SearchLimit;
import JalbeVio.Engine.limits.SkillLevel;
import JalbeVio.Engine.search.ThreadStats;
import JalbeVio.FileHandling.FileFormat.FileFormatUtil;
import JalbeVio.GameRecord.GameCollection;
import JalbeVio.GameRecord.GameRecordFactory;
import JalbeVio.GameRecord.GameResult;
import JalbeVio.GameRecord.Move.Move;
import JalbeVio.GameRecord.Move.MoveCode;
import JalbeVio.GameRecord.Position.Colour;
import JalbeVio.GameRecord.Position.GamePosition;
import JalbeVio.GameRecord.analysis.AnalysisCache;
import JalbeVio.GameRecord.analysis.PositionAnalysis;
import JalbeVio.GameRecord.metadata.GameRecordBase;
import JalbeVio.GameRecord.variant.GameTree;
import JalbeVio.GameRecord.variant.Variant;
import JalbeVio.GameTypes.ContentSource;
import JalbeVio.GameTypes.GameType;
import JalbeVio.OpeningBook.LegendRepertoireIndex;
import JalbeVio.OpeningBook.MoveTally;
import JalbeVio.OpeningBook.OpeningBook;
import JalbeVio.OpeningBook.Repertoire;
import JalbeVio.OpeningBook.RepertoireSrs;
import JalbeVio.OpeningBook.UserBookStore;
import JalbeVio.Settings.BoardGameLocalization;
import JalbeVio.Settings.BoardGameSettings;
import JalbeVio.Settings.GameSettings;
import JalbeVio.clock.GameClock;
import JalbeVio.clock.TimerFactory;
import JalbeVio.context.GameExecutor;
import JalbeVio.model.GameCursor;
import JalbeVio.model.PositionListener;

import CommonLibrary.Exceptions.CommonException;
import CommonLibrary.Properties.validation.PathValidation;
import CommonLibrary.logging.LogSink;

import app.user.UserAccount;

import java.io.IOException;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Board-game model session: the selected game, line and position, the
 * shared engine and endgame database, and their shutdown.
 *
 * <p>Game analysis may take the engine and endgame database through an
 * {@link AnalysisLease}. Work that needs those resources while a lease is
 * out is queued and dispatched on the event thread after the lease is
 * returned.</p>
 */
public class BoardGameSession
	implements PreAnalyzer, JalbeVio.Engine.EngineContext, PositionListener {
	
	/** Application context supplying services and callbacks to the model. */
	final EngineContext context;
	
	/** Factory used to create game records. */
	public final GameRecordFactory recordFactory;
	
	/** Cursor through the selected record, line, and displayed position. */
	GameCursor cursor;
	
	/** Service that runs the session's engine transactions. */
	final EngineController engineController;
	
	/** Rules deciding which lines may be selected and whether editing is
	 * allowed. */
	GameRules rules = GameRules.DEFAULT;
	
	/** Registry that notifies session listeners. */
	private final EngineController2 engineEvents;
	
	/** Endgame database; written under {@link #lock}. */
	private volatile AbstractDatabase endgameDatabase = null;
	
	/** Guards analysis ownership, deferred work and endgame-database state. */
	private final Object lock = new Object();
	
	/** Lease on the endgame-database directory; guarded by {@link #lock}. */
	private ContentLease endgameLease;
	
	/** Directory of the leased endgame database; guarded by
	 * {@link #lock}. */
	private Path endgameDatabasePath;
	
	/** Main game collection. */
	private GameCollection mainRecord;
	
	/** Puzzle collection. */
	private GameCollection puzzleRecord = null;
	
	/** Store of saved and imported games. */
	private GameIndex contentStore;
	
	/** Opening book. */
	private OpeningBook openingBook;
	
	/** Service that stores and retrieves user-created book data. */
	private UserBookStore userBookStore;
	
	/** User-authored opening repertoire. */
	private Repertoire repertoire;
	
	/** Spaced-repetition state for repertoire review. */
	private RepertoireSrs spacedRepetition;
	
	/** Evaluator bound to the endgame database; guarded by {@link #lock}. */
	private PositionEvaluator evaluator;
	
	/** Game clock. */
	private GameClock clock;
	
	/** Opening-book warm-up thread; guarded by this instance. */
	private Thread warmupThread;
	
	/** Shutdown has begun; guarded by this instance. */
	private boolean shuttingDown;
	
	/** All teardown steps have completed; guarded by this instance. */
	private boolean shutdownComplete;
	
	/** Completed teardown closed content resources without failure;
	 * guarded by this instance. */
	private boolean shutdownSucceeded = true;
	
	/** Version of the game-tree content; guarded by this instance. */
	private long revision;
	
	/** Version of statistics state; guarded by this instance. */
	private long statsRevision;
	
	/** Outstanding variant-name prompt. */
	ReplyHandle pendingPrompt;
	
	/** Return true while a variant-name prompt waits for its answer. */
	boolean isPendingOpen() {
		return pendingPrompt != null;
	}
	
	private static final Runnable NO_OP = new NoOpTask();
	
	/** True when content has changed since the engine last moved. */
	public final AtomicBoolean contentChanged;
	
	/** Analysis flags tied to the current mode. */
	private final PlayFlags playFlags;
	
	/** True while game analysis uses the shared engine. */
	private volatile boolean analysisActive = false;
	
	/** Current owner of the shared engine and endgame database; guarded by
	 * {@link #lock}. */
	private AnalysisLease activeAnalysis;
	
	/** Queue of work that waits for the analysis resources; guarded by
	 * {@link #lock}. */
	private final ArrayList<Runnable> deferredOps = new ArrayList<>();
	
	/** A dispatch task is scheduled or running; guarded by
	 * {@link #lock}. */
	private boolean dispatchPending;
	
	/** Cancel the freshly acquired lease because new work arrived while
	 * acquisition was in progress; guarded by {@link #lock}. */
	private boolean handoverPending;
	
	/** Thread currently running deferred work; guarded by
	 * {@link #lock}. */
	private Thread analysisThread;
	
	/** A cancellation and cleanup sequence has been scheduled; guarded by
	 * {@link #lock}. */
	private boolean stopScheduled;
	
	/** Active game analysis has been told to stop; guarded by
	 * {@link #lock}. */
	private boolean analysisCancelled;
	
	/** Startup holder returned before the engine starts. */
	private StartupEngineHolder startupHolder;
	
	/** Search request scheduled but not yet started; guarded by this
	 * instance. */
	private boolean searchScheduled;
	
	/** Automatic-save request awaiting its engine resume; guarded by this
	 * instance. */
	private boolean savePending;
	
	/** Generation of endgame-database opens; guarded by {@link #lock}. */
	private long databaseGeneration;
	
	/** Settled-open listeners retained until their database task returns;
	 * guarded by this instance. */
	private final ArrayList<SettledCallback> settledCallbacks =
		new ArrayList<>();
	
	private static final Runnable NOOP_SETTLED = new NoOpTask();
	
	public BoardGameSession(final EngineContext context) {
		this(context, new RecordHolder());
	}
	
	/**
	 * Create a session with the record factory of the supplied holder.
	 */
	private BoardGameSession(final EngineContext context,
		final RecordHolder holder) {
		
		this.context = context;
		this.recordFactory = holder.recordFactory;
		contentChanged = new AtomicBoolean(true);
		engineEvents = new EngineController2(context);
		engineController = new EngineController(this, context);
		playFlags = new PlayFlags();
	}
	
	/**
	 * Create a session with the supplied factory.
	 *
	 * @param context application context supplying callbacks and the current
	 * game type
	 * @param recordFactory factory used to create game records
	 */
	public BoardGameSession(final EngineContext context,
		final GameRecordFactory recordFactory) {
		
		this.context = context;
		this.recordFactory = recordFactory;
		contentChanged = new AtomicBoolean(true);
		engineEvents = new EngineController2(context);
		engineController = new EngineController(this, context);
		playFlags = new PlayFlags();
	}
	
	/** Set the rules for the session. */
	public void setRules(final GameRules rules) {
		this.rules = rules;
	}
	
	/** Return the rules for the session. */
	public GameRules getRules() {
		return rules;
	}
	
	/** Return the application context supplying services and callbacks. */
	public EngineContext getContext() {
		return context;
	}
	
	/**
	 * Initialize the cursor, the main record and the clock.
	 *
	 * @param collection collection the cursor starts in
	 * @param mainCollection main game collection
	 */
	public void openSession(final GameCollection collection,
		final GameCollection mainCollection) {
		
		initCollection(collection);
		
		final BoardGameSettings settings = context.getSettings();
		cursor = new GameCursor(
			collection,
			settings);
		
		mainRecord = mainCollection;
		
		final GameExecutor executor = context.getExecutor();
		final TimerFactory timers = context.getTimerFactory();
		clock = new GameClock(
			settings,
			this,
			executor,
			timers);
		
		engineEvents.addMoveListener(clock);
		engineEvents.addPositionListener(this);
	}
	
	/**
	 * Load the game store.
	 */
	public void loadContentStore() {
		final Path indexFile = context.getPaths().canonicalProfilesFile();
		
		try {
			contentStore = GameIndex.open(indexFile);
		} catch (final CommonException e) {
			contentStore = new GameIndex();
			throw e;
		}
		
		final ProfileDirectory aliases =
			ProfileDirectory.load(context.getPaths().playerAliasesFile());
		
		contentStore.setAliases(aliases);
		contentStore.setMetadataProvider(
			PlayerDirectory.load(
			context.getPaths().photoAttributionsFile()));
		contentStore.setPlayerNames(PlayerNameIndex.load(
			context.getPaths().playerIdIndexFile(),
			contentStore));
		
		final OpeningBook book = getOpeningBook();
		
		if (book != null)
			book.setAliases(aliases);
		
		final LegendRepertoireIndex legend = getLegendIndex();
		
		if (legend != null)
			legend.setAliases(aliases);
	}
	
	/**
	 * Restart analysis unless game analysis owns the resources.
	 */
	public void refreshAnalysis() {
		
		if (scheduleStop())
			return;
		
		if (!engineController.isLive())
			return;
		
		engineController.restartEngine();
	}
	
	/**
	 * Transfer the current analysis resources to the caller.
	 *
	 * @return a lease for the engine and endgame database, or {@code null}
	 * when the session is shutting down, another owner holds the resources,
	 * or no engine is available
	 */
	public AnalysisLease startAnalysis() {
		// Claim dispatch before leaving the lock. From here on, runOrDefer and runIfReady queue
		// their work instead of running it, and a second startAnalysis returns null until the
		// claim is settled below.
		synchronized (lock) {
			if (shuttingDown || activeAnalysis != null || dispatchPending)
				return null;
			dispatchPending = true;
			analysisActive = true;
		}
		final OpeningBookEngine engine;
		AnalysisLease lease;
		boolean dispatchAroundAcquisition;
		boolean releaseBeforePublication;
		try {
			// The engine is acquired without holding lock, so other threads can keep queuing work
			// while the controller call runs.
			engine = engineController.detachEngine();
			lease = null;
			dispatchAroundAcquisition = false;
			releaseBeforePublication = false;
		} catch (RuntimeException | Error e) {
			// A failed acquisition drops the claim. If work was queued in the meantime, the claim
			// is kept for a dispatcher instead, so that work is not left waiting.
			abortAnalysis();
			throw e;
		}
		try {
			synchronized (lock) {
				// With no engine there is no lease. The claim survives only when work was queued
				// during acquisition, and then it passes to the DispatchTask started below.
				if (engine == null) {
					dispatchAroundAcquisition = !deferredOps.isEmpty();
					dispatchPending = dispatchAroundAcquisition;
					analysisActive = false;
					handoverPending = false;
				} else {
					// The lease captures the endgame database and opening book as they are
					// published at this moment, read under lock.
					final GameType gameType = getGameType();
					lease = new AnalysisLease(
						this,
						engine,
						endgameDatabase,
						openingBook,
						gameType);
					activeAnalysis = lease;
					// Ownership moves from the dispatch claim to activeAnalysis. Callers keep
					// queuing because activeAnalysis is now non-null.
					dispatchPending = false;
					analysisActive = true;
					// runIfReady sets handoverPending while acquisition is in progress. The new
					// lease is then cancelled as soon as it is published, so the queued work gets
					// the resources back.
					releaseBeforePublication = handoverPending;
					handoverPending = false;
				}
			}
		} catch (RuntimeException | Error e) {
			// Return the engine before reporting the failure; keep the
			// original failure if that fails too.
			if (engine != null) {
				try {
					engineController.restoreEngine(engine);
				} catch (RuntimeException | Error cleanupFailure) {
					e.addSuppressed(cleanupFailure);
				}
			}
			abortAnalysis();
			throw e;
		}
		// Cancel only after publication, because releaseAnalysis throws for any lease that is not
		// activeAnalysis.
		if (releaseBeforePublication)
			lease.cancel();
		if (dispatchAroundAcquisition)
			dispatchDeferred(new DispatchTask(this));
		return lease;
	}
	
	/**
	 * Settle the claim of an acquisition that produced no lease. The claim is kept and a
	 * dispatcher started only when work is waiting.
	 */
	private void abortAnalysis() {
		final boolean dispatch;
		synchronized (lock) {
			dispatch = !deferredOps.isEmpty();
			dispatchPending = dispatch;
			analysisActive = false;
			handoverPending = false;
		}
		if (dispatch)
			dispatchDeferred(new DispatchTask(this));
	}
	
	/**
	 * Run the operation now when no analysis resources are owned and no
	 * earlier work is queued; otherwise queue it.
	 *
	 * @param operation work to run immediately or after analysis
	 * @return {@code true} if the operation has run; {@code false} when it
	 * was queued
	 * @throws NullPointerException when {@code operation} is {@code null}
	 */
	public boolean runOrDefer(
		Runnable operation) {
		
		final Runnable deferredOperation = Objects.requireNonNull(
			operation,
			"operation");
		final boolean runNow;
		synchronized (lock) {
			// While a lease is out or a dispatcher holds the claim, new work always joins the end
			// of the queue. The dispatcher or releaseAnalysis runs it later in FIFO order.
			if (activeAnalysis != null || dispatchPending) {
				deferredOps.add(deferredOperation);
				return false;
			}
			// With no owner, earlier queued work must still run first, so the operation runs now
			// only on an empty queue.
			runNow = deferredOps.isEmpty();
			if (!runNow) {
				deferredOps.add(deferredOperation);
				// No owner is active; start the dispatcher that will
				// consume the queue.
				dispatchPending = true;
			}
		}
		if (!runNow) {
			dispatchDeferred(new DispatchTask(this));
			return false;
		}
		// The operation runs on the caller's thread with no lock held, so other threads are not
		// blocked while it runs.
		deferredOperation.run();
		return true;
	}
	
	/**
	 * Run work immediately when no analysis owns the engine; otherwise queue
	 * it and ask the active analysis to stop.
	 *
	 * @param operation work to run now or after analysis
	 * @return {@code true} when the work ran immediately
	 */
	public boolean runIfReady(final Runnable operation) {
		final Runnable deferredOperation =
			Objects.requireNonNull(operation, "operation");
		final AnalysisLease lease;
		final boolean dispatch;
		final boolean runNow;
		synchronized (lock) {
			lease = activeAnalysis;
			// Unlike runOrDefer, this also stops the current owner: a live lease is cancelled
			// below, and a claim without a lease sets handoverPending so startAnalysis cancels the
			// lease it is about to publish.
			if (lease != null || dispatchPending) {
				deferredOps.add(deferredOperation);
				if (lease == null)
					handoverPending = true;
				runNow = false;
				dispatch = false;
			} else {
				runNow = deferredOps.isEmpty();
				dispatch = !runNow;
				if (dispatch) {
					deferredOps.add(deferredOperation);
					dispatchPending = true;
				}
			}
		}
		// Cancel, dispatch and run all happen outside the lock. The queued work runs once the
		// cancelled lease comes back through releaseAnalysis.
		if (lease != null) lease.cancel();
		if (dispatch) dispatchDeferred(new DispatchTask(this));
		if (runNow) deferredOperation.run();
		return runNow;
	}
	
	/**
	 * Queue the cleanup sequence when game analysis owns the resources.
	 *
	 * @return {@code true} when analysis owns the resources and cleanup is
	 * not already running
	 */
	boolean scheduleStop() {
		synchronized (lock) {
			// Nothing owns the resources, so the caller may use the engine directly.
			if (activeAnalysis == null && !dispatchPending) return false;
			// Once a stop is scheduled and markAnalysisCancelled has been called, report false so
			// refreshAnalysis goes on to its engine-ready check. clearAnalysisFlags resets both
			// flags.
			if (stopScheduled && analysisCancelled) return false;
			if (!stopScheduled) {
				// At most one CleanupTask is queued per stop; repeated calls only return true.
				// Nothing is dispatched here, so the task runs when the owner's release or the
				// running dispatcher drains the queue.
				stopScheduled = true;
				final CleanupTask cleanup = new CleanupTask(this);
				deferredOps.add(cleanup);
			}
			return true;
		}
	}
	
	/**
	 * Return analysis resources from the active lease.
	 */
	void releaseAnalysis(final AnalysisLease lease) {
		synchronized (lock) {
			// Only the current lease may release. A second or stale release throws instead of
			// clearing another owner's state.
			if (activeAnalysis != lease) {
				throw new IllegalStateException(
					"the released analysis resource lease is no longer current");
			}
			// Claim dispatch before the engine goes back to the controller.
			dispatchPending = true;
		}
		// restoreEngine runs without the lock. activeAnalysis still names this lease meanwhile, so
		// new work keeps queuing and startAnalysis keeps refusing.
		final OpeningBookEngine engine = lease.getEngine();
		engineController.restoreEngine(engine);
		final boolean dispatch;
		synchronized (lock) {
			// Checked again because the lock was released while the engine went back.
			if (activeAnalysis != lease) {
				throw new IllegalStateException(
					"the restored analysis resource lease is no longer current");
			}
			activeAnalysis = null;
			analysisActive = false;
			dispatch = !deferredOps.isEmpty();
			// The claim stays only when queued work needs a dispatcher; otherwise both ownership
			// and claim are now clear.
			dispatchPending = dispatch;
		}
		if (dispatch) {
			dispatchDeferred(new DispatchTask(this));
		}
	}
	
	/**
	 * Run a deferred-work task on the event thread.
	 */
	private void dispatchDeferred(final Runnable task) {
		final GameExecutor executor = context.getExecutor();
		// Without an executor the claim is dropped and the queued work does not run. It stays
		// queued until something else starts a dispatch.
		if (executor == null) {
			logError(
				"Unable to dispatch deferred analysis resource operations",
				new IllegalStateException(
					"No event-thread executor is available for deferred "
						+ "analysis work"));
			clearDispatchPending();
			return;
		}
		
		// On the event thread the task runs inline. Every caller reaches this point without
		// holding lock.
		if (executor.isExecutorThread()) {
			task.run();
		} else {
			try {
				executor.post(task);
			} catch (RuntimeException | Error e) {
				logError(
					"Unable to post deferred analysis resource operations",
					e);
				try {
					// If posting fails, invokeAndWait blocks the calling thread until the event
					// thread has run the task.
					executor.invokeAndWait(task);
				} catch (Exception | Error cleanupFailure) {
					e.addSuppressed(cleanupFailure);
					logError(
						"Unable to run deferred analysis resource operations "
							+ "on the event thread",
						e);
					// The claim is cleared only when both paths failed, so later work does not
					// queue forever behind a dispatcher that never runs.
					clearDispatchPending();
				}
			}
		}
	}
	
	/**
	 * Return the next deferred operation, or clear the dispatch claim when
	 * the queue is empty and no analysis is active.
	 */
	final Runnable pollDeferredOp() {
		synchronized (lock) {
			if (deferredOps.isEmpty()) {
				// With a lease out, the claim is left in place; releaseAnalysis settles it when
				// the lease returns.
				if (activeAnalysis == null)
					dispatchPending = false;
				return null;
			}
			
			// FIFO: operations run in the order they were queued.
			return deferredOps.removeFirst();
		}
	}
	
	/**
	 * Record the current thread as the one running deferred work.
	 */
	final void recordAnalysisThread() {
		synchronized (lock) {
			analysisThread = Thread.currentThread();
		}
	}
	
	/**
	 * Forget the current worker-thread marker.
	 */
	final void clearAnalysisThread() {
		synchronized (lock) {
			analysisThread = null;
		}
	}
	
	/** Clear a dispatch claim that never transferred to a live lease. */
	private void clearDispatchPending() {
		synchronized (lock) {
			// A claim that belongs to a live lease is left alone.
			if (activeAnalysis == null)
				dispatchPending = false;
		}
	}
	
	/**
	 * Record that the active analysis has been told to stop.
	 */
	final void markAnalysisCancelled() {
		synchronized (lock) {
			analysisCancelled = true;
		}
	}
	
	/**
	 * Reset stop and cancellation flags.
	 */
	final void clearAnalysisFlags() {
		synchronized (lock) {
			stopScheduled = false;
			analysisCancelled = false;
		}
	}
	
	void logError(final String message, final Throwable error) {
		final LogSink diagnostics = context.getLogSink();
		
		// With no log sink the error is dropped. Failures of the sink itself are swallowed so
		// reporting never replaces the caller's own failure handling.
		if (diagnostics == null)
			return;
		
		try {
			diagnostics.error(
				message,
				error);
		} catch (RuntimeException | Error ignored) {
			// Error recording is best-effort.
		}
	}
	
	/**
	 * Check whether analysis can run without an endgame database.
	 *
	 * @return the engine controller's answer for no database format
	 */
	public boolean canAnalyze() {
		return engineController.supportsDatabase(null);
	}
	
	@Override
	public SearchHook getEngineOptions() {
		return SearchHook.fromFile(
			engineFilePath());
	}
	
	/**
	 * Resolve the engine file selected by the current mode.
	 */
	Path engineFilePath() {
		final String engine =
			context.getSettings().ENGINE.getText();
		final GameSettings paths =
			context.getPaths();
		final AppMode current =
			context.getSettings().MODE.get();
		// Every mode except PLAY and ONLINE counts as local. The resolver receives the negation,
		// so play and online modes pass true.
		final boolean local =
			(current != AppMode.PLAY) && (current != AppMode.ONLINE);
		
		return paths.optionsFile(
			engine,
			!local);
	}
	
	public void resetHandOver() {
		final HandOverTask handOver =
			new HandOverTask(this, NO_HANDOVER);
		engineController.runOrDefer(handOver);
	}
	
	/**
	 * Queue an engine hand-over with the supplied callback.
	 *
	 * @param callback hand-over callback
	 * @throws NullPointerException when {@code callback} is {@code null}
	 */
	public void handOver(final ThrowableCallback callback) {
		final ThrowableCallback handOver =
			Objects.requireNonNull(callback, "handOver");
		final HandOverTask task =
			new HandOverTask(this, handOver);
		engineController.runOrDefer(task);
	}
	
	private static final ThrowableCallback NO_HANDOVER =
		new NoOpAction2();
	
	/**
	 * Open the endgame database selected in the settings.
	 *
	 * @return database status; {@link DatabaseStatus#SUCCESS} when the open
	 * gave no other status
	 */
	public DatabaseStatus openEndgameDatabase() {
		final DatabasePlan plan;
		synchronized (lock) {
			plan = prepareEndgameDatabase();
		}
		// A non-null plan status ends the open right away: the database is already open, or the
		// selection was reset.
		final DatabaseStatus planStatus = plan.status();
		if (planStatus != null)
			return planStatus;
		
		// Three phases: plan under lock, open without it, publish under lock. The generation check
		// in finishOpen discards an open that a reopen, update or shutdown overtook.
		final OpenResult result = openDatabase(plan);
		final DatabaseStatus status = finishOpen(result);
		// null means either a current open with no extra status or a stale result that was handed
		// away; both are reported as SUCCESS.
		return status == null
			? DatabaseStatus.SUCCESS
			: status;
	}
	
	/**
	 * Plan an endgame-database open; called under {@link #lock}.
	 */
	private DatabasePlan prepareEndgameDatabase() {
		DatabasePlan plan;
		
		// Callers hold lock, so activeAnalysis is read consistently with the rest of the plan.
		ensureNoAnalysis();
		
		// isShuttingDown takes this instance's monitor while lock is held. Lock order is lock,
		// then this instance; code that holds the monitor must not then take lock.
		if (isShuttingDown())
			throw new IllegalStateException(
				"Cannot initialize an endgame database "
					+ "while the model is shutting down");
		
		// An open database with an evaluator is reported as SUCCESS without a new generation, so
		// nothing is reopened.
		if (endgameDatabase != null) {
			if (evaluator != null)
				return new DatabasePlan(
					databaseGeneration,
					DatabaseStatus.SUCCESS,
					null,
					false,
					null,
					null);
			
			// A database without an evaluator is one kept after its close failed. It is never
			// replaced by a new open.
			throw new IllegalStateException(
				"A prior endgame database could not be "
					+ "closed and remains protected");
		}
		// A lease whose release failed also blocks a new open, for the same reason.
		if (endgameLease != null) {
			throw new IllegalStateException(
				"A prior endgame-database lease could "
					+ "not be released");
		}
		
		final GameType gameType = getGameType();
		final BoardGameSettings settings =
			context.getSettings();
		
		final Options format;
		try {
			format =
				gameType.getFactory().getOptions(
					settings.DATABASE_SELECTION.get());
			
		} catch (final Exception e) {
			// Illegal selection in the settings: reset it.
			settings.DATABASE_SELECTION.set((byte)0);
			
			// This path does not advance the generation, so an open already in flight stays
			// current.
			return new DatabasePlan(
				databaseGeneration,
				DatabaseStatus.DATABASE_SELECTION,
				null,
				false,
				null,
				null);
		}
		
		boolean invalid = false;
		Path root = null;
		
		// For a format code of 0, no path is validated or leased and root stays null.
		if (format.getFormat() != 0) {
			final PathValidation configured =
				settings.DATABASE_PATH.validate();
			
			invalid =
				configured.isInvalid();
			
			// An unusable path is only logged here; the open still runs and reports
			// DATABASE_MISSING_FILES afterwards.
			if (invalid) {
				final String value =
					settings.DATABASE_PATH.getText();
				
				context.getLogSink().warn(
					"Configured endgame database path is "
						+ "unusable (" + configured + "): "
						+ value);
			}
			root = endgameDatabaseDirectory();
		}
		// Each plan gets a new generation, which makes any open planned earlier stale.
		databaseGeneration++;
		plan = new DatabasePlan(
			databaseGeneration,
			null,
			format,
			invalid,
			root,
			openingBook);
		return plan;
	}
	
	/**
	 * Open the planned database off the model lock.
	 *
	 * <p>Failure paths close any partial resources before returning.</p>
	 */
	OpenResult openDatabase(final DatabasePlan plan) {
		final OpenResult result = new OpenResult(plan);
		// This runs without lock; the game type is read again here rather than taken from the
		// plan.
		final GameType gameType = getGameType();
		try {
			
			if (plan.format().getFormat() != 0) {
				// The directory lease is taken before the database is created, so the directory
				// stays protected while it is read.
				result.lease = ContentLease.acquire(
					context.getPaths().principalRoot,
					plan.directory());
			}
			try {
				result.database = gameType.openDatabase(
					context);
				
			} catch (final IllegalArgumentException ignored) {
				// Each failure path releases whatever was built so far before setting its status.
				releaseOpenResult(result);
				result.status =
					DatabaseStatus.DATABASE_MISSING_FILES;
				return result;
			}
			
			try {
				result.database.open();
			} catch (final IllegalArgumentException ignored) {
				releaseOpenResult(result);
				result.status = DatabaseStatus.DATABASE_SIZE_ERROR;
				return result;
			}
			
			final OpeningBook book = plan.openingBook();
			
			result.evaluator = new PositionEvaluator(
				result.database,
				book,
				gameType,
				engineEvents);
			
			// opened marks a complete result that finishOpen may publish; a status set after this
			// point is only advisory.
			result.opened = true;
			
			if (plan.pathInvalid()) {
				result.status =
					DatabaseStatus.DATABASE_MISSING_FILES;
			}
		} catch (final IOException e) {
			releaseOpenResult(result);
			context.getLogSink().error(
				"Unable to protect the configured endgame "
					+ "database",
				e);
			result.status =
				DatabaseStatus.DATABASE_MISSING_FILES;
			return result;
		} catch (final RuntimeException | Error e) {
			// If releaseOpenResult already recorded a close failure, that failure is kept instead
			// of e.
			releaseOpenResult(result);
			if (result.failure == null) {
				result.failure = e;
			}
		}
		return result;
	}
	
	/**
	 * Release the resources of a failed open.
	 *
	 * <p>A database that cannot be closed stays in the result, marked as a
	 * close failure.</p>
	 */
	private static void releaseOpenResult(
		final OpenResult result) {
		
		final PositionEvaluator eval =
			result.evaluator;
		// The evaluator is disposed first because it is bound to the database.
		result.evaluator = null;
		
		if (eval != null) {
			eval.shutdown();
		}
		
		final AbstractDatabase data =
			result.database;
		
		try {
			if (data != null)
				data.close();
		} catch (final Throwable t) {
			// When close fails, the database and lease stay in the result with closeFailed set, so
			// finishOpen can keep them under the session. The lease is never released while the
			// database may still be open.
			result.closeFailed = true;
			result.failure =
				new IllegalStateException(
					"Unable to close a partially "
						+ "initialized endgame database",
					t);
			return;
		}
		result.database = null;
		
		final ContentLease lease = result.lease;
		
		if (lease == null) {
			return;
		}
		try {
			lease.close();
			// The lease is cleared only after it closes; a failed release leaves it in the result.
			result.lease = null;
		} catch (final IOException e) {
			result.closeFailed = true;
			result.failure =
				new IllegalStateException(
					"Unable to release a failed endgame-"
						+ "database lease",
					e);
		}
	}
	
	/**
	 * Publish an open result when it is still current, or hand it to the
	 * worker for closing.
	 *
	 * @return the result's status, or {@code null} when the result was stale
	 */
	DatabaseStatus finishOpen(
		final OpenResult result) {
		
		final DatabasePlan plan = result.plan;
		final boolean retain;
		
		synchronized (lock) {
			// The result is kept only if no newer plan exists, shutdown has not begun, and nothing
			// else was published meanwhile.
			retain = plan.generation() == databaseGeneration &&
				!isShuttingDown() &&
				endgameDatabase == null &&
				endgameLease == null;
			
			// Leftovers from a failed close are published too. That leaves a database with a null
			// evaluator, which prepareEndgameDatabase refuses to replace.
			if (retain &&
				(result.opened || result.closeFailed)) {
				endgameDatabase = result.database;
				endgameLease = result.lease;
				endgameDatabasePath = plan.directory();
				evaluator = result.evaluator;
			}
		}
		
		// A stale result is closed as a DatabaseTask on the worker and passes its failure along;
		// the caller sees null.
		if (!retain) {
			final Path path = plan.directory();
			
			final ResourceCloser open = new ResourceCloser(
				null,
				false,
				result.evaluator,
				result.database,
				result.lease,
				path);
			
			dispatchToWorker(
				new DatabaseTask(
					this,
					open,
					result.failure));
			return null;
		}
		
		final Throwable error = result.failure;
		// A failure is rethrown only for a result that is still current.
		if (error != null)
			EngineController.rethrow(error);
		
		return result.status;
	}
	
	private boolean isCurrentGeneration(
		final DatabasePlan plan) {
		
		final boolean current;
		
		synchronized (lock) {
			current = plan.generation()
				== databaseGeneration;
		}
		return current;
	}
	
	/**
	 * Return the endgame-database directory for the data root.
	 */
	private Path endgameDatabaseDirectory() {
		final Path contentRoot =
			context.getPaths().principalRoot;
		
		return context.getSettings()
			.endgameDatabaseDirectory(contentRoot);
	}
	
	/**
	 * Advance the generation and detach all database resources; called under
	 * {@link #lock}. The caller closes the returned pieces.
	 */
	private ResourceCloser releaseEndgame(final boolean drain) {
		// The engine is suspended first. The generation bump below makes any open in flight stale,
		// so its result is closed rather than published.
		final EngineLease engine =
			engineController.resetSession(drain);
		final PositionEvaluator eval = evaluator;
		evaluator = null;
		final AbstractDatabase data = endgameDatabase;
		endgameDatabase = null;
		final ContentLease lease = endgameLease;
		endgameLease = null;
		final Path directory = endgameDatabasePath;
		endgameDatabasePath = null;
		databaseGeneration++;
		return new ResourceCloser(
			engine,
			drain,
			eval,
			data,
			lease,
			directory);
	}
	
	/** Put back resources that could not be closed, unless replaced. */
	void restoreEndgame(final ResourceCloser plan) {
		synchronized (lock) {
			// Only empty slots are refilled, so resources published after the detach win. The
			// directory always travels with its lease.
			if (evaluator == null)
				evaluator = plan.closeable;
			
			if (endgameDatabase == null)
				endgameDatabase = plan.database;
			
			if (endgameLease == null) {
				endgameLease = plan.lease;
				endgameDatabasePath = plan.path;
			}
		}
	}
	
	/** Run database work on the model worker, or inline without one. */
	private void dispatchToWorker(final Runnable work) {
		final TaskRunner worker = context.getTaskRunner();
		
		// Without a worker, or when the worker refuses, the work runs on the calling thread. Every
		// caller has released lock before this point.
		if (!worker.isRunning()) {
			work.run();
			return;
		}
		
		try {
			worker.execute(work);
		} catch (final RuntimeException e) {
			logError(
				"The model worker refused the database "
					+ "work; it runs on this thread",
				e);
			work.run();
		}
	}
	
	static final Runnable IDLE_WORK = new NoOpTask();
	
	/** Content-root source used by the UI. */
	private ContentSource contentSource;
	
	/** Legend repertoire index used by book views. */
	private LegendRepertoireIndex legendIndex;
	
	/** Move-frequency source. */
	private MoveTally moveTally;
	
	/** Configured engine level. */
	private SkillLevel skillLevel;
	
	/**
	 * Post work to the event thread when a model worker exists; otherwise
	 * run it inline.
	 */
	void dispatchToEventThread(
		final Runnable work,
		final Runnable fallback) {
		
		final TaskRunner worker = context.getTaskRunner();
		
		if (!worker.isRunning()) {
			work.run();
			return;
		}
		
		final GameExecutor events =
			context.getExecutor();
		
		try {
			events.post(work);
		} catch (final RuntimeException e) {
			logError(
				"The database work could not return to "
					+ "the event thread",
				e);
			fallback.run();
		}
	}
	
	/**
	 * Close the current endgame database and open the configured one again.
	 *
	 * @param reopened listener that receives the open outcome
	 * @throws NullPointerException when {@code reopened} is {@code null}
	 */
	public void reopenEndgameDatabase(
		final ResultListener reopened) {
		
		final ResultListener settled =
			Objects.requireNonNull(reopened, "reopened");
		
		// During shutdown nothing happens, and the listener is not called.
		if (isShuttingDown()) {
			return;
		}
		
		DatabasePlan open = null;
		RuntimeException stateFailure = null;
		final ResourceCloser plan;
		// Release and plan happen under one lock hold, so no other open can be published between
		// them.
		synchronized (lock) {
			// This throws before anything is detached.
			ensureNoAnalysis();
			plan = releaseEndgame(false);
			try {
				open = prepareEndgameDatabase();
			} catch (final RuntimeException e) {
				// A planning failure is held back so the detached resources still reach the worker
				// for closing; it is rethrown after dispatch.
				stateFailure = e;
			}
		}
		final boolean restart = plan.isOpen();
		// ReopenTask receives both the release and the open plan; the plan is null when planning
		// failed.
		dispatchToWorker(
			new ReopenTask(
				this,
				plan,
				open,
				settled,
				restart,
				null));
		if (stateFailure != null) throw stateFailure;
	}
	
	/**
	 * Commit a prepared content update.
	 *
	 * @param result prepared update, or {@code null} when nothing needs
	 * updating
	 * @param reopened listener for the open outcome
	 */
	public void handOverReopen(
		final ReloadResult result,
		final ResultListener reopened) {
		
		handOverReopen(
			result,
			reopened,
			NOOP_SETTLED);
	}
	
	/**
	 * Commit a prepared content update and notify {@code settled} once it
	 * has settled.
	 *
	 * @param result prepared update, or {@code null} when nothing needs
	 * updating
	 * @param reopened listener for the open outcome
	 * @param settled listener notified after the update settles
	 */
	public void handOverReopen(
		final ReloadResult result,
		final ResultListener reopened,
		final java.lang.Runnable settled) {
		
		final ResultListener callback =
			Objects.requireNonNull(reopened, "reopened");
		final java.lang.Runnable commitDone =
			Objects.requireNonNull(settled, "settled");
		final SettledCallback settledHook =
			new SettledCallback(this, commitDone);
		// registerSettled returns false once shutdown has begun. The hook has then either settled
		// already or will settle in runShutdown, so it runs exactly once either way.
		if (!registerSettled(settledHook)) return;
		
		if (result == null) {
			settledHook.settle();
			return;
		}
		
		// No reopen is needed: end the engine hold, then pass the hook to the engine controller's
		// queue even when handOverCheck throws.
		if (!result.needsReopen()) {
			try {
				handOverCheck(result);
			} finally {
				unregisterSettled(settledHook);
			}
			return;
		}
		
		DatabasePlan open = null;
		RuntimeException failure = null;
		synchronized (lock) {
			try {
				open = prepareEndgameDatabase();
			} catch (final RuntimeException e) {
				failure = e;
			}
		}
		final boolean restart = result.shouldRestart();
		// On a planning failure the engine hold is ended first and the hook is handed off before
		// the failure is rethrown.
		if (failure != null) {
			finishReload(failure, restart);
			unregisterSettled(settledHook);
			throw failure;
		}
		
		dispatchToWorker(
			new ReopenTask(
				this,
				null,
				open,
				callback,
				restart,
				settledHook));
	}
	
	private boolean registerSettled(final SettledCallback callback) {
		synchronized (this) {
			// Before completion the hook is retained so runShutdown can settle it. After
			// completion it settles at once.
			if (!shutdownComplete) {
				settledCallbacks.add(callback);
				return !shuttingDown;
			}
		}
		callback.settle();
		return false;
	}
	
	void unregisterSettled(final SettledCallback callback) {
		engineController.runOrDefer(callback);
	}
	
	synchronized void removeSettled(
		final SettledCallback callback) {
		
		settledCallbacks.remove(callback);
	}
	
	void finishReload(
		final Throwable cause,
		final boolean resumeSearch) {
		
		// Acts only while the engine is on hold and shutdown has not begun.
		if (!engineController.isDetaching()) return;
		if (isShuttingDown()) return;
		try {
			final boolean databaseOpen = endgameDatabase != null;
			// A search is resumed only when no endgame database is open.
			final boolean startSearch = resumeSearch && !databaseOpen;
			engineController.resume(startSearch);
		} catch (final RuntimeException | Error cleanupFailure) {
			// With no primary failure the resume failure is logged; otherwise it is attached to
			// the primary failure.
			if (cause == null) {
				logError(
					"Unable to end the engine's hold after "
						+ "a content update",
					cleanupFailure);
			} else {
				cause.addSuppressed(cleanupFailure);
			}
		}
	}
	
	/** Prepare a content update of the given path and close what it
	 * affects. */
	public ReloadResult updateContent(
		final Path newDatabasePath) {
		
		final ResourceCloser plan;
		synchronized (lock) {
			plan =
				planRestore(newDatabasePath);
		}
		// null means the new path touches neither the open database nor the engine files.
		if (plan == null)
			return ReloadResult.UNCHANGED;
		
		// Resources are closed without holding lock.
		final Throwable close = plan.closeAll();
		
		if (close != null) {
			// On a close failure, unclosed pieces go back into empty slots, the engine hold ends,
			// and the failure is rethrown.
			restoreEndgame(plan);
			finishRestore(plan, close);
			EngineController.rethrow(close);
		}
		
		if (plan.isSettled())
			restartSearchAfterUpdate();
		
		return plan.status();
	}
	
	private void restartSearchAfterUpdate() {
		try {
			// The update itself has succeeded, so a failed restart is only logged.
			restartSearch();
		} catch (final RuntimeException e) {
			logError(
			"The search the content update stopped will not start "
					+ "again by itself",
				e);
		}
	}
	
	/** Prepare a content update and close what it affects on the worker. */
	public void updateContentSuspended(
		final Path newDatabasePath,
		final OutcomeListener suspended) {
		
		final OutcomeListener listener =
			Objects.requireNonNull(suspended, "suspension");
		
		final ResourceCloser plan;
		synchronized (lock) {
			plan =
				planRestore(newDatabasePath);
		}
		if (plan == null) {
			// The listener gets UNCHANGED synchronously when nothing is affected.
			listener.onOutcome(ReloadResult.UNCHANGED);
			return;
		}
		dispatchToWorker(
			new SuspendTask(
				this,
				plan,
				listener));
		// With a worker, the search restart is requested right after dispatch, before the closing
		// has finished.
		if (plan.isSettled())
			restartSearchAfterUpdate();
	}
	
	/** Detach the resources that the updated path may affect. */
	private ResourceCloser planRestore(
		final Path newDatabasePath) {
		
		ensureNoAnalysis();
		
		// Only a database with both a lease and a directory counts. A database opened with format
		// code 0 never matches a path.
		final boolean databaseOpen =
			endgameLease != null &&
				endgameDatabasePath != null;
		
		final GameSettings paths =
			context.getPaths();
		final Path principalPath = paths.principalRoot;
		final Path enginesDir = paths.enginesDir;
		final boolean endgame;
		final boolean engine;
		
		try {
			endgame = databaseOpen &&
				samePath(
					principalPath,
					endgameDatabasePath,
					newDatabasePath);
			
			engine = samePath(
				principalPath,
				enginesDir,
				newDatabasePath);
		} catch (final IOException e) {
			// Nothing has been detached yet when the comparison fails.
			throw new IllegalStateException(
				"Unable to compare content update paths",
				e);
		}
		
		if (endgame) {
			final TaskRunner worker =
				context.getTaskRunner();
			// drain is true when the engine files overlap as well, or when there is no worker
			// thread.
			return releaseEndgame(
				engine || !worker.isRunning());
		}
		
		if (!engine)
			return null;
		
		// When only the engine is affected, the engine is suspended with drain and the database
		// stays open.
		final EngineLease release =
			engineController.resetSession(true);
		
		return new ResourceCloser(release);
	}
	
	private static boolean samePath(
		final Path principalRoot,
		final Path opened,
		final Path requested)
		throws IOException {
		
		// Paths on different file-system roots never overlap. For example, C:\x and D:\x on
		// Windows compare as different here.
		if (!Objects.equals(
			requested.toAbsolutePath().getRoot(),
			opened.toAbsolutePath().getRoot())) {
			return false;
		}
		
		return ContentLease.overlaps(
			principalRoot,
			opened,
			requested);
	}
	
	void finishRestore(
		final ResourceCloser plan,
		final Throwable cause) {
		
		try {
			// A restart happens only if the plan asked for one and no earlier start failed.
			final boolean start =
				plan.isOpen() && !plan.failed;
			
			engineController.resume(start);
		} catch (final RuntimeException | Error cleanupFailure) {
			cause.addSuppressed(cleanupFailure);
		}
	}
	
	/** End the engine hold of an update that changed the engine. */
	public boolean handOverCheck(final ReloadResult result) {
		
		// A null result or one without an engine change leaves the engine untouched.
		if (result == null || !result.hasEngineChange())
			return true;
		
		return restoreFromResult(result.shouldRestart());
	}
	
	/** End the engine hold, optionally starting a search. */
	public boolean restoreFromResult(final boolean restart) {
		return engineController.resume(restart);
	}
	
	/** Reject work that would reuse resources owned by game analysis. */
	private void ensureNoAnalysis() {
		// Callers hold lock, which guards activeAnalysis.
		if (activeAnalysis != null)
			throw new IllegalStateException(
				"game analysis owns the engine and endgame database");
	}
	
	/** Return whether shutdown has begun. */
	final synchronized boolean isShuttingDown() {
		return shuttingDown;
	}
	
	@Override
	public boolean isMoveAllowed(final Move move) {
		final int index = getPly();
		if (index >= getMaxDepth()) return false;
		// The displayed ply is index; the move the line expects next is at index + 1. At the
		// line's end the answer is false.
		final Move expected = getMoveAt(index + 1);
		if (expected == null) return false;
		return expected.equals(move);
	}
	
	@Override
	public SearchLimits getDefault() {
		return this;
	}
	
	/** Replace the content of the current collection with a loaded one. */
	public void openGame(final GameCollection loadedRecord) {
		// The loaded content replaces that of the main collection object, which is shown again
		// when a filtered one was shown. An empty loaded collection leaves the line selection
		// unchanged.
		if (cursor.record != mainRecord) showCollection(mainRecord);
		cursor.record.setGames(loadedRecord.getGames());
		engineEvents.fireGameCollection(loadedRecord);
		
		if (loadedRecord.size() > 0) {
			final GameRecordBase game =
				cursor.record.last();
			setCurrentVariant(
				game,
				"main",
				game.getVariantMoveCount(
					"main"));
		}
		markChanged();
	}
	
	/** Show the given collection with a fresh cursor. */
	public void showCollection(final GameCollection collection) {
		initCollection(collection);
		final BoardGameSettings settings =
			context.getSettings();
		setCursor(new GameCursor(collection, settings));
		clearChanged();
	}
	
	/** Add an empty game when the collection has none. */
	private void initCollection(final GameCollection toInit) {
		if (toInit.size() > 0) {
			return;
		}
		// Every collection the cursor uses holds at least one game.
		toInit.add(createGame(null));
	}
	
	/** Prepare the engine startup and keep its holder. */
	public StartupEngineHolder prepareStartup() {
		final StartupEngineHolder holder =
			engineController.prepareStart();
		startupHolder = holder;
		return holder;
	}
	
	/** Complete startup and report an engine that could not start. */
	public void finishStartup() {
		final StartupEngineHolder startup = startupHolder;
		// The startup holder is consumed once.
		startupHolder = null;
		if (startup != null) {
			startup.take();
		} else {
			final Options format;
			if (endgameDatabase == null) {
				format = Options.none;
			} else {
				format = endgameDatabase.getFilter();
			}
			// Without a holder, an engine error is reported only when the engine neither supports
			// the current format nor is available.
			if (!engineController.supportsDatabase(format)
				&& !engineController.isEngineLive())
				context.getEventSink().publish(
					engineController.getLastStatus());
		}
		
		if (evaluator != null) {
			evaluator.queueAll(
				cursor.positions());
		}
		
		engineEvents.notifyInitialized();
	}
	
	/**
	 * Return whether the engine can take a search request directly.
	 */
	public boolean isEngineReady() {
		return engineController.isLive();
	}
	
	/**
	 * Run work through the engine controller's queue.
	 *
	 * @param work state update to run
	 * @return the engine controller's answer
	 */
	public boolean runWhenEngineIdle(final Runnable work) {
		final Runnable state = Objects.requireNonNull(work, "work");
		return engineController.runOrDefer(state);
	}
	
	/** Show the puzzle collection and select a puzzle. */
	public void openPuzzle(final int toSelect) {
		assert context.getExecutor()
			.isExecutorThread();
		final GameCollection puzzle = puzzleRecord;
		
		if (puzzle == null)
			return;
		showCollection(puzzle);
		
		// Out-of-range numbers fall back to game 1. For example, toSelect 5 with 3 puzzles selects
		// puzzle 1.
		if (toSelect >= 1 && puzzle.size() >= toSelect) {
			selectGame(toSelect);
			
		} else {
			selectGame(1);
		}
		
		syncPlayerTurn();
	}
	
	/** Show the main record again and leave puzzle mode. */
	public void returnToMainRecord() {
		showCollection(mainRecord);
		final BoardGameSettings settings =
			context.getSettings();
		
		if (settings.MODE.get() ==
			AppMode.PUZZLE) {
			settings.MODE.set(
				AppMode.ORGANIZE);
		}
		settings.LAST_FILE.setText("AUTO_SAVE");
	}
	
	/** Select the main line of a game by its 1-based number. */
	public void selectGame(final int nr) {
		selectGameVariant(nr, "main");
	}
	
	/** Select a line of a game by its 1-based number. */
	public void selectGameVariant(final int gamePos,
		final String variant) {
		
		// Game numbers are 1-based; anything outside 1..count throws.
		if ((gamePos < 1) ||
			gamePos > cursor.record.size())
			throw new IllegalArgumentException();
		
		final GameRecordBase game =
			cursor.record.getGame(gamePos);
		setCurrentVariant(
			game,
			variant,
			startMoveFor(
				game,
				variant));
	}
	
	/** Select a line of the given game. */
	public void selectGameLine(
		final GameRecordBase game,
		final String variant) {
		
		setCurrentVariant(
			game,
			variant,
			startMoveFor(
				game,
				variant));
	}
	
	/** Change selected game, line, and displayed move together. */
	@Override
	public void setCurrentVariant(
		final GameRecordBase selectedGame,
		final String selectedLine,
		final int displayedMove) {
		// Lines the rules forbid are ignored without notice.
		if (!rules.canSelectVariant(selectedLine)) return;
		// The position is resolved before any cursor field changes, so a bad line or move throws
		// with the cursor intact.
		final GamePosition position =
			positionFor(selectedGame, selectedLine, displayedMove);
		this.cursor.variations = selectedGame;
		cursor.variationName = selectedLine;
		cursor.moveIndex = displayedMove;
		cursor.position = position;
		syncVariant(selectedLine);
		syncVariantState();
		
		final BoardGameSettings settings =
			context.getSettings();
		
		if (isPuzzleRecordActive()) {
			final int gameSelection =
				cursor.record.indexOf(selectedGame);
			
			// indexOf returns -1 when the game is not in the collection; PUZZLE_NR is then left
			// unchanged.
			if (gameSelection != -1)
				settings.PUZZLE_NR.set(
					gameSelection);
		}
		moveTo(displayedMove);
		if (settings.MODE.get() ==
			AppMode.PUZZLE) {
			syncPlayerTurn();
		}
	}
	
	/** Select another line and keep the displayed move when possible. */
	public void selectVariant(final String toSelect) {
		if (!rules.canSelectVariant(toSelect)) return;
		final GameRecordBase game = cursor.variations;
		final String selectedLine = toSelect;
		final int length = game.getVariantMoveCount(selectedLine);
		// The displayed move is clamped to the new line's length. For example, move 12 on a 9-move
		// line becomes move 9.
		final int move = Math.min(cursor.moveIndex, length);
		final GamePosition position =
			positionFor(game, selectedLine, move);
		cursor.variationName = selectedLine;
		cursor.moveIndex = move;
		cursor.position = position;
		syncVariant(selectedLine);
	}
	
	private void syncVariant(final String selectedLine) {
		engineEvents.fireText(selectedLine);
		if (evaluator != null) evaluator.queueAll(
			cursor.positions());
	}
	
	private static GamePosition positionFor(
		final GameRecordBase game, final String line, final int move
	) {
		if (!game.hasVariant(line)) {
			throw new IllegalArgumentException(
				"the selected variant must belong to the selected game");
		}
		final int length = game.getVariantMoveCount(line);
		// Valid moves are 0..length inclusive. Move 0 is the game's start position; moves
		// 1..length come from the line.
		if (move < 0 || move > length) {
			throw new IllegalArgumentException(
				"the selected move must belong to the selected line");
		}
		return move == 0 ? game.getStartPosition() : game.getPositionAfter(line, move);
	}
	
	/** Return true when a move number is outside the selected line. */
	public boolean isOutOfRange(final int numMoves) {
		if (numMoves < 0)
			return true;
		
		if (numMoves > getMaxDepth())
			return true;
		
		return false;
	}
	
	/** Follow a line whose next move matches and make that move current. */
	public boolean followMove(final Move move) {
		final int nextMove = cursor.moveIndex + 1;
		
		// Only lines that reach the next ply are searched, and the first match in getVariantsAt
		// order wins.
		for (final String currentVariation : getVariantsAt(nextMove)) {
			final Move moveInLine =
				getMoveIn(currentVariation, nextMove);
			if (moveInLine.equals(move)) {
				selectVariant(currentVariation);
				moveTo(nextMove);
				return true;
			}
		}
		return false;
	}
	
	/** Set the current move index when it lies within the selected line. */
	public void moveTo(final int numMoves) {
		// Indices outside 0..getMaxDepth() are ignored without notice.
		if (isOutOfRange(numMoves)) return;
		cursor.moveIndex = numMoves;
		
		if (numMoves == 0) {
			cursor.position = cursor.variations.getStartPosition();
			
		} else {
			cursor.position = cursor.variations.getPositionAfter(
				cursor.variationName,
				numMoves);
		}
		final GamePosition forSnapshot = cursor.position;
		final Move forListeners = getMoveAt(numMoves);
		engineEvents.firePositionAndMove(forSnapshot, forListeners, numMoves);
	}
	
	/** Restart the selected game from the supplied position. */
	public void setStartPosition(
		final GamePosition pos) {
		
		if (rules.isReadOnly()) return;
		
		cursor.position = pos;
		// All lines and moves of the selected game are removed before the new start position is
		// set.
		cursor.variations.reset();
		cursor.variations.setStartPosition(
			pos);
		cursor.variationName =
			"main";
		cursor.moveIndex = 0;
		markChanged();
		engineEvents.fireText(
			cursor.variationName);
		moveTo(0);
		if (evaluator != null) {
			evaluator.queueAll(
				cursor.positions());
		}
	}
	
	/** Return copies of the selected line's next moves. */
	public List<Move> getNextMoves() {
		final ArrayList<Move> originals =
			cursor.variations.getMovesToPosition(
				cursor.variationName,
				cursor.position);
		final ArrayList<Move> result =
			new ArrayList<>();
		
		for (final Move m : originals) {
			result.add(
				m.copy());
		}
		return result;
	}
	
	/** Append legal moves to the selected line. */
	public void playMoves(
		final List<Move> moves) {
		
		if (rules.isReadOnly()) return;
		if (moves == null || moves.isEmpty()) return;
		// Every move is checked on a copy first, so one illegal or null move leaves the line
		// unchanged.
		GamePosition walk =
			cursor.position.copy();
		for (final Move move : moves) {
			if (move == null || !walk.isLegalMove(move)) return;
			walk =
				walk.applyMove(move);
		}
		
		resumeClock();
		
		GameRecordBase tree =
			cursor.variations;
		String currentVariation =
			cursor.variationName;
		
		// Lines that a move names are created as it is appended.
		for (final Move m : moves) {
			tree.appendMove(
				currentVariation,
				m);
			addVariants(
				markerNames(m));
		}
		goToEnd();
		markChanged();
		final int numMoves = moves.size() - 1;
		clock.advance(numMoves);
		engineEvents.fireCascade(false);
		if (evaluator != null) {
			evaluator.queueAll(cursor.positions());
		}
		
		if (endGameIfDecided()) {
			
			final PostMoveTask postMove =
				new PostMoveTask(this);
			
			// The post-move task is posted to the event executor once the game has ended.
			context.getExecutor().post(postMove);
		}
	}
	
	/** Append moves, asking for a line name when a new line is needed. */
	public void appendMoves(
		final List<Move> moves,
		final boolean channelMove) {
		appendMoves(moves, channelMove, null);
	}
	
	/** Append moves, suggesting a name for a new line. */
	public void appendMoves(
		final List<Move> moves,
		final boolean channelMove,
		final String suggestedName) {
		appendMoves(moves, channelMove, suggestedName, NO_OP);
	}
	
	/** Append moves, then notify completion. */
	public void appendMoves(
		final List<Move> moves, final boolean channelMove,
		final String suggestedName, final Runnable added
	) {
		Objects.requireNonNull(added, "added");
		// Moves are checked from the game's start position, not from the displayed position; a
		// null list is ignored.
		if (!isPlayable(moves)) return;
		final LineMatch matched = matchLine(moves);
		final String variation = matched.variant();
		final int matchLen = matched.length();
		// When every move is already in some selectable line, that line is selected and no content
		// changes.
		if (matchLen == moves.size()) {
			final String existing = findVariantFor(moves);
			if (existing == null) {
				reportRefusal(refusal(
					"online play does not let the reader select the line"));
				return;
			}
			selectVariant(existing);
			goToEnd();
			added.run();
			return;
		}
		if (rules.isReadOnly()) {
			reportRefusal(refusal("online play blocks local mutation"));
			return;
		}
		// A new line is needed unless the best match ends exactly at the
		// end of its line.
		boolean needsName = true;
		
		// Example: main has 5 moves, 8 moves are given and the first 5 match. Move index 5 is
		// appended here and indices 6 and 7 by the loop below.
		if (cursor.variations.getVariantMoveCount(
			variation) == matchLen) {
			cursor.variations.appendMove(
				variation,
				moves.get(matchLen));
			markChanged();
			needsName = false;
		}
		
		selectVariant(variation);
		
		if (needsName) {
			// The moves and revision are captured so AppendMovesTask can tell whether the tree
			// changed while the prompt was open.
			final List<Move> copy =
				List.copyOf(moves);
			final long revision =
				getRevision();
			promptVariantName(
				suggestedName,
				new AppendMovesTask(
					this,
					cursor.variations,
					revision,
					variation,
					matchLen,
					copy,
					added));
		} else {
			for (int i = matchLen + 1; i < moves.size(); i++) {
				cursor.variations.appendMove(
					variation,
					moves.get(i));
			}
			syncVariantState();
			goToEnd();
			added.run();
		}
	}
	
	private LineMatch matchLine(final List<Move> moves) {
		final GameRecordBase game = cursor.variations;
		// With no match at all the result is main with length 0. Ties keep the earlier line, and
		// the scan stops at a full match.
		String bestVariant = "main";
		int bestMatch = 0;
		final List<String> names = game.getVariantNames();
		final int max = moves.size();
		for (final String name : names) {
			final int matched = matchCount(game, name, moves);
			if (matched > bestMatch) {
				bestVariant = name;
				bestMatch = matched;
			}
			if (bestMatch == max) {
				break;
			}
		}
		return new LineMatch(bestVariant, bestMatch);
	}
	
	private String findVariantFor(final List<Move> moves) {
		final GameRecordBase game = cursor.variations;
		final int wanted = moves.size();
		final String current = cursor.variationName;
		for (final String name : (List<String>) game.getVariantNames()) {
			if (matchCount(game, name, moves) >= wanted
				&& (name.equals(current) || rules.canSelectVariant(name))) {
				return name;
			}
		}
		return null;
	}
	
	private static int matchCount(final GameRecordBase game,
		final String name, final List<Move> moves) {
		final int length = game.getVariantMoveCount(name);
		final int limit = Math.min(moves.size(), length);
		int count = 0;
		while (count < limit) {
			final Move existing =
				game.getMove(
					name,
					count + 1);
			// moves index i is compared with the line's move i + 1. For example, [a, b, c] against
			// a line a, b, x gives 2.
			if (!moves.get(count).equals(existing)) {
				break;
			}
			count++;
		}
		return count;
	}
	
	private boolean isPlayable(final List<Move> moves) {
		if (moves == null) return false;
		GamePosition walk =
			getStartPosition().copy();
		for (final Move move : moves) {
			// An empty list counts as playable.
			if (move == null || !walk.isLegalMove(move)) return false;
			walk = walk.applyMove(move);
		}
		return true;
	}
	
	/** Check a puzzle answer and follow it when it is correct. */
	public PuzzleResult checkPuzzleMove(final Move move) {
		if (getMaxDepth() ==
			cursor.moveIndex) {
			// At the end of the line no answer can be right.
			return PuzzleResult.INCORRECT;
		}
		
		final String next = findMatchingVariant(move);
		
		if (next == null) {
			return PuzzleResult.INCORRECT;
		}
		int i = cursor.moveIndex;
		
		if (next.equals(
			cursor.variationName)) {
			goForward();
			
		} else {
			selectVariant(next);
			++i;
			moveTo(i);
		}
		
		// The puzzle is complete at the line's end or one move before it. For example, a 6-move
		// line with the cursor at 5 is COMPLETE.
		if (getMaxDepth() ==
			cursor.moveIndex ||
			getMaxDepth() ==
				cursor.moveIndex + 1) {
			return PuzzleResult.COMPLETE;
		}
		return PuzzleResult.CORRECT;
		
	}
	
	private String findMatchingVariant(final Move move) {
		for (final String variant : getVariantsAt(cursor.moveIndex + 1)) {
			// Only lines with the same result as the current line count as solutions.
			if (getResultOf(variant).equals(getCurrentResult())
				&& move.equals(
					getMoveIn(variant, cursor.moveIndex + 1)))
				return variant;
		}
		return null;
	}
	
	/** Append a move confirmed by the server. */
	public boolean addServerMove(final Move move) {
		assert getPositionNow()
			.isLegalMove(move);
		// This check also runs when assertions are disabled. Server moves bypass the read-only
		// rule.
		if (!getPositionNow()
			.isLegalMove(move)) {
			throw new IllegalArgumentException("Illegal server move: " +
				move);
		}
		resumeClock();
		cursor.variations.appendMove(
			cursor.variationName,
			move);
		addVariants(markerNames(move));
		markChanged();
		goToEnd();
		engineEvents.fireCascade(false);
		
		if (endGameIfDecided()) {
			final Runnable postMove =
				this::goToEnd;
			
			(context.getExecutor()).post(postMove);
			// false means the move ended the game; goToEnd is then posted to the event executor.
			return false;
			
		} else
			return true;
	}
	
	/** Append a legal move to the selected line. */
	public boolean addMove(final Move move,
		final boolean byComputer) {
		// In read-only mode the move is dropped without throwing.
		if (rules.isReadOnly()) return false;
		assert getPositionNow()
			.isLegalMove(move);
		if (!getPositionNow()
			.isLegalMove(move)) {
			throw new IllegalArgumentException("Illegal move: " + move);
		}
		if (byComputer &&
			context.getSettings()
				.ENABLE_COMPUTER_MOVED_SOUND.get()) {
			context.getSound().playComputerMoved();
		}
		resumeClock();
		cursor.variations.appendMove(
			cursor.variationName,
			move);
		addVariants(markerNames(move));
		markChanged();
		goToEnd();
		engineEvents.fireCascade(
			byComputer);
		
		if (endGameIfDecided()) {
			final Runnable postMove =
				this::goToEnd;
			
			(context.getExecutor()).post(postMove);
			return false;
			
		} else {
			if (evaluator != null) {
				evaluator.queueAndPropagate(
					getPositionNow().copy());
			}
			return true;
		}
	}
	
	/**
	 * End the game when the selected line's position is terminal or the game's own rules decide
	 * the line, for example by repetition; return whether the game ended.
	 */
	private boolean endGameIfDecided() {
		// A terminal position gives its own result.
		final GameResult ruled = cursor.position.isTerminal() ? cursor.position.getResult()
			: getGameType().resolveOutcome(cursor.positions());
		if (ruled.isUnknown()) return false;
		if (ruled.isDrawn()) {
			setResult(GameResult.DRAWN);
			engineEvents.fireViewReset();
			syncVariantState();
		} else {
			gameOver(ruled.isBlack() ? Colour.Dark : Colour.Light);
		}
		return true;
	}
	
	/** Return the selected line's current position. */
	public GamePosition getPositionNow() {
		return cursor.position;
	}
	
	/** Start from the first generated position. */
	public void goToFirstPosition() {
		startFromGenerated(SlicePositions.first(getGameType(), cursor.position));
	}
	
	/** Start from the previous generated position. */
	public void goToPreviousPosition() {
		startFromGenerated(SlicePositions.previous(getGameType(), cursor.position));
	}
	
	/** Start from the next generated position. */
	public void goToNextPosition() {
		startFromGenerated(SlicePositions.next(getGameType(), cursor.position));
	}
	
	/** Start from the last generated position. */
	public void goToLastPosition() {
		startFromGenerated(SlicePositions.last(getGameType(), cursor.position));
	}
	
	/** Generated positions are those of the endgame slice that holds the current position; past its ends there is none. */
	private void startFromGenerated(final GamePosition pos) {
		if (pos != null) setStartPosition(pos);
	}
	
	/** Ask the engine to search, or schedule the search when it is busy. */
	public synchronized void requestEngineMove() {
		// While the engine is not ready the search is scheduled instead of dropped.
		if (!engineController.isLive()) {
			scheduleSearch();
		} else {
			final GamePosition position =
				cursor.position.copy();
			engineController.analyzeMove(position, playFlags);
		}
	}
	
	private void scheduleSearch() {
		// Callers hold this instance's monitor. At most one BackgroundTask is pending at a time.
		if (searchScheduled) return;
		final TaskRunner worker = context.getTaskRunner();
		final boolean handedOver = engineController.isBusy();
		// Nothing is scheduled when there is neither a worker nor a search the controller can
		// schedule, or no engine is available.
		if (!worker.isRunning() && !handedOver)
			return;
		if (!engineController.isEngineLive()) return;
		searchScheduled = true;
		final BackgroundTask backgroundTask = new BackgroundTask(this);
		engineController.runOrDefer(backgroundTask);
	}
	
	synchronized void restartSearch() {
		// Positions the game already knows and finished games start no search.
		if (!shouldThink(true, false))
			return;
		
		final AppMode mode =
			context.getSettings().MODE.get();
		
		final boolean analyzing =
			mode == AppMode.ANALYSIS;
		
		final boolean playing =
			mode == AppMode.PLAY && isEngineTurn();
		
		if (analyzing || playing)
			scheduleSearch();
	}
	
	/**
	 * Clear the pending search marker and run the search.
	 */
	final void runScheduledSearch() {
		synchronized (this) {
			if (!searchScheduled) return;
			// The marker is cleared before the mode is read again, because the mode may have
			// changed since the search was scheduled.
			searchScheduled = false;
		}
		final AppMode mode =
			context.getSettings().MODE.get();
		
		final boolean analyzing =
			mode == AppMode.ANALYSIS;
		
		// The turn was checked when restartSearch scheduled; a move requested while the engine
		// started is made as asked.
		final boolean playing =
			mode == AppMode.PLAY;
		
		if (analyzing || playing) requestEngineMove();
	}
	
	/**
	 * Clear the pending search marker without running a search.
	 */
	final synchronized void clearSearchScheduled() {
		searchScheduled = false;
	}
	
	/**
	 * Clear the pending search marker and stop the engine search.
	 */
	public synchronized void stopSearch() {
		// A BackgroundTask already queued finds the marker clear and does nothing.
		searchScheduled = false;
		engineController.stopLiveEngine();
	}
	
	/**
	 * Clear the pending search and save markers.
	 */
	final synchronized void resetSearchFlags() {
		searchScheduled = false;
		savePending = false;
	}
	
	/** Move to the beginning of the selected line. */
	public void goToStart() {
		moveTo(0);
	}
	
	/** Move to the end of the selected line. */
	public void goToEnd() {
		moveTo(getMaxDepth());
	}
	
	/** Return the move to show first when selecting the line. */
	private int startMoveFor(
		final GameRecordBase game,
		final String variant) {
		
		return cursor.indexFor(
			game,
			variant,
			context.getSettings());
	}
	
	/** Move to the previous move. */
	public void goBack() {
		// At ply 0 the target is -1, which moveTo ignores; goForward at the end is ignored the
		// same way.
		moveTo(getPly() - 1);
	}
	
	/** Move one move forward or back, by the sign of the argument. */
	public void moveBy(final int moves) {
		if (moves ==
			0) return;
		if (moves > 0) goForward();
		else goBack();
	}
	
	/** Move to the next move. */
	public void goForward() {
		moveTo(getPly() + 1);
	}
	
	/** Select the first line other than "main" whose branch ply is 0. */
	public boolean selectUnbranchedVariant() {
		final GameRecordBase game =
			cursor.variations;
		final List<String> names = game.getVariantNames();
		
		for (final String name :
			names) {
			if (name.equals(
				"main"))
				continue;
			
			if (game.getStartNumber(name) == 0) {
				selectVariant(name);
				return true;
			}
		}
		return false;
	}
	
	/** Select the next line, or the next game after the last line. */
	public void selectNextVariant() {
		final List<String> list =
			cursor.variations.getVariantNames();
		
		for (int i = 0;
			 i < list.size();
			 i++) {
			if (list.get(i)
				.equals(cursor.variationName)) {
				// After the last line the next game is selected.
				if (i + 1 < list.size()) {
					selectVariant(
						list.get(i + 1));
					
				} else nextGame();
				return;
			}
		}
		// The current line name must be in the list.
		throw new CommonException(
			"selectedValues variant not found");
	}
	
	/** Select the previous game, wrapping to the last one. */
	public void previousGame() {
		final int total =
			getGameCount();
		
		if (total ==
			0) return;
		
		final int selection =
			getGameIndex();
		int next = selection - 1;
		// Wraps around: with 4 games, game 1 goes to 4, and a selection below 1 also goes to the
		// last game.
		if (selection < 1 || next < 1) next = total;
		selectGameVariant(
			next,
			"main");
	}
	
	/** Select the next game, wrapping to the first one. */
	public void nextGame() {
		final int total =
			getGameCount();
		
		if (total ==
			0) return;
		
		final int selection =
			getGameIndex();
		int next = selection + 1;
		// Wraps around: with 4 games, game 4 goes to 1.
		if (selection < 1 || next > total) next = 1;
		selectGameVariant(
			next,
			"main");
	}
	
	public boolean hasGameContent() {
		return cursor.variations.hasMoves();
	}
	
	/** Remove the last move of the selected line. */
	public boolean deleteLastMove() {
		if (!removeLastMove()) return false;
		goToEnd();
		engineEvents.fireMovesChanged();
		markChanged();
		return true;
	}
	
	private boolean removeLastMove() {
		if (rules.isReadOnly()) return false;
		if (getMaxDepth() == 0) return false;
		
		final String deleteFrom = cursor.variations.removeLastMove(
			cursor.variationName);
		
		// The tree may continue the selection in another line; that line is selected.
		if (!deleteFrom.equals(
			cursor.variationName))
			selectVariant(deleteFrom);
		
		return true;
	}
	
	/** Remove moves at and after a valid index. */
	public boolean deleteMovesFrom(final int startIndex) {
		return deleteMovesFrom(
			startIndex, false);
	}
	
	/**
	 * Remove moves at and after a valid index.
	 *
	 * @param numMoves first index to remove
	 * @param dontSwitchVariation whether deletion stops when the selected
	 * line changes
	 * @return {@code true} only when deletion changed the game record
	 */
	public boolean deleteMovesFrom(final int numMoves,
		final boolean dontSwitchVariation) {
		
		if (rules.isReadOnly()) {
			return false;
		}
		// Nothing is removed unless 0 <= numMoves < getMaxDepth().
		if (numMoves < 0 ||
			getMaxDepth() <= numMoves) {
			return false;
		}
		boolean result = false;
		final String startVariation =
			cursor.variationName;
		
		// Removes from the end until numMoves moves remain. For example, numMoves 3 on a 7-move
		// line removes moves 4 to 7. removeLastMove may switch lines, so with dontSwitchVariation
		// the loop stops once the line changes.
		while (getMaxDepth() > numMoves &&
			(!dontSwitchVariation ||
				startVariation.equals(cursor.variationName)) &&
			removeLastMove()) {
			result = true;
		}
		
		if (result) {
			moveTo(Math.min(
				numMoves,
				getMaxDepth()));
			engineEvents.fireMovesChanged();
			markChanged();
			refreshGameLabel();
		}
		return result;
	}
	
	/** Return the start position of the selected game. */
	public GamePosition getStartPosition() {
		return cursor.variations.getStartPosition();
	}
	
	/** Return the named line's game result. */
	public GameResult getResultOf(final String variant) {
		return cursor.getVariations()
			.getResult(variant);
	}
	
	/** Return the selected line's game result. */
	public GameResult getCurrentResult() {
		return cursor.getVariations()
			.getResult(cursor.variationName);
	}
	
	/** Set the result of the selected line. */
	public void setResult(
		final GameResult result) {
		if (rules.isReadOnly()) return;
		cursor.variations.setResult(
			cursor.variationName,
			result);
		markChanged();
		syncVariantState();
	}
	
	/** Set the result of a named line. */
	public void setResultOf(
		final String gameVariant,
		final GameResult result) {
		if (rules.isReadOnly()) return;
		cursor.variations.setResult(
			gameVariant,
			result);
		markChanged();
		syncVariantState();
	}
	
	/** Return the selected line's name. */
	public String getVariantName() {
		return cursor.getVariationName();
	}
	
	/** Return the line name with the given index. */
	public String getVariantNameAt(final int index) {
		return (String) cursor.variations.getVariantNames()
			.get(index);
	}
	
	/** Mark record content changed and notify listeners. */
	public synchronized void markChanged() {
		// Listeners are notified while this instance's monitor is held.
		advanceRevision();
		engineEvents.fireFlag(cursor.dirty);
	}
	
	/** Advance the revisions and mark the cursor dirty without notifying. */
	public synchronized void advanceRevision() {
		revision++;
		// Statistics only advance for changes while the main record is shown.
		if (this.isMainRecordActive()) {
			statsRevision++;
		}
		cursor.dirty = true;
	}
	
	/** Clear the dirty mark and notify listeners when it was set. */
	public synchronized void clearChanged() {
		if (cursor.dirty) {
			cursor.dirty = false;
			engineEvents.fireFlag(cursor.dirty);
		}
	}
	
	/** Return the record-content revision for stale-work detection. */
	public synchronized long getRevision() {
		return revision;
	}
	
	/** Advance the statistics revision without changing move content. */
	public synchronized void advanceStatsRevision() {
		statsRevision++;
	}
	
	/** Return the statistics revision for stale-work detection. */
	public synchronized long getStatsRevision() {
		return statsRevision;
	}
	
	/** Clear the dirty mark only while the revision still matches. */
	public synchronized boolean clearChangedIfCurrent(final long expectedRevision) {
		// Example: a save captured revision 7 and an edit made it 8; the dirty mark stays.
		if (expectedRevision != revision) return false;
		clearChanged();
		return true;
	}
	
	/** Return true when a name is already used or is not a legal line
	 * name. */
	public boolean isVariantNameUnavailable(final String variantName) {
		return cursor.variations.hasVariant(
			variantName) ||
			FileFormatUtil.isIllegalName(
				variantName);
	}
	
	/** Return the current position's candidate moves. */
	public List<Move> getCandidateMoves() {
		return cursor.position.getMoves();
	}
	
	/** Label a move with the selected line's label and append it. */
	public void addLabeledMove(final Move chosen) {
		if (rules.isReadOnly()) return;
		final String label =
			cursor.variations.getParent(
				cursor.variationName);
		chosen.addMarker(
			new JalbeVio.GameRecord.Move.Variant(label, true));
		addVariants(
			markerNames(chosen));
		cursor.variations.appendMove(
			cursor.variationName,
			chosen);
		selectVariant(cursor.variationName);
		goToEnd();
		markChanged();
	}
	
	/** Add a move as the start of a new line. */
	public void addVariantMove(
		final Move move,
		final String newName,
		final int newMovePlyNumber,
		final GameResult result) {
		if (rules.isReadOnly()) return;
		addVariantMoveFrom(
			cursor.variationName,
			move,
			newName,
			newMovePlyNumber,
			result);
	}
	
	void addVariantMoveFrom(
		final String oldVariation,
		final Move move,
		final String newName,
		final int newMovePlyNumber,
		final GameResult result) {
		// The revision advances before the tree changes.
		markChanged();
		// Copy the moves from the current variation for the new variation.
		final String copyVariationName =
			cursor.variations.getVariantNameAt(
				newMovePlyNumber - 1,
				oldVariation);
		cursor.variations.createVariant(
			newName,
			newMovePlyNumber,
			copyVariationName,
			move,
			result);
		cursor.variations.sortVariants();
		selectVariant(newName);
		goToEnd();
	}
	
	/** Return a name for a new line of the selected game. */
	public String newVariantName() {
		return cursor.variations.newVariantName();
	}
	
	private void promptVariantName(
		final String variationName,
		final ReplyCallback moveNamePrompt) {
		
		// Only one name prompt may be outstanding; a second request is refused with a message.
		if (pendingPrompt != null) {
			final String message = context.getLocalization()
				.VARIANT_NOT_ADDED_NAME_PENDING.getText();
			reportRefusal(new RefusalReason(
				"a variant-name prompt is already outstanding",
				message));
			return;
		}
		
		final List<String> names = variantNames();
		final ReplyHandle prompt = new ReplyHandle(
			variationName, names, moveNamePrompt);
		pendingPrompt = prompt;
		context.getEventSink().publish(
			prompt);
	}
	
	private List<String> variantNames() {
		final GameRecordBase tree = cursor.variations;
		final int count = tree.getVariantCount();
		final List<String> names = new ArrayList<>(count);
		
		for (int i = 0; i < count; i++) {
			names.add(tree.getVariantName(i));
		}
		return names;
	}
	
	RefusalReason checkVariantName(final GameRecordBase tree,
		final long observedRevision, final String variation) {
		
		if (cursor.variations != tree)
			return changed(
				"another game is current");
		if (rules.isReadOnly())
			return refusal(
				"online play blocks local mutation");
		if (getRevision() != observedRevision)
			return changed(
				"the game tree changed while the prompt was open");
		
		final BoardGameLocalization messages =
			context.getLocalization();
		
		if (cursor.variations.hasVariant(variation)) {
			final String message =
				messages.VARIANT_NOT_ADDED_NAME_USED
					.getText().replace("{0}", variation);
			return new RefusalReason(
				"the name is already used", message);
		}
		if (FileFormatUtil.isIllegalName(variation)) {
			final String message =
				messages.VARIANT_NOT_ADDED_NAME_ILLEGAL
					.getText().replace("{0}", variation);
			return new RefusalReason(
				"the name is illegal", message);
		}
		return null;
	}
	
	private RefusalReason refusal(final String reason) {
		final String message = context.getLocalization()
			.VARIANT_NOT_ADDED_ONLINE_GAME.getText();
		return new RefusalReason(reason, message);
	}
	
	private RefusalReason changed(final String reason) {
		final String message = context.getLocalization()
			.VARIANT_NOT_ADDED_GAME_CHANGED.getText();
		return new RefusalReason(reason, message);
	}
	
	void reportRefusal(
		final RefusalReason reason) {
		final String diagnostic = reason.diagnostic();
		context.getLogSink().warn(
			"Variant addition refused: " + diagnostic);
		final String visible = reason.message();
		context.showMessage(
			visible);
	}
	
	/** Return the selected line's moves at a ply. */
	public List<Move> getMovesAt(final int ply) {
		return cursor.variations.getMovesUpTo(
			cursor.variationName,
			ply);
	}
	
	/** Return the selected game's title. */
	public String getTitle() {
		return cursor.variations.getTitle();
	}
	
	/** Set the selected game's title. */
	public boolean setTitle(final String title) {
		if (rules.isReadOnly()) return false;
		// Unchanged values return false and do not mark the content changed; setComment and
		// setSymbol follow the same rule.
		// The record derives its title from the header; the text set here is its event.
		if (Objects.equals(
			cursor.variations.getEvent(),
			title)) return false;
		cursor.variations.setEvent(title);
		markChanged();
		return true;
	}
	
	/** Change a move comment only when its value changes. */
	public boolean setComment(final int ply,
		final String comment, final boolean afterMove) {
		if (rules.isReadOnly()) return false;
		final Move move = getMoveAt(ply);
		if (move == null) return false;
		if (Objects.equals(move.getComment(), comment)
			&& move.isCommentAfter() == afterMove)
			return false;
		move.setComment(comment);
		move.setCommentAfter(afterMove);
		markChanged();
		return true;
	}
	
	/** Toggle a move symbol only when its state changes. */
	public boolean setSymbol(final int ply,
		final MoveCode symbol, final boolean inc) {
		if (rules.isReadOnly()) return false;
		final Move move = getMoveAt(ply);
		if (move == null || symbol == null) return false;
		if (move.getShapes().contains(symbol) == inc)
			return false;
		if (inc) move.addShape(symbol);
		else move.removeShape(symbol);
		markChanged();
		return true;
	}
	
	/** Return true while the main collection is shown. */
	public boolean isMainRecordActive() {
		return cursor.record == mainRecord;
	}
	
	/** Return true while the puzzle collection is shown. */
	public boolean isPuzzleRecordActive() {
		return cursor.record == puzzleRecord;
	}
	
	/** Return the main collection. */
	public GameCollection getMainRecord() {
		return mainRecord;
	}
	
	@Override
	public OpeningBook getOpeningBook() {
		return openingBook;
	}
	
	/** Warm up the opening book on a daemon thread. */
	public synchronized void warmUpOpeningBook() {
		// At most one warm-up thread runs, and none after shutdown has begun. It is a daemon
		// thread so it cannot keep the JVM alive, and it is kept so shutdown can interrupt and
		// join it.
		if (shuttingDown || warmupThread != null
			|| openingBook == null) return;
		final OpeningBook book = openingBook;
		final WarmupTask warmup = new WarmupTask(book);
		warmupThread = new Thread(warmup, "archive-index-warm");
		warmupThread.setDaemon(true);
		warmupThread.start();
	}
	
	/** Return the current board-game implementation. */
	@Override
	public GameType getGameType() {
		return context.getGameType();
	}
	
	/** Return the user-book store. */
	public UserBookStore getUserBookStore() {
		return userBookStore;
	}
	
	/** Return the user's repertoire. */
	public Repertoire getRepertoire() {
		return repertoire;
	}
	
	/** Return the review scheduler. */
	public RepertoireSrs getRepertoireSrs() {
		return spacedRepetition;
	}
	
	/** Ask the selected game about a position. */
	public boolean isKnownPosition(
		final GamePosition found) {
		return isAllowed(found, false);
	}
	
	@Override
	public boolean isAllowed(
		final GamePosition found,
		final boolean progressive) {
		return cursor.variations.isAllowed(
			found, progressive);
	}
	
	public boolean containsPositionIn(
		final GamePosition currentPosition,
		final boolean isProgressive,
		final String searchString) {
		return cursor.variations.containsPositionInVariant(
			currentPosition,
			isProgressive,
			searchString);
	}
	
	/** Create a new game carrying over the last game's site. */
	public GameRecordBase createNextGame() {
		String site = null;
		
		if (getGameCount() > 0) {
			site =
				getLastGameSite();
		}
		return createGame(site);
	}
	
	/** Return true while the side to move is not the player's side. */
	public boolean isEngineTurn() {
		return getPlayerSide() !=
			getPositionNow()
				.getSideToMove();
	}
	
	/** Return the player's side. */
	public Colour getPlayerSide() {
		Colour result = getGameType().getProperties()
			.getFirstColour();
		if (!context.getSettings().PLAYER_IS_FIRST.get()) result =
			result.opposite();
		return result;
	}
	
	/** Create a new game record for the current mode. */
	public GameRecordBase createGame(final String site) {
		final boolean playerIsFirst =
			getPlayerSide().isLight();
		final String userName =
			getUserName();
		final String engineName =
			context.getSettings().ENGINE.getText();
		final GameType gameType = getGameType();
		final GameRecordBase result =
			recordFactory.createRecordWithTitle(gameType, "");
		result.setResult(
			GameResult.UNKNOWN);
		
		// Players, date and event are set only in PLAY mode; the site is always set and may be
		// null.
		if (context.getSettings().MODE.get() ==
			AppMode.PLAY) {
			if (playerIsFirst)
				result.setPlayers(userName,
					engineName);
			
			else
				result.setPlayers(
					engineName, userName);
			
			result.setDate(FileFormatUtil.formatDate(
				new Date(System.currentTimeMillis())));
			result.setEvent(
				context.getLocalization()
					.PRACTICE_GAME.getText());
		}
		result.setSite(site);
		return result;
	}
	
	/** Switch to play mode. */
	public void startPlay() {
		startPlay(NO_HANDOVER);
	}
	
	/** Switch to play mode and hand the engine over. */
	public void startPlay(final ThrowableCallback makeEngineActive) {
		final ThrowableCallback handover =
			Objects.requireNonNull(makeEngineActive, "handOver");
		
		final BoardGameSettings settings =
			context.getSettings();
		
		// A search of the old mode is stopped before the mode changes; the hand-over is queued
		// last.
		if (((AppMode)
			settings.MODE.get())
			.usesEngine()) {
			stopSearch();
		}
		settings.MODE.set(AppMode.PLAY);
		playFlags.reset(AppMode.PLAY);
		returnToMainRecord();
		handOver(handover);
	}
	
	/** Switch to organize mode. */
	public void startOrganize() {
		startOrganize(NO_HANDOVER);
	}
	
	/** Switch to organize mode and hand the engine over. */
	public void startOrganize(final ThrowableCallback makeEngineInactive) {
		final ThrowableCallback handover =
			Objects.requireNonNull(makeEngineInactive, "handOver");
		
		final BoardGameSettings settings =
			context.getSettings();
		
		if (((AppMode)
			settings.MODE.get())
			.usesEngine()) {
			stopSearch();
		}
		settings.MODE.set(AppMode.ORGANIZE);
		playFlags.reset(AppMode.ORGANIZE);
		handOver(handover);
	}
	
	/**
	 * Add a game to the collection, dropping an empty last game first when
	 * the settings ask for it, and schedule the automatic save.
	 */
	public void addGame(final GameRecordBase toSave) {
		stopClock();
		contentChanged.set(true);
		// The game count doubles as the 1-based number of the last game.
		final int selectedGame = cursor.size();
		final boolean autoDelete =
			context.getSettings()
				.AUTOMATIC_DELETE_EMPTY_GAME.get();
		
		if (autoDelete &&
			(selectedGame > 0)
			&& isMainRecordActive()) {
			final GameRecordBase selectedVariations =
				cursor.record.getGame(selectedGame);
			final boolean isProtected =
				rules.isProtected(selectedVariations);
			final boolean emptyGame = selectedVariations.getVariantMoveCount(
				"main") < 4
				&& selectedVariations.getStartPosition().isStart();
			
			// An empty last game is removed only in the main record and only when the rules do not
			// protect it.
			if (emptyGame && !isProtected) {
				cursor.record.remove(
					selectedVariations);
			}
		}
		
		cursor.record.add(toSave);
		markChanged();
		setCurrentVariant(
			toSave,
			"main",
			toSave.getPlyCount());
		synchronized (this) {
			// savePending is set before SaveTask is queued, so resumeAfterSave resumes the engine
			// exactly once; resetSearchFlags cancels that.
			savePending = true;
		}
		final SaveTask save = new SaveTask(this);
		engineController.runOrDefer(save);
		resumeClock();
	}
	
	/** Resume the engine once for a pending automatic save. */
	final void resumeAfterSave() {
		synchronized (this) {
			if (!savePending) return;
			savePending = false;
		}
		engineController.resume(false);
	}
	
	/** Add a game to the collection and select its main line. */
	public void appendGame(final GameRecordBase update) {
		stopClock();
		contentChanged.set(true);
		cursor.record.add(update);
		markChanged();
		setCurrentVariant(update,
			"main",
			update.getVariantMoveCount(
				"main"));
	}
	
	/** Return the site of the last game in the collection. */
	public String getLastGameSite() {
		// This needs at least one game; createNextGame checks the count first.
		return cursor.record.getGame(
			cursor.record.size())
			.getSite();
	}
	
	/** Set the title at ply 0, otherwise the comment of the move there. */
	public void setAnnotationAt(final int ply,
		final String text) {
		// Ply 0 has no move, so the text becomes the title.
		if (ply == 0)
			setTitle(text);
		else
			setComment(
				ply,
				text,
				getMoveAt(ply)
					.isCommentAfter());
	}
	
	/** Add the missing lines, branching where the selected line does. */
	public void addVariants(
		final List<String> additional) {
		final GameRecordBase game = cursor.getVariations();
		final String current = cursor.getVariationName();
		// New lines branch at the same ply as the current line.
		final int setupMoves = game.getStartNumber(current);
		
		for (final String var :
			additional) {
			if (!hasVariant(var)) {
				if (game instanceof GameTree aTree) {
					final Variant parent = aTree.getVariant(
						current);
					final GameType gameType = getGameType();
					aTree.addVariant(new Variant(gameType,
						parent, var, setupMoves));
				} else {
					game.createVariant(var, setupMoves, current, null, GameResult.UNKNOWN);
				}
			}
		}
	}
	
	/** Return the names of the lines a move's markers refer to. */
	private static List<String> markerNames(final Move move) {
		final List<String> names = new ArrayList<>();
		// Move is used raw here, so the markers come back as plain objects.
		for (final Object marker : move.getMarkers())
			names.add(((JalbeVio.GameRecord.Move.Variant) marker).name);
		return names;
	}
	
	/** Return true at the last move of the selected line. */
	public boolean isAtEnd() {
		final int lastOrZero =
			getMaxDepth();
		
		return getPly() ==
			lastOrZero;
	}
	
	/** Return the names of the lines that reach the given ply. */
	public List<String> getVariantsAt(final int ply) {
		return cursor.variations.getVariantNamesAt(
			cursor.variationName,
			ply);
	}
	
	/** Return the selected game's label. */
	public String getGameLabel() {
		return cursor.variations.getTitle();
	}
	
	/** Delete the selected line unless it is "main", then select "main". */
	public void deleteCurrentVariant() {
		if (rules.isReadOnly()) return;
		final GameRecordBase game = cursor.variations;
		
		if (!cursor.variationName.equalsIgnoreCase(
			"main")) {
			game.removeVariant(
				cursor.variationName);
		}
		selectMainLine();
		
		goToEnd();
		markChanged();
	}
	
	/** Promote the selected line unless it is "main" and keep its
	 * moves selected, now under the parent's name. */
	public boolean promoteCurrentVariant() {
		if (rules.isReadOnly()) return false;
		final GameRecordBase game = cursor.variations;
		final String variation = cursor.variationName;
		if (variation.equalsIgnoreCase(
			"main")) {
			return false;
		}
		game.promoteVariant(variation);
		selectVariant(
			game.getParent(variation));
		goToEnd();
		markChanged();
		refreshGameLabel();
		return true;
	}
	
	/** Select the main line. */
	public void selectMainLine() {
		selectVariant(
			"main");
	}
	
	/** Return true when the selected game has the named line. */
	public boolean hasVariant(final String gameVariant) {
		return cursor.variations.hasVariant(
			gameVariant);
	}
	
	/** Send the current collection to the listeners again. */
	public void resendCollection() {
		engineEvents.fireGameCollection(cursor.record);
	}
	
	/** Swap the two player names when they match the given pair. */
	public void swapPlayers(final boolean up,
		final String name1, final String name2) {
		final GameRecordBase game = cursor.variations;
		final String first = game.getWhite();
		final String second = game.getBlack();
		
		if (first == null || second == null) return;
		
		// Names are swapped only when they match the pair in the given order; missing names leave
		// the game as it is.
		if (up) {
			if (first.equals(name1)
				&& second.equals(name2)) {
				game.setWhite(name2);
				game.setBlack(name1);
			}
		} else {
			if (second.equals(name1)
				&& first.equals(name2)) {
				game.setBlack(name2);
				game.setWhite(name1);
			}
		}
	}
	
	/** Send the game label, game index and game count to the listeners. */
	final void syncVariantState() {
		final String status =
			cursor.variations.getTitle();
		final int index =
			cursor.record.indexOf(cursor.variations);
		final int count =
			getGameCount();
		
		engineEvents.fireInfo(
			status, index, count);
	}
	
	/** Send the game label, game index and game count to the listeners. */
	public void refreshGameLabel() {
		syncVariantState();
	}
	
	/** Return the number of games in the collection. */
	public int getGameCount() {
		return cursor.size();
	}
	
	/** Return the selected line's move count. */
	@Override
	public int getMaxDepth() {
		return cursor.moveCount();
	}
	
	public int getMoveNumber() {
		return cursor.getMoveIndex();
	}
	
	/** Return the selected game's index. */
	public int getGameIndex() {
		return cursor.variationsIndex();
	}
	
	/** Return the displayed move index. */
	public int getPly() {
		return cursor.getMoveIndex();
	}
	
	/** Return the current collection. */
	@Override
	public GameCollection getGameRecord() {
		return cursor.getRecord();
	}
	
	/** Return the selected game. */
	public GameRecordBase getGame() {
		return cursor.getVariations();
	}
	
	/** Return the move of a line at a ply. */
	public Move getMoveIn(
		final String variant, final int ply) {
		return cursor.moveAt(
			variant, ply);
	}
	
	/** Return the selected line's move at a ply. */
	public Move getMoveAt(final int ply) {
		return cursor.moveAt(ply);
	}
	
	/** Return the position of a line at a ply. */
	public GamePosition getPositionIn(
		final String variant, final int ply) {
		return cursor.positionAt(
			variant, ply);
	}
	
	/** Return the selected line's position at a ply. */
	public GamePosition getPositionAt(final int index) {
		return cursor.positionAt(
			index);
	}
	
	/** Return whether the content has unsaved changes. */
	public boolean isChanged() {
		return cursor.dirty;
	}
	
	/** Replace the cursor after checking its line and move index. */
	public void setCursor(
		final GameCursor newCursor) {
		final String requested = newCursor.variationName;
		// A line the rules forbid is ignored without notice.
		if (!rules.canSelectVariant(requested)) return;
		// Resolve the position first so an invalid move index throws before
		// the live state changes.
		newCursor.position =
			positionFor(
				newCursor.variations, requested, newCursor.moveIndex);
		cursor = newCursor;
		
		final GameRecordBase game =
			cursor.variations;
		final String selectedLine =
			cursor.variationName;
		final int selectedMove =
			cursor.moveIndex;
		
		// A collection with the main record's identity becomes the main record, so
		// isMainRecordActive follows the new cursor.
		if (Objects.equals(newCursor.record.getPath(),
			mainRecord.getPath())) {
			mainRecord = newCursor.record;
		}
		engineEvents.fireGameCollection(cursor.record);
		engineEvents.fireFlag(cursor.dirty);
		// Listeners hear the collection and dirty state before the line selection.
		setCurrentVariant(
			game, selectedLine, selectedMove);
	}
	
	/** Return the cursor. */
	public GameCursor getCursor() {
		return cursor;
	}
	
	/** Return a copy of the cursor. */
	public GameCursor copyCursor() {
		return cursor.copy(
			context.getSettings());
	}
	
	/** Return the listener registry. */
	public EngineController2 getEngineEvents() {
		return engineEvents;
	}
	
	/** The endgame database that is used. */
	@Override
	public AbstractDatabase getEndgameDatabase() {
		return endgameDatabase;
	}
	
	/** Ask the engine for a move at the configured level when content has
	 * changed. */
	public boolean startEngineMove() {
		// Without a content change since the last engine move, no move is requested.
		if (!contentChanged.get()) {
			return false;
		}
		
		getGameType().getProperties().getMoveFormatter();
		
		final SearchLimit level =
			context.getSettings()
				.LEVEL.get();
		
		final GamePosition pos = getPositionNow();
		return engineController.acceptsMove(pos, level);
	}
	
	/** Return the move at the displayed ply. */
	public Move getCurrentMove() {
		return cursor.moveAt(
			getPly());
	}
	
	/**
	 * Select the game at the cursor's game index and go to its start.
	 */
	public void selectCurrentGame() {
		selectGame(cursor.variationsIndex());
		goToStart();
	}
	
	/**
	 * Follow the user's move, or add it as a new line.
	 *
	 * @param newUserMove move, not null
	 */
	public void enterMove(final Move newUserMove) {
		if (!followMove(newUserMove)) {
			final int insertPos =
				getPly();
			// The new line starts at the next ply and inherits the current line's result.
			addVariantMove(newUserMove, newVariantName(),
				insertPos + 1, getCurrentResult());
		}
	}
	
	/**
	 * Step forward when the line's result expects the other side, and toggle
	 * the player side when the settings ask for it.
	 */
	public void syncPlayerTurn() {
		final GameResult expected = getCurrentResult();
		// An unfinished line whose expected turn differs from the position advances one move.
		// The side to move is named in the same terms as a line's result, as gameOver names the
		// winner (getResult would not do: it is the result should the side to move have lost).
		if (!expected.isUnknown() && !expected.isDrawn() &&
			expected != (getPositionNow().getSideToMove().isDark() ? GameResult.BLACK : GameResult.WHITE)) {
			goForward();
		}
		
		// The player side flips so that the player is the side to move.
		if (context.getSettings().AUTO_TOGGLE_ON_TOP.get() &&
			!getPlayerSide().equals(getPositionNow()
				.getSideToMove())) {
			context.getSettings().PLAYER_IS_FIRST.toggle();
		}
	}
	
	/**
	 * @return whether the selected game knows the current position
	 */
	public boolean isKnownCurrentPosition() {
		return isKnownPosition(getPositionNow());
	}
	
	/**
	 * Check if new thinking makes sense.
	 *
	 * @param skipKnown   whether a position known to the game needs no
	 *                    thinking
	 * @param testEndgame whether a position covered by the endgame database
	 *                    needs no thinking
	 * @return true when thinking makes sense
	 */
	public boolean shouldThink(
		final boolean skipKnown,
		final boolean testEndgame) {
		final GamePosition position = getPositionNow();
		
		// Known positions are tested first, then finished games, then endgame-database coverage.
		if (skipKnown && isKnownCurrentPosition()) return false;
		if (position.isTerminal()) return false;
		if (testEndgame && endgameDatabase != null &&
			endgameDatabase.contains(position))
			return false;
		return true;
	}
	
	/** Show a copy of the main collection with a fresh cursor. */
	public void resetCursorToMain() {
		final GameCollection activeCollection =
			mainRecord.copy();
		final BoardGameSettings settings =
			context.getSettings();
		cursor = new GameCursor(activeCollection, settings);
		clearChanged();
	}
	
	/**
	 * Return the engine threads' statistics.
	 */
	public ThreadStats getThreadStats() {
		return engineController.getStatistics();
	}
	
	@Override
	public OpeningBookEngine getEngine() {
		// While game analysis holds the lease, the engine it took is the one to use.
		synchronized (lock) {
			if (activeAnalysis != null) return activeAnalysis.getEngine();
		}
		return engineController.getLiveEngine();
	}
	
	/** Return the evaluator. */
	public PositionEvaluator getEvaluator() {
		return evaluator;
	}
	
	/**
	 * Return the user's name, or "?" when none is known.
	 */
	public String getUserName() {
		final UserAccount user =
			this.context.getUser();
		
		if (user != null) {
			final String name = user.getName();
			
			if (name != null &&
				!name.isBlank()) {
				return name;
			}
		}
		return "?";
	}
	
	/**
	 * Set the opening book, puzzle collection, user book, repertoire and
	 * spaced-repetition store.
	 */
	public void setContent(
		final OpeningBook book,
		final GameCollection puzzleCollection,
		final UserBookStore userBook,
		final Repertoire rep,
		final RepertoireSrs sr) {
		
		openingBook = book;
		userBookStore = userBook;
		puzzleRecord = puzzleCollection;
		repertoire = rep;
		spacedRepetition = sr;
	}
	
	/** Resume the clock unless it is already running. */
	public void resumeClock() {
		if (clock.isRunning())
			return;
		engineEvents.fireViewUpdate();
	}
	
	/**
	 * Stop the clock.
	 */
	public void stopClock() {
		engineEvents.fireViewReset();
	}
	
	/** Record the winner as the line's result and report the game end. */
	public void gameOver(final Colour winner) {
		setResult(
			winner.isDark()
				? GameResult.BLACK
				: GameResult.WHITE);
		engineEvents.fireViewReset();
		syncVariantState();
		context.getEventSink()
			.publish(winner);
	}
	
	/**
	 * Return the handle that answers a draw offer on the selected line: resume
	 * accepts the draw, cancel declines it. An answer given after another game
	 * became current, the tree changed or online play blocks local changes is
	 * only logged.
	 */
	public OnceGuard answerDrawOffer() {
		return new OnceGuard(new DrawOfferResponse(
			this, cursor.variations, cursor.variationName, getRevision()));
	}
	
	/** End the game on time: the side whose clock ran out loses. */
	public void handleTimeout(final Colour timedOut) {
		// A search still running when the game ends on time does not play its move.
		stopSearch();
		gameOver(timedOut.opposite());
	}
	
	/** Build the count label followed by the position description. */
	public String describePosition(final GamePosition position) {
		final String player = position.getSideToMove()
			.toString();
		final String line = countLabel(position);
		
		if (player.isBlank())
			return line;
		return line + " " + player;
	}
	
	/** Build the "first-second" count label of a position. */
	public String countLabel(final GamePosition p) {
		final Colour first = getGameType()
			.getProperties()
			.getFirstColour();
		final Colour second = first.opposite();
		return p.countColour(first)
			+ "-" + p.countColour(second);
	}
	
	/** Return the game clock. */
	public GameClock getClock() {
		return clock;
	}
	
	/** Return the game store. */
	public GameIndex getContentStore() {
		return contentStore;
	}
	
	/** Return the content-root source. */
	public ContentSource getContentSource() {
		return contentSource;
	}
	
	/** Set the content-root source used by the UI. */
	public void setContentSource(final ContentSource source) {
		contentSource = source;
	}
	
	/** Return the legend repertoire index. */
	public LegendRepertoireIndex getLegendIndex() {
		return legendIndex;
	}
	
	/** Set the legend repertoire index used by book views. */
	public void setLegendIndex(final LegendRepertoireIndex legend) {
		legendIndex = legend;
	}
	
	/** Return the move-frequency source. */
	public MoveTally getMoveTally() {
		return moveTally;
	}
	
	/** Set the move-frequency source. */
	public void setMoveTally(final MoveTally tally) {
		moveTally = tally;
	}
	
	/** Engine level, or {@code null} when none is configured. */
	public SkillLevel getSkillLevel() {
		return skillLevel;
	}
	
	/** Set or clear the configured engine level. */
	public void setSkillLevel(final SkillLevel level) {
		skillLevel = level;
	}
	
	/** Handle a move entered by the user. */
	public void handleUserMove(
		final Move byUser, final boolean promptForName
	) {
		// The rules may consume the move entirely.
		if (rules.interceptMove(
			byUser, promptForName))
			return;
		if (isAtEnd()) {
			// When addMove refuses or the move ends the game, no engine move is requested.
			if (!addMove(
				byUser,
				false))
				return;
			if (context.getSettings().MODE.get() ==
				AppMode.PLAY &&
				isEngineReady() &&
				startEngineMove()) {
				
				// After the reply is scheduled the method returns, so requestEngineMove below is
				// skipped.
				contentChanged.set(false);
				scheduleEngineReply();
				return;
			}
		} else if (promptForName) {
			if (!followMove(byUser)) {
				// The revision is captured so AddMoveTask can tell whether the tree changed while
				// the prompt was open.
				final long startRevision = getRevision();
				final int insertPly = getPly() + 1;
				final GameResult result = getCurrentResult();
				promptVariantName(null, new AddMoveTask(
					this, cursor.variations,
					startRevision, cursor.variationName,
					insertPly, byUser, result));
			}
		} else {
			enterMove(byUser);
		}
		if (context.getSettings().MODE.get() ==
			AppMode.PLAY) {
			requestEngineMove();
		}
	}
	
	/** Schedule the engine's reply for the current line. */
	public void scheduleEngineReply() {
		// The tree and revision are captured so the move task can tell whether the game changed
		// before it runs.
		final long submissionRevision =
			getRevision();
		final MoveTask continuation = new MoveTask(
			this, cursor.variations,
			cursor.variationName, submissionRevision);
		final EngineEvent handover = new EngineEvent(continuation);
		context.getEventSink().publish(handover);
	}
	
	/** Return the cached analysis for a position, if any. */
	@Override
	public PositionAnalysis analyze(final GamePosition position) {
		final AnalysisCache cache =
			getGame().getAnalysis();
		if (cache == null)
			return null;
		return cache.get(position);
	}
	
	/** Reset the play flags. */
	public void resetPlayFlags() {
		playFlags.reset(
			context.getSettings().MODE.get());
	}
	
	public PlayFlags getPlayFlags() {
		return playFlags;
	}
	
	/** Set the play flags for the current mode. */
	@Override
	public void onPosition(
		final GamePosition position) {
		final AppMode mode =
			context.getSettings().MODE.get();
		
		playFlags.reset(mode);
	}
	
	@Override
	public boolean ignoresCascade() {
		return false;
	}
	
	@Override
	public void onStart() {
		// Written without lock; startAnalysis and releaseAnalysis also write this flag.
		analysisActive = true;
	}
	
	@Override
	public void onStop() {
		analysisActive = false;
	}
	
	/** Return true while analysis uses the engine. */
	public boolean isAnalysisActive() {
		return analysisActive;
	}
	
	/** Shut down with engines. */
	public boolean shutdown() {
		return shutdown(true);
	}
	
	/**
	 * @param withEngines whether the engines, endgame database and opening
	 *                    book are closed too
	 * @return true when shutdown completed without content failures; false
	 * when it could not run now
	 */
	public boolean shutdown(final boolean withEngines) {
		// Immediate mode waits for a shutdown already running on another thread; null means
		// shutdown could not start now.
		final Condition waiter = prepareShutdown(withEngines, true);
		
		if (waiter == null) {
			return false;
		}
		
		return waiter.evaluate();
	}
	
	/**
	 * @return null when shutdown cannot start now or is already running;
	 * otherwise a condition for the shutdown
	 */
	public Condition beginShutdown(final boolean withEngines) {
		return prepareShutdown(withEngines, false);
	}
	
	private Condition prepareShutdown(
		final boolean withEngines,
		final boolean immediate) {
		
		AnalysisLease waiting;
		final boolean aroundWorker;
		synchronized (lock) {
			waiting = activeAnalysis;
			aroundWorker = analysisThread
				== Thread.currentThread();
			// Another thread's dispatcher still holds the claim, so shutdown returns null and is
			// retried. Only the thread running deferred work may go on, because waiting would make
			// it wait on itself.
			if (waiting == null && dispatchPending
				&& !aroundWorker)
				return null;
		}
		// Active game analysis is asked to stop; shutdown is retried later.
		if (waiting != null) {
			// The lease is cancelled outside the lock, and shutdown is retried once it has been
			// returned.
			waiting.cancel();
			return null;
		}
		
		final Thread warmup;
		final OpeningBook book;
		final GameClock gameClock;
		synchronized (this) {
			if (shuttingDown) {
				// A non-immediate caller gets null while shutdown runs. An immediate caller blocks
				// in awaitShutdown, whose wait releases the monitor.
				if (!shutdownComplete && !immediate)
					return null;
				
				final boolean successful =
					awaitShutdown();
				return new Condition(
					this, successful);
			}
			// From here on, opens and reopens are refused.
			shuttingDown = true;
			warmup = warmupThread;
			warmupThread = null;
			// Without engines the opening book stays open.
			book = withEngines
				? openingBook
				: null;
			gameClock = clock;
		}
		
		// The engine shuts down with neither lock nor monitor held.
		final EngineLease engineWork =
			engineController.detachSession(
				withEngines);
		
		final ResourceCloser shutdown;
		synchronized (lock) {
			final PositionEvaluator eval = evaluator;
			// The evaluator is always detached; the database, lease and directory only with
			// engines.
			evaluator = null;
			AbstractDatabase data = null;
			ContentLease lease = null;
			Path path = null;
			
			if (withEngines) {
				data = endgameDatabase;
				endgameDatabase = null;
				lease = endgameLease;
				endgameLease = null;
				path = endgameDatabasePath;
				endgameDatabasePath = null;
			}
			shutdown =
				new ResourceCloser(
					null,
					false,
					eval,
					data,
					lease,
					path);
		}
		final ShutdownPlan plan =
			new ShutdownPlan(
				withEngines,
				warmup,
				book,
				gameClock,
				engineWork,
				shutdown);
		
		return new Condition(this, plan);
	}
	
	/** Stop every component and close owned resources. */
	boolean runShutdown(final ShutdownPlan plan) {
		final boolean withEngines =
			plan.withEngines();
		final EngineLease engineWork =
			plan.engineRelease();
		final ResourceCloser release =
			plan.releasePlan();
		
		// Only content failures decide the result; other failures are only logged. Without
		// engines, evaluator, warm-up and engine-finish failures all count as non-content.
		Throwable nonContentFailure = null;
		Throwable failure = null;
		try {
			// Order: stop the engine, then dispose the clock and evaluator, stop the warm-up,
			// finish the engine, close the database, and close the book last.
			engineWork.resetEngine();
		} catch (final Throwable t) {
			nonContentFailure = t;
		}
		
		final GameClock gameClock =
			plan.clock();
		
		if (gameClock != null) {
			try {
				gameClock.stop();
			} catch (final Throwable t) {
				nonContentFailure =
					chainThrowable(nonContentFailure, t);
			}
		}
		
		final PositionEvaluator eval =
			release.closeable;
		
		if (eval != null) {
			try {
				eval.shutdown();
				release.closeable = null;
			} catch (final Throwable t) {
				if (withEngines) {
					failure =
						chainThrowable(failure, t);
					
				} else {
					nonContentFailure =
						chainThrowable(
							nonContentFailure,
							t);
				}
			}
		}
		
		final Thread warmup =
			plan.warmupThread();
		
		if (!stopThread(warmup)) {
			final IllegalStateException t =
				new IllegalStateException(
					"Player-game index warm-up did "
						+ "not stop during shutdown");
			
			if (withEngines) {
				failure =
					chainThrowable(failure, t);
				
			} else {
				nonContentFailure =
					chainThrowable(
						nonContentFailure, t);
			}
		}
		
		try {
			engineWork.closeEngines();
		} catch (final Throwable t) {
			if (withEngines) {
				failure =
					chainThrowable(failure, t);
				
			} else {
				nonContentFailure =
					chainThrowable(
						nonContentFailure, t);
			}
		}
		
		// The database is closed only when nothing earlier failed; otherwise the detached pieces
		// go back into their empty slots.
		if (failure == null && withEngines) {
			final Throwable closeFailure =
				release.closeAll();
			
			if (closeFailure != null) {
				restoreEndgame(release);
				failure =
					chainThrowable(failure, closeFailure);
			}
			
		} else if (withEngines) {
			restoreEndgame(release);
		}
		
		final OpeningBook book =
			plan.openingBook();
		
		// The book is closed only after everything else succeeded.
		if (failure == null &&
			book != null) {
			try {
				book.close();
			} catch (final Throwable t) {
				failure =
					chainThrowable(failure, t);
			}
		}
		
		if (nonContentFailure != null) {
			logShutdown(
				"Board-game shutdown encountered a "
					+ "non-content cleanup error",
				nonContentFailure);
		}
		
		if (failure != null) {
			logShutdown(
				"Unable to close all board-game content "
					+ "readers",
				failure);
		}
		
		final boolean successful;
		final List<SettledCallback> settled;
		synchronized (this) {
			shutdownSucceeded = failure == null;
			if (shutdownSucceeded && withEngines) {
				// The book reference is dropped only after a full shutdown with engines.
				openingBook = null;
			}
			shutdownComplete = true;
			// Wakes callers blocked in awaitShutdown.
			notifyAll();
			successful = shutdownSucceeded;
			// Callbacks are copied and run outside the monitor.
			settled = List.copyOf(settledCallbacks);
			settledCallbacks.clear();
		}
		for (final SettledCallback callback : settled) {
			callback.settle();
		}
		return successful;
	}
	
	/** Wait for shutdown to complete; called while holding this monitor. */
	private boolean awaitShutdown() {
		boolean interrupted = false;
		
		// The loop guards against spurious wakeups. Interrupts do not abort the wait; the flag is
		// restored afterwards.
		while (!shutdownComplete) {
			try {
				wait();
			} catch (final InterruptedException ignored) {
				interrupted = true;
			}
		}
		
		if (interrupted) {
			Thread.currentThread().interrupt();
		}
		return shutdownSucceeded;
	}
	
	/** Interrupt a thread and wait up to five seconds for it to end. */
	private static boolean stopThread(final Thread thread) {
		if (thread == null) {
			return true;
		}
		// A thread cannot join itself, so it counts as not stopped.
		if (thread == Thread.currentThread()) {
			return false;
		}
		
		thread.interrupt();
		
		final long deadline =
			System.nanoTime() +
				TimeUnit.SECONDS.toNanos(5L);
		boolean interrupted = false;
		
		while (thread.isAlive()) {
			final long remainingNanos =
				deadline - System.nanoTime();
			
			if (remainingNanos <= 0L) {
				break;
			}
			
			try {
				// At least 1 ms because join(0) waits forever. For example, 400,000 ns left
				// converts to 0 ms and becomes 1.
				thread.join(Math.max(
					1L,
					TimeUnit.NANOSECONDS.toMillis(
						remainingNanos)));
			} catch (final InterruptedException ignored) {
				interrupted = true;
				// The target is interrupted again after each interrupt of the waiting thread.
				thread.interrupt();
			}
		}
		
		if (interrupted) {
			Thread.currentThread().interrupt();
		}
		return !thread.isAlive();
	}
	
	private void logShutdown(
		final String message,
		final Throwable error) {
		
		try {
			final LogSink diagnostics =
				context.getLogSink();
			
			if (diagnostics != null) {
				diagnostics.error(
					message,
					error);
			}
		} catch (final RuntimeException ignored) {
			// Shutdown must continue after reporter failure.
		}
	}
	
	private static Throwable chainThrowable(
		final Throwable first,
		final Throwable second) {
		
		if (first == null) {
			return second;
		}
		// A throwable cannot suppress itself, because addSuppressed throws
		// IllegalArgumentException then. The first failure stays the primary one.
		if (first != second) {
			first.addSuppressed(second);
		}
		return first;
	}
	
	/** Whether the selected game has the selected line. */
	public boolean hasSelectedVariant() {
		return cursor.getVariations()
			.hasVariant(cursor.getVariationName());
	}
}
