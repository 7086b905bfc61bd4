/*
 * A lenient tablebase state whose trySetPosition tolerates unsupported slices near the top of the
 * tree and whose setPosition ignores an index of -1.
 */
package JalbeVio.Endgame.Database;

import JalbeVio.Endgame.Database.Traversal.TreeNode;
import JalbeVio.Endgame.files.Options;
import JalbeVio.Endgame.files.SliceBase;
import JalbeVio.GameRecord.Position.GamePosition;
import JalbeVio.GameTypes.GameType;
import JalbeVio.GameTypes.PositionNumbering;

public class SimpleEndgameDatabase<LocalType> extends EndgameDatabase<GamePosition, SliceBase, SliceMetaData<SliceBase>, LocalType> {
    public SimpleEndgameDatabase(GameType gameType, EndgameTablebase tablebase) {
        // Passes a depth of -1 to the tree and turns on lenient handling.
        super(gameType, -1, tablebase);
        this.lenient = true;
    }

    @Override
    public boolean trySetPosition(GamePosition position, TreeNode<GamePosition> tNode, PositionNumbering numbering, Options options) {
        int sliceIndex = numbering.toSliceIndex(position.getSeed());
        boolean mustSkip;
        if (!options.supportsSlice(sliceIndex)) {
            // Only nodes higher than 10 are skipped. At height 10 or less the state is cleared so
            // that no slice metadata is held, and the caller goes on with mustSkip false.
            if (tNode.height > 10) {
                mustSkip = true;
                tNode.firstDone = true;
            } else {
                currentMeta = null;
                pairedMeta = null;
                currentIndex = -1;
                mustSkip = false;
            }
        } else {
            setPosition(position, position.getSeed());
            mustSkip = false;
        }
        return mustSkip;
    }

    @Override
    public void setPosition(GamePosition position, int index) {
        // An index of -1 leaves the current slice state as it is.
        if (index == -1) {
            return;
        }
        super.setPosition(position, index);
    }

}
