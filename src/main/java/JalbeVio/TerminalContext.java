package JalbeVio;

import JalbeVio.Endgame.Database.DatabaseStatus;
import JalbeVio.Engine.SearchListener;
import JalbeVio.Engine.evaluation.AnalysisEntry;
import JalbeVio.Engine.evaluation.AnalysisResult;
import JalbeVio.FileHandling.FileFormat.BaseFileFormat;
import JalbeVio.FileHandling.FileFormatLocalization;
import JalbeVio.FileHandling.LoadException;
import JalbeVio.GameRecord.GameCollection;
import JalbeVio.GameRecord.Position.Colour;
import JalbeVio.GameTypes.GameType;
import JalbeVio.Settings.BoardGameLocalization;
import JalbeVio.Settings.BoardGameSettings;
import JalbeVio.Settings.GameSettings;
import JalbeVio.context.GameExecutor;
import JalbeVio.session.BoardGameSession;
import JalbeVio.session.EngineContext;
import JalbeVio.session.EngineEvent;
import JalbeVio.session.EventSink;
import JalbeVio.session.LifecycleListener;
import JalbeVio.session.ModelWorker;
import JalbeVio.session.ReplyHandle;
import JalbeVio.session.TaskRunner;

import CommonLibrary.logging.Log;
import CommonLibrary.logging.LogSink;
import CommonLibrary.Progress.ProgressListener;
import CommonLibrary.options.DefaultOptions;
import CommonLibrary.scheduling.Scheduler;
import app.state.ViewStore;
import app.user.UserAccount;

import java.io.File;
import java.io.PrintStream;
import java.util.List;

/**
 * The program's own context for a session on a terminal: prompts, messages, engine output and
 * game ends are printed; engine moves the session hands over run on the event thread.
 */
public final class TerminalContext implements EngineContext, LifecycleListener, EventSink,
	EngineContext.Sounds, SearchListener, ProgressListener
{
	private final PrintStream out;
	private final GameType gameType;
	private final GameSettings paths;
	private final BoardGameSettings settings;
	private final BoardGameLocalization localization;
	private final GameExecutor executor;
	private final ModelWorker worker;
	private final Scheduler scheduler = new Scheduler("board-games-scheduler");
	private final Log log = new Log();
	private final LogSink logSink = new LogSink();
	private final ViewStore store = new ViewStore() { };
	private final BaseFileFormat fileFormat;
	private BoardGameSession session;
	/** The variation-name prompt waiting for the user's answer, or null. */
	private volatile ReplyHandle prompt;

	public TerminalContext(GameType gameType, GameSettings paths, BoardGameSettings settings,
		BoardGameLocalization localization, GameExecutor executor, ModelWorker worker, PrintStream out)
	{
		this.gameType = gameType;
		this.paths = paths;
		this.settings = settings;
		this.localization = localization;
		this.executor = executor;
		this.worker = worker;
		this.out = out;
		this.fileFormat = gameType.createFileFormat(FileFormatLocalization.local(localization));
	}

	/** Ties the context to the session it serves: loads and engine output go to it. */
	public void attach(BoardGameSession session)
	{
		this.session = session;
		session.getEngineEvents().addEngineListener(this);
	}

	/** Returns the open variation-name prompt, or null; the user's next answer goes to it. */
	public ReplyHandle takePrompt()
	{
		ReplyHandle handle = prompt;
		prompt = null;
		return handle;
	}

	@Override public GameExecutor getExecutor() { return executor; }
	@Override public LifecycleListener getLifecycle() { return this; }
	@Override public EventSink getEventSink() { return this; }
	@Override public ViewStore getStore() { return store; }
	@Override public Scheduler getScheduler() { return scheduler; }
	@Override public GameSettings getPaths() { return paths; }
	@Override public Log getLog() { return log; }
	@Override public LogSink getLogSink() { return logSink; }
	// Nobody signs in on the terminal.
	@Override public UserAccount getUser() { return null; }
	@Override public Sounds getSound() { return this; }
	@Override public TaskRunner getTaskRunner() { return worker; }
	@Override public BoardGameSettings getSettings() { return settings; }
	@Override public GameSettings getClockSettings() { return paths; }
	@Override public BoardGameLocalization getLocalization() { return localization; }
	@Override public GameType getGameType() { return gameType; }
	@Override public BaseFileFormat getFileFormat() { return fileFormat; }

	@Override
	public void showMessage(String message)
	{
		out.println(message);
	}

	@Override
	public void log(String text)
	{
		out.println(text);
	}

	@Override
	public void playComputerMoved()
	{
		// The terminal's bell.
		out.print('\u0007');
	}

	// --- LoadListener: a finished load replaces the shown collection on the event thread ---

	@Override
	public void onLoaded(DefaultOptions options, File file, GameCollection gameCollection)
	{
		executor.post(() -> {
			session.openGame(gameCollection);
			settings.setRecentFile(file.toPath().toAbsolutePath());
			out.println("loaded " + file + ": " + gameCollection.size() + " game(s)");
		});
	}

	@Override
	public void onLoadFailed(DefaultOptions options, File file, LoadException e)
	{
		out.println("could not load " + file + ": " + e.getMessage());
	}

	// --- EventSink ---

	@Override
	public void publish(EngineEvent event)
	{
		executor.post(event);
	}

	@Override
	public void publish(ReplyHandle handle)
	{
		prompt = handle;
		out.println("name the new variation (taken: " + String.join(", ", handle.getMoves()) + "): type name NAME");
	}

	@Override
	public void publish(DatabaseStatus status)
	{
		out.println("engine/database: " + status);
	}

	@Override
	public void publish(Colour winner)
	{
		out.println("game over: " + winner + " wins");
	}

	// --- LifecycleListener ---

	@Override public void onStart() { out.println("session started"); }
	@Override public void onPause() { out.println("session paused"); }
	@Override public void onStop() { out.println("session stopped"); }
	@Override public void onEnd() { out.println("session ended"); }

	// --- SearchListener: the engine's lines are printed ---

	@Override
	public void sendText(String text)
	{
		out.println("engine: " + text);
	}

	@Override
	public void sendInfo(AnalysisResult info)
	{
		out.println("analysis: " + describe(info));
	}

	@Override
	public void receiveInfo(AnalysisResult info)
	{
		out.println("engine result: " + describe(info));
	}

	/** The best line of a result, as the engine entry describes itself. */
	private static String describe(AnalysisResult info)
	{
		List<AnalysisEntry> entries = info.getEntries();
		return entries.isEmpty() ? "-" : entries.get(0).describe();
	}

	@Override
	public void flush()
	{
		out.flush();
	}

	// --- ProgressListener: a game analysis reports how far it got ---

	@Override
	public void onProgress(int percent)
	{
		out.println("progress " + percent + "%");
	}

	@Override
	public void onMessage(String message, boolean newPhase)
	{
		out.println(message);
	}

	/** Stops the scheduler the context started. */
	public void close()
	{
		scheduler.close();
	}
}
