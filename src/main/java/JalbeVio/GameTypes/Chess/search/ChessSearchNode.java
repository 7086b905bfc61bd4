package JalbeVio.GameTypes.Chess.search;

import JalbeVio.Engine.PositionMoves;
import JalbeVio.Engine.SearchNode;
import JalbeVio.Engine.SearchParams;
import JalbeVio.Engine.search.SearchWindow;
import JalbeVio.GameRecord.notation.FormatOptions;
import JalbeVio.GameTypes.GameType;
import JalbeVio.GameTypes.Chess.ChessMove;
import JalbeVio.GameTypes.Chess.Moves.ChessMoveGenerator;
import JalbeVio.GameTypes.Chess.bitboard.BitboardPosition;

import java.util.ArrayList;

/**
 * Nodes form a doubly linked chain in which parent is the next ply, the node a move leads to, and
 * child is the previous ply back toward the head. visits and selectedMoves hold the node's alpha
 * and beta.
 */
public class ChessSearchNode extends SearchNode<BitboardPosition, ChessSearchNode> {
    public ChessMoveGenerator moveList;
    public ChessMove killerMove;
    public ChessMove principalLine;

    public ChessMove currentMove;
    public ChessMove hashMove;

    public boolean sideToMoveInCheck;
    public long hashKey;
// Pre-generated move cache for multi-pass ordering
    public final long[] moveKeys = new long[256];
    /**
     * moveKeys, moveInfos and moveScores are parallel: entry i of each describes the same move, so
     * any reordering must swap all three together.
     */
    public final int[] moveInfos = new int[256];
    public final int[] moveScores = new int[256];
    public int moveCount;
    /**
     * Index of the next cached move to hand out; entries before it have already been returned in
     * score order.
     */
    public int cachedMoveIndex;
    public boolean movesGenerated;
    // History heuristic scores, indexed by historyIndex
    public int[] historyScores;
    // Counter-move keys, indexed by ChessSearch.slotFor
    public long[] counterMoveKeys;
    // Extra depth reduction for the next child, consumed by linkChild
    public int pendingExtension;
    // Null move pruning tracking
    public boolean nullMoveMade;
    // Set on the node prepared by makeNullMove.
    public boolean pruned;

    /**
     * Must not exceed the 256-entry cache arrays. generateMoveList drops any moves past this count
     * but still drains the generator.
     */
    private static final int maxMoves = 256;

    // Late move count pruning: maximum number of moves searched per node, indexed by kind.
    // Only indices 1..3 are used.
    private static final int[] lateMoveLimits = {0, 4, 6, 10, Integer.MAX_VALUE};

    // Piece values for MVV-LVA: P=100, N=325, B=325, R=500, Q=900, K=10000
    private static final int[] pieceValues = {0, 900, 500, 325, 325, 100, 10000, 0, 0};
    // Lower value = less valuable attacker (preferred)
    private static final int[] attackerValues = {0, 9, 5, 3, 3, 1, 100, 0, 0};


    // Futility margins
    private final int largeFutilityMargin = 1950;
    private final int smallFutilityMargin = 1055;
private static final int depthMargin = 150;
    private static final int maxFutilityDepth = 6;
    /**
     * The depth argument is the node's fixed index in the chain, not a search depth.
     */
    public ChessSearchNode(ChessSearchNode child, int depth) {
        this.child = child;
        moveList = new ChessMoveGenerator();
        this.depth= depth;
        position = new BitboardPosition(true);
        principalLine = new ChessMove();
        currentMove = new ChessMove();
        hashMove = new ChessMove();
        killerMove = new ChessMove();
    }

    public boolean isSearchable(){
        // Searchable if depth remains and the child's move is a plain target or matches the child's position.
        if(depth <= 0)
            return false;
        if(!child.currentMove.isPlainTarget() && !child.currentMove.isPawnAdvance(child.position))
            return false;
        return true;
    }

    @Override
    public void resetCounters(){
        super.resetCounters();
        principalLine.execute();
        currentMove.execute();
        hashMove.execute();
        movesGenerated=false;
        moveCount=0;
        cachedMoveIndex=0;
        nullMoveMade=false;
        pruned=false;
        pendingExtension=0;
    }

    /**
     * Builds 120 nodes with depth 0..119. Each new node becomes the parent of the previous one, so
     * the node returned is the depth-0 one with no child.
     */
    public static  ChessSearchNode createNodeChain(){
        final var pool = 120;
        ChessSearchNode child = null;
        ChessSearchNode parent = null;
        for (int i = 0; i < pool; i++) {
            parent = new ChessSearchNode(child,i);
            if(child != null)
                child.parent = parent;
            child = parent;
        }
        assert(parent != null);
        // walk back to the head of the chain (the node without a child)
        child = parent;
        while(child.child != null)
            child = child.child;
        return child;
    }

    @Override
    public boolean expand() {
        var result = moveList.start(position);
        sideToMoveInCheck = position.isSideToMoveInCheck();
        searched = true;
        return result;
    }

    @Override
    public void initialize(BitboardPosition position, SearchParams searchParams,
                         SearchWindow sw,final int rootCounter, final boolean homeEval, final boolean shortSearch){
        SearchNode<BitboardPosition, ChessSearchNode> t = this;
        int depth = sw.depth;
        int alpha = sw.alpha;
        int beta = sw.beta;
        int ply= sw.ply;
        int counter = rootCounter;
        boolean evalType = homeEval;
        // Walks from this node along parent links to the end of the chain, and counter is the ply
        // offset. With depth 10 and rootCounter 0, extend holds for counter 0..3, forced from
        // counter 10 and near from counter 14. The remaining depth d is clamped at 0.
        while (true){
                // dead horizon, no non-null move possible
            boolean forced = counter >= depth;
                // near horizon, null move possible
            boolean near = counter - 4 >= depth;
                // depth after null move insufficient to search (if null move won't be made),
                // but alpha not significantly improved
                boolean testForced =
                searchParams.isTimed() && counter + 2 >= depth && counter > rootCounter + 2;
            //chain extension factor
            boolean extend = counter + 7 <= depth;
            if(shortSearch)
                extend = false;
            int d = depth - counter;
            if(d < 0)
                d = 0;
            t.setFlags(d,evalType, forced, near, testForced, false,extend, shortSearch);
            // Eval perspective alternates every ply because the side to move alternates.
            evalType = !evalType;
            t = t.parent;

            if(t == null)
                break;
            counter++;
        }
        // Must run after the flag walk: it fills the position and window of this node only.
        initializeRange(position,alpha,beta);
    }

    @Override
    public void initializeRange(BitboardPosition position, int windowAlpha, int windowBeta){
        this.position.copyFrom(position);
        expand();
        isTerminal = false;
        bestMove = -1;
        extension = position.getPieceTotal();
        // alpha and beta are kept in visits and selectedMoves. The -1 values and the hash value
        // mark the node as having no stored result yet.
        visits = windowAlpha;
        selectedMoves = windowBeta;
        generation = -1;
        hashKey = -1;
        hash = 0x8000000000L;
        principalLine.execute();
        currentMove.execute();
        hashMove.execute();
            cachedMoveIndex=0;
    }

    // Generate next move lazily — only when called.
    // Moves are generated once per node and served from the cache on subsequent calls.
    public int nextMove(SearchParams timer) {
        // When inCheck is set and sideToMoveInCheck is not, only plain-target moves with a
        // non-negative exchange evaluation are kept.
        boolean filterIllegal = inCheck && !sideToMoveInCheck;
        // Moves are generated and scored once per node. Later calls only pick from the cache, so
        // nextMove returns -1 for no moves, 0 when done and 1 after linking a child.
        if (!movesGenerated) {
            if (!expand())
                return -1;
            if (!hashMove.isReversible() && kind >= 4)
                isTerminal = true;
            generateMoveList(filterIllegal);
            movesGenerated = true;
        }

        if(cachedMoveIndex >= moveCount)
            return 0;
        // Partial selection sort: only the best remaining entry is moved into slot cachedMoveIndex. On
        // ties the strict > keeps the earlier entry.
        int bestIdx = cachedMoveIndex;
            int bestScore = moveScores[cachedMoveIndex];
            for (int j = cachedMoveIndex + 1; j < moveCount; j++) {
                if (moveScores[j] > bestScore) {
                    bestScore = moveScores[j];
                    bestIdx = j;
                }
            }
            if (bestIdx != cachedMoveIndex) {
                long tk = moveKeys[cachedMoveIndex];
                int ti = moveInfos[cachedMoveIndex];
                int ts = moveScores[cachedMoveIndex];
                moveKeys[cachedMoveIndex] = moveKeys[bestIdx];
                moveInfos[cachedMoveIndex] = moveInfos[bestIdx];
                moveScores[cachedMoveIndex] = moveScores[bestIdx];
                moveKeys[bestIdx] = tk;
                moveInfos[bestIdx] = ti;
                moveScores[bestIdx] = ts;

        }
            // Late move count pruning: skip moves scored below the killer score beyond
            // the kind-specific limit, when depth >= 4 and sideToMoveInCheck is not set.
            if (moveScores[cachedMoveIndex] < SearchScores.killerScore && !sideToMoveInCheck
                    && depth >= 4
                    && kind >= 1 && kind <= 3 && cachedMoveIndex >= lateMoveLimits[kind]) {
                return 0;  // no more non-capture, non-killer moves worth searching
            }
            currentMove.squares = moveKeys[cachedMoveIndex];
            currentMove.flags = moveInfos[cachedMoveIndex];
            if (++cachedMoveIndex == 1)
                principalLine.copyFrom(currentMove);
            assert (position.isValid());
            assert (position.isLegalMove(currentMove));
            linkChild(timer);
        return 1;
    }

    // Step all available moves into moveKeys[]/moveScores[] and score each one.
    // With filterIllegal=true, only plain-target moves with a non-negative
    // exchange evaluation are kept.
    private void generateMoveList(boolean filterIllegal) {
        moveCount = 0;
        cachedMoveIndex = 0;
        ChessMove move = moveList.next();
        while (move != null) {
            // The generator must still be advanced on a filtered move, or the loop would not
            // progress.
            if (filterIllegal &&
                    (!move.isPlainTarget() ||
                            ExchangeEvaluator.evaluateExchange(position, move) < 0)) {
                move = moveList.next();
                continue;
            }
            if (moveCount < maxMoves) {
                moveKeys[moveCount] = move.squares;
                moveInfos[moveCount] = move.flags;
                moveScores[moveCount] = scoreMove(move);
                ++moveCount;
            }
            move = moveList.next();
        }
    }

    // Score a move: higher = searched first.
    //   hash move      1,000,000
    //   captures        100,000 + MVV-LVA
    //   killer            50,000
    //   countermove       49,999
    //   quiet          0..49,998 history heuristic score
    private int scoreMove(ChessMove move) {
        if (hashMove.isReversible() && move.equals(hashMove))
            return SearchScores.principalScore;
        // Plain-target moves are tested before the killer, so a killer that is also a plain target
        // gets the capture score.
        if (move.isPlainTarget())
            return SearchScores.captureScore + mvvLvaScore(move.flags);
        if (killerMove.isReversible() && move.equals(killerMove))
            return SearchScores.killerScore;
        // Countermove: check if this move matches the stored counter-move for parent's move
        if (counterMoveKeys != null && child != null && child.currentMove.isReversible()) {
            // child is the previous ply, so child.currentMove is the move that led to this
            // position.
            int parentSlot = ChessSearch.slotFor(child.currentMove.squares);
            if (counterMoveKeys[parentSlot] == move.squares)
                return SearchScores.counterMoveScore;
        }
        if (historyScores != null) {
            int idx = historyIndex(move);
            if (idx >= 0) {
                int score = historyScores[idx];
                // History is capped at 49,998 so that a quiet move never ties or outranks a
                // countermove or killer.
                return score < SearchScores.maxHistoryScore ? score : SearchScores.maxHistoryScore;
            }
        }
        return 0;
    }

    // Map a move to a history table index: [pieceType][toSquare], or -1 if invalid.
    int historyIndex(ChessMove move) {
        // Only handle simple two-bit moves
        if (Long.bitCount(move.squares) != 2)
            return -1;
        long fromMask = position.ownPieces() & move.squares;
        if (fromMask == 0)
            return -1;
        long toMask = move.squares ^ fromMask;
        if (toMask == 0)
            return -1;
        int toSq = Long.numberOfTrailingZeros(toMask);
        int pieceType = move.flags & ChessMove.PIECE_MASK;
        if (pieceType < 1 || pieceType > 6)
            return -1;
        // pieceType 1..6 and toSq 0..63 give indices 64..447, so historyScores needs at least 448
        // entries. For example, type 2 to square 10 gives 138.
        return pieceType * 64 + toSq;
    }

    // MVV-LVA score: higher = better ordering
    private static int mvvLvaScore(int flags) {
        int movingPiece = flags & ChessMove.PIECE_MASK;
        int victim = (flags >>> 3) & ChessMove.PIECE_MASK;
        // For example, victim index 1 (900) taken by attacker index 5 (1) scores 8999, giving
        // 108,999 in total. Even a king victim stays below principalScore.
        return pieceValues[victim] * 10 - attackerValues[movingPiece];
    }

     public int nextChild(SearchParams timer){
    assert(position.isValid());
        // The first call tries the hash move before generating anything. Every later call takes
        // the else branch, because currentMove is then set.
        if(!currentMove.isReversible()){
            assert (!hashMove.isReversible() || position.isLegalMove(hashMove));
            if(hashMove.isReversible()){
                currentMove.copyFrom (hashMove);
                sideToMoveInCheck = position.isSideToMoveInCheck();
                principalLine.copyFrom(currentMove);
                assert(position.isLegalMove(currentMove));
            }
            else {
                if (!searched && !expand())
                    return -1;
                ChessMove first = moveList.next();
                if (first == null)
                    return 0;
                currentMove.copyFrom(first);
                assert (position.isValid());
                assert (position.isLegalMove(currentMove));
                principalLine.copyFrom(currentMove);
            }
        }
        else {
            if (!searched && !expand())
                return -1;
            ChessMove result = moveList.next();
            if (result == null)
                return 0;
            currentMove.copyFrom (result);

            // The hash move was already searched first, so its duplicate from the generator is
            // skipped by recursing to the next move.
            if (currentMove.equals(hashMove))
                return nextChild(timer);
            assert (position.isValid());
            assert (position.isLegalMove(currentMove));
        }
        assert (position.isValid());
        linkChild(timer);
        return 1;
    }

    // Update the child node (this.parent) with the new position after currentMove,
    // and propagate search metadata (depth/kind flags, bounds, best move).
    // Consumes and resets pendingExtension if set.
    private void linkChild(SearchParams timer) {
        // The extension is read and cleared first, so it applies to this one child only.
        int savedExtension = pendingExtension;
        pendingExtension = 0;
        // The child receives this position with currentMove applied.
        parent.position.copyFrom(position);
        parent.position.applyMoveUnchecked(currentMove);
        assert (parent.position.isValid());
        if (currentMove.isPlainTarget())
            parent.bestMove = parent.position.matchesEndgame(timer.getEvaluator());
        else if (bestMove == -1)
            parent.bestMove = -1;
        else if (currentMove.isPawnAdvance(position))
            parent.bestMove = parent.position.matchesEndgame(timer.getEvaluator());
        else
            parent.bestMove = bestMove;
        parent.generation = -1;
        parent.hashKey = -1;
        parent.searched = false;
        parent.movesGenerated = false;
        parent.moveCount = 0;
        parent.cachedMoveIndex = 0;
        // An extension of -1 tells prepare that the child's evaluation is still to be computed.
        parent.extension = -1;
        parent.hash = 0x8000000000L;
        // Negamax window swap: with alpha -50 and beta 30, the child gets alpha -30 and beta 50.
        parent.visits = -selectedMoves;
        parent.selectedMoves = -visits;
        parent.isTerminal = isTerminal;
        parent.nullMoveMade = false;
        parent.pruned = false;
        // The hash move does not advance the move counter, so the first generated move after it is
        // counted as move 1.
        if (hashMove.isReversible() && !currentMove.equals(hashMove))
            parent.moveIndex = moveIndex + 1;
        else
            parent.moveIndex = moveIndex;
        parent.currentMove.execute();
        parent.hashMove.execute();
        parent.principalLine.execute();
        setChildDepth(parent, timer, savedExtension);
    }

    // Set depth flags on a child node from this node's kind adjusted for any extension.
    private void setChildDepth(ChessSearchNode child, SearchParams timer, int extension) {
        // With kind 5 and an extension of 2, the child gets kind 2. A result below 0 is clamped to
        // 0, which also sets inCheck.
        int d = kind - 1 - extension;
        d = d >= 0 ? d : 0;
        child.kind = (byte) d;
        child.inCheck = d == 0;
        child.isCapture = timer.isTimed() && d >= 1 && d <= 2 && child.depth > 2;
        child.isForced = d >= 7 && !child.isRoot;
        child.isQuiet = false;
    }

    public boolean canNullMove(){
        if(depth <= 0)
            return false;
        if(kind < 3)
            return false;
        // A null move is refused directly after another null move or an extended child, since both
        // set nullMoveMade on the next node.
        if(child != null && child.nullMoveMade)
            return false;
        // After expand, the cached sideToMoveInCheck is used; otherwise the value is recomputed from the
        // position.
        if(searched ? sideToMoveInCheck : position.isSideToMoveInCheck())
            return false;
        // don't allow null move where the side to move has none of these non-pawn pieces
        long sideTotal = (position.blackToMove) ?
                position.blackKnights | position.blackBishops | position.blackRooks | position.blackQueens :
                position.whiteKnights | position.whiteBishops | position.whiteRooks | position.whiteQueens;
        return sideTotal != 0;
    }

    public int nullReduction() {
        return 0;
    }

    public void makeNullMove(SearchParams searchParams, int reduction){
        int d = parent.kind - reduction;
        d = d >= 0 ? d : 0;
        parent.kind = (byte) d;
        parent.inCheck = d == 0;
        parent.isCapture = searchParams.isTimed() && d >= 1 && d <= 2 && parent.depth > 2;
        parent.isForced = d >= 7 && !parent.isRoot;

        // Zero-width window just below -alpha: with alpha 20 the child gets -21 and -20.
        parent.visits = -visits - 1;
        parent.selectedMoves = -visits;
        parent.pruned = true;
    }

    // Initialize parent (child) as a reduced-depth search of the same position.
    public void makeReducedChild(SearchParams searchParams) {
        int d = kind - 1;
        d = d >= 0 ? d : 0;
        parent.kind = (byte) d;
        parent.inCheck = d == 0;
        parent.isCapture = searchParams.isTimed() && d >= 1 && d <= 2 && parent.depth > 2;
        parent.isForced = d >= 7 && !parent.isRoot;
        parent.visits = -selectedMoves;
        parent.selectedMoves = -visits;
        parent.score = 0;
        parent.hash = 0x8000000000L;
        parent.generation = -1;
        parent.hashKey = -1;
        parent.searched = false;
        parent.movesGenerated = false;
        parent.moveCount = 0;
        parent.cachedMoveIndex = 0;
        parent.extension = -1;
        parent.nullMoveMade = false;
        parent.pruned = false;
        parent.principalLine.execute();
        parent.currentMove.execute();
        parent.hashMove.execute();
    }

    // Set up parent (child) as a copy of the current position with refreshed state,
    // reset search storage, and set its window from selectedMoves.
    public void makeExtendedChild(SearchParams timer, int savedExtension) {
        parent.position.copyFrom(position);
        parent.position.refresh();
        parent.position.castlingState &= ~0x3f;
        parent.position.onMoveDone();
        parent.bestMove = bestMove;
        parent.generation = -1;
        parent.hashKey = -1;
        parent.searched = false;
        parent.movesGenerated = false;
        parent.moveCount = 0;
        parent.cachedMoveIndex = 0;
        parent.extension = -1;
        parent.hash = 0x8000000000L;
        parent.visits = -selectedMoves;
        // Zero-width window at -beta: with beta 40 the child gets -40 and -39.
        parent.selectedMoves = -selectedMoves + 1;
        parent.isTerminal = false;
        // Marked so that the next node does not make a null move.
        parent.nullMoveMade = true;
        // Unlike linkChild, the move counter is always advanced here.
        parent.moveIndex = moveIndex + 1;
        parent.currentMove.execute();
        parent.hashMove.execute();
        parent.principalLine.execute();
        setChildDepth(parent, timer, savedExtension);
    }

    @Override
    public void prepare(){

        assert (position.isValid());
        // The head of the chain evaluates its own position. Every other node negates its child's
        // value, recursing toward the head until a computed value is found.
        if(child == null) {
            extension = position.getPieceTotal();
            return;
        }
        if(child.extension == -1)
            child.prepare();
        // If the child has no moves, extension is left unchanged.
        if(!child.searched){
            if(!child.expand())
                return;
        }
        if(child.currentMove.isPlainTarget() || child.currentMove.isPawnAdvance(child.position))
            extension  = position.getPieceTotal();
        else
            extension  = -child.extension;
        assert (extension==position.getPieceTotal());
    }

    // Razoring: if a tactical node's eval + margin is still below alpha, return early.
    public boolean tryRazor() {
        if(isCapture && !child.sideToMoveInCheck){
            prepare();
            // Razor margin is 100. With child.extension 200 the eval is -200, which is below alpha
            // -50 even after the margin, so the node returns.
            if(-child.extension + 100 < visits){
                score = -child.extension;
                return true;
            }
        }
        return false;
    }

    // Pre-move-loop futility check: node eval well above beta → return early.
    // Sets hash=0xC000000000L.
    public boolean isFutileAtDepth() {
        if(depth >= 4 && !child.sideToMoveInCheck && kind != 0 && kind <= 6) {
            prepare();
            // The margin grows 150 per unit of kind, from 150 up to 900. With an extension of 1000
            // and kind 4, 400 is compared against beta.
            int margin = depthMargin * kind;
            int designator = extension - margin;
            if(designator > selectedMoves) {
                score = designator;
                hash = 0xC000000000L;
                return true;
            }
        }
        return false;
    }

    // Futility pruning: quiet move where even optimistic eval can't reach alpha.
    public boolean tryFutility() {
        if(depth >= 4 && !child.sideToMoveInCheck){
            prepare();
            int childEval = - child.extension;
            // The large margin applies at any kind; the smaller one only when kind is 6 or less.
            if(childEval + largeFutilityMargin < visits){
                score = -child.extension;
                return true;
            }
            if(kind <= maxFutilityDepth && childEval + smallFutilityMargin < visits){
                score = -child.extension;
                return true;
            }
        }
        return false;
    }


    @Override
    public boolean isLeaf(){
        prepare();
        int val = position.getPieceIndex(extension);
        // When the static value reaches beta, the score is kept and false is returned. Otherwise
        // alpha is raised to the value and the node is treated as a leaf.
        if(val >= selectedMoves) {
            score = val;
            return false;
        }
        if(val > visits)
            visits =val;
        score = val;
        hash = 0x8000000000L;
        return true;
    }
    @Override
    public String toString(){
        if(child != null && child.currentMove.isReversible()) {
            StringBuilder st = new StringBuilder(depth+". [");
            GameType.chess.getProperties().getMoveFormatter().formatMove(child.currentMove,st, child.position, FormatOptions.VERBOSE);
            st.append("],  alpha = ");
            st.append(visits);
            st.append(" beta = ");
            st.append(selectedMoves);
            st.append(" evaluation = ");
            st.append(score);
            st.append(" ");
            return st.toString();
        }
        else
            return "?";
    }
    public boolean matchesSequence(PositionMoves posMove) {
        ArrayList list = posMove.moves;
        if(list == null)
            return false;
        ChessSearchNode t = this;
        // Starts at the head of the chain, then follows parent links, matching one move per ply.
        while (t.child != null)
            t = t.child;
        if(!t.position.equals(posMove.position))
            return false;
        for(var move: list) {
            if(!t.currentMove.equals(move))
                return false;
            t = t.parent;
        }
        return true;
    }
    public String describePath(){
        String result = "";
        try {
            final var formatter = GameType.chess.getProperties().getMoveFormatter();
            ChessSearchNode currentChild = getLastChild();
            ChessSearchNode stopper = this;
            StringBuilder sb = new StringBuilder();
            // Moves are collected from the last child back up to this node. This node's own
            // currentMove is not included.
            do {
                formatter.formatMove(currentChild.currentMove, sb, currentChild.position, FormatOptions.VERBOSE);
                sb.append(" ");
                currentChild = currentChild.parent;
            } while (currentChild != stopper);
            result = sb.toString();
        }
        catch (Exception ex){
            // formatting failure yields an empty description
        }
        return result;
    }
}
