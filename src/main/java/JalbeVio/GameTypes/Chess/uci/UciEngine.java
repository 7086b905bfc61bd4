/*
 * Drives an external UCI chess engine process. The factories find a named EngineSetup in the
 * engines file and start a short-lived probe process to collect default option values, with the
 * stored play or analysis options laid over them. isTerminal then starts the real process, fetches
 * its options, applies the hook, and builds the controller, a single-thread executor and the
 * SearchWorker. A search either ends early through an automatic move or goes to a MultiPV session
 * or the plain process path. The evaluate methods wait for the worker and return the sink's result
 * only when its root FEN matches the searched position.
 */
package JalbeVio.GameTypes.Chess.uci;

import JalbeVio.AppMode;
import JalbeVio.Endgame.Database.AbstractDatabase;
import JalbeVio.Engine.BaseEngine;
import JalbeVio.Engine.EngineOption;
import JalbeVio.Engine.ListenerList;
import JalbeVio.Engine.PreAnalyzer;
import JalbeVio.Engine.SearchHook;
import JalbeVio.Engine.SearchLimits;
import JalbeVio.Engine.SearchParams;
import JalbeVio.Engine.evaluation.AnalysisEntry;
import JalbeVio.Engine.evaluation.AnalysisResult;
import JalbeVio.Engine.evaluation.MoveEntry;
import JalbeVio.Engine.search.ThreadStats;
import JalbeVio.GameRecord.GameResult;
import JalbeVio.GameRecord.Move.Move;
import JalbeVio.GameRecord.Move.MoveGenerator;
import JalbeVio.GameRecord.Position.GamePosition;
import JalbeVio.GameRecord.notation.FormatOptions;
import JalbeVio.GameRecord.notation.MoveFormatter;
import JalbeVio.GameTypes.Chess.ChessGameType;
import JalbeVio.GameTypes.Chess.ChessMove;
import JalbeVio.GameTypes.Chess.Endgame.DrawDetector;
import JalbeVio.GameTypes.Chess.uci.command.IsReadyCommand;
import JalbeVio.GameTypes.Chess.uci.command.PositionCommand;
import JalbeVio.GameTypes.Chess.uci.command.SetOptionCommand;
import JalbeVio.GameTypes.Chess.uci.command.StopCommand;
import JalbeVio.GameTypes.Chess.model.NullNode;
import JalbeVio.GameTypes.Chess.Moves.ChessMoveGenerator;
import JalbeVio.GameTypes.Chess.bitboard.BitboardPosition;
import JalbeVio.GameTypes.GameType;
import JalbeVio.OpeningBook.OpeningBook;
import JalbeVio.Settings.GameSettings;
import CommonLibrary.feedback.ProgressUpdate;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Chess engine backed by an external UCI engine process.
 * <p>
 * The overridden {@link GamePosition} methods cast to {@link BitboardPosition}
 * and delegate to the chess-specific methods.
 */
public class UciEngine extends BaseEngine {
  /**
   * Handed to the SearchWorker created in isTerminal; the public constructors pass
   * DetectorTimeouts.DEFAULT.
   */
  final DetectorTimeouts timeouts;
  /**
   * Startup durations in nanoseconds, measured in isTerminal and reported in milliseconds by
   * onProgress; they stay zero until isTerminal has run.
   */
  private long tProcessNanos;

  private long tHandshakeNanos;

  private long tReadyNanos;

  public UciEngine(GameType gameType,
          final EngineSetup setup,
          final ListenerList listenerList,
          final GameSettings gameSettings,
          final PreAnalyzer preAnalyzer,
          final OpeningBook book,
          final SearchLimits searchLimits) {
    // Same as the full form with no endgame database and default timeouts.
    this(gameType, setup, listenerList, gameSettings, preAnalyzer, book, null, searchLimits, DetectorTimeouts.DEFAULT);
  }

  public UciEngine(GameType gameType,
          final EngineSetup setup,
          final ListenerList listenerList,
          final GameSettings gameSettings,
          final PreAnalyzer preAnalyzer,
          final OpeningBook book,
          final AbstractDatabase endgameDatabase,
          final SearchLimits searchLimits) {
    this(gameType, setup, listenerList, gameSettings, preAnalyzer, book, endgameDatabase, searchLimits,
            DetectorTimeouts.DEFAULT);
  }

  /**
   * Package-private so custom timeouts can be supplied; a null timeouts argument fails at once
   * with a NullPointerException.
   */
  UciEngine(GameType gameType,
          final EngineSetup setup,
          final ListenerList listenerList,
          final GameSettings gameSettings,
          final PreAnalyzer preAnalyzer,
          final OpeningBook book,
          final AbstractDatabase endgameDatabase,
          final SearchLimits searchLimits,
          final DetectorTimeouts timeouts) {
    super(gameType, listenerList, gameSettings, preAnalyzer, book, endgameDatabase, searchLimits);

    this.setup = setup;
    this.timeouts = Objects.requireNonNull(timeouts, "timeouts");
  }

  public static UciEngine create(final String engineName,
          final OpeningBook book,
          final SearchLimits searchLimits,
          final boolean analyzeMode,
          final GameSettings gameSettings) {
    final EngineSetup setup = findSetup(engineName, gameSettings);
    return createEngine(setup, book, searchLimits, analyzeMode, gameSettings);
  }

  public static UciEngine createDerived(final String engineName,
          final OpeningBook book,
          final SearchLimits searchLimits,
          final boolean analyzeMode,
          final GameSettings gameSettings) {
    // Differs from create only in calling derive() on the found setup before building the engine.
    final EngineSetup setup = findSetup(engineName, gameSettings).derive();
    return createEngine(setup, book, searchLimits, analyzeMode, gameSettings);
  }

  private static EngineSetup findSetup(final String engineName,
          final GameSettings gameSettings) {
    // Reloads the engines file on every call and returns the first entry whose name matches
    // exactly, case-sensitively. If no entry matches, a RuntimeException is thrown.
    for (EngineSetup setup : ((ChessGameType) GameType.chess).loadEngineEntries(gameSettings.enginesSetupFile())) {
      if (setup.getName().equals(engineName)) {
        return setup;
      }
    }

    throw new RuntimeException("Unable to find setup for " + engineName);
  }

  private static UciEngine createEngine(final EngineSetup setup,
          final OpeningBook book,
          final SearchLimits searchLimits,
          final boolean analyzeMode,
          final GameSettings gameSettings) {
    final String name = setup.getName();
    // Each engine built here gets its own fresh listener list.
    final var list = new ListenerList();

    var engine = new UciEngine(GameType.chess, setup, list, gameSettings, PreAnalyzer.createDefault(), book,
            searchLimits);
    // The analysis or play options file for this engine name supplies the stored option values.
    final var path = analyzeMode ? gameSettings.analyseOptionsFile(name) : gameSettings.playOptionsFile(name);
    final var hook = SearchHook.fromFile(path);
    // withDefaultOptions runs first, so a probe process is started and closed by its
    // try-with-resources before isTerminal starts the process kept for searching.
    engine.isTerminal(engine.withDefaultOptions(hook, analyzeMode));

    return engine;
  }

  @Override
  public boolean isTerminal(final SearchHook searchHook) {
    if (setup.usesHash()) {
      releaseBook();
    }

    final long start = System.nanoTime();
    // Each phase is timed around a single call: process start, option fetch, and applying the
    // hook.
    this.uciProcess = new UciClient(setup);
    this.tProcessNanos = System.nanoTime() - start;

    final long optTime = System.nanoTime();
    this.options = uciProcess.fetchOptions();
    this.tHandshakeNanos = System.nanoTime() - optTime;
    // The snapshot feeds listOptions, while options is the list that setSearchHook changes through
    // setValue.
    this.optionsSnapshot = List.copyOf(UciClient.copyOptions(options));

    final long hookTime = System.nanoTime();
    // uciProcess is already set at this point, so the hook's values are actually sent rather than
    // skipped.
    setSearchHook(searchHook);
    this.tReadyNanos = System.nanoTime() - hookTime;

    // The controller, executor and worker exist only after the process does; configure then wires
    // the controller, the worker and the position-key supplier into the process.
    this.engineController = new EngineController(outputSink, gameType, endgameDatabase);
    this.executor = Executors.newSingleThreadExecutor(new AnalysisThreadFactory());
    this.worker = new SearchWorker(this, uciProcess, timeouts);
    uciProcess.configure(engineController, worker, engineController::currentPositionKey);
    return true;
  }

  @Override
  public void onProgress(ProgressUpdate feedback) {
    // Sends one line per phase, for example 1_500_000 ns as "runMs=1.5". Locale.ROOT keeps the
    // decimal point a dot in every locale.
    final var labels = List.of("process start", "handshake", "ready");
    final var nanos = new long[]{tProcessNanos, tHandshakeNanos, tReadyNanos};
    for (int i = 0; i < nanos.length; i++) {
      final String label = labels.get(i);
      final double ms = nanos[i] / 1_000_000.0;
      feedback.report("INFO Startup engine " + label + ": runMs=" + String.format(Locale.ROOT, "%.1f", ms));
    }
  }

  @Override
  public void onInfo(EngineOption option) {
    // Throws IllegalStateException once the engine is closed.
    requireProcess().setOption(option);
  }

  private static final String ENGINE_CLOSED_MESSAGE = "UCI engine is closed";

  private UciClient requireProcess() {
    // The volatile field is read once into a local, so the null check and the return refer to the
    // same client.
    final var p = uciProcess;
    if (p == null) {
      throw new IllegalStateException(ENGINE_CLOSED_MESSAGE);
    }
    return p;
  }

  /**
   * Starts a temporary engine process to read its option values and overlays
   * the values stored in the given hook.
   */
  private SearchHook withDefaultOptions(final SearchHook searchHook,
          final boolean analyzeMode) {
    // Button options are skipped because they carry no value. Hook values replace the probe's
    // values for the same name. A failure while listing or closing the probe becomes a
    // RuntimeException. A new hook is returned even when searchHook is null.
    final Map<String, String> values = new HashMap<>();
    try (UciClient probe = new UciClient(this.setup)) {
      for (final EngineOption option : probe.listOptions(analyzeMode)) {
        if (option != null && !option.getType().equals("button")) {
          values.put(option.getName(), option.getValue());
        }
      }
    } catch (final Exception e) {
      throw new RuntimeException(e);
    }
    if (searchHook != null && searchHook.getOptions() != null) {
      values.putAll(searchHook.getOptions());
    }
    return new SearchHook(values);
  }

  @Override
  public void setSearchHook(final SearchHook searchHook) {
    // Works in two passes over the engine's options. The first pass only decides whether any value
    // differs, so an unchanged hook never interrupts a running search. Hook entries for options
    // the engine does not list are ignored.
    final var process = uciProcess;
    if (process == null || searchHook == null) {
      return;
    }
    final Map<String, String> values = searchHook.getOptions();
    if (values == null || values.isEmpty()) {
      return;
    }
    boolean changed = false;
    final List<EngineOption> alternatives = getAlternatives();
    for (final var option : alternatives) {
      if (option == null || option.getType().equals("button")) {
        continue;
      }
      String value = values.get(
              option.getName());
      if (value == null) {
        continue;
      }

      final String optionName = option.getName();
      // An option that was never applied counts as changed, because equals(null) is false. For
      // example, hook {Hash=64, Threads=2} against applied {Hash=64} changes only Threads.
      if (!value.equals(appliedOptions.get(optionName))) {
        changed = true;
        break;
      }
    }

    if (!changed) {
      return;
    }
    // The search is stopped and an isready exchange is made before any setoption is sent.
    stopSearch(process);

    process.expect(IsReadyCommand.INSTANCE, NullNode.class);

    for (final var option : alternatives) {
      if (option == null || option.getType().equals("button")) {
        continue;
      }

      String value = values.get(
              option.getName());

      if (value == null) {
        continue;
      }

      String optionName = option.getName();
      if (value.equals(appliedOptions.get(optionName))) {
        continue;
      }

      // The option object is updated in place, so later getAlternatives calls show the new value.
      option.setValue(value);
      process.setOption(option);

      optionName = option.getName();
      appliedOptions.put(optionName, value);
      if (optionName.equals(MULTI_PV_OPTION)) {
        // A new MultiPV value clears the guard's flag, so its next onStop sends nothing and its
        // next onStart pins 1 again.
        multiPvGuard.reset();
      }
    }
    // A single readiness wait covers all the setoption commands sent in the loop.
    process.waitReady();
  }

  /**
   * Does nothing once closed. The value is not recorded in appliedOptions, so getMultiPvCount and
   * the comparison in setSearchHook do not see it.
   */
  public void sendOption(final String name,
          final String value) {
    final var p = uciProcess;
    if (p == null) {
      return;
    }
    p.send(new SetOptionCommand(name, value));
    p.waitReady();
  }

  /**
   * Holds the option values last sent through setSearchHook. MultiPvGuard and getMultiPvCount read
   * it, and close clears it.
   */
  final Map<String, String> appliedOptions = new ConcurrentHashMap<>();

  public void think(final BitboardPosition game,
          final SearchParams engineParams,
          final AppMode execution) {
    // An automatic move, such as a book hit, ends the call without starting a search.
    if (tryStartSearch(game, engineParams, execution)) {
      return;
    }
    searchWithMultiPv(game, engineParams, execution);
  }

  @Override
  public boolean canPonder() {
    return true;
  }

  public boolean tryStartSearch(final BitboardPosition game,
          final SearchParams engineParams,
          AppMode execution) {
    engineParams.getCache().restrict(true, !setup.usesHash());
    final boolean bookHit = tryAutomaticMove(game, engineParams);
    // Under paramsLock, pendingParams becomes null on an automatic move and the given params
    // otherwise.
    setPendingParams(bookHit ? null : engineParams);
    return bookHit;
  }

  private void setPendingParams(final SearchParams value) {
    synchronized (paramsLock) {
      pendingParams = value;
    }
  }

  private void searchWithMultiPv(final BitboardPosition game,
                                 final SearchParams engineParams,
          AppMode execution) {
    int multiPvCount = getMultiPvCount();
    // A session is used only when all four conditions hold. With MultiPV "3" in analysis mode at
    // unlimited depth, a 3-line session starts; the same settings in PLAY mode take the plain
    // path.
    if (setup.supportsMultiPv() && execution == AppMode.ANALYSIS
            && engineParams.getDepth() == Integer.MAX_VALUE && multiPvCount > 1) {
      startMultiPvSearch(game, engineParams, multiPvCount);
    } else {
      startSearch(game, engineParams, null);
    }
  }

  private void startMultiPvSearch(final BitboardPosition game,
                                  final SearchParams engineParams,
                                  final int multiPvCount) {
    final String normalizedFen = game.formatNotation(false);
    // lastFen is set before the closed check, so it holds this position even if the call then
    // throws.
    this.lastFen = normalizedFen;
    final var ec = engineController;
    final var engineName = setup.getName();
    final var worker = this.worker;
    final var process = uciProcess;
    final var exec = executor;

    if (ec == null || worker == null || process == null || exec == null) {
      throw new IllegalStateException(ENGINE_CLOSED_MESSAGE);
    }

    final var search = new SearchListenerAdapter(worker);

    final var history = toUciHistory(game);
    // No limit is passed when depth and time are both unlimited; otherwise the time limit is
    // passed, which may itself be NO_TIME_LIMIT when only the depth is bounded.
    final var limit = isUnlimited(engineParams) ? null
            : engineParams.getTimeLimit();

    final var session = new SearchSession(
            process, ec, exec,
            search, multiPvGuard,
            normalizedFen, history,
            multiPvCount, limit,
            () -> System.nanoTime());
    // Published before scheduling, so a concurrent stopSearch reaches the session rather than the
    // raw process.
    currentSearch = session;
    try {
      // Restores any MultiPV value the guard had pinned before the new search begins.
      multiPvGuard.onStop();
      var task = new SearchTask(this, worker, engineParams, ec, game, engineName);
      session.scheduleCheck(new PositionCommand(game), task);
    } catch (final RuntimeException | Error e) {
      // On failure the session is withdrawn and the worker is failed before the error is rethrown.
      currentSearch = null;
      worker.fail(e);
      throw e;
    }
  }

  /**
   * Active MultiPV search session, or null when the plain process path is in use.
   */
  volatile SearchSession currentSearch;
  private volatile SearchWorker worker;
  volatile UciClient uciProcess;

  /** Stops the active search on whichever path (MultiPV session or plain process). */
  private void stopSearch(final UciClient process) {
    final var session = currentSearch;
    if (session != null) {
      session.stop();
    } else {
      process.stop();
    }
  }

  /**
   * Moves are formatted with the alternate formatter and lowercased with Locale.ROOT, which avoids
   * locale-specific case mapping.
   */
  private List<String> toUciHistory(final BitboardPosition game) {
    final MoveFormatter formatter = gameType.getProperties().getAltFormatter();
    final List<String> history = new ArrayList<>();
    for (final Object move : game.getMoves()) {
      final String notation = formatter.formatMove((Move) move, game, FormatOptions.DEFAULT);
      history.add(notation.toLowerCase(Locale.ROOT));
    }
    return history;
  }

  /**
   * Parses the applied MultiPV value and never returns less than 1. For example, " 4 " gives 4,
   * "0" or "-2" gives 1, "abc" gives 1, and no entry gives 1.
   */
  private int getMultiPvCount() {
    final String value = appliedOptions.get(MULTI_PV_OPTION);
    if (value == null) {
      return 1;
    }

    try {
      return Math.max(1, Integer.parseInt(value.trim()));
    } catch (final NumberFormatException ignored) {
      return 1;
    }
  }

  EngineController engineController;
  /**
   * Read and written under paramsLock by setPendingParams and restart.
   */
  SearchParams pendingParams;
  final Object paramsLock = new Object();
  private volatile ExecutorService executor;

  /**
   * True only when the depth is Integer.MAX_VALUE and the time limit equals NO_TIME_LIMIT.
   */
  private static boolean isUnlimited(final SearchParams engineParams) {
    final Duration limit = engineParams.getTimeLimit();
    return engineParams.getDepth() == Integer.MAX_VALUE
            && SearchParams.NO_TIME_LIMIT.equals(limit);
  }

  private static final String MULTI_PV_OPTION = "MultiPV";
  /**
   * The guard reads uciProcess and appliedOptions from this engine on each callback.
   */
  private final MultiPvGuard multiPvGuard = new MultiPvGuard(this);

  private void startSearch(final BitboardPosition game,
          final SearchParams engineParams,
          final String move) {
    // The plain form builds the position command from the game itself.
    startSearch(game, engineParams, move, new PositionCommand(game));
  }

  private void startSearch(final BitboardPosition game,
          final SearchParams engineParams,
          final String move,
          final PositionCommand position) {
    // Cleared first so stopSearch sends stop to the process directly during a plain search.
    currentSearch = null;
    this.lastFen = game.formatNotation(false);
    final var controller = engineController;
    final var engineName = setup.getName();
    final var worker = this.worker;
    final var process = uciProcess;

    if (controller == null || worker == null || process == null) {
      throw new IllegalStateException(ENGINE_CLOSED_MESSAGE);
    }

    try {
      multiPvGuard.onStop();
      var task = new SearchTask(this, worker, engineParams, controller, game, engineName);
      // move is a formatted forced move, or null for a free search.
      process.startSearchInternal(engineParams,
              lastFen,
              task,
              move,
              position);
    } catch (final RuntimeException | Error e) {
      worker.fail(e);
      throw e;
    }
  }

  protected GameResult getGameResult(final BitboardPosition position) {
    // Draws found by DrawDetector take precedence. The super call is needed because this class's
    // getSideResult override routes back to this method.
    if (DrawDetector.isDraw(position, rules)) {
      return GameResult.DRAWN;
    }
    return super.getSideResult(position);
  }

  /**
   * Set by reset and onGameStart while they run, so a concurrent call of either returns without
   * acting.
   */
  private final AtomicBoolean closing = new AtomicBoolean();

  public AnalysisResult evaluateWithHistory(final BitboardPosition displayPosition,
          final SearchParams engineParams,
          final BitboardPosition source,
          final List<ChessMove> reconstructionHistory) {
    // A null move means no forced move.
    return evaluateWithHistoryInternal(displayPosition, engineParams, null, source, reconstructionHistory);
  }

  public AnalysisResult evaluateForcedMoveWithHistory(final BitboardPosition displayPosition,
          final ChessMove forcedMove,
          final SearchParams engineParams,
          final BitboardPosition source,
          final List<ChessMove> reconstructionHistory) {
    Objects.requireNonNull(forcedMove, "Forced move is required");
    if (!displayPosition.isLegalMove(forcedMove)) {
      throw new IllegalArgumentException("Forced move is not legal in the supplied position");
    }
    return evaluateWithHistoryInternal(displayPosition, engineParams,
            gameType.getProperties().getAltFormatter().formatMove(forcedMove, displayPosition, FormatOptions.DEFAULT),
            source, reconstructionHistory);
  }

  private AnalysisResult evaluateWithHistoryInternal(final BitboardPosition displayPosition,
          final SearchParams engineParams,
          final String move,
          final BitboardPosition source,
          final List<ChessMove> reconstructionHistory) {
    Objects.requireNonNull(engineParams, "Engine parameters are required");
    Objects.requireNonNull(source, "History root is required");
    Objects.requireNonNull(reconstructionHistory, "History moves are required");

    // The command is built from the history root and the replayed moves, with the display position
    // as the target.
    final PositionCommand position = new PositionCommand(source, reconstructionHistory, displayPosition);
    final String fen = displayPosition.formatNotation(false);
    // The sink is cleared so a stale result cannot pass the FEN match below.
    if (outputSink != null) {
      outputSink.clearCurrent();
    }
    setPendingParams(engineParams);

    // The worker is read before the search starts and is then waited on until the search
    // completes.
    final var c = this.worker;
    startSearch(displayPosition, engineParams, move, position);
    if (c != null) {
      c.awaitCompletion();
    }

    final var r = takeMatchingResult(fen);
    if (r != null) {
      return r;
    }
    // When no result matches the FEN, a result built from the FEN alone is returned.
    return AnalysisResult.fromFen(fen);
  }

  public AnalysisResult evaluate(final BitboardPosition game,
          final SearchParams engineParams,
          final boolean compute) {
    final String fen = game.formatNotation(false);
    if (outputSink != null) {
      outputSink.clearCurrent();
    }

    final var worker = this.worker;
    // compute selects ANALYSIS, which is the only mode that allows the MultiPV session path.
    think(game, engineParams, compute ? AppMode.ANALYSIS : AppMode.PLAY);
    if (worker != null) {
      worker.awaitCompletion();
    }

    var r = takeMatchingResult(fen);
    if (r != null) {
      return r;
    }
    return AnalysisResult.fromFen(fen);
  }

  public AnalysisResult evaluateForcedMove(final BitboardPosition game,
          final ChessMove forcedMove,
          final SearchParams engineParams) {
    Objects.requireNonNull(game, "Position is required");
    Objects.requireNonNull(forcedMove, "Forced move is required");
    Objects.requireNonNull(engineParams, "Engine parameters are required");
    if (!game.isLegalMove(forcedMove)) {
      throw new IllegalArgumentException("Forced move is not legal in the supplied position");
    }
    // The forced move is formatted for the engine before the position FEN is taken for matching.
    final String move = gameType.getProperties().getAltFormatter().formatMove(forcedMove, game, FormatOptions.DEFAULT);
    final String fen = game.formatNotation(false);
    if (outputSink != null) {
      outputSink.clearCurrent();
    }
    setPendingParams(engineParams);

    final var worker = this.worker;
    startSearch(game, engineParams, move);
    if (worker != null) {
      worker.awaitCompletion();
    }

    var r = takeMatchingResult(fen);
    if (r != null) {
      return r;
    }
    return AnalysisResult.fromFen(fen);
  }

  /** Returns the latest published result if it belongs to the given FEN, else null. */
  private AnalysisResult takeMatchingResult(final String fen) {
    // A null or blank FEN never matches. A result without a root FEN is also rejected.
    if (fen == null || fen.isBlank()) {
      return null;
    }
    final AnalysisResult result = outputSink == null ? null : outputSink.getCurrent();
    if (result == null) {
      return null;
    }
    final String resultFen = result.getRootFen();
    if (resultFen == null) {
      return null;
    }
    if (!fen.equals(resultFen)) {
      return null;
    }
    return result;
  }

  @Override
  public void reset() {
    final var worker = this.worker;
    // Returns when the engine is closed or another reset or onGameStart is running. worker.stop
    // still runs when restart fails, and both failures are combined.
    if (worker == null || !closing.compareAndSet(false, true)) {
      return;
    }
    Throwable failure = null;
    try {
      this.restart();
    } catch (final Throwable error) {
      failure = error;
    }
    try {
      worker.stop();
    } catch (final Throwable error) {
      failure = mergeErrors(failure, error);
    } finally {
      // Cleared in finally, so a failed stop does not lock out later resets.
      closing.set(false);
    }
    rethrowAsRuntime(failure);
  }

  @Override
  public void restart() {
    // Clearing pendingParams and stopping the controller under the same lock keeps
    // setPendingParams from running between the two steps.
    synchronized (paramsLock) {
      pendingParams = null;
      final var controller = engineController;
      if (controller != null) {
        controller.stopEngine();
      }
    }
  }

  @Override
  public void onGameStart() {
    final var worker = this.worker;
    // Only stops the worker; unlike reset, pending parameters are left as they are.
    if (worker == null || !closing.compareAndSet(false, true)) {
      return;
    }
    try {
      worker.stop();
    } finally {
      closing.set(false);
    }
  }

  @Override
  public void onStop() {
    final var process = uciProcess;
    if (process == null) {
      return;
    }
    // Sends stop to the process whatever path the search took, then waits for readiness.
    process.send(StopCommand.INSTANCE);
    process.waitReady();
  }

  private final EngineSetup setup;

  public EngineSetup getSetup() {
    return setup;
  }

  private volatile List<EngineOption> options;
  private volatile List<EngineOption> optionsSnapshot;

  /**
   * Empty until isTerminal has stored a snapshot; otherwise defaults for the given mode are
   * applied.
   */
  public List<EngineOption> listOptions(final boolean compute) {
    final var snapshot = this.optionsSnapshot;
    return snapshot == null ? List.of() : UciClient.applyDefaults(snapshot, compute);
  }

  @Override
  public List<EngineOption> getAlternatives() {
    // Fetches and caches the options on first use if isTerminal did not; this throws once the
    // engine is closed.
    final var cached = options;
    if (cached != null) {
      return cached;
    }
    final var list = requireProcess().fetchOptions();
    options = list;
    return list;
  }

  @Override
  public ThreadStats getStatistics() {
    final ThreadStats stats = new ThreadStats();
    final AnalysisResult snapshot = outputSink == null ? null : outputSink.getCurrent();
    if (snapshot == null) {
      return stats;
    }
    // peakDepth takes the smallest positive move depth and peakPly the largest, so depths 12, 15
    // and 0 give 12 and 15. Without any positive depth, both use the snapshot depth.
    int peakDepth = Integer.MAX_VALUE;
    int peakPly = 0;
    for (final AnalysisEntry entry : snapshot.getEntries()) {
      if (!(entry instanceof MoveEntry move)) {
        continue;
      }
      final int depth = move.getDepth();
      if (depth <= 0) {
        continue;
      }
      peakDepth = Math.min(peakDepth, depth);
      peakPly = Math.max(peakPly, depth);
    }
    if (peakPly == 0) {
      peakDepth = snapshot.getDepth();
      peakPly = snapshot.getDepth();
    }
    stats.peakDepth = peakDepth;
    stats.peakPly = peakPly;
    long seconds = snapshot.getTimeMillis() / 1000;
    // Elapsed time is rounded down to whole seconds, except that any time below one second counts
    // as 1: 999 ms gives 1, 2500 ms gives 2, and 0 ms gives 0.
    if (seconds == 0 && snapshot.getTimeMillis() > 0) {
      seconds = 1L;
    }
    stats.elapsedSeconds = seconds;
    return stats;
  }

  @Override
  public String getName() {
    return setup.getName();
  }

  public String getDisplayName() {
    final var process = uciProcess;
    final String processName = process == null ? null : process.getEngineName();
    // The name reported by the engine process is preferred, trimmed, with the setup name as the
    // fallback.
    if (processName != null && !processName.isBlank()) {
      return processName.trim();
    }
    return setup.getName();
  }

  @Override
  public synchronized void close() {
    Throwable failure = null;
    final var workerRef = worker;
    worker = null;
    if (workerRef != null) {
      try {
        workerRef.close();
      } catch (final Throwable error) {
        failure = error;
      }
    }
    appliedOptions.clear();
    currentSearch = null;
    final var exec = executor;
    executor = null;
    if (exec != null) {
      exec.shutdown();
    }
    final var controllerRef = engineController;
    engineController = null;
    if (controllerRef != null) {
      try {
        controllerRef.close();
      } catch (final Throwable error) {
        failure = mergeErrors(failure, error);
      }
    }
    final var process = uciProcess;
    uciProcess = null;
    if (process != null) {
      try {
        process.close();
      } catch (final Throwable error) {
        failure = mergeErrors(failure, error);
      }
    }
    lastFen = null;
    if (failure instanceof Exception exception) {
      throw sneakyThrow(exception);
    }
    if (failure instanceof Error error) {
      throw error;
    }
    if (failure != null) {
      throw new RuntimeException(failure);
    }
  }

  private static Throwable mergeErrors(final Throwable primary,
          final Throwable secondary) {
    // Returns whichever failure is present. When both are, the second is added to the first as
    // suppressed, but never the same instance, because addSuppressed rejects self-suppression.
    if (secondary == null) {
      return primary;
    }
    if (primary == null) {
      return secondary;
    }
    if (primary != secondary) {
      primary.addSuppressed(secondary);
    }
    return primary;
  }

  private static void rethrowAsRuntime(final Throwable failure) {
    // A checked throwable is wrapped in IllegalStateException; null throws nothing.
    if (failure instanceof RuntimeException runtime) {
      throw runtime;
    }
    if (failure instanceof Error error) {
      throw error;
    }
    if (failure != null) {
      throw new IllegalStateException("UCI engine operation failed", failure);
    }
  }

  /**
   * Set when each search starts and cleared by close.
   */
  volatile String lastFen;

  private String getLastFen() {
    return lastFen;
  }

  @Override
  protected GameResult getSideResult(final GamePosition position) {
    // A position that is not a BitboardPosition fails here with a ClassCastException.
    return getGameResult((BitboardPosition) position);
  }

  @Override
  public void analyzePosition(final GamePosition position,
          final SearchParams params,
          final AppMode execution) {
    // The search task runs only for the pending parameters, as on the tryStartSearch path.
    setPendingParams(params);
    // Unlike think, this path skips the automatic-move check.
    searchWithMultiPv((BitboardPosition) position, params, execution);
  }

  @Override
  public boolean tryAnalyze(final GamePosition position,
          final SearchParams params,
          final AppMode execution) {
    // Returns true when an automatic move made a search unnecessary.
    return tryStartSearch((BitboardPosition) position, params, execution);
  }

  @Override
  public AnalysisResult findBestMove(final GamePosition position,
          final SearchParams params,
          final boolean compute) {
    // compute chooses analysis or play mode, as in evaluate.
    return evaluate((BitboardPosition) position, params, compute);
  }

  public void startPositionSearch(final GamePosition position,
          final SearchParams params,
          final AppMode execution) {
    think((BitboardPosition) position, params, execution);
  }

  /**
   * Supplies the move rules DrawDetector uses in getGameResult.
   */
  private final MoveGenerator rules = new ChessMoveGenerator();

  /** Rethrows a checked exception without declaring it. */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
    // At call sites T is inferred as RuntimeException, and the erased cast lets a checked
    // exception escape undeclared. The return type only lets callers write throw before the call.
    throw (T) thrown;
  }
}
