/*
 * Holds per-thread lookup state over an endgame tablebase: a position tree of a given depth, a
 * move generator, a page compressor, and the metadata of the slice in use and of its paired slice.
 * trySetPosition decides from the numbering and options whether a position's slice can be used. If
 * it can, setPosition loads metadata for the position's seed and its flipped counterpart, caching
 * by index. Use from the creating thread is checked by assertion, and close drops the held
 * references.
 */
package JalbeVio.Endgame.Database;

import JalbeVio.Endgame.Database.Traversal.PositionTree;
import JalbeVio.Endgame.Database.Traversal.TreeNode;
import JalbeVio.Endgame.files.Options;
import JalbeVio.Endgame.files.SliceBase;
import JalbeVio.Endgame.files.SliceInfo;
import JalbeVio.Endgame.Statistics.PageCompressor;
import JalbeVio.GameRecord.Move.MoveGenerator;
import JalbeVio.GameRecord.Position.GamePosition;
import JalbeVio.GameTypes.GameType;
import JalbeVio.GameTypes.PositionNumbering;

import java.nio.file.Path;

public class EndgameDatabase<PositionType extends GamePosition,
        SliceSpecifierType extends SliceBase,
        SliceMetadataType extends SliceMetaData<SliceSpecifierType>,
        LocalType> implements AutoCloseable {
    protected GameType gameType;

    private PositionTree tree;
    protected EndgameTablebase<PositionType, SliceSpecifierType, SliceMetadataType, LocalType> tablebase;
    public boolean useCache;
    public boolean lenient;

    /**
     * Index whose metadata currentMeta and pairedMeta hold, or -1 when none is loaded.
     */
    public int currentIndex;
    public SliceMetadataType currentMeta;
    public SliceMetadataType pairedMeta;

    public MoveGenerator moveGenerator;
    public PageCompressor compressor;
    public LocalType localData;

    // Id of the thread that created this state
    public final long threadId;

    public EndgameDatabase(GameType gameType,
                           int depth,
                           EndgameTablebase<PositionType, SliceSpecifierType, SliceMetadataType, LocalType> tablebase) {
        this.gameType = gameType;

        this.moveGenerator = gameType.getFactory().getMoveGenerator();
        this.tree = new PositionTree<>(gameType, depth);
        this.currentIndex = -1;
        this.tablebase = tablebase;

        compressor = new PageCompressor();
        this.lenient = false;

        threadId = currentThreadId();
    }

    private static long currentThreadId() {
        return Thread.currentThread().getId();
    }

    public PositionTree getTree() {
        return tree;
    }

    public SliceSpecifierType currentSpecifier() {
        return currentMeta.getSpecifier();
    }

    public boolean isIllegal(PositionType position) {
        return !moveGenerator.start(position);
    }


    /**
     * Returns true when the position's slice is unsupported, after marking the node's first step
     * done so the caller skips it; otherwise it loads the slice and returns false.
     */
    public boolean trySetPosition(PositionType position, TreeNode<PositionType> node, PositionNumbering numbering, Options options) {
        boolean result;
        int index = position.getSeed();
        int sliceIndex = numbering.toSliceIndex(index);
        if (!options.supportsSlice(sliceIndex)) {
            node.firstDone = true;
            result = true;
        } else {
            setPosition(position, index);
            result = false;
        }
        return result;
    }

    // Loads the slice metadata for this position and for its paired slice.
    public void setPosition(PositionType position, int index) {
        // These checks run only when assertions are enabled.
        assert currentThreadId() == threadId :
                "Local state was created on thread id: " + threadId + " but used on: " + currentThreadId();
        assert position.getSeed() == index;

        if (index != currentIndex) {
            // Clearing the index first means that a throw from a metadata lookup or from
            // verifyFiles leaves no index marked as loaded, so the next call reloads instead of
            // trusting partly replaced metadata.
            currentIndex = -1;
            currentMeta = tablebase.getSliceMetaData(index);
            int pairedIndex = gameType.getConverter().flip(index);
            pairedMeta = tablebase.getSliceMetaData(pairedIndex);

            if (currentMeta.isDecisive() && pairedMeta.isDecisive()) {
                verifyFiles(position, index, pairedIndex);
            }
            currentIndex = index;
        }
    }

    /**
     * Builds both slices' file paths, taking specifiers from the game factory when the metadata
     * holds none, and throws with those paths unless the slice spec prefers stripped files; it is
     * reached only when both slices are decisive.
     */
    private void verifyFiles(PositionType position, int index, int pairedIndex) {
        SliceInfo i1 = currentMeta.getSpecifier();
        SliceInfo i2 = pairedMeta.getSpecifier();
        if (i1 == null) {
            i1 = gameType.getFactory().getSliceSpecifier(index);
        }
        if (i2 == null) {
            i2 = gameType.getFactory().getSliceSpecifier(pairedIndex);
        }
        Path p1 = i1.resolveFile(Path.of(""));
        Path p2 = i2.resolveFile(Path.of(""));
        if (!tablebase.getSliceSpec().preferStripped){
            String message = "Missing files: " + p1 + ", " + p2 + " (" + index + ") for position: " + position;
            throw new RuntimeException(message);
        }
    }

    public void setDepth(int depth) {
        tree.setDepth(depth);
    }

    public int getDepth() {
        return tree.getDepth();
    }

    @Override
    public void close() {
        // After close, the tree, generator, compressor and metadata are gone, so methods that use
        // them can no longer be called on this instance.
        tablebase = null;
        currentMeta = null;
        pairedMeta = null;
        compressor = null;
        moveGenerator = null;
        tree = null;
    }
}
