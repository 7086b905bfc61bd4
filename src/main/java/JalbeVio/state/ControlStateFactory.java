/*
 * Maps one variation node and the current position key to three control slots and a move-count
 * flag; node types are compared by index.
 */
package JalbeVio.state;

import remote.model.NodeType;
import remote.model.VariationNode;

/** 从局面节点构造变着控件状态。 */
public final class ControlStateFactory {

    private ControlStateFactory() {}

    /**
     * 构造控件状态快照。<code>currentId</code> 为当前局面的键，为零表示没有；
     * 节点为 null 时所有槽位均为空。
     */
    public static ControlState build(VariationNode node, int currentId) {
        if (node == null) {
            return new ControlState(
                    ControlSlot.NONE,
                    ControlSlot.NONE,
                    ControlSlot.NONE,
                    false);
        }
        boolean isVariation = node.getType().index() == NodeType.VARIATION.index();
        boolean isRoot      = node.getType().index() == NodeType.ROOT.index();
        boolean onCurrent   = currentId != 0 && currentId == node.getId();
        boolean isLeaf      = node.isLeaf();
        // Extend and trim split variation nodes by leafness, so at most one is active, and neither
        // is for other node types.
        boolean activeExtend = isVariation && !isLeaf;
        boolean activeTrim   = isVariation && isLeaf;
        // Make-default needs the node to be current with at least two variations; when it applies,
        // extend stays active but loses its second flag.
        boolean activeDefault = onCurrent && isVariation && node.getVariationCount() >= 2;
        ControlSlot extend   = new ControlSlot(activeExtend,
                activeExtend && !activeDefault);
        ControlSlot trim     = new ControlSlot(activeTrim, false);
        ControlSlot makeDefault = new ControlSlot(activeDefault,
                activeDefault);
        // The count shows only for a root whose move count is nonzero.
        boolean showCount    = isRoot && node.getMoveCount() != 0;
        return new ControlState(extend, trim, makeDefault, showCount);
    }
}
