package JalbeVio.Engine;

import JalbeVio.Endgame.Database.AbstractDatabase;
import JalbeVio.Endgame.Database.pagecache.DefaultCachedDatabase;
import JalbeVio.Endgame.files.Options;
import JalbeVio.Engine.evaluation.AnalysisFactory;
import JalbeVio.Engine.evaluation.AnalysisResult;
import JalbeVio.Engine.evaluation.AnalysisResultBuilder;
import JalbeVio.Engine.evaluation.CandidateMove;
import JalbeVio.Engine.evaluation.NoResult;
import JalbeVio.Engine.limits.SearchLimit;
import JalbeVio.Engine.search.ThreadStats;
import JalbeVio.GameRecord.Move.Move;
import JalbeVio.GameRecord.Position.GamePosition;
import JalbeVio.GameRecord.GameResult;
import JalbeVio.GameRecord.analysis.PositionAnalysis;
import JalbeVio.GameRecord.analysis.Variation;
import JalbeVio.GameRecord.metadata.GameRecordBase;
import JalbeVio.GameRecord.notation.FormatOptions;
import JalbeVio.GameRecord.notation.MoveFormatter;
import JalbeVio.GameTypes.GameType;
import JalbeVio.OpeningBook.MoveEntry;
import JalbeVio.OpeningBook.BookMoveInfo;
import JalbeVio.OpeningBook.MoveTally;
import JalbeVio.OpeningBook.OpeningBook;
import JalbeVio.OpeningBook.OpeningBookFile;
import JalbeVio.OpeningBook.OpeningPolicy;
import JalbeVio.OpeningBook.entries.BookEntry;
import JalbeVio.OpeningBook.entries.MoveTable;
import JalbeVio.AppMode;
import JalbeVio.Settings.GameSettings;

import CommonLibrary.FileHandling.FileNames;
import CommonLibrary.Functions.MathFunctions;
import CommonLibrary.Ranking;
import CommonLibrary.Serialization.BoolSerializer;
import CommonLibrary.Serialization.MappedFile;

import java.nio.channels.FileChannel;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.function.IntUnaryOperator;

/**
 * Provides a reusable foundation for engines that consult an opening book and
 * retrieve pre-computed analysis from an auxiliary {@link PreAnalyzer} during play.
 *
 * <p>
 * Whenever the engine is handed a position, the class first queries its
 * {@link OpeningBook} reader for the book moves, weights, and results that
 * correspond to the position, provided the configured {@link SearchLimits}
 * leave room for it. If no such move is available and the search mode allows
 * secondary or tertiary assistance, the engine falls back to the attached
 * {@link PreAnalyzer}, or to the pre-analysis book entry that matches the
 * position, and reports one of its variations as the engine's answer.
 * </p>
 *
 * <p>
 * Concrete subclasses remain responsible for providing move generation or search
 * when the book does not have a suitable response.
 * </p>
 *
 * @param <PositionType> the {@link GamePosition} implementation handled by the engine
 * @param <MoveType>     the {@link Move} implementation produced by the game
 */
public abstract class OpeningBookEngine<PositionType extends GamePosition, MoveType extends Move> implements AutoCloseable {
    /**
     * Every emitting path below calls notifyResult and notifyComplete on this list without a null
     * check, even though addOutput and removeOutput tolerate null.
     */
    protected GameType gameType;
    protected ListenerList outputSink;
    protected GameSettings settings;
    protected PreAnalyzer recordSource;
    protected OpeningBook bookReader;
    protected SearchLimits searchLimiter;
    protected AbstractDatabase endgameDatabase;

    /** Filter describing when endgame data is usable. Defined by endgame database. */
    protected Options endgameTable;
    /** Database-backed opening book implementation. Also called pre-analysis database. */
    protected OpeningBookFile book;

    /**
     * Both scratch positions are overwritten on every use, so no state in them survives between
     * calls.
     */
    protected final AnalysisFactory resultBuilder;
    /**
     * Reset by chooseBookMove and pickBookIndex before each candidate move is applied.
     */
    private final PositionType workPosition;
    /** Used for line playout. */
    private final PositionType auxPosition;

    /** Maximum number of plies copied into the PV of a suggested candidate move. */
    private static final int MAX_SUGGESTED_MOVES = 16;


    /**
     * Creates a new opening book engine with the given collaborators.
     *
     * @param gameType        the game type the engine plays
     * @param outputSink      the listener list that receives engine notifications
     * @param settings        the settings naming the pre-analysis files
     * @param recordSource      the analyzer that can provide cached position analyses
     * @param bookReader           the opening book used to obtain pre-computed moves
     * @param endgameDatabase the cached endgame database to consult first, or {@code null}
     *                            to create a default instance for the supplied game type
     * @param searchLimiter       the search limits used to decide when the book is consulted
     */
    public OpeningBookEngine(GameType gameType, ListenerList outputSink, GameSettings settings,
                             PreAnalyzer recordSource, OpeningBook bookReader,
                             AbstractDatabase endgameDatabase, SearchLimits searchLimiter) {
        this.gameType = gameType;
        this.outputSink = outputSink;
        this.settings = settings;
        this.recordSource = recordSource;
        this.bookReader = bookReader;

        // A null database is replaced by a default cached one for this game type, so endgameTable
        // always comes from the database actually in use.
        if (endgameDatabase == null)
            endgameDatabase = new DefaultCachedDatabase<>(gameType);

        this.endgameDatabase = endgameDatabase;
        this.endgameTable = endgameDatabase.getFilter();

        this.searchLimiter = searchLimiter;

        this.resultBuilder = new AnalysisFactory(gameType);
        // Unchecked cast: the game type's factory must produce PositionType instances, or a later
        // use fails with ClassCastException.
        this.workPosition = (PositionType) gameType.getFactory().createPosition();
        this.auxPosition = (PositionType) gameType.getFactory().createPosition();
    }

    /**
     * Loads the indexed opening book from disk if it has not been loaded yet.
     *
     * @throws MissingPreAnalysisContentException if the configured files cannot be read
     */
    public void loadBook() {
        // The book loads at most once; a failed load leaves it null, so a later call tries again.
        if (this.book == null) {
            // A missing or empty file is reported before any file is opened or any reader is
            // created.
            if (!hasBookFile())
                throw new MissingPreAnalysisContentException(settings.ratingsHistoryFile);

            OpeningBookFile candidate = null;

            // Any failure here, including in the OpeningBookFile constructor, is rethrown as
            // MissingPreAnalysisContentException carrying the cause.
            try {
                candidate = new OpeningBookFile(settings.contentFile);

                // The channel and its mapping are closed once readFrom returns, on success or
                // failure.
                try (FileChannel channel = FileNames.openChannel(settings.ratingsHistoryFile);
                     MappedFile source = BoolSerializer.map(channel, FileChannel.MapMode.READ_ONLY)) {
                    candidate.readFrom(source.getBuffer());
                }

                // The field is published only after readFrom succeeds. Clearing candidate stops
                // the finally block from closing the book that was just published.
                this.book = candidate;
                candidate = null;
            } catch (Exception ex) {
                this.book = null;
                throw new MissingPreAnalysisContentException(settings.ratingsHistoryFile, ex);
            } finally {
                // Only a half-built reader reaches this point. Close errors are swallowed so the
                // original cause is what propagates.
                if (candidate != null) {
                    try {
                        candidate.close();
                    } catch (Exception ignore) {
                    }
                }
            }
        }
    }

    /**
     * Determines whether the configured analysis database file exists and is
     * populated.
     *
     * @return {@code true} when the file exists and has a non-zero length
     */
    private boolean hasBookFile() {
        try {
            // Any I/O error while probing counts as "no file", and loadBook then reports missing
            // content.
            return Files.isRegularFile(settings.ratingsHistoryFile)
                    && Files.size(settings.ratingsHistoryFile) > 0L;
        } catch (Exception ex) {
            return false;
        }
    }

    /**
     * Registers a {@link SearchListener} to receive engine notifications.
     *
     * @param listener the listener to add
     */
    public void addOutput(SearchListener listener) {
        // With no sink, registration is silently dropped rather than failing.
        if (outputSink == null)
            return;
        outputSink.addListener(listener);
    }

    /**
     * Unregisters a previously added {@link SearchListener}.
     *
     * @param listener the listener to remove
     */
    public void removeOutput(SearchListener listener) {
        if (outputSink == null)
            return;
        outputSink.removeListener(listener);
    }

    /**
     * Returns the listener list associated with this engine.
     *
     * @return the listener list
     */
    protected ListenerList getOutputSink() {
        return outputSink;
    }

    /**
     * Updates the search limiter.
     *
     * @param searchLimiter the new limiter; may be {@code null}
     */
    public void setSearchLimiter(SearchLimits searchLimiter) {
        this.searchLimiter = searchLimiter;
    }

    /**
     * Replaces the opening book used to look up book moves.
     *
     * @param bookReader the new opening book
     */
    public void setBookReader(OpeningBook bookReader) {
        this.bookReader = bookReader;
    }

    /**
     * A single stateless operator is shared by all engines and passed to MoveTally.pick.
     */
    private static final IntUnaryOperator randomIndexOperator = new RandomIndexOperator();

    // --- Abstract methods to be implemented by child engines ---

    /**
     * Analyzes the given position and emits analysis data through the configured
     * listener list.
     *
     * <p>
     * Subclasses should either generate the analysis themselves or delegate to
     * {@link #tryAutomaticMove(PositionType, SearchParams)} to publish a book or
     * cached search result.
     *
     * @param position   the position to analyze
     * @param params     the search parameters applied to the analysis
     * @param mode       the application mode of the request
     */
    public abstract void analyzePosition(PositionType position, SearchParams params, AppMode mode);

    public abstract AnalysisResult findBestMove(PositionType position, SearchParams params, boolean analysis);

    /**
     * Resets the engine.
     */
    public abstract void reset();

    /**
     * Checks the given search limit against the position.
     */
    public abstract boolean acceptsMove(PositionType position, SearchLimit limit);

    public abstract ThreadStats getStatistics();

    public AnalysisResult findMove(PositionType position, SearchParams params, boolean analysis) {
        return findBestMove(position, params, analysis);
    }

    public List<EngineOption> getAlternatives() {
        return List.of();
    }

    /**
     * The game under analysis; its record limits the positions and moves the engine may use.
     */
    public void setGame(GameRecordBase game) {
        this.searchLimiter = game;
    }

    public void setSearchHook(SearchHook hook) {
        // Default: no-op for OpeningBook engines
    }

    public boolean canPonder() {
        return false;
    }

    public boolean isReady() {
        return true;
    }

    public void onInfo(EngineOption option) {
    }

    public void onStop() {
    }

    public abstract String getName();

    public boolean isMultiThreaded() {
        return false;
    }

    public void restart() {
        reset();
    }

    public void onGameStart() {
    }

    /**
     * Always reports success, because analyzePosition is expected to emit its own output.
     */
    public boolean tryAnalyze(PositionType position, SearchParams params, AppMode mode) {
        analyzePosition(position, params, mode);
        return true;
    }

    public void onAnalyzed(PositionType position, SearchParams params, AppMode mode) {
    }

    // --- Logic for book moves and record retrieval ---

    /**
     * Executes the shared book and pre-analysis logic for the provided context.
     *
     * @param position the position to evaluate
     * @param params   the search parameters active for the request
     * @return {@code true} if a result was emitted, {@code false} otherwise
     */
    protected boolean tryAutomaticMove(PositionType position, SearchParams params) {
        // Terminal positions are reported straight away and never looked up in the book or the
        // caches.
        if (position.isTerminal()) {
            reportTerminal(position);
            return true;
        }

        AnalysisResult bookResult = chooseBookMove(position, params);

        // Book moves win over any cached analysis. Every path that emits a result sends
        // notifyResult before notifyComplete.
        if (bookResult != null) {
            outputSink.notifyResult(bookResult);
            outputSink.notifyComplete(bookResult);
            return true;
        }

        PlayFlags mode = params.getCache();

        // The tertiary lookup runs only when secondary mode is also set and the analyzer returned
        // null. Tertiary mode alone emits nothing.
        if (mode.isSecondary()) {
            PositionAnalysis storedResult = recordSource.analyze(position);

            if (storedResult == null && mode.isTertiary())
                storedResult = getBookAnalysis(position);

            if (storedResult != null) {
                // The notation stays null when no tally is supplied or none of its move texts
                // matches a variation.
                String notation = getRecordedMoveText(position, storedResult, params.getOpeningBook());
                String engineName = getName();
                AnalysisResult analysis = resultBuilder.fromAnnotatedLine(
                        position, storedResult, engineName, notation);
                outputSink.notifyResult(analysis);
                outputSink.notifyComplete(analysis);
                return true;
            }
        }

        return false;
    }

    /**
     * Gets the cached analysis for this exact position from the loaded book, if available.
     *
     * @param position the position to look up
     * @return the matching analysis, or {@code null}
     */
    public PositionAnalysis getBookAnalysis(PositionType position) {
        // Returns null until loadBook succeeds, and again after releaseBook.
        if (book == null)
            return null;
        return book.getNode(position);
    }

    /**
     * Gets the database associated with this engine.
     *
     * @return the database, or {@code null} if none
     */
    public OpeningBookFile getBook() {
        return book;
    }

    /**
     * Closes the engine.
     */
    public void shutdown() throws Exception {
        close();
    }

    /**
     * Releases the currently indexed opening book, if any.
     *
     * <p>Subclasses that keep additional file handles or caches should call
     * this method from {@link #close()} or their own {@link #shutdown()}
     * implementation.
     */
    public final synchronized void releaseBook() {
        // The field is cleared before closing, so the closed reader is no longer reachable through
        // it. A second call is a no-op.
        OpeningBookFile current = book;
        book = null;
        if (current != null)
            current.close();
    }

    /**
     * Determines the side-to-result mapping for a position.
     *
     * @param position the position whose side to move is queried
     * @return the result for the side to move
     */
    protected GameResult getSideResult(PositionType position) {
        return position.isRedToMove() ? GameResult.WHITE : GameResult.BLACK;
    }

    /**
     * Resolves a definitive endgame result for the supplied position using the
     * shared {@link AbstractDatabase} instance.
     *
     * @param position the position to probe
     * @return the resolved {@link GameResult}, or {@link GameResult#UNKNOWN} when
     *         no conclusive tablebase value is available
     */
    protected GameResult getEndgameResult(PositionType position) {
        // A result of -1 means no endgame table covers this position.
        if (position.matchesEndgame(endgameTable) == -1)
            return GameResult.UNKNOWN;

        int evaluation = endgameDatabase.getScore(position);

        // Integer.MIN_VALUE is the database's "no score" sentinel, not a real evaluation.
        if (evaluation == Integer.MIN_VALUE)
            return GameResult.UNKNOWN;

        return GameResult.fromEvaluation(evaluation, position.isRedToMove());
    }

    /**
     * Emits the result of a terminal position.
     *
     * @param position the terminal position
     */
    private void reportTerminal(PositionType position) {
        String notation = position.formatNotation(false);
        GameResult sideResult = getSideResult(position);

        AnalysisResult terminalResult = AnalysisResult.builder(notation)
                .setGameType(gameType)
                .setEngineName(getName())
                .addEntry(new NoResult(notation, sideResult, null))
                .build();

        outputSink.notifyResult(terminalResult);
        outputSink.notifyComplete(terminalResult);
    }

    // -- Opening book recall --

    /**
     * Collects the book moves for the position and chooses one according to the
     * opening book mode.
     *
     * @param position the position to consult
     * @return an {@link AnalysisResult} presenting book moves, or {@code null} if no suitable move exists
     */
    private AnalysisResult chooseBookMove(PositionType position, SearchParams params) {
        OpeningPolicy mode = params.getOpeningBookMode();
        if (mode == OpeningPolicy.OFF)
            return null;
        // Without an opening book or a limiter there is no book move.
        if (bookReader == null || searchLimiter == null)
            return null;

        // The book is only consulted while the limiter's depth stays within the node limit
        int limit = searchLimiter.getMaxDepth();

        // Lookup also requires primary cache mode. Equal depth and node limit still consults the
        // book.
        if (!params.getCache().isPrimary() || limit > params.getNodeLimit())
            return null;

        GamePosition posWork = workPosition;
        posWork.setFrom(position);
        int depth = params.getMaxPlies();
        MoveFormatter formatter = gameType.getProperties().getMoveFormatter();
        int bestIndex = 0;

        GameResult targetResult;
        ArrayList<OpeningCandidate> collected;
        ArrayList<MoveType> moveList;

        // Held for every read of the shared reader; buildLine takes the same lock. The candidates
        // are copied out so the lock is released before PV building.
        synchronized (bookReader) {
            MoveTable table = bookReader.archiveOpenings(posWork, null, depth);

            if (table == null)
                return null;

            targetResult = table.defaultEntry.getStrategy();

            // Without a known target outcome there is nothing to filter children against, so the
            // book is skipped.
            if (targetResult == null || targetResult.isUnknown())
                return null;

            Ranking ordering = bookReader.candidateMoves(table, GameResult.UNKNOWN,
                    mode, false, true, searchLimiter);

            collected = new ArrayList<>(table.children.size());

            moveList = new ArrayList<>(table.children.size());

            int bestWeight = Integer.MIN_VALUE;

            for (MoveEntry child : table.children) {
                Move move = child.getMove();
                BookEntry entry = child.getEntry();

                if (entry == null || move == null)
                    continue;

                GameResult outcome = entry.getStrategy();
                // Only children whose outcome equals the table's default outcome are offered; the
                // others are dropped entirely.
                if (outcome == null || !outcome.equals(targetResult))
                    continue;

                // The copy, not the table's own move object, is what is stored and later applied.
                Move clone = move.copy();
                String notation = formatter.formatMove(clone, position, FormatOptions.VERBOSE);
                int rank = ordering.rankOf(move);
                int weight = entry.getWeight();
                BookMoveInfo sidecar = bookReader.sidecarForEntry(entry);
                String annotation = sidecar.getDescription();
                String comment = bookReader.annotation(entry.getMove(), sidecar);

                // The strict comparison keeps the first child among equal weights as bestIndex.
                if (weight > bestWeight) {
                    bestWeight = weight;
                    bestIndex = collected.size();
                }

                // Both lists are appended together, so an index into moveList, as returned by
                // pickBookIndex, is also valid for collected.
                collected.add(new OpeningCandidate(clone, notation, rank, weight, annotation, comment, outcome));
                moveList.add((MoveType) clone);
            }
        }

        // Empty when every child was filtered out, in which case the caller falls back to the
        // cache modes.
        if (collected.isEmpty())
            return null;

        String fen = position.formatNotation(false);
        AnalysisResultBuilder builder = AnalysisResult.builder(fen)
                .setGameType(gameType)
                .setEngineName(getName());

        // Deep enough to gather the full opening book line up to MAX_SUGGESTED_MOVES.
        int moveLimit = params.getNodeLimit() - searchLimiter.getMaxDepth() - 1;
        // Example: node limit 10 and max depth 3 give 6 plies. Node limit 40 and depth 2 give 37,
        // capped to 16. Equal limits give -1, clamped to 0, and the line is left empty.
        moveLimit = Math.clamp(moveLimit, 0, MAX_SUGGESTED_MOVES);

        for (OpeningCandidate candidate : collected) {
            GamePosition tmp = workPosition;
            tmp.setFrom(position);
            // Reset for each candidate, because apply mutates the shared scratch position. The PV
            // built below starts after the candidate's own move.
            tmp.apply(candidate.getMove());

            // Build a PV sequence from the book
            String line = buildLine((PositionType) tmp, targetResult, params.getMaxPlies(), moveLimit);

            String notation = candidate.getNotation();
            String annotation = candidate.getLabel();
            String comment = candidate.getAnnotation();
            int rank = candidate.getRank();
            GameResult strategy = candidate.getResult();

            var entry = new CandidateMove(fen, notation, line, annotation, comment, rank, strategy);
            builder.addEntry(entry);
        }

        // The tally from params is tried first; the opening policy only decides if the tally gives
        // no usable match.
        int selected = pickBookIndex(position, moveList, mode, bestIndex, params.getOpeningBook());

        // An out-of-range index leaves no focus move, but every candidate is still listed in the
        // result.
        if (selected >= 0 && selected < collected.size())
            builder.setFocusMove(collected.get(selected).getNotation());

        return builder.build();
    }

    /**
     * Finds the index of a move to be played using a {@link MoveTally}.
     *
     * @param table    the frequency table used to identify book moves
     * @param position the position whose moves are being considered
     * @param candidates the candidate list whose entries may be selected
     * @param skip     flags marking candidates to skip, indexed to match
     *                 {@code candidates}; may be {@code null} or shorter than {@code candidates}
     * @return the selected index, or {@code -1} if no move could be found
     */
    protected int findMoveIndex(MoveTally table, PositionType position, List<MoveType> candidates, boolean[] skip) {
        if (table == null)
            return -1;

        // Pick a move text from the tally for this position
        String pickedText = table.pick(String.valueOf(position.getZobristKey()), randomIndexOperator);

        // Null when the tally has nothing to pick for this key.
        if (pickedText == null)
            return -1;

        // Map the move text to an index in our candidate list by formatting each candidate
        MoveFormatter formatter = gameType.getProperties().getMoveFormatter();

        // The tally text must equal the VERBOSE formatting exactly. The first matching, unflagged
        // entry wins.
        for (int i = 0; i < candidates.size(); i++) {
            Move move = candidates.get(i);
            if (move == null)
                continue;

            // When skip is null or shorter than the list, the remaining entries count as
            // unflagged.
            if (skip != null && i < skip.length && skip[i])
                continue;

            // A move that fails to format is skipped instead of aborting the whole mapping.
            try {
                if (!pickedText.equals(formatter.formatMove(move, position, FormatOptions.VERBOSE)))
                    continue;

                return i;
            } catch (Exception ignore) {
                // best-effort mapping; ignore
            }
        }

        return -1;
    }

    /**
     * Returns the move text of the variation picked from the tally for a cached analysis.
     *
     * @param position the position that owns the analysis
     * @param record   the cached analysis to inspect
     * @param book     the tally used to pick a variation
     * @return the first-move text of the picked variation, or {@code null}
     */
    private String getRecordedMoveText(PositionType position, PositionAnalysis analysis, MoveTally tally) {
        if (tally == null || analysis == null)
            return null;

        List<Variation> variations = analysis.getVariations();

        if (variations == null || variations.isEmpty())
            return null;

        int size = variations.size();
        // Null first moves are kept so that indices stay aligned with the variations list.
        var candidates = new ArrayList<MoveType>(size);

        for (var v : variations) {
            List<MoveType> moves = v == null ? null : (List<MoveType>) (List) v.getMoves();
            MoveType move = (moves == null || moves.isEmpty()) ? null : moves.getFirst();
            candidates.add(move);
        }

        int index = findMoveIndex(tally, position, candidates, null);
        if (index < 0)
            return null;

        Move move = candidates.get(index);

        if (move == null)
            return null;

        try {
            // The picked move is re-formatted against this position. A formatter error yields null
            // instead of propagating.
            return gameType.getProperties().getMoveFormatter().formatMove(move, position, FormatOptions.VERBOSE);
        } catch (Exception error) {
            return null;
        }
    }

    /**
     * Selects a book move index respecting the configured opening book mode.
     *
     * @param position     the position being analyzed
     * @param moveList the list of candidate moves
     * @param mode         the active {@link OpeningPolicy}
     * @param bestIndex    the index with the highest weight
     * @param table        the tally consulted first
     * @return the index of the move that should be played
     */
    private int pickBookIndex(PositionType position, ArrayList<MoveType> moveList,
                              OpeningPolicy mode, int bestIndex, MoveTally table) {
        // Stays 0 when the limiter allows every move and no policy branch picks an index.
        int selected = 0;

        boolean[] skip = new boolean[moveList.size()];

        for (int i = 0; i < moveList.size(); i++) {
            Move move = moveList.get(i);

            if (move == null) {
                // Null moves are always flagged, so neither the tally nor the policies can select
                // them.
                skip[i] = true;
                continue;
            }

            GamePosition tmp = workPosition;
            tmp.setFrom(position);
            tmp.apply(move);

            boolean allow = searchLimiter.isAllowed(tmp, true);

            if (!allow)
                selected = i; // Fall back to the last unflagged move.

            // A move is flagged exactly when isAllowed returns true. Flagged indices are skipped
            // by findMoveIndex and by the policy branches below.
            skip[i] = allow;
        }

        int chosen = findMoveIndex(table, position, moveList, skip);

        if (chosen >= 0)
            return chosen;

        if (mode == OpeningPolicy.MOST_PLAYED) {
            // MOST_PLAYED uses the heaviest move only when it is unflagged; otherwise the fallback
            // stands.
            if (bestIndex >= 0 && bestIndex < skip.length && !skip[bestIndex])
                selected = bestIndex;
        } else if(mode == OpeningPolicy.DEFAULT) {
            int size = moveList.size();
            if (size > 1) {
                // Drawn only when there are at least two moves. The range check discards an
                // out-of-range or flagged draw without retrying.
                int v = MathFunctions.random(size) - 1;

                if (v >= 0 && v < skip.length && !skip[v])
                    selected = v;
            }
        } else if (mode ==  OpeningPolicy.EVEN_ODDS) {
            // Unlike DEFAULT, this draws even for a single move; a flagged or out-of-range draw
            // keeps the fallback.
            int idx = MathFunctions.random(moveList.size()) - 1;
            if (idx >= 0 && idx < skip.length && !skip[idx])
                selected = idx;
        }

        return selected;
    }

    /**
     * Builds a candidate line (PV) from the book by repeatedly taking the
     * heaviest book move whose result matches the given one. Prevents cycles
     * and respects the MAX_SUGGESTED_MOVES cap.
     */
    private String buildLine(PositionType position, GameResult result, int depth, int moveLimit) {
        // A budget of zero, which is what the clamp in chooseBookMove produces, yields an empty
        // line.
        if (moveLimit <= 0)
            return "";

        // The cap is re-applied here so any caller stays within MAX_SUGGESTED_MOVES.
        int maxLen = Math.min(moveLimit, MAX_SUGGESTED_MOVES);

        MoveFormatter formatter = gameType.getProperties().getMoveFormatter();

        // A separate scratch position is used because the position passed in is workPosition
        // itself.
        GamePosition current = auxPosition;
        current.setFrom(position);

        StringBuilder sb = new StringBuilder();

        // Repetition guard
        var seen = new HashSet<String>(maxLen * 2);
        // The start position is recorded so that a line returning to it stops.
        seen.add(current.formatNotation(false));

        int steps = 0;

        // The walk ends at the ply cap, a terminal position, a missing table, or when no child
        // matches the outcome.
        while (steps < maxLen && !current.isTerminal()) {
            Move bestMove = null;
            int bestWeight = Integer.MIN_VALUE;
            String bestMoveText = null;

            synchronized (bookReader) {
                MoveTable t = bookReader.archiveOpenings(current, null, depth);
                if (t == null || t.children == null || t.children.isEmpty())
                    break;

                for (MoveEntry child : t.children) {
                    Move mv = child.getMove();
                    var e = child.getEntry();
                    if (mv == null || e == null)
                        continue;

                    GameResult outcome = e.getStrategy();
                    if (outcome == null || !outcome.equals(result))
                        continue;

                    int weight = e.getWeight();
                    // The strict comparison takes the first child among equal weights.
                    if (weight > bestWeight) {
                        bestWeight = weight;
                        bestMove = mv;
                    }
                }

                if (bestMove == null)
                    break;

                // Formatted before apply, because the notation depends on the position before the
                // move.
                bestMoveText = formatter.formatMove(bestMove, current, FormatOptions.VERBOSE);

                // Advance
                current.apply(bestMove);
            }

            if (!sb.isEmpty())
                sb.append(' ');

            sb.append(bestMoveText);
            steps++;

            String sig = current.formatNotation(false);

            // The move that reaches a repeated position is still appended; the walk stops after
            // it.
            if (!seen.add(sig))
                break;
        }

        return sb.toString();
    }

}
