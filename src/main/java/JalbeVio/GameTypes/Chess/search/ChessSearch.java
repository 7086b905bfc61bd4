/*
 * Runs chess alpha-beta and quiescence search as a loop over a pre-built chain of ChessSearchNode
 * objects rather than by recursion. Setting up a move steps to `parent`, which holds the next ply.
 * Finishing a node steps back to `child`, where the negated score is folded into that node's
 * window. Phase values steer each iteration between processing a node, choosing its next move and
 * backing up a score. The loop ends when a finished node has no child or the engine's stop flag is
 * set. History scores and counter-move keys are shared with every node, and results reach the
 * transposition table only for nodes whose kind is at least 4.
 */
package JalbeVio.GameTypes.Chess.search;

import JalbeVio.Endgame.Database.EndgameTablebase;
import JalbeVio.Engine.alphabeta.SearchBase;
import JalbeVio.Engine.alphabeta.SearchListener;
import JalbeVio.Engine.search.Phase;
import JalbeVio.Engine.search.SearchWindow;
import JalbeVio.Engine.search.SlotCounter;
import JalbeVio.Engine.SearchParams;
import JalbeVio.GameRecord.GameResult;
import JalbeVio.GameRecord.Position.PositionIterator;
import JalbeVio.GameTypes.Chess.ChessMove;
import JalbeVio.GameTypes.Chess.bitboard.BitboardPosition;
import JalbeVio.GameTypes.GameType;
import JalbeVio.OpeningBook.OpeningBook;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicBoolean;

public class ChessSearch extends SearchBase<BitboardPosition, ChessMove, ChessSearchNode> {

   /**
    * Alpha and beta margins handed to the base search's constructor.
    */
   private static final int DEFAULT_ALPHA_MARGIN = 25;
   private static final int DEFAULT_BETA_MARGIN  = 75;
   private static final int DEFAULT_WINDOW_STEP  = 2;

   /**
    * Kept with its chess type so probes and stores can call probe, probeAncestors and storeEntry
    * directly.
    */
   private final TranspositionTable table;

   // history scores, indexed by ChessSearchNode.matchesSequence; capped at 49998
   final int[] history     = new int[64 * 7];
   // counter moves: slotFor(previous move) -> move that caused a cutoff in reply
   final long[] lastKeys   = new long[4096];

   /**
    * Folds the 64-bit square word into 0..4095, matching the length of lastKeys: `>>>` binds
    * tighter than `^`, so the high half is XORed into the low half and 12 bits are kept. For
    * example, 0x1_0000_0005 gives 0x1_0000_0004, then 4.
    */
   static int slotFor(long sq) { return (int)(sq ^ sq >>> 32) & 0xFFF; }

   public ChessSearch(int maxDepth, EndgameTablebase database, OpeningBook openingBook, TranspositionTable table, SearchListener listener) {
      // A fresh SearchContext builds the file format and node chain inside the argument list, so
      // both exist before super runs.
      this(maxDepth, database, openingBook, table, listener, new SearchContext());
   }

   private ChessSearch(int maxDepth, EndgameTablebase database, OpeningBook openingBook, TranspositionTable table, SearchListener listener, SearchContext context) {
      super(maxDepth, GameType.chess, database, openingBook, context.fileFormat,
            context.rootNode, table, DEFAULT_ALPHA_MARGIN, DEFAULT_BETA_MARGIN, listener);
      this.table = table;
      // Share the history tables with every node of the chain.
      for (ChessSearchNode n = rootNode; n != null; n = n.parent) {
         // The arrays are assigned by reference, so clearHistory and the cutoff updates below are
         // seen by every node without reassigning.
         n.historyScores  = this.history;
         n.counterMoveKeys = this.lastKeys;
      }
   }

   /** Resets the history heuristic scores. */
   public void clearHistory() { Arrays.fill(history, 0); }


   /**
    * Iterative search over the node chain. It stops as soon as the done flag is set and returns
    * whatever score the start node holds. The best line is passed back through hashMove.
    */
   @Override
   protected int alphaBeta(ChessSearchNode node, PositionIterator iterator, BitboardPosition position, SearchParams params, SearchWindow w, byte rootSearchList, ChessMove hashMove) {
      assert position.isValid();
      // These values belong to the start node and are never reassigned while the loop walks deeper
      // nodes, so every probeEndgame call receives the initial alpha and depth.
      int depth = w.depth, alpha = w.alpha, beta = w.beta;
      int index;
      node.initialize(position, params, w, 0, position.blackToMove, false);
      ChessSearchNode current = node;
      Phase phase = Phase.PROCESS;
      // The caller's move is taken as the start node's hash move only when isReversible() holds;
      // otherwise the node keeps whatever initialize set.
      if (hashMove.isReversible()) {
         node.hashMove.copyFrom(hashMove);
         assert node.position.isLegalMove(node.hashMove);
      }
      // Checked before every iteration; once set, the loop exits and the start node's current
      // score and principal line are returned, however far the walk had got.
      AtomicBoolean ab = engineHandle.stoppedFlag();
      Ends:
      while (phase != Phase.TERMINATE && !ab.get()) {
         SelectMove:
         {
            // Index 0 processes a newly entered node, 1 skips move selection and backs up the
            // score, and 2 goes straight to move selection; any other index only re-tests the loop
            // condition.
            switch (phase.getIndex()) {
            case 0:
               ++stats.nodes;
               if (current.isCapture) {
                  if (current.tryRazor()) {
                     phase = Phase.POST_PROCESS;
                     continue Ends;
                  }
                  if (current.bestMove != -1) {
                     current.prepare();
                     // The endgame probe runs only when extension lies between visits - 1 and
                     // selectedMoves + 1, or when depth is at least 30. For example, with visits
                     // 10 and selectedMoves 20, extensions 9 through 21 qualify.
                     if ((current.extension + 1 >= current.visits && current.extension - 1 <= current.selectedMoves) || depth >= 30) {
                        if (probeEndgame(current, alpha, depth, rootSearchList)) {
                           phase = Phase.POST_PROCESS;
                           continue Ends;
                        }
                     }
                  }
               }
               else {
                  if (current.tryFutility()) {
                     phase = Phase.POST_PROCESS;
                     continue Ends;
                  }
                  if (current.isFutileAtDepth()) {
                     phase = Phase.POST_PROCESS;
                     continue Ends;
                  }
                  // Short-circuit order: the table is probed first, and the ancestor, endgame and
                  // repetition checks run only while the earlier ones return false.
                  if (probeTable(current) || probeAlternatives(current, iterator) || probeEndgame(current, alpha, depth, rootSearchList) || current.isRepeatedPosition()) {
                     phase = Phase.POST_PROCESS;
                     continue Ends;
                  }
               }
               if (current.canNullMove()) {
                  // The deeper node is set up here, and the step to parent then enters it in
                  // PROCESS.
                  current.makeExtendedChild(params, 2);
                  current = current.parent;
                  phase = Phase.PROCESS;
                  continue Ends;
               }
               // Only a node in check, or a terminal node on the principal variation, goes on to
               // expansion; every other node proceeds to move selection.
               if (!current.inCheck && (!current.isTerminal || !current.isPv))
                  break;
               if (!current.searched && !current.expand()) {
                  // A node that cannot expand scores -32757 + depth, so a deeper node gets a less
                  // negative score; at depth 3 the score is -32754.
                  current.score = -32757 + current.depth;
                  phase = Phase.POST_PROCESS;
                  continue Ends;
               }
               if (!current.sideToMoveInCheck && !current.isLeaf()) {
                  phase = Phase.POST_PROCESS;
                  continue Ends;
               }
               break;
            case 1:
               break SelectMove;
            case 2:
               break;
            default:
               continue Ends;
            }
            index = moveIndex(current, params);
            // On 1, a move has been set up on the next ply and the loop enters it. On 0, the moves
            // are exhausted and the node keeps alpha. Any other value scores 0 if canCastle()
            // holds, else -32757 + depth (as in quiescence).
            if (index == 1) {
               assert current.position.isValid();
               assert current.position.isLegalMove(current.currentMove);
               // A positive reduction makes a null move on the next ply before the loop descends.
               int reduction = current.nullReduction();
               if (reduction > 0)
                  current.makeNullMove(params, reduction);
               current = current.parent;
               phase = Phase.PROCESS;
               continue Ends;
            }
            else if (index == 0) {
               // The node's alpha is kept in visits, so a node without a better move returns that
               // bound.
               current.score = current.visits;
               storeResultWithMove(current, current.principalLine, current.kind, rootSearchList);
            }
            else {
               if (current.position.canCastle())
                  current.score = 0;
               else
                  current.score = -32757 + current.depth;
            }
         }
         // back to the previous node
         if (current.child == null) {
            // A finished node with no child ends the walk, and the start node's score is then
            // returned.
            phase = Phase.TERMINATE;
            continue Ends;
         }
         // A terminal node whose deeper node was not terminal is reopened: its move state is reset
         // and the principal line becomes its hash move, so its moves are generated again with
         // that move first.
         if (current.isTerminal && !((ChessSearchNode)current.child).isTerminal) {
            current.isTerminal = false;
            current.currentMove.execute();
            current.hashMove.copyFrom(current.principalLine);
            current.searched = false;
            current.movesGenerated = false;
            current.moveCount = 0;
            current.cachedMoveIndex = 0;
            phase = Phase.NEXT_NODE;
            continue Ends;
         }
         current = current.child;
         // Negamax: the deeper node's score is negated to the view of the side moving here.
         final int prev = -((ChessSearchNode)current.parent).score;
         if (((ChessSearchNode)current.parent).nullMoveMade) {
            ((ChessSearchNode)current.parent).nullMoveMade = false;
            // After a null move, only the beta test against selectedMoves matters; otherwise the
            // next move is tried without touching alpha or the line.
            if (prev >= current.selectedMoves) { // beta cutoff
               current.score = prev;
               // 824633720832 is 3L << 38, the lower-bound tag that TranspositionTable.probe
               // checks; storeEntry receives it as the relation argument.
               current.hash = 824633720832L;
               phase = Phase.POST_PROCESS;
               continue Ends;
            }
            phase = Phase.NEXT_NODE;
            continue Ends;
         }
         // A pruned move that still beats alpha, held in visits, is set up again with
         // makeReducedChild and re-entered.
         if (((ChessSearchNode)current.parent).pruned && prev > current.visits) {
            // Search this move again.
            current.makeReducedChild(params);
            current = current.parent;
            phase = Phase.PROCESS;
            continue Ends;
         }
         ((ChessSearchNode)current.parent).pruned = false;
         int alpha2 = current.visits, beta2 = current.selectedMoves;
         // A score above 8189 is stored at once as exact (274877906944 is 1L << 38), with the
         // current move as the line, and no further moves are tried.
         if (prev > 8189) {
            current.score = prev;
            current.hash = 274877906944L;
            current.principalLine.copyFrom(current.currentMove);
            storeResultWithMove(current, current.currentMove, current.kind, rootSearchList);
            phase = Phase.POST_PROCESS;
            continue Ends;
         }
         if (prev >= beta2) { // beta cutoff
            current.score = prev;
            current.killerMove.copyFrom(current.currentMove);
            current.principalLine.copyFrom(current.currentMove);
            current.hash = 824633720832L;
            if (!current.currentMove.isPlainTarget()) {
               // History bonus for the move that caused the cutoff.
               int hIdx = current.historyIndex(current.currentMove);
               if (hIdx >= 0) {
                  // kind is compared with stored depth in probe, so the bonus grows with its
                  // square. Kind 6 adds 36, and the sum is capped at maxHistoryScore.
                  int bonus = current.kind * current.kind;
                  int hv = history[hIdx] + bonus;
                  if (hv > SearchScores.maxHistoryScore) hv = SearchScores.maxHistoryScore;
                  history[hIdx] = hv;
               }
               // Record the cutoff move as the reply to the move that led here.
               if (current.child != null && ((ChessSearchNode)current.child).currentMove.isReversible()) {
                  // The slot comes from the deeper node's move, and it stores the squares of the
                  // move that refuted it.
                  int hSlot = ChessSearch.slotFor(((ChessSearchNode)current.child).currentMove.squares);
                  lastKeys[hSlot] = current.currentMove.squares;
               }
            }
            storeResultWithMove(current, current.currentMove, current.kind, rootSearchList);
            phase = Phase.POST_PROCESS;
            continue Ends;
         }
         phase = Phase.NEXT_NODE;
         // Only a move that beats alpha updates the principal line, as in quiescence: with
         // fail-hard scores a tie with alpha is only a bound.
         if (prev > alpha2) {
            // Exact tag (1L << 38), set only when alpha is raised.
            current.hash = 274877906944L;
            current.visits = prev;
            current.principalLine.copyFrom(current.currentMove);
         }
      }
      // Hands the start node's best line back to the caller.
      hashMove.copyFrom(node.principalLine);
      return node.score;
   }


   /**
    * Same iterative walk as alphaBeta, without pruning, null moves or history updates. Each
    * entered node is checked against the tablebase.
    */
   @Override
   protected int quiescence(ChessSearchNode node, GameResult rootSearchList, BitboardPosition position, SearchParams params, SearchWindow w, SlotCounter counter, int tbPlyFromRoot, ChessMove hashMove) {
      assert position.isValid();
      int index;
      // Unlike alphaBeta, the node starts with the caller's tablebase ply offset instead of 0.
      node.initialize(position, params, w, tbPlyFromRoot,
                       position.blackToMove, false);
      if (hashMove.isReversible()) {
         node.hashMove.copyFrom(hashMove);
         assert node.position.isLegalMove(node.hashMove);
      }
      node.setHashMove(params);
      AtomicBoolean ab = engineHandle.stoppedFlag();
      Phase phase = Phase.PROCESS;
      ChessSearchNode current = node;
      Ends:
      while (phase != Phase.TERMINATE && !ab.get()) {
         SelectMove:
         {
            switch (phase.getIndex()) {
            case 0:
               ++counter.nodes;
               if (!current.searched && !current.expand()) {
                  current.score = -32757 + current.depth;
                  phase = Phase.POST_PROCESS;
                  continue Ends;
               }
               // check the tablebase:
               GameResult state;
               // Without a tablebase, every position counts as unknown.
               if (database == null)
                  state = GameResult.UNKNOWN;
               else
                  state = database.evaluate(current.position);
               // The node ends here when in check, when the tablebase result differs from
               // rootSearchList, or when isSearchable holds; an unknown result is replaced by
               // rootSearchList before setOutcome.
               if (current.inCheck || state != rootSearchList || current.isSearchable()) {
                  if (state.isUnknown())
                     current.setOutcome(rootSearchList);
                  else
                     current.setOutcome(state);
                  phase = Phase.POST_PROCESS;
                  continue Ends;
               }
               else if (current.isRepetition()) {
                  // A repetition scores as a draw.
                  current.score = 0;
                  phase = Phase.POST_PROCESS;
                  continue Ends;
               }
               // The start node is not probed against the table.
               if (!current.isRootNode() && probeTable(current)) {
                  phase = Phase.POST_PROCESS;
                  continue Ends;
               }
               break;
            case 1:
               break SelectMove;
            case 2:
               break;
            default:
               continue Ends;
            }
            index = moveIndex(current, params);
            if (index == 1) {
               assert current.position.isValid();
               assert current.position.isLegalMove(current.currentMove);
               current = current.parent;
               phase = Phase.PROCESS;
               continue Ends;
            }
            else if (index == 0) {
               current.score = current.visits;
            }
            else {
               if (current.position.canCastle())
                  current.score = 0;
               else
                  current.score = -32757 + current.depth;
            }
         }
         // back to the previous node
         if (current.child == null) {
            phase = Phase.TERMINATE;
            continue Ends;
         }
         current = current.child;
         final int prev = -((ChessSearchNode)current.parent).score;
         int alpha2 = current.visits;
         // Quiescence stores no history or counter moves on a cutoff; it sets only the killer move
         // and the lower-bound tag.
         if (prev >= current.selectedMoves) { // beta cutoff
            current.score = prev;
            current.killerMove.copyFrom(current.currentMove);
            current.hash = 824633720832L;
            // A hashKey of -1 means the node was never probed, so key and slot index are filled
            // here. storeResultWithMove asserts that the key matches the position hash.
            if (current.hashKey == -1L) {
               current.hashKey = current.position.hash;
               int hashValue = current.position.hashCode();
               current.generation = table.indexOf(hashValue);
            }
            storeResultWithMove(current, current.currentMove, current.kind, (byte)0);
            phase = Phase.POST_PROCESS;
            continue Ends;
         }
         phase = Phase.NEXT_NODE;
         if (prev > alpha2) {
            current.hash = 274877906944L;
            current.visits = prev;
            current.principalLine.copyFrom(current.currentMove);
         }
      }
      hashMove.copyFrom(node.principalLine);
      // Unless the search was stopped, the returned line must hold a reversible move.
      assert ab.get() || hashMove.isReversible();
      return node.score;
   }


   private boolean probeTable(ChessSearchNode current) {
      return table.probe(current);
   }


   /**
    * probeAncestors can set the node's hash move from an ancestor entry.
    */
   private boolean probeAlternatives(ChessSearchNode current, PositionIterator iterator) {
      return table.probeAncestors(current, iterator);
   }


   @Override
   protected void updateNode(ChessSearchNode current, byte kind, byte search) {
      // Nodes with kind below 4 are not stored; those at 4 or above are stored with no move.
      if (current.kind < 4)
         return;
      table.storeEntry(current.generation, current.hashKey, kind, current.score, current.hash, search, null);
   }


   protected void storeResultWithMove(ChessSearchNode current, ChessMove bestMove, byte kind, byte search) {
      if (current.kind < 4)
         return;
      // hash must already carry a bound tag, and the key must belong to this position, before the
      // move is written.
      assert current.hash != 0;
      assert current.position.hash == current.hashKey;
      assert current.position.isLegalMove(bestMove);
      table.storeEntry(current.generation, current.hashKey, kind, current.score, current.hash, search, bestMove);
   }


   private static int moveIndex(ChessSearchNode current, SearchParams params) {
      // See the result codes described before the index test in alphaBeta.
      return current.nextMove(params);
   }


}
