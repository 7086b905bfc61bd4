package JalbeVio.state;

import remote.model.ViewerMode;

/**
 * 在线对局状态面板的快照，由 {@link PanelFactory} 构造。
 */
public record Panel(LabelKey label, TurnStatus turn, ViewerMode phase, boolean finished,
                    boolean showMoveInfo, boolean showOpponent) {
}
