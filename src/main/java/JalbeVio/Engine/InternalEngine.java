package JalbeVio.Engine;

import JalbeVio.AppMode;
import JalbeVio.Engine.evaluation.AnalysisResult;
import JalbeVio.Engine.evaluation.BookLine;
import JalbeVio.Engine.evaluation.DatabaseEvaluation;
import JalbeVio.Engine.evaluation.ResultBuilder;
import JalbeVio.Engine.evaluation.Evaluation;
import JalbeVio.Engine.evaluation.SearchMode;
import JalbeVio.Engine.evaluation.SearchTree;
import JalbeVio.Engine.limits.SearchLimit;
import JalbeVio.Engine.limits.SkillLevel;
import JalbeVio.Engine.search.ThreadStats;
import JalbeVio.Endgame.Database.AbstractDatabase;
import JalbeVio.Endgame.Database.EndgameTablebase;
import JalbeVio.Endgame.files.Options;
import JalbeVio.GameRecord.GameResult;
import JalbeVio.GameRecord.Move.Move;
import JalbeVio.GameRecord.Position.GamePosition;
import JalbeVio.GameTypes.GameType;
import JalbeVio.OpeningBook.MoveEntry;
import JalbeVio.OpeningBook.MoveTally;
import JalbeVio.OpeningBook.OpeningBook;
import JalbeVio.OpeningBook.OpeningPolicy;
import JalbeVio.OpeningBook.entries.BookEntry;
import JalbeVio.OpeningBook.entries.MoveTable;
import JalbeVio.Settings.GameSettings;

import CommonLibrary.Collections.IndexedList;
import CommonLibrary.Functions.MathFunctions;
import CommonLibrary.ObjectIntMap;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Class for running a computer engine of both endgame databases and search optionally
 */
public class InternalEngine<PositionType extends GamePosition, MoveType extends Move> extends OpeningBookEngine<PositionType, MoveType>
{
    
    /**
     * Object that records the analysis, and lines
     */
    protected final SearchTree<PositionType, MoveType> searchTree;

    /**
     * Database that is used during search (an EndgameTablebase, or e.g. a chess Syzygy tablebase
     * that answers at the root only)
     */
    protected AbstractDatabase database;
    
    /**
     * Parallel searcher
     */
    protected final ParallelSearch searcher;

    /**
     * Search clock and node statistics
     */
    protected SearchStatistics searchClock;

    /**
     * Engine recorder
     */
    private final EngineRecorder recorder;

    /**
     * Flag for whether the engine is actively searching
     */
    private volatile boolean searching;

    
    /**
     * Scratch position
     */
    private final PositionType scratchPosition;
    
    
    /**
     * Constructor
     *
     * @param type Game Type
     * @param listener Board Listener
     * @param options Board options
     * @param preAnalyzer Pre-analyzer
     * @param bookReader Book Reader
     * @param database Database
     * @param transpositionTable Transposition table
     * @param searchLimits Search limiter
     * @param threadCount Number of search threads
     */
    public InternalEngine(GameType type, ListenerList listener,
            GameSettings options, PreAnalyzer preAnalyzer, OpeningBook bookReader,
            AbstractDatabase database, TranspositionTable<PositionType, MoveType> transpositionTable,
            SearchLimits searchLimits, int threadCount)
    {
        super(type, listener, options, preAnalyzer, bookReader, database, searchLimits);
        // Both the statistics and the parallel searcher receive one more than the requested count.
        threadCount++;
        gameType = type;
        searchTree = new SearchTree<>(type);
        this.bookReader = bookReader;
        this.database = database;
        recorder = new EngineRecorder(listener);
        
        // One instance is reused by every root expansion; it is reset from the start position
        // before each move is applied to it.
        scratchPosition = (PositionType) type.getFactory().createPosition();

        // The search clock shares the tree's node counter, so both report the same counts.
        ThreadStats nodeCounter = searchTree.getStats();
        searchClock = new SearchStatistics(threadCount, nodeCounter);
        
        String name = getName();
        // Built last because it holds the tree, recorder and clock created above.
        // Only an EndgameTablebase is probed inside the search; other databases answer at the root.
        EndgameTablebase tablebase = database instanceof EndgameTablebase ? (EndgameTablebase) database : null;
        searcher = new ParallelSearch<>(type, name, tablebase, bookReader, transpositionTable, searchTree,
                recorder, searchClock, threadCount);
    }
    
    
    
    
    /**
     * Runs the search and returns its result
     * @param startPos Start position
     * @param parameters Search parameters
     * @param analysis True for analysis mode, false for play mode
     * @return Analysis result
     */
    @Override
    public AnalysisResult findBestMove(PositionType startPos, SearchParams parameters, boolean analysis)
    {
        AppMode mode = analysis ? AppMode.ANALYSIS : AppMode.PLAY;
        analyzePosition(startPos, parameters, mode);
        // A started search runs on the pool; its result is read once its tasks have returned.
        if(searching)
            searcher.awaitFutures();
        
        // Runs after analysis returns, including the early returns where no search was started;
        // the result is then built from the tree as it stands.
        searcher.cancelFutures();
        
        String name = getName();
        return new ResultBuilder(gameType).buildResult(searchTree, name);
    }
    
    
    
    
    
    

    /**
     * Analyzes the given position
     * @param startPos Start position
     * @param parameters Search parameters
     * @param appMode Application mode
     */
    @Override
    public void analyzePosition(PositionType startPos, SearchParams parameters, AppMode appMode)
    {
        // The cache is restricted according to whether the opening book is enabled.
        PlayFlags cache = parameters.getCache();
        cache.restrict(parameters.getOpeningBookMode()!=OpeningPolicy.OFF, false);
        
        // The evaluator format must not exceed the database format; this check runs before any
        // engine state changes.
        if(parameters.getEvaluator().getFormat() > database.getFilter().getFormat())
            throw new IllegalArgumentException("Trying to perform search with higher database selection than database");

        // Assert that searcher isn't busy
        assert searcher.allIdle();
        // The flag is cleared here and set again only by startSearch.
        searching = false;

        // Reset search node counter, and reset stopper
        searchClock.reset(parameters.getWidth());

        // Report the start position
        String positionStr = startPos.formatNotation(false);
        // The start position is reported first, even when an automatic move ends the analysis.
        recorder.recordPosition(positionStr);

        // When this returns true, the analysis ends here and the search tree keeps its previous
        // contents.
        boolean answered = tryAutomaticMove(startPos, parameters);
        if(answered)
            return;

        // Reset current search result, it is about to become stale
        String name = getName();
        Engine.setPerspective(startPos.getSideToMove());
        // Must precede root expansion, which adds its children to this tree.
        searchTree.reset(startPos, name);

        boolean shouldSearch = tryRootSearch(startPos, parameters);
        if(!shouldSearch)
            return;
        
        // Start the search
        startSearch(startPos, parameters);
    }

    
    

    /**
     * Possibly perform search
     * @param startPos Start Position
     * @param parameters Search parameters
     * @return True if a search is still needed
     */
    private boolean tryRootSearch(PositionType startPos, SearchParams parameters)
    {
        boolean shouldSearch = expandRootMoves(searchTree, startPos, parameters);
        if(!shouldSearch)
        {
            // The tree is marked dirty while holding its monitor, before a result is built from
            // it.
            synchronized(searchTree) {
                searchTree.markDirty();
            }

            String name = getName();
            AnalysisResult result = new ResultBuilder(gameType).buildResult(searchTree, name);

            // Result and details are reported here only when no search will run.
            recorder.recordResult(result);
            recorder.recordDetails(result);
            return false;
        }
        return true;
    }
    
    
    
    /**
     * Function initially expands all the moves from root
     *
     * @param searchTree Search Hash
     * @param startPos Start Position
     * @param parameters Search Parameters
     * @return True if a search is still needed
     */
    protected boolean expandRootMoves(SearchTree<PositionType, MoveType> searchTree, PositionType startPos,
            SearchParams parameters)
    {
        Options options = parameters.getEvaluator();
        OpeningPolicy policy = parameters.getOpeningBookMode();
        boolean shouldSearch = true;
        PlayFlags cache = parameters.getCache();

        int initialPly = searchLimiter == null ? Integer.MAX_VALUE : searchLimiter.getMaxDepth();
        // The book is read only by the primary cache, with the policy enabled and the max depth no
        // greater than the node limit.
        boolean readBook = policy != OpeningPolicy.OFF && cache.isPrimary() 
                && initialPly <= parameters.getNodeLimit();
        // Without an opening book or a limiter there is nothing to read.
        if (bookReader == null || searchLimiter == null)
            readBook = false;
        // Computed once for the root; any database-evaluated move with this result cancels the
        // search.
        GameResult endgameResult = getEndgameResult(startPos);
        
        GamePosition scratch = scratchPosition;
        scratch.setFrom(startPos);
        // The comparison is strictly greater, so among equal weights the earliest move keeps
        // maxIndex; with no book moves it stays 0.
        int maxFrequency = Integer.MIN_VALUE;
        int maxIndex = 0;
        if(readBook)
        {
            int initialMoves = parameters.getMaxPlies();
            MoveTable moveTable;
            int numBookMoves;
            int bookSelection;
            // The book stays locked from the table lookup until the child count and selected index
            // have been read.
            synchronized(bookReader) {
                moveTable = bookReader.archiveOpenings(scratch, null, initialMoves);

                GameResult bookResult = moveTable.defaultEntry.getStrategy();
                if(policy != OpeningPolicy.OFF)
                {
                    ObjectIntMap candidateWeights = bookReader.candidateMoves(moveTable, GameResult.UNKNOWN, policy, false, true, searchLimiter);

                    // The index counts every book child, including those createBookEntry adds
                    // nothing for.
                    int moveIdx = 0;
                    // Add each book move to the search tree
                    Iterator iterator = moveTable.children.iterator();
                    while(iterator.hasNext())
                    {
                        MoveEntry entry = (MoveEntry) iterator.next();
                        Move move = entry.getMove();
                        BookEntry bookEntry = entry.getEntry();
                        int freq = bookEntry.getWeight();
                        if(freq > maxFrequency)
                        {
                            maxFrequency = freq;
                            maxIndex = moveIdx;
                        }

                        // apply changes the scratch position, so it is reset before each move.
                        scratch.setFrom(startPos);
                        scratch.apply(move);

                        int candidateWeight = candidateWeights.get(move);
                        
                        Evaluation result = createBookEntry(bookEntry, candidateWeight, (PositionType) scratch, (MoveType) move, searchTree, parameters);
                        // A book line matching the book's own result makes the search unnecessary
                        if(result != null && result.getOutcome().equals(bookResult))
                            shouldSearch = false;
                        moveIdx++;
                    }
                }

                numBookMoves = moveTable.children.size();
                bookSelection = moveTable.selectedIndex;
            }

            // A book move is chosen only when the search is skipped.
            if(!shouldSearch) {
                chooseBookMove(searchTree, policy, numBookMoves, bookSelection, maxIndex, parameters.getOpeningBook());
            }

            if(!shouldSearch)
                return false;
        }

        for(Move move : searchTree.getMoveIterable())
        {
            scratch.setFrom(startPos);
            scratch.apply(move);

            // Moves the book already has a result for are skipped
            if(readBook && bookReader.hasResult(scratch))
                continue;

            // Populate base search node with database evaluation
            Evaluation dbResult = evaluateMove(searchTree, (PositionType) scratch, (MoveType) move);
            if(dbResult != null) {
                // A matching result only cancels the search; the remaining moves are still
                // evaluated or queued.
                if(dbResult.getOutcome().equals(endgameResult))
                    shouldSearch = false;
                continue;
            }

            // Remaining moves are queued for search with the chosen mode
            SearchMode searchMode = searchModeFor((PositionType) scratch, options);
            ((SearchTree) searchTree).addTerminal(move).setMode(searchMode);
        }
        
        return shouldSearch;
    }



    /**
     * Function selects the book move to play
     * 
     * @param searchTree Search tree
     * @param policy Book selection policy
     * @param numBookMoves Number of book moves
     * @param bookSelection Selected move
     * @param maxIndex Frequent move
     * @param mustPlay Must play book selection
     */
    protected void chooseBookMove(
            SearchTree<PositionType, MoveType> searchTree, OpeningPolicy policy,
            int numBookMoves, int bookSelection, int maxIndex, MoveTally mustPlay
    ) {
        // Check every book move against the search limiter
        boolean[] allowedMoves = new boolean[numBookMoves];
        // Holds the last index the limiter rejects, or 0 when every move is allowed; bumpScore
        // receives its final value.
        int disallowed = 0;
        // allowedMoves follows the order of the first numBookMoves evaluations in the tree.
        for(int i = 0;i < numBookMoves;i++)
        {
            Evaluation eval = (Evaluation) searchTree.getEvaluations().get(i);
            GamePosition position = eval.getPosition();
            Move lastMove = eval.getLastMove();
            
            GamePosition copy = position.applyMove(lastMove);
            boolean allowed = searchLimiter.isAllowed(copy, true);
            if(!allowed)
                disallowed = i;
            
            allowedMoves[i] = allowed;
        }

        IndexedList evaluations = searchTree.getEvaluations();
        if(mustPlay != null && !evaluations.isEmpty())
        {
            // Look for a move that must be played
            Evaluation child = (Evaluation) evaluations.get(0);
            GamePosition selectPos = child.getPosition();
            
            int moveCount = evaluations.size();
            ArrayList<Move> validMoves = new ArrayList<>(moveCount);
            for(Iterator iterator = evaluations.iterator(); iterator.hasNext();)
            {
                Evaluation evaluation = (Evaluation) iterator.next();
                validMoves.add(evaluation.getLastMove());
            }
            
            // A negative index means no must-play move was found, and selection falls through to
            // the policy.
            int mustPlayMove = findMoveIndex(mustPlay, (PositionType) selectPos, (List) validMoves, allowedMoves);
            if(mustPlayMove >= 0)
            {
                // Selected a must play book move
                searchTree.bumpScore(mustPlayMove);
                return;
            }
        }

        if(policy == OpeningPolicy.MOST_PLAYED)
        {
            // Use the most frequent book move if it is allowed
            if(!allowedMoves[maxIndex]) {
                disallowed = maxIndex;
            }
        }
        else if(policy == OpeningPolicy.DEFAULT)
        {
            // The random pick is made only when the book's selected index is above 1.
            if(bookSelection > 1) {
                // Pick a random index below the book selection
                int randomPick = MathFunctions.randomIndex(bookSelection) - 1;
                if(!allowedMoves[randomPick]) {
                    disallowed = randomPick;
                }
            }
        }
        else if(policy == OpeningPolicy.EVEN_ODDS)
        {
            // Select a random move from all available options
            int randomPick = MathFunctions.randomIndex(numBookMoves) - 1;
            if(!allowedMoves[randomPick]) {
                disallowed = randomPick;
            }
        }

        searchTree.bumpScore(disallowed);
    }


    /**
     * Method for populating the base search node with a database evaluation
     *
     * @param searchTree Search tree
     * @param position Position after the move
     * @param move Move to evaluate
     * @return Database evaluation, or null if the database has no score
     */
    protected DatabaseEvaluation evaluateMove(SearchTree searchTree, PositionType position, MoveType move) 
    {
        // -1 means the position matches no endgame, so the database is not consulted.
        if(position.matchesEndgame(endgameTable) == -1)
            return null;

        int databaseScore = database.getScore(position);
        // Integer.MIN_VALUE means the database has no score for the position.
        if(databaseScore == Integer.MIN_VALUE)
            return null;

        // Clamp decisive database scores to the engine's win scores
        boolean irreversible = !move.isReversible();
        // Without a move counter, scores of 8189 or more become 32757 and scores of -8189 or less
        // become -32756. With a counter, they become 32756 and -32755, but only when the move
        // resets it; otherwise the score is kept.
        if(!position.usesMoveCounter())
        {
            if(databaseScore <= Evaluation.NEGATIVE_DECISIVE_THRESHOLD)
                databaseScore = -32756;
            if(databaseScore >= Evaluation.DECISIVE_THRESHOLD)
                databaseScore = Evaluation.MAX_SCORE_LIMIT;
        }
        else if(irreversible)
        {
            if(databaseScore <= Evaluation.NEGATIVE_DECISIVE_THRESHOLD)
                databaseScore = -32755;
            if(databaseScore >= Evaluation.DECISIVE_THRESHOLD)
                databaseScore = 32756;
        }
        

        DatabaseEvaluation ds = searchTree.addDatabaseEvaluation(move);
        // Stored negated, so a clamped 32757 is stored as -32757.
        ds.setScore(-databaseScore);
        ds.extendLine((PositionType) searchTree.getSearchPosition(), move, database);
        
        return ds;
    }
    
    
    
    
    
    /**
     * Adds a book move to the child mapping
     * @param bookEntry Book line entry
     * @param candidateWeight Book weight of the move among the candidates
     * @param position Position after the move
     * @param move Book move
     * @param searchTree Search tree
     * @param searchParams Search parameters
     * @return Book line, or null if none was added
     */
    protected BookLine createBookEntry(BookEntry bookEntry, int candidateWeight, PositionType position, MoveType move,
            SearchTree searchTree, SearchParams searchParams)
    {
        int initialPly = searchLimiter.getMaxDepth();
        
        // Book is only used by the primary thread and up to the node limit
        if(!searchParams.getCache().isPrimary() || initialPly > searchParams.getNodeLimit())
            return null;

        // Unknown book results are not added
        if(bookEntry != null && !bookEntry.getStrategy().isUnknown())
        {
            BookLine line = searchTree.addRegular(move);
            line.loadFromBook(bookEntry, candidateWeight, searchLimiter, searchParams.getOpeningBookMode(), bookReader);
            return line;
        }
        return null;
    }



    /**
     * Starts the parallel search
     * @param startPos Starting position
     * @param parameters Search Parameters that are owned by the context of this thread
     */
    protected void startSearch(PositionType startPos, SearchParams parameters)
    {
        // Set before the searcher starts.
        this.searching = true;
        searcher.start(startPos, parameters);
    }
    
    
    
    
    /**
     * Checks whether the database can answer for the position at the given skill level
     * @param startPos Position to analyze
     * @param limit Skill level
     * @return True if the database is used for the position
     */
    @Override
    public boolean acceptsMove(GamePosition startPos, SearchLimit limit)
    {
        if(startPos.isTerminal())
            return false;

        // Beginners accept the move only through move 4, other levels through move 6; for example,
        // move 5 is accepted at every level except beginner. The database must still report the
        // position as available.
        if(limit == SkillLevel.BEGINNER)
        {
            boolean validCt = startPos.getMoveNumber() <= 4;
            return validCt && !database.evaluate(startPos).isUnknown();
        }
        boolean validCt = startPos.getMoveNumber() <= 6;

        return validCt && !database.evaluate(startPos).isUnknown();
    }
    
    
    
        
    
    
    /**
     * Stops the searcher
     */
    @Override
    public void reset()
    {
        searcher.stop();
    }
    
    

                
                

    public AbstractDatabase getDatabase() {
        return database;
    }


    @Override
    public ThreadStats getStatistics()
    {
        // Elapsed time is recomputed from the search start on every call; the shared counter
        // itself is returned.
        searchClock.nodeCounter.setElapsed(searchClock.startDate.getTime(), System.currentTimeMillis());
        return searchClock.nodeCounter;
    }

    
    public AtomicBoolean getAbortFlag() {
        return searcher.getStopped();
    }


    /**
     * Method that determines which kind of search a position gets
     *
     * @param position Position
     * @param options Engine options
     * @return Search mode
     */
    protected SearchMode searchModeFor(PositionType position, Options options)
    {
        // Terminal positions always get a database search, and non-endgame positions always get a
        // regular search.
        if(position.isTerminal()) {
            return SearchMode.DATABASE_SEARCH;
        }
        else if(position.matchesEndgame(options) == -1)
            return SearchMode.REGULAR_SEARCH;
        return database.evaluate(position).isUnknown() ? SearchMode.REGULAR_SEARCH : SearchMode.DATABASE_SEARCH;
    }


    @Override
    public String getName() {
        return "Internal Engine";
    }

    

    @Override
    public void shutdown() {
        searcher.shutdown();
    }

    @Override
    public void close() {
        // The searcher is shut down before the database is closed; the database may be null.
        shutdown();
        if(database != null)
            database.close();
    }
}
