/*
 * Runs one search on a fixed thread pool. The helper tasks share a single Searcher, transposition
 * table and statistics object. A StopTimer on its own thread shares the running and stopped flags
 * when the parameters carry a time limit. start resets the counters, starts the timer and submits
 * up to getWidth tasks, and the call to finishThread that reaches the task count clears running
 * and stops the timer. stop cancels the futures and spins until every task is idle, and shutdown
 * then closes the pool. Progress reports go to the EngineRecorder, at most one per interval.
 */
package JalbeVio.Engine;

import JalbeVio.Engine.alphabeta.Searcher;
import JalbeVio.Engine.alphabeta.StopTimer;
import JalbeVio.Engine.evaluation.AnalysisFactory;
import JalbeVio.Engine.evaluation.AnalysisResult;
import JalbeVio.Engine.evaluation.SearchTree;
import JalbeVio.Endgame.Database.EndgameTablebase;
import JalbeVio.GameRecord.Move.Move;
import JalbeVio.GameRecord.Position.GamePosition;
import JalbeVio.GameTypes.GameType;
import JalbeVio.GameTypes.GameTypeFactory;
import JalbeVio.OpeningBook.OpeningBook;
import CommonLibrary.Functions.Threads;

import java.time.Duration;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

public class ParallelSearch<PositionType extends GamePosition, MoveType extends Move> {
    /**
     * Shared with the StopTimer and exposed through getRunning and getStopped. start sets running
     * true and stopped false again for each search.
     */
    private final AtomicBoolean running = new AtomicBoolean(true);
    private final AtomicBoolean stopped = new AtomicBoolean(false);
    private final ArrayList<SearchTask<PositionType, MoveType>> threads;
    private final ExecutorService executor;
    /**
     * One slot per pool thread. Slots past the number of tasks submitted stay null after
     * clearFutures, and awaitFutures skips them.
     */
    private final Future<Object>[] futures;

    private final StopTimer timer;
    private Thread timerThread;
    /**
     * threadCount is the number of tasks the current search submitted. finishedCount counts how
     * many of them called finishThread, under that method's lock.
     */
    private int threadCount;
    private int finishedCount;


    private final EngineRecorder listener;
    private final SearchTree<PositionType, MoveType> tree;
    private final AtomicLong lastReport;
    private final AnalysisFactory reporter;
    private final String label;

    public static String TIMER_THREAD_NAME = "Timeout Thread";
    /**
     * report progress to the listener if this amount of time has elapsed since last report
     */
    private static final long TIME_CHECK_INTERVAL = 100;
    private final Searcher<PositionType, MoveType> sharedSearcher;

    ParallelSearch(GameType type, String label, EndgameTablebase database, OpeningBook openingBook,
                   TranspositionTable<PositionType, MoveType> transpositionTable, SearchTree<PositionType, MoveType> tree,
                   EngineRecorder listener, SearchStatistics stats, int nThreads) {
        this.lastReport = new AtomicLong(0);
        this.tree=tree;
        this.listener = listener;
        this.reporter = new AnalysisFactory(type);
        this.label = label;
        GameTypeFactory f = type.getFactory();

        this.sharedSearcher = new Searcher<>(transpositionTable,this,stats,tree);
        // Starts with a zero duration. startTimer sets the real one before each timed search.
        this.timer = new StopTimer(Duration.ZERO, running, stopped);
        // create the search tasks
        threads = new ArrayList<>(nThreads);
        // Task ids run from 2 to nThreads, so the list holds nThreads - 1 tasks. With nThreads = 4
        // the tasks are 2, 3 and 4.
        for (int i = 2; i <= nThreads; i++) { // task ids start at 2
            JalbeVio.Engine.alphabeta.SearchTask<PositionType, MoveType> alpha= f.createSearchTask(i, database, openingBook, transpositionTable, sharedSearcher);
            SearchTask search = new SearchTask<>(i, f, sharedSearcher, transpositionTable,alpha, this, stats);
            threads.add(search);
        }

		this.executor = Executors.newFixedThreadPool(nThreads, new SearchThreadFactory());
        this.futures = new Future[nThreads];
		this.threadCount=nThreads;
    }

    /**
     * Reports the current analysis to the listener, at most once per {@link #TIME_CHECK_INTERVAL}.
     */
    public void reportProgress() {
        if (listener == null) return;
        long now = System.currentTimeMillis();
        long last = lastReport.get();
        // With the last report at 1000 ms, a call at 1050 returns and a call at 1120 may report.
        // The compare-and-set lets only one of several racing threads report for the same
        // interval.
        if (now - last < TIME_CHECK_INTERVAL) return;
        if (!lastReport.compareAndSet(last, now)) return;

        AnalysisResult analysis = reporter.analyze(tree, label);
        listener.recordResult(analysis);
    }

    /** Reports the final analysis to the listener. */
    public void reportFinal() {
        if (listener == null) return;

        AnalysisResult analysis = reporter.analyze(tree, label);
        listener.recordDetails(analysis);
    }


    // =============================
    // Orchestration / lightweight API
    // =============================

    /**
     * Initialize and start threads to perform searching.
     */
    void start(PositionType root, SearchParams params) {
        // Counters and flags are reset before the timer and tasks start, so neither sees the
        // previous search's state. lastReport = 0 lets the first progress report through at once.
        finishedCount = 0;
        stopped.set(false);
        running.set(true);
        lastReport.set(0);
        clearFutures();
        startTimer(params);
        startThreads(params, root);
    }

    private void clearFutures() { Arrays.fill(futures, null);}

    void cancelFutures() {
        if (futures != null) Threads.cancelAll(futures);
    }

    /**
     * Waits until every task submitted by start has returned; a task's failure is rethrown, a
     * cancelled task (stop) is passed over.
     */
    void awaitFutures() {
        for (Future<Object> future : futures) {
            if (future == null) continue;
            try {
                future.get();
            } catch (CancellationException e) {
                // stopped by stop()
            } catch (InterruptedException e) {
                // Restores the interrupt flag and stops waiting for the remaining tasks.
                Thread.currentThread().interrupt();
                return;
            } catch (ExecutionException e) {
                throw new IllegalStateException("search task failed", e.getCause());
            }
        }
    }


    private void startThreads(SearchParams params, PositionType root) {
        sharedSearcher.initialize(root, params);
        // The number of tasks run is the smaller of the task count and the search width: 3 tasks
        // with width 2 runs 2. finishThread counts completions against this value.
        threadCount = Math.min(threads.size(), params.getWidth());
        for (int i = 0; i < threadCount; i++) {
            SearchTask t = threads.get(i);
            t.setContext(params);
            futures[i] = executor.submit(t);
        }
    }

    private void startTimer(SearchParams params) {
        // No timer thread is started for the FOREVER duration, which is the value of
        // SearchParams.NO_TIME_LIMIT.
        if (params.getTimeLimit() == ChronoUnit.FOREVER.getDuration()) return;
        Duration maxTime = params.getTimeLimit();
        timer.setDuration(maxTime);
        timerThread = null;
        timerThread = new Thread(timer, TIMER_THREAD_NAME);
        timerThread.start();
    }

    private void stopTimer() {
        if (timerThread != null) {
            // Interrupts and then joins, so the timer thread has ended before stopTimer returns.
            timerThread.interrupt();
            try {
                timerThread.join();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        timerThread = null;
    }

    /**
     * Reset and stop all threads. Note that this will cancel the futures running recursive search tasks in progress.
     */
    public void stop() {
        // Read before running is cleared, so the listener is cleared only if a search was under
        // way.
        boolean wasRunning = running.get();
        stopped.set(true);
        running.set(false);
        cancelFutures();
        stopTimer();
        // The tasks end at their next node and report before the searcher counts as idle, so no
        // task of this search runs on into the next one.
        while (!allIdle()) Thread.onSpinWait();
        if (wasRunning && listener != null) {
            listener.clear();
        }
    }

    public void shutdown() {
        stop();
        executor.shutdown();
        try {
            // Waits up to 5 seconds for the pool to drain before forcing it down with shutdownNow.
            if (!executor.awaitTermination(5, TimeUnit.SECONDS)) {
                executor.shutdownNow();
            }
        } catch (InterruptedException e) {
            executor.shutdownNow();
            Thread.currentThread().interrupt();
        }
    }

    synchronized boolean finishThread() {
        // Returns true only for the call that brings the count to threadCount, and that call
        // clears running and stops the timer.
        finishedCount++;
        boolean finished = (finishedCount == threadCount);
        if (finished) {
            running.set(false);
            stopTimer();
        }
        return finished;
    }


    public AtomicBoolean getRunning() {
        return running;
    }

    public AtomicBoolean getStopped() {return stopped;}

    /**
     * Checks every task created, not only those the current search submitted.
     */
    boolean allIdle() {
        for(SearchTask t:threads) {
            if(t.isRunning()) return false;
        }
        return true;
    }
}
