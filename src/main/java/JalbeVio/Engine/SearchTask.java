package JalbeVio.Engine;

import JalbeVio.Endgame.files.Options;
import JalbeVio.Engine.alphabeta.Searcher;
import JalbeVio.Engine.evaluation.SearchNode2;
import JalbeVio.GameRecord.Move.Move;
import JalbeVio.GameRecord.Position.GamePosition;
import JalbeVio.GameTypes.GameTypeFactory;

import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * One worker that pulls nodes from the shared searcher until stopped or the searcher has none
 * left.
 */
public class SearchTask<PositionType extends GamePosition, MoveType extends Move> implements Callable
{
    // representation of the game
    protected GameTypeFactory<PositionType, MoveType, ?> game;
    // engineSearch
    protected final Searcher<PositionType, MoveType> searchQueue;
    // reference to transposition-table
    protected TranspositionTable<PositionType, MoveType> transpositionTable;
    // searches the selected nodes
    private final JalbeVio.Engine.alphabeta.SearchTask<PositionType, MoveType> resultCollector;
    // reference back to the parent
    private final ParallelSearch parallelSearch;
    // search statistics
    private final SearchStatistics statistics;
    // context for the engineSearch
    protected SearchParams context;
    // evaluator taken from the search context
    protected Options evaluator;
    // thread id used to differentiate threads from the input
    protected int threadId;
    // result to return from the thread execution
    protected Object doneResult = "done";
    // flag identifies weather the search task is currently searching
    private volatile boolean running = false;

    // create the engine search task
    SearchTask(int threadID,
               GameTypeFactory<PositionType, MoveType, ?> game,
               Searcher engineSearch,
               TranspositionTable<PositionType, MoveType> transpositionTable,
               JalbeVio.Engine.alphabeta.SearchTask<PositionType, MoveType> resultCollector,
               ParallelSearch parallelSearch,
               SearchStatistics statistics)
    {
        // Shares the table, searcher and collector with the other tasks built from the same
        // ParallelSearch.
        this.threadId = threadID;
        this.game = game;
        this.searchQueue = engineSearch;
        this.transpositionTable = transpositionTable;
        this.resultCollector = resultCollector;
        this.parallelSearch = parallelSearch;
        this.statistics = statistics;
    }

    /** set the search context for this engineSearch task **/
    public void setContext(SearchParams searchParams)
    {
        this.context = searchParams;
        this.evaluator = context.getEvaluator();
    }

    /** run the engineSearch task on the thread **/
    @Override
    public Object call()
    {
        AtomicBoolean runningFlag;
        boolean pvSearched;
        // set the flag indicating the task is currently running
        running = true;
        // The finally block runs finishTask and clears running even when a search throws.
        try
        {
            // get a reference to the running flag
            runningFlag = parallelSearch.getRunning();
            // query the search queue state
            pvSearched = searchQueue.hasOpenNodes();
            SearchNode2 target;
            // The flag is rechecked before each node, so clearing it stops the task between
            // searches, not during one.
            while (runningFlag.get())
            { // select a node to search; if none is found, then exit the loop
                target = searchQueue.selectNode();
                if (target != null)
                {
                    // pvSearched is read once before the loop and reused for every node.
                    resultCollector.search(target, context, pvSearched, target.getExtension());
                }
                else break;
            }
        }
        finally
        {
            // finish task
            finishTask();
            // running turns false only after finishTask has returned.
            running = false;
        }
        return doneResult;
    }

    /** notify the parent of this search task when the thread finishes **/
    private void finishTask()
    {
        // Listener finish and reportFinal run only when finishThread returns true.
        if (parallelSearch.finishThread())
        {
            boolean finished = parallelSearch.getStopped().get();
            // final call to update state
            statistics.finish(context, finished);
            // report the final result
            parallelSearch.reportFinal();
        }
    }

    /** determine if the search task is currently running **/
    public boolean isRunning() {return running;}
}
