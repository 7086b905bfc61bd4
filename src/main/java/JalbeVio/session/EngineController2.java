package JalbeVio.session;

import JalbeVio.Engine.SearchListener;
import JalbeVio.Engine.evaluation.AnalysisResult;
import JalbeVio.GameRecord.GameCollection;
import JalbeVio.GameRecord.GameResult;
import JalbeVio.GameRecord.Move.Move;
import JalbeVio.GameRecord.Position.GamePosition;
import JalbeVio.Settings.BoardGameSettings;
import JalbeVio.model.BooleanListener;
import JalbeVio.model.GameObserver;
import JalbeVio.model.GameRecordListener;
import JalbeVio.model.HistoryListener;
import JalbeVio.model.ModelListener;
import JalbeVio.model.MoveListener;
import JalbeVio.model.PositionListListener;
import JalbeVio.model.PositionListener;
import JalbeVio.model.StringListener;
import JalbeVio.model.ViewListener;
import JalbeVio.context.GameExecutor;
import CommonLibrary.Pair;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

/**
 * <p>
 * The event hub for a game session. Tracks the lifecycle state
 * ({@code started}, {@code paused}, {@code stopped}, {@code ended}) and
 * dispatches events to the listeners registered for each kind of event.
 * </p>
 * <p>
 * Analysis results from the engine are kept in a single pending slot. When a
 * result arrives off the game executor, at most one drain task is queued; a
 * newer result replaces the pending one until that task runs. If another
 * result arrives while listeners are being notified, a new drain task is
 * queued.
 * </p>
 */
public class EngineController2 implements SearchListener {
	/**
	 * Game-related listeners.
	 */
	private final ArrayList<MoveListener> infoListeners;
	private final ArrayList<StringListener> textListeners;
	private final ArrayList<PositionListener> positionListeners;
	private final ArrayList<GameObserver> moveListeners;

	/**
	 * Package-private so the notify tasks can iterate this list on the executor.
	 */
	final ArrayList<SearchListener> engineListeners;
    private final ArrayList<GameRecordListener> recordListeners;
    private final ArrayList<BooleanListener> flagListeners;

    /**
     * State-related listeners.
     */
    private final ArrayList<ViewListener> turnListeners;
    private final ArrayList<ModelListener> lifecycleListeners;

    /**
     * Store-related listeners.
     */
    final ArrayList<HistoryListener> saveListeners;
	/**
	 * Package-private so RankingNotifyTask can read it.
	 */
	final ArrayList<PositionListListener> rankingListeners;

	/**
	 * The shared settings.
	 */
	private final BoardGameSettings settings;

	/**
	 * Lifecycle state, set by the transition methods.
	 */
	private boolean started;
	private boolean paused;
	private boolean stopped;
	private boolean ended;

	/**
	 * The game executor. Asynchronous notifications are dispatched here.
	 */
	private final GameExecutor executor;

	/**
	 * The latest analysis result that has not been delivered yet.
	 */
	private final AtomicReference<AnalysisResult> pendingResult;

	/**
	 * Set while a drain task is queued on the executor, so that only one is
	 * queued at a time.
	 */
	private final AtomicBoolean dispatchQueued = new AtomicBoolean(false);

	/**
	 * Set while a {@link GameObserver#onDirtyChanged(boolean)} cascade runs;
	 * position listeners that ignore cascades are skipped meanwhile.
	 */
	private boolean suppressMoveFlag;

    /**
     * Set by a {@link PlayStartTask} in play mode; {@link #confirmPlay()}
     * clears it and notifies {@link HistoryListener#onPlayConfirmed()}.
     */
    boolean recordPending;

	/**
	 * Set while a coarser event is being dispatched, so the finer events it
	 * causes are not delivered again.
	 */
	private boolean suppressRecordEvents;
	/**
	 * Nesting: fireGameCollection sets all four flags, fireInfo sets the last three, and fireText
	 * sets the move and position flags. Each method saves and restores the earlier values, so a
	 * nested fire never clears a flag its caller set.
	 */
	private boolean suppressInfoEvents;
	private boolean suppressMoveEvents;
	private boolean suppressPositionEvents;

	/**
	 * Creates controller receiving only the game context.
	 */
	public EngineController2(final EngineContext context) {
		// Game-related listeners.
		this.infoListeners = new ArrayList<>();
		// Dispatch is a for-each over plain ArrayLists. Adding or removing a listener of the same
		// kind from inside its own callback throws ConcurrentModificationException.
		this.textListeners = new ArrayList<>();
		this.positionListeners = new ArrayList<>();
		this.moveListeners = new ArrayList<>();
		this.engineListeners = new ArrayList<>();
		this.recordListeners = new ArrayList<>();
		this.flagListeners = new ArrayList<>();

		// View-related listeners.
		this.turnListeners = new ArrayList<>();
		this.lifecycleListeners = new ArrayList<>();

		// Store-related listeners.
        this.saveListeners = new ArrayList<>();
		this.rankingListeners = new ArrayList<>();

		// Get the context services.
		this.settings = context.getSettings();
		// The executor is captured once, and every executor-thread assertion below checks against
		// it.
		this.executor = context.getExecutor();

		// Initialize other result fields.
		this.pendingResult = new AtomicReference<>();
	}

    // -----------------------------------------------------------------------
    // Listener registration: one add/remove pair per listener interface.
    // -----------------------------------------------------------------------

    public void addRecordListener(final GameRecordListener listener) { this.recordListeners.add(listener); }

    public void addFlagListener(final BooleanListener listener) { this.flagListeners.add(listener); }

    public void addInfoListener(final MoveListener listener) { this.infoListeners.add(listener); }

    public void addTextListener(final StringListener listener) { this.textListeners.add(listener); }

    public void addPositionListener(final PositionListener listener) { this.positionListeners.add(listener); }

    public void addMoveListener(final GameObserver listener) { this.moveListeners.add(listener); }

    public void addEngineListener(final SearchListener listener) { this.engineListeners.add(listener); }

    public void addTurnListener(final ViewListener listener) { this.turnListeners.add(listener); }

    public void addSaveListener(final HistoryListener listener) { this.saveListeners.add(listener); }

    public void addLifecycleListener(final ModelListener listener) { this.lifecycleListeners.add(listener); }

    public void addRankingListener(final PositionListListener listener) { this.rankingListeners.add(listener); }

    // -----------------------------------------------------------------------
    // Listener removal.
    // -----------------------------------------------------------------------

    public void removeTextListener(final StringListener listener) { this.textListeners.remove(listener); }

    public void removeSaveListener(final HistoryListener listener) { this.saveListeners.remove(listener); }

    public void removeRecordListener(final GameRecordListener listener) { this.recordListeners.remove(listener); }

    public void removeFlagListener(final BooleanListener listener) { this.flagListeners.remove(listener); }

    public void removeInfoListener(final MoveListener listener) { this.infoListeners.remove(listener); }

    public void removePositionListener(final PositionListener listener) { this.positionListeners.remove(listener); }

    public void removeMoveListener(final GameObserver listener) { this.moveListeners.remove(listener); }

    public void removeEngineListener(final SearchListener listener) { this.engineListeners.remove(listener); }

    public void removeTurnListener(final ViewListener listener) { this.turnListeners.remove(listener); }

    public void removeLifecycleListener(final ModelListener listener) { this.lifecycleListeners.remove(listener); }

    public void removeRankingListener(final PositionListListener listener) { this.rankingListeners.remove(listener); }

	// -----------------------------------------------------------------------
	// Lifecycle state queries.
	// -----------------------------------------------------------------------

	public boolean isStarted() { return this.started; }
	public boolean isPaused() { return this.paused; }
	public boolean isStopped() { return this.stopped; }
	public boolean isEnded() { return this.ended; }

	// -----------------------------------------------------------------------
	// Lifecycle transitions. Each runs on the game executor and notifies the
	// registered ModelListeners.
	// -----------------------------------------------------------------------

	public void start() {
		// The flag is set before listeners run, so isStarted() already returns true inside
		// onStarted. No method here clears any of the four lifecycle flags.
		assert this.executor.isExecutorThread();
		this.started = true;
		for (final ModelListener l : this.lifecycleListeners) l.onStarted();
	}

	public void pause() {
		assert this.executor.isExecutorThread();
		this.paused = true;
		for (final ModelListener l : this.lifecycleListeners) l.onPaused();
	}

	public void stop() {
		assert this.executor.isExecutorThread();
		this.stopped = true;
		for (final ModelListener l : this.lifecycleListeners) l.onStopped();
	}

	public void end() {
		assert this.executor.isExecutorThread();
		this.ended = true;
		for (final ModelListener l : this.lifecycleListeners) l.onEnded();
	}

	/**
	 * Notifies lifecycle listeners that initialization has completed.
	 */
	void notifyInitialized() {
		for (final ModelListener l : this.lifecycleListeners) l.onInitialized();
	}

	// -----------------------------------------------------------------------
	// Record events
	// -----------------------------------------------------------------------

	public void fireGameCollection(final GameCollection c) {
		assert this.executor.isExecutorThread();
		// The flags are saved and restored in finally rather than reset to false. This way a
		// nested call or a throwing listener leaves the caller's suppression intact.
		final boolean prevRecord = this.suppressRecordEvents;
		final boolean prevInfo = this.suppressInfoEvents;
		final boolean prevMove = this.suppressMoveEvents;
		final boolean prevPos = this.suppressPositionEvents;
		// While record listeners run, the info, text, position and move events they cause are
		// dropped.
		this.suppressRecordEvents = true;
		this.suppressInfoEvents = true;
		this.suppressMoveEvents = true;
		this.suppressPositionEvents = true;
		try {
			for (final GameRecordListener l : this.recordListeners) l.onRecordChanged(c);
		} finally {
			this.suppressRecordEvents = prevRecord;
			this.suppressInfoEvents = prevInfo;
			this.suppressMoveEvents = prevMove;
			this.suppressPositionEvents = prevPos;
		}
	}

	// -----------------------------------------------------------------------
	// Info events
	// -----------------------------------------------------------------------

	public void fireInfo(final String title, final int gameIndex, final int gameCount) {
		assert this.executor.isExecutorThread();
		// Dropped while a game collection is being dispatched.
		if (this.suppressRecordEvents) return;
		final boolean prevInfo = this.suppressInfoEvents;
		final boolean prevMove = this.suppressMoveEvents;
		final boolean prevPos = this.suppressPositionEvents;
		// Text, position and move events raised by info listeners are dropped.
		this.suppressInfoEvents = true;
		this.suppressMoveEvents = true;
		this.suppressPositionEvents = true;
		try {
			for (final MoveListener l : this.infoListeners) l.onGameInfo(title, gameIndex, gameCount);
		} finally {
			this.suppressInfoEvents = prevInfo;
			this.suppressMoveEvents = prevMove;
			this.suppressPositionEvents = prevPos;
		}
	}

	public void fireText(final String m) {
		assert this.executor.isExecutorThread();
		// Dropped while fireInfo or fireGameCollection is dispatching.
		if (this.suppressInfoEvents) return;
		final boolean prevMove = this.suppressMoveEvents;
		final boolean prevPos = this.suppressPositionEvents;
		this.suppressMoveEvents = true;
		this.suppressPositionEvents = true;
		try {
			for (final StringListener l : this.textListeners) l.onString(m);
		} finally {
			this.suppressMoveEvents = prevMove;
			this.suppressPositionEvents = prevPos;
		}
	}

	public void firePosition(final GamePosition p) {
		// Dropped during game-collection, info and text dispatches.
		if (this.suppressPositionEvents) return;
		for (final PositionListener l : this.positionListeners) {
			// During fireCascade only listeners that ignore cascades are skipped; the others still
			// receive the position.
			if (this.suppressMoveFlag && l.ignoresCascade()) continue;
			l.onPosition(p);
		}
	}

	// -----------------------------------------------------------------------
	// Move events
	// -----------------------------------------------------------------------

	public void fireMove(final Move m, final int score) {
		// Dropped during game-collection, info and text dispatches.
		if (this.suppressMoveEvents) return;
		for (final GameObserver l : this.moveListeners) l.onMoveSelected(m, score);
	}

	// -----------------------------------------------------------------------
	// Flag events
	// -----------------------------------------------------------------------

	public void fireFlag(final boolean b) {
		assert this.executor.isExecutorThread();
		for (final BooleanListener l : this.flagListeners) l.onChanged(b);
	}

	// -----------------------------------------------------------------------
	// View events
	// -----------------------------------------------------------------------

	public void fireViewUpdate() {
		assert this.executor.isExecutorThread();
		for (final ViewListener l : this.turnListeners) l.onShow();
	}

	public void fireViewReset() {
		assert this.executor.isExecutorThread();
		for (final ViewListener l : this.turnListeners) l.onHide();
	}

    // -----------------------------------------------------------------------
    // GameObserver cascade
    // -----------------------------------------------------------------------

	/**
	 * GameObserver cascade. {@link #suppressMoveFlag} is set for the duration
	 * of the cascade, so position listeners that ignore cascades are skipped.
	 */
	public void fireCascade(final boolean a) {
		assert this.executor.isExecutorThread();
		final boolean prevFlag = this.suppressMoveFlag;
		// The flag is restored rather than cleared, so a cascade fired inside another cascade
		// keeps it set until the outer one finishes.
		this.suppressMoveFlag = true;
		try {
			for (final GameObserver l : this.moveListeners) l.onDirtyChanged(a);
		} finally {
			this.suppressMoveFlag = prevFlag;
		}
	}

	public void fireMovesChanged() {
		assert this.executor.isExecutorThread();
		for (final GameObserver l : this.moveListeners) l.onFinished();
	}

	// -----------------------------------------------------------------------
	// Convenience composite: position event followed by move event.
	// -----------------------------------------------------------------------

	public void firePositionAndMove(final GamePosition p, final Move m, final int i) {
		// Each half checks its own suppression flag, so either event can be dropped on its own.
		this.firePosition(p);
		this.fireMove(m, i);
	}

	// -----------------------------------------------------------------------
	// Store events: positions with their results, delivered on the game
	// executor.
	// -----------------------------------------------------------------------

	public void fireRanking(final List<Pair<GamePosition, GameResult>> positions) {
		// Always queued, even when called on the executor thread, so ranking listeners run after
		// the current task.
		final RankingNotifyTask dispatch = new RankingNotifyTask(this, positions);
		this.executor.execute(dispatch);
	}

	// -----------------------------------------------------------------------
	// Engine events
	// -----------------------------------------------------------------------

	/**
	 * Engine notification. Schedules a {@link StartNotifyTask} on the game
	 * executor, which notifies the engine listeners and then calls
	 * {@link #confirmPlay()}.
	 */
	@Override
	public void flush() {
		// confirmPlay runs on the executor after the engine listeners, on the same thread that
		// sets recordPending.
		final StartNotifyTask dispatch = new StartNotifyTask(this);
		this.executor.execute(dispatch);
	}

	@Override
	public void sendText(final String engineName) {
		// The play-mode flag is set inside the task, on the executor, where confirmPlay also reads
		// and clears it.
		final PlayStartTask dispatch = new PlayStartTask(this, this.settings, engineName);
		this.executor.execute(dispatch);
	}

	/**
	 * Stores the result and delivers it to the engine listeners on the game
	 * executor. On the executor thread it is delivered at once; otherwise at
	 * most one drain task is queued.
	 */
	@Override
	public void sendInfo(final AnalysisResult result) {
		// This overwrites any undelivered result. A result replaced before a drain takes it is
		// never delivered.
		this.pendingResult.set(result);
		if (this.executor.isExecutorThread()) {
			// Already on the game-executor thread: deliver now.
			this.drainPending();
			return;
		}
		// Queue one drain task; later results replace the pending one until
		// it runs.
		if (this.dispatchQueued.compareAndSet(false, true)) {
			// The compare-and-set lets only the first of several concurrent callers queue the
			// task.
			this.executor.execute(new PendingDispatchTask(this));
		}
	}

    /**
     * Takes the pending result and delivers it to every engine listener. If a
     * newer result arrived meanwhile, another drain task is queued.
     */
	final void drainPending() {
		// Clear the flag before taking the result, so a result set during
		// delivery queues a new drain.
		this.dispatchQueued.set(false);
		// Taking and clearing in one step means each result is delivered by exactly one drain.
		final AnalysisResult result = this.pendingResult.getAndSet(null);
		// The slot is empty when an earlier drain, such as a direct one on the executor thread,
		// already took the result.
		if (result == null) return;
		for (final SearchListener l : this.engineListeners) l.sendInfo(result);
		// This covers a result that was set but not yet scheduled. If its own caller already
		// queued a task, the compare-and-set fails and nothing extra is queued.
		if (this.pendingResult.get() != null && this.dispatchQueued.compareAndSet(false, true)) {
			this.executor.execute(new RedispatchTask(this));
		}
	}

	@Override
	public void receiveInfo(final AnalysisResult result) {
		final ResultNotifyTask dispatch = new ResultNotifyTask(this, result);
		this.executor.execute(dispatch);
	}

    /**
     * If {@link #recordPending} is set, clears it and notifies
     * {@link HistoryListener#onPlayConfirmed()}.
     */
    void confirmPlay() {
        // Clearing before notifying makes onPlayConfirmed fire once per setting of the flag, even
        // if a listener triggers another confirm.
        if (!this.recordPending) return;
        this.recordPending = false;
        for (final HistoryListener l2 : this.saveListeners) l2.onPlayConfirmed();
    }

}
