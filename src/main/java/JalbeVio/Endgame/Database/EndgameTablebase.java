package JalbeVio.Endgame.Database;

import JalbeVio.Endgame.Database.SliceIndexing.SliceIndex;
import JalbeVio.Endgame.Database.Traversal.PositionTree;
import JalbeVio.Endgame.Database.Traversal.TreeNode;
import JalbeVio.Endgame.indexing.PositionIndexer;
import JalbeVio.Endgame.listeners.SolverListener;
import JalbeVio.Endgame.files.Options;
import JalbeVio.Endgame.files.SliceBase;
import JalbeVio.Endgame.files.SliceFiles;
import JalbeVio.GameRecord.GameResult;
import JalbeVio.GameRecord.Move.Move;
import JalbeVio.GameRecord.Position.GamePosition;
import JalbeVio.GameTypes.GameType;
import JalbeVio.GameTypes.GameTypeFactory;
import JalbeVio.GameTypes.GameTypeProperties;
import JalbeVio.GameTypes.PositionNumbering;

import CommonLibrary.Collections.Caching.SimpleBoundedMap;
import CommonLibrary.Collections.ThreadLocalCollection;
import CommonLibrary.Exceptions.CommonException;
import CommonLibrary.FileHandling.FileBufferPool;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Contains a tablebase for endgames.
 *
 * @param <PositionType>        the type of the positions
 * @param <SliceSpecifierType>  the slice specification type
 * @param <SliceMetaDataType>   the slice meta data
 * @param <LocalType>           the local data type
 */
public abstract class EndgameTablebase<PositionType extends GamePosition,
        SliceSpecifierType extends SliceBase,
        SliceMetaDataType extends SliceMetaData<SliceSpecifierType>, LocalType>
        extends AbstractDatabase<PositionType> {

    /**
     * Available contexts to operate on.
     */
    protected ThreadLocalCollection<EndgameDatabase> contexts;

    /**
     * The pool creating the contexts.
     */
    private ContextPool contextPool;


    /**
     * Lightweight access to slice files.
     */
    protected SliceFiles sliceFiles;

    /**
     * The factory of the game type.
     */
    protected GameTypeFactory<PositionType,
            Move, SliceSpecifierType> factory;

    /**
     * Properties of the played game type.
     */
    protected GameTypeProperties gameInfo;

    /**
     * Converter of positions over game variants.
     */
    protected PositionNumbering transforms;

    /**
     * A converter to use algorithms related to positions and their
     * respective slices and indexes.
     */
    protected PositionIndexer<PositionType, SliceSpecifierType> sliceIndexer;

    /**
     * Listener told about layouts and messages of the tablebase.
     */
    protected SolverListener listener;

    /**
     * Loaded slice indexes.
     */
    protected SliceIndex[] slices;

    /**
     * Depth passed on to the created contexts.
     */
    protected int maxDepth;

    /**
     * Signal to stop the search.
     */
    protected final AtomicBoolean abortFlag;

    /**
     * The page cache to use for positions only.
     */
    private PageCache pageCache;

    /**
     * The hasher for the page cache.
     */
    private final PageHasher pageHasher;

    /**
     * A file buffering utility.
     */
    protected FileBufferPool fileBuffer;

    /**
     * Maximum size of the page cache.
     */
    protected final int pageCacheSize;

    /**
     * The sizes of the pages used in the page cache.
     */
    protected final int pageSize;


    /**
     * Constructs a tablebase for the specified option.
     *
     * @param gameInfo          the game type
     * @param sliceSpecs        specifications of created endgame files
     * @param filter            filters irrelevant positions
     * @param sliceIndexer       converts positions to slices and local values
     * @param fileBufferSize    the size of the file buffer
     * @param maxDepth          the depth passed on to created contexts
     * @param listener          listener for layouts and messages
     */
    public EndgameTablebase(GameType gameInfo, SliceFiles sliceSpecs,
            Options filter,
            PositionIndexer<PositionType, SliceSpecifierType> sliceIndexer,
            int fileBufferSize, int maxDepth, SolverListener listener) {
        super(gameInfo, filter);
        this.factory = gameInfo.getFactory();
        this.gameInfo = gameInfo.getProperties();
        this.transforms = gameInfo.getConverter();
        this.sliceFiles = sliceSpecs;
        this.sliceIndexer = sliceIndexer;
        this.maxDepth = maxDepth;
        this.listener = listener;
        // Fixed sizes rather than constructor arguments. Both are handed to PageCache.init in
        // open(), not here.
        this.pageCacheSize = 10 * 1000 * 1000;
        this.pageSize = 2 * 1000 * 1000;
        this.fileBuffer = new FileBufferPool(fileBufferSize);
        // The cache gets its limits and file sources only in open(), so it cannot load pages
        // before that.
        this.pageCache = new PageCache(new SimpleBoundedMap());
        this.pageHasher = new PageHasher();
        this.abortFlag = new AtomicBoolean(false);
    }


    /**
     * Grants access to the object containing indexing functionality.
     *
     * @return the slice converter
     */
    public PositionIndexer<PositionType, SliceSpecifierType> getSliceIndexer() {
        return this.sliceIndexer;
    }


    /**
     * Order matters: the indexer level, the slice indexes and the page cache are set up before the
     * context pool, and super.open() runs last.
     */
    @Override
    public void open() {
        // configure the indexer for the filter's group size
        this.sliceIndexer.onLevel(this.filter.groupSize);

        // load the slice indexes
        this.slices = DatabaseFiles.loadSlices(sliceFiles,
                filter, gameType);

        // start page cache
        this.pageCache.init(this.pageCacheSize, this.pageSize,
                this.gameType, this.sliceFiles,
                this.fileBuffer);

        // start context buffer
        this.contextPool = new ContextPool(this, this);
        // The pool supplies new contexts and keeps every one it made, so close() can reach
        // contexts of all threads.
        this.contexts = new ThreadLocalCollection<>(this.contextPool);

        // regular open handling
        super.open();
    }

    /**
     * Signals running searches to stop.
     */
    public void abort() {
        // Sets the shared stop signal checked by running searches.
        this.abortFlag.set(true);
    }

    /**
     * Checks whether a entry is present in the loaded slices.
     *
     * @param globalIndex   the global index to test
     * @return  true if the index is part of the global table, false otherwise
     */
    public boolean hasEntry(int globalIndex) {

        // split the global index
        int slice = this.gameType.getConverter().toSliceIndex(globalIndex);
        // The game converter splits the global index into a slice number and a position inside
        // that slice.
        int localIndex = this.gameType.getConverter().toOffsetIndex(globalIndex);
        // Requires open(): slices is null before open() and after close(). A null entry means the
        // slice was not loaded, and that reads as no entry.
        SliceIndex index = this.slices[slice];
        if (index == null) {
            return false;
        }

        // perform lookup
        return index.getOffset(localIndex) != -1;
    }


    /**
     * Grants easier access to slice addresses.
     *
     * @return access to the slice files of this Tablebase
     */
    public SliceFiles getSliceSpec() {
        return this.sliceFiles;
    }

    @Override
    public GameResult evaluate(PositionType position) {

        // retrieve context of this thread
        EndgameDatabase c = getContext();

        // store position
        c.setPosition(position, position.getSeed());

        // illegal position: result depends on the side to move
        if (c.isIllegal(position)) {

            // No search for illegal positions: red to move gives WHITE, black to move gives BLACK.
            if (position.isRedToMove()) {
                return GameResult.WHITE;

            } else {
                return GameResult.BLACK;
            }
        }

        // determine search depth
        int depth = c.getTree().getDepth();

        // search the position
        byte result = this.search(position, c, SearchMode.SEARCH,
                depth, this.abortFlag);
        boolean redToMove = position.isRedToMove();

        // fromRawByte needs the side to move to turn the raw byte into a result. A raw 0 means
        // nothing was decided.
        return GameResult.fromRawByte(result, redToMove);
    }


    /**
     * Performs a search in the database.
     *
     * @param position  the root position of the search
     * @param c         the context of the search
     * @param mode      the mode to search in
     * @param depth     the depth of the search
     * @param abort     stop signal
     * @return the raw result byte
     */
    public byte search(PositionType position, EndgameDatabase c,
            SearchMode mode, int depth, AtomicBoolean abort) {

        // makes quick lookup possible
        byte rawResult = this.searchNode(position, c, mode == SearchMode.SIMPLE);


        // checks if the default search needs to be performed
        if (rawResult == 4 || rawResult == 5) {

            // checks search mode specifics
            if (mode != SearchMode.SEARCH) {
                // Only SEARCH mode goes on to the tree search. SIMPLE and LOAD_IF_NEEDED report an
                // undecided 4 or 5 as 0.
                return 0;
            }

            // performs a slice based search for a result
            rawResult = this.searchSlice(position, c, abort, depth, 10, 10,
                    rawResult);
        }

        return rawResult;
    }


    /**
     * Looks up a single position.
     *
     * @param position      the position to look up
     * @param c             the context to store found intermediate results
     * @param inPlace       toggle if the search can be performed inplace
     * @return  the raw result byte, 4 or 5 when the slice data did not decide
     */
    protected byte searchNode(PositionType position, EndgameDatabase c,
            boolean inPlace) {

        // cache color to move
        boolean redToMove = position.isRedToMove();
        // clearState is applied a second time on every exit path, in the terminal branch and in
        // the finally block, so the caller gets the position back as it was.
        if (!redToMove) {
            position.clearState();
        }

        // cache black is checked bool
        boolean blackInCheck = position.isBlackChecked();

        // flip the seed when black is in check
        int oldSeed = position.getSeed();
        int newSeed = oldSeed;
        if (blackInCheck) {
            // When black is in check, the slice meta data is fetched for the flipped seed. The
            // position itself is still unchanged here.
            newSeed = this.gameType.getConverter().flip(oldSeed);
        }
        SliceMetaDataType meta = getSliceMetaData(newSeed);


        // the slice data cannot decide the position
        if (isTerminal(position, meta)) {

            // if original position is black to move, restore original position
            if (!redToMove) {
                position.clearState();
            }

            // A decisive slice gives 5. No meta data, or conditional data with red in check, gives
            // 4. Callers treat both as "not decided by slice data".
            if (meta != null && meta.isDecisive()) {
                return 5;

            } else {
                return 4;
            }
        }

        // if the original position was in check
        if (blackInCheck) {

            // toggle the check state for the lookup
            position.updateState();
        }

        // The finally block runs even if evaluateLeaf throws. It undoes the check toggle first and
        // then the color change, the reverse of how they were applied.
        try {

            // set position
            c.setPosition(position, position.getSeed());

            // return the result
            return this.evaluateLeaf(position, c, inPlace);

        } finally {
            // if the original position was in check
            if (blackInCheck) {

                // restore original position
                position.updateState();
            }


            // if the original position was black to move
            if (!redToMove) {
                position.clearState();
            }
        }
    }


    /**
     * Searches for a result by deepening a tree search step by step.
     *
     * @param position      the starting point of the search
     * @param c             the context in which to search
     * @param abort         if this is set in another thread, search is stopped
     * @param depth         the depth to search until
     * @param startDepth    the starting depth
     * @param stepSize      the step size to take between depth iterations
     * @param rawResult     the result from the non-intensive search, determines
     *                      the first search mode
     * @return    the raw result byte
     */
    public byte searchSlice(PositionType position, EndgameDatabase c,
            AtomicBoolean abort, int depth, int startDepth, int stepSize,
            byte rawResult) {

        // object used to go through positions
        PositionTree tree = c.getTree();
        // Reset once. All deepening iterations below then share this tree.
        tree.reset();

        // determine the searching mode
        boolean mated = rawResult == 5;

        // deepen the search, alternating the search mode
        for (int i = startDepth; i <= depth; i += stepSize) {

            // Heights run from startDepth in steps of stepSize. With 10, 10 and depth 30 that
            // gives 10, 20 and 30, alternating bounds and starting with upper bounds when
            // rawResult was 5. A depth below startDepth runs nothing and returns 0.
            if (mated) {
                position.clearState();
                // A position outside the filter gives the context the seed -1 instead of its own.
                c.setPosition(position,
                        !this.contains(position) ? -1 : position.getSeed());
                rawResult = this.searchGroup(tree, position, c, i, true,
                        abort);
                // The second clearState undoes the first, so the caller's position is unchanged.
                position.clearState();

            } else {

                // search with the check state toggled
                if (position.isBlackChecked()) {

                    // The check state is toggled only for this search and is toggled back right
                    // after.
                    position.updateState();
                    c.setPosition(position,
                            !this.contains(position) ? -1 : position.getSeed());
                    rawResult = this.searchGroup(tree, position, c, i,
                            false, abort);
                    position.updateState();

                // if no checked situation occurs, search in all cases
                } else {
                    rawResult = searchGroup(tree, position, c, i, false, abort);
                }
            }


            // a decided result ends the search
            if (rawResult != 0) {
                // Any non-zero byte ends the deepening. 0 means try the next height.
                return rawResult;
            }

            // toggle search mode
            mated = !mated;
        }
        return 0;
    }


    /**
     * Fills lower or upper bounds in a tree.
     *
     * @param t         the tree to search
     * @param p         the root position to search for
     * @param c         the context to be used to search
     * @param height    the maximal height to search for
     * @param mated     toggle to use the upper (true) or lower (false) bounds
     * @param abort     stop signal
     * @return the raw result byte
     */
    private byte searchGroup(PositionTree<PositionType> t, PositionType p,
            EndgameDatabase c, int height, boolean mated, AtomicBoolean abort) {

        // prepare tree searching
        TreeNode<PositionType> r = t.setPosition(p);

        // prepare lower/ upper bound inclusion
        byte[] values = mated ? t.upperBounds : t.lowerBounds;

        // draw is set at most once, by the first unexplored child found with thirdDone.
        boolean draw = false;
        boolean lowerExhausted = false;


        // perform search while moves exist
        for (GamePosition pos : r.moves) {

            // index of the current move
            int i = r.moves.getIndex();
            // values is indexed by move index. -1 marks an unexplored move, and only those are
            // searched.
            byte value = values[i];
            PositionType pp = (PositionType) pos;

            // a stored value of 3 marks the node
            if (value == 3) {
                r.thirdDone = true;
            }

            // only undiscovered paths are to be explored
            if (value == -1) {

                // illegal position
                if (c.isIllegal(pp)) {
                    // An illegal child ends the group at once with 2. Nothing is stored in values.
                    return 2;

                // create search tree below parent
                } else {
                    TreeNode<PositionType> child = r.child;
                    child.setPosition(pp);
                    this.processSiblings(child, c, height, abort);
                }

                // immediate known succes halts search
                if (r.secondDone) {
                    return 2;

                } else if (!draw && r.thirdDone) {
                    draw = true;
                    value = 3;
                }

                // Once a child sets firstDone, its value is not stored and the whole group returns
                // 0.
                if (r.firstDone) {
                    lowerExhausted = true;

                } else if (value == 3) {
                    values[i] = value;

                } else {
                    // Explored children get 1 (or 3 for a draw), so later iterations with the same
                    // tree skip them.
                    values[i] = 1;
                }
            }
            // reset first done, as next child may be the first one
            r.firstDone = false;
        }

        // An exhausted lower bound overrides whatever exploreState would report.
        if (lowerExhausted) {
            return 0;
        }
        return r.exploreState();
    }


    /**
     * Generates the positions underneath the specified root positionType.
     * This function presumes a root position that is not illegal.
     *
     * @param r             the root of the tree children to process
     * @param c             the context to operate in
     * @param maxHeight     the maximum tree height to reach
     * @param abort         if this is set in another thread, search is stopped
     */
    private void processSiblings(TreeNode<PositionType> r, EndgameDatabase c,
            int maxHeight, AtomicBoolean abort) {

        // The walk ends when backtracking reaches r's parent, so only the subtree under r is
        // visited.
        TreeNode<PositionType> endNode = r.parent;
        TreeNode<PositionType> n = r;

        // performs a tree backtracking
        while (n != endNode) {

            // stop searching, if desired
            if (abort.get()) {
                // Abort leaves at once; the caller continues with whatever flags the nodes hold.
                return;
            }

            // backtracks if maxHeight is reached
            if (n.height >= maxHeight) {
                // Nodes at maxHeight are not expanded.
                n = n.backtrackFromParent();
                continue;
            }

            // retrieve current position
            PositionType child = (PositionType) n.getPosition();

            // backtracks from illegal positions
            if (c.isIllegal(child)) {
                n = n.backtrackFromSibling();
                continue;
            }

            // check for cyclical path
            if (isStartPosition(n, child)) {
                n = n.backtrackAlternate();
                continue;
            }

            // backtracks if the context already holds this position
            if (c.trySetPosition(child, n, this.transforms, this.filter)) {
                n = n.backtrackFromParent();
                continue;
            }

            // looks up the position
            byte value = this.searchNode(child, c, false);

            // The lookup result picks the move: 1 goes to the next sibling, 3 takes the alternate
            // path, and 2 does a plain backtrack. 5 re-expands the node with its state cleared,
            // while 4 and 0 expand normally.
            if (value == 1) {
                n = n.backtrackFromSibling();
                continue;

            } else if (value == 3) {
                n = n.backtrackAlternate();
                continue;

            } else if (value == 2) {
                n = n.backtrackPlain();
                continue;

            // the position is expanded with its state toggled
            } else if (value == 5) {
                // The node must hold the toggled position before nextNode expands it.
                child.clearState();
                n.setPosition(child);
                n = n.nextNode();
                continue;
            }

            // default behavior
            n = n.nextNode();
        }
    }


    /**
     * Tests whether the position repeats the one four levels up the tree.
     *
     * @param n     the current node
     * @param p     the position to test
     * @return true if the position repeats
     */
    public boolean isStartPosition(TreeNode<PositionType> n,
            PositionType p) {
        // height > 4 ensures four parents exist before the chain is walked, which guards against
        // null parents.
        return n.height > 4 && n.parent.parent.parent.parent.moves
                .getInitial().equals(p);
    }


    /**
     * Checks whether the slice data cannot decide the specified position.
     *
     * @param p     the position to search for
     * @param m     the meta data of the slice
     * @return true when the slice data cannot decide the position
     */
    private boolean isTerminal(PositionType p, SliceMetaDataType m) {

        // A missing slice cannot decide anything.
        if (m == null) {
            return true;

        } else if (m.isDecisive()) {
            return true;

        // conditional data is not used when red is in check
        } else if (m.isConditional() && p.isRedChecked()) {
            // Conditional data is ignored when red is in check.
            return true;

        } else {
            return false;
        }
    }


    @Override
    public int getScore(PositionType p) {

        boolean redToMove = p.isRedToMove();
        // The same clearState toggle as in searchNode. The seed and the indexes below are taken
        // from the toggled position.
        if (!redToMove) {
            p.clearState();
        }

        // calculates the corresponding slice
        int seed = p.getSeed();
        // countPositions runs on the specifier before valueOf and lowerValue use it.
        SliceBase spec = this.gameType.getFactory().getSliceSpecifier(seed);
        // A position outside every slice (a start position) is not in the database either.
        if (spec == null) {
            if (!redToMove) {
                p.clearState();
            }
            return Integer.MIN_VALUE;
        }
        ((PositionIndexer) this.sliceIndexer).countPositions(spec);

        // calculates the index of the page
        long localIndex = ((PositionIndexer) this.sliceIndexer).valueOf(p, spec);
        int pageNumber = ((PositionIndexer) this.sliceIndexer).lowerValue(p, spec);

        // Undone before the lookup, so the cache receives p in its original state.
        if (!redToMove) {
            p.clearState();
        }

        // looks up the cached entry
        long key = seed | (localIndex << 32);
        // The key holds the seed in the low 32 bits and the local index in the high 32, e.g. seed
        // 7 and index 3 give 12884901895.
        int rawResult = this.pageCache.lookup(key, false,
                this.pageHasher, pageNumber, p);

        // the position was not found as part of the specified database
        if (rawResult == -1) {
            // Integer.MIN_VALUE lies outside every real score (±16378), so callers can tell "not
            // in database" apart.
            return Integer.MIN_VALUE;
        }

        // splits the entry into result and plies
        byte result = (byte) (rawResult & 3);
        // The low two bits hold the result and bits 8 to 15 the plies. For example, 0x0502 gives
        // result 2 with 5 plies, which scores 16378 - 5 = 16373.
        int pliesToEnd = (rawResult >>> 8) & 0xFF;

        // translates the result to a score
        int score;
        switch (result) {
            case 1:
                // Longer losses score higher and quicker wins score higher. A draw scores minus
                // its ply count.
                score = -16378 + pliesToEnd;
                break;
            case 2:
                score = 16378 - pliesToEnd;
                break;
            case 3:
                score = 0 - pliesToEnd;
                break;

            // error checking
            default:
                // rawResult & 3 is 0 to 3, so only a result of 0 reaches here.
                throw new CommonException("illegal result: " + result);
        }

        return score;
    }


    /**
     * Returns the meta data of a slice.
     *
     * @param seed the seed of the slice
     * @return the slice meta data, may be null
     */
    public abstract SliceMetaDataType getSliceMetaData(int seed);


    /**
     * Evaluates the position.
     *
     * @param position  the position to evaluate
     * @param c         the context
     * @param inPlace   toggle if the search can use this level to do its task
     * @return the raw result byte
     */
    protected abstract byte evaluateLeaf(PositionType position,
            EndgameDatabase<PositionType, SliceSpecifierType, SliceMetaDataType,
                    LocalType> c, boolean inPlace);

    /** Shared counter. */
    public static AtomicInteger instanceCount = new AtomicInteger();

    /**
     * Creates a suited search engine for this particular DB instance.
     *
     * @return the search engine using this
     */
    public SimpleEndgameDatabase createSearchEngine() {
        // Each call builds a new engine bound to this tablebase.
        return new SimpleEndgameDatabase<>(this.gameType, this);
    }

    /**
     * Creates a suited worker for this particular DB instance.
     *
     * @return the context created
     */
    public EndgameDatabase createContext()  {
        // Uses a fixed depth of 10, unlike pooled contexts, which get maxDepth. The pool does not
        // track it, so close() does not close it and the caller owns it.
        return new EndgameDatabase<>(this.gameType, 10, this);
    }


    @Override
    public abstract void clearCache();

    @Override
    public abstract long getCacheSize();

    @Override
    public abstract void setCacheSize(long size);

    /**
     * Grants access to the loaded slices.
     *
     * @return  slices in this DB
     */
    public SliceIndex[] getSlices() {
        return this.slices;
    }

    /**
     * Supplies a new slice converter.
     *
     * @param converter the converter to set in this database
     */
    public void setSliceIndexer(PositionIndexer converter) {
        this.sliceIndexer = converter;
    }

    /**
     * Tests if a slice can be accessed in this database.
     *
     * @param sliceIndex    the index of the slice
     * @param useRoot3      look in the root3 directory instead of root1/root2
     * @param useVerify     look in the verified directory instead of
     *                      root1/root2
     * @return true when the indicated slice can be accessed
     */
    public boolean isSliceAvailable(int sliceIndex, boolean useRoot3,
            boolean useVerify) {
        return this.sliceFiles.hasSlice(this.gameType.getFactory(),
                sliceIndex, useRoot3, useVerify);
    }


    /**
     * Grants access to a context that can be used to execute look-ups in this
     * database.
     *
     * @return a context locally available to the calling thread
     */
    public EndgameDatabase getContext() {
        // Requires open(): contexts is null before open() and after close().
        return this.contexts.get();
    }

    @Override
    public void close() {
        // The flag is cleared first so isOpen() is false while the resources are released.
        super.close();

        if (this.contexts != null) {
            // The pool closes its contexts again at contextPool.close(), so a context may receive
            // close() twice.
            for (EndgameDatabase context : this.contexts) {
                context.close();
            }
        }

        this.open = false;
        this.slices = null;
        this.contexts = null;
        this.sliceIndexer = null;
        this.listener = null;

        // These fields are nulled below, so a repeated close() skips them.
        if (this.contextPool != null) {
            this.contextPool.close();
        }
        if (this.fileBuffer != null) {
            this.fileBuffer.close();
        }
        if (this.pageCache != null) {
            this.pageCache.close();
        }
        this.contextPool = null;
        this.fileBuffer = null;
        this.pageCache = null;
    }

}
