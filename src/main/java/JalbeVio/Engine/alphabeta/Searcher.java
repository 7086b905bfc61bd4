package JalbeVio.Engine.alphabeta;

import JalbeVio.Engine.ParallelSearch;
import JalbeVio.Engine.SearchParams;
import JalbeVio.Engine.SearchStatistics;
import JalbeVio.Engine.TranspositionTable;
import JalbeVio.Engine.evaluation.Evaluation;
import JalbeVio.Engine.evaluation.SearchNode2;
import JalbeVio.Engine.evaluation.SearchTree;
import JalbeVio.Engine.search.SlotCounter;
import JalbeVio.GameRecord.Move.Move;
import JalbeVio.GameRecord.Position.GamePosition;

import CommonLibrary.Collections.ItemList;
import CommonLibrary.Collections.ListView;
import CommonLibrary.Collections.PooledList;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * One instance serves all search threads; methods touching activeNodes or the tree are
 * synchronized.
 */
public class Searcher<PositionType extends GamePosition, MoveType extends Move>
        implements SearchListener<PositionType, MoveType> {

    // these are the constants for the maximum search depth and default search depth
    public final static byte MAX_DEPTH = 120;
    public final static byte DEFAULT_DEPTH = 100;

    private final ParallelSearch parallelSearch;

    // search results keep track of the nodes searched and the iteration depth reached
    private final SearchStatistics statistics;
    private final SearchTree<PositionType, MoveType> tree;
    private final TranspositionTable<PositionType, MoveType> transpositionTable;

    private final ItemList<SearchNode2<PositionType, MoveType>> activeNodes;
    private int depthLimit;

    public Searcher(TranspositionTable<PositionType, MoveType> table, ParallelSearch parallel,
                    SearchStatistics stats, SearchTree<PositionType, MoveType> tree) {
        this.transpositionTable = table;
        this.parallelSearch = parallel;
        this.statistics = stats;
        this.tree = tree;
        this.activeNodes = new ItemList<>();
    }

    // initialize the different boundary flags and iterators for this round
    public void initialize(PositionType position, SearchParams parameters) {

        // The transposition table is emptied at the start of every round.
        transpositionTable.clear();

        // Terminals start with extension 2 when red is to move, otherwise 3.
        int depth = position.isRedToMove() ? 2 : 3;
        for (SearchNode2<PositionType, MoveType> node : tree.getTerminals()) {
            node.setExtension(depth);
        }

        // e.g. depth 150 gives 100, and depth 10 gives 9.
        this.depthLimit = parameters.getDepth() - 1;
        if (depthLimit > 100) {
            depthLimit = 100;
        }
        ListView<SearchNode2<PositionType, MoveType>> terminals = tree.getTerminals();
        // Only the terminals present at this point are searched this round.
        activeNodes.assign(terminals);

    }

    // determine if all terminal nodes are at the specified depth
    private boolean allAtDepth(SearchTree<PositionType, MoveType> searchTree, int depth) {
        for (SearchNode2<PositionType, MoveType> node : searchTree.getTerminals()) {
            if (node.getDepth() != depth) {
                return false;
            }
        }
        return true;
    }

    // determine if we are still searching for depth
    public synchronized boolean hasOpenNodes() {
        // Returns true while any active node is still open, and false once none is.
        for (SearchNode2<PositionType, MoveType> node : activeNodes) {
            if (node.isOpen()) {
                return true;
            }
        }
        return false;
    }

    // get the next node to search
    public synchronized SearchNode2<PositionType, MoveType> selectNode() {
        // The shallowest node goes first, so every root move is deepened in turn and none is
        // starved by the moves listed before it (a timed search never reaches depthLimit).
        SearchNode2<PositionType, MoveType> selected = null;
        for (SearchNode2<PositionType, MoveType> next : activeNodes) {
            // Marking the node finished inside the lock keeps two threads from taking the same
            // node. searchWindowed and searchRoot mark it unfinished when done. Returns null when
            // no node qualifies.
            if (next.getDepth() < depthLimit && !next.isFinished()
                    && (selected == null || next.getDepth() < selected.getDepth())) {
                selected = next;
            }
        }
        if (selected != null) selected.markFinished();
        return selected;
    }

    // this flag indicates whether the search is still valid and we can continue
    @Override
    public AtomicBoolean runningFlag() {
        return parallelSearch.getRunning();
    }

    // this flag indicates when the search is cancelled and should be stopped entirely
    @Override
    public AtomicBoolean stoppedFlag() {
        return parallelSearch.getStopped();
    }

    // returns the statistics slot with the specified index
    @Override
    public SlotCounter createStats(int slotIndex) {
        // Returns an existing slot from the statistics store rather than creating one.
        return statistics.getNodes(slotIndex);
    }

    // return how many iterations we have searched
    @Override
    public byte phase() {
        return statistics.iterations;
    }

    // this function is used to mark the statistics for a particular search
    // the node score and depth are set from the input values
    // and the statistics are updated to the global searcher instance
    @Override
    public synchronized void visit(SearchNode2<PositionType, MoveType> node, PositionType previous, PositionType current,
                                   MoveType searchMove, MoveType pv, int ply, int count, int score) {
        // The score is stored negated.
        node.setScore(-score);

        // The previous position is overwritten here and used as scratch.
        if (!isTerminalAfter(node, previous)) {
            expandLine(node, searchMove, pv, previous, current);
        }

        int searchDepth = tree.minDepth();
        statistics.recordDepth(searchDepth);
        statistics.recordPly(count);
        node.setDepth(ply);
        // The next extension is always the reported ply plus 2.
        node.setExtension(ply + 2);
        tree.markDirty();
        parallelSearch.reportProgress();
    }

    @Override
    public synchronized void cancel() {
        tree.markDirty();
        this.parallelSearch.reportProgress();
    }

    // helper method to determine whether an input position is terminal
    private boolean isTerminalAfter(SearchNode2<PositionType, MoveType> node, PositionType position) {
        // Overwrites the given position, which serves only as scratch.
        position.setFrom(node.getPosition());
        position.apply(node.getLastMove());
        return position.isTerminal();
    }

    // extend the line of the evaluation with the moves found in the transposition table
    protected void expandLine(Evaluation eval, MoveType searchMove, MoveType executeMove, PositionType position, PositionType scratch) {

        assert eval.isValid();

        GamePosition line = eval.getPosition();
        if (line.isTerminal()) {
            return;
        }

        PooledList moves = eval.getMoves();
        // The line is cleared before rebuilding, so an early return below leaves it empty.
        moves.reset(true);
        position.setFrom(eval.getPosition());

        assert line.isValid();
        position.apply(eval.getLastMove());

        if (position.isTerminal()) {
            return;
        }

        // A non-reversible move ends the line before anything is appended.
        if (!searchMove.isReversible()) {
            return;
        }

        executeMove.copyFrom(searchMove);

        int i = 0;
        // At most MAX_LINE_LENGTH - 1 moves are appended. The loop also stops when the target
        // position is reached or the table has no move.
        while (i < Evaluation.MAX_LINE_LENGTH - 1) {

            if (eval.reachesPosition(position, scratch)) {
                break;
            }

            // Each move is applied and appended before the lookup, so the searched move is always
            // the first entry.
            position.apply(executeMove);
            ((Move) moves.append()).copyFrom(executeMove);

            if (!transpositionTable.isMoveValid(position, executeMove)) {
                break;
            }

            i++;

        }

        assert eval.isValid();
    }

}
