/*
 * A panel gets a label key and a turn status, chosen from game status, viewer mode and opponent
 * name, plus display flags. labelFor checks viewer mode before status, while ownerFor checks
 * FINISHED first. Status, phase and opponent may be null; a null status or phase just fails every
 * equality test.
 */
package JalbeVio.state;

import remote.model.GameStatus;
import remote.model.ViewerMode;

/** 构造状态面板。 */
public final class PanelFactory {

    private PanelFactory() {}

    /**
     * 按对局状态、观看模式与对手名构造面板。
     *
     * @param status   对局状态，可为空
     * @param phase    观看模式，可为空
     * @param onMove   轮到本方行棋
     * @param opponent 对手名，可为空
     * @param online   在线对局
     */
    public static Panel build(GameStatus status, ViewerMode phase,
                                  boolean onMove, String opponent, boolean online) {
        LabelKey label = labelFor(status, phase, opponent);
        TurnStatus owner = ownerFor(status, onMove, phase);
        boolean finished = status == GameStatus.FINISHED;
        // Shown unless in analysis or finished; a null status or phase counts as neither, so the
        // info shows.
        boolean showMoveInfo = phase != ViewerMode.ANALYSIS
                && status != GameStatus.FINISHED;
        // The opponent shows only online and with a non-empty name, whereas label selection
        // ignores online.
        boolean showOpponent = online && opponent != null && !opponent.isEmpty();
        return new Panel(label, owner, phase, finished, showMoveInfo, showOpponent);
    }

    private static LabelKey labelFor(GameStatus status, ViewerMode phase,
                                                   String opponent) {
        // Mode comes before status, so a finished spectated game with a name still gets
        // OPPONENT_NAME; an empty or null name falls back to GAME_INFO_WITH_ID.
        if (phase == ViewerMode.ANALYSIS) {
            return LabelKey.ANALYSIS_LABEL;
        }
        if (phase == ViewerMode.SPECTATOR) {
            return (opponent != null && !opponent.isEmpty())
                    ? LabelKey.OPPONENT_NAME : LabelKey.GAME_INFO_WITH_ID;
        }
        if (status == GameStatus.WAITING) {
            return LabelKey.WAITING_FOR_OPPONENT;
        }
        return (opponent != null && !opponent.isEmpty())
                ? LabelKey.OPPONENT_NAME : LabelKey.GAME_INFO_WITH_ID;
    }

    private static TurnStatus ownerFor(GameStatus status, boolean onMove,
                                                           ViewerMode phase) {
        // FINISHED overrides every mode, so a finished analysis gives FINISHED rather than
        // NOT_APPLICABLE; spectators get THEIRS regardless of onMove.
        if (status == GameStatus.FINISHED) {
            return TurnStatus.FINISHED;
        }
        if (phase == ViewerMode.ANALYSIS) {
            return TurnStatus.NOT_APPLICABLE;
        }
        if (phase == ViewerMode.SPECTATOR) {
            return TurnStatus.THEIRS;
        }
        if (status == GameStatus.WAITING) {
            return TurnStatus.WAITING;
        }
        return onMove ? TurnStatus.MINE : TurnStatus.THEIRS;
    }
}
