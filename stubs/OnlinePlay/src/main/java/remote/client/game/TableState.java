// Stands in for outside code (remote.client.game): the state of an online-play table as the play
// server last sent it, with the views of it that the library's other value classes give.
package remote.client.game;

import online.protocol.game.GameSummary;
import remote.model.GameStatus;
import remote.model.NodeType;
import remote.model.TimeControl;
import remote.model.VariationNode;

/** Player id 0 is an empty seat. */
public record TableState(int lightPlayerId, int darkPlayerId, GameStatus status, int moveCount, TimeControl timeControl) {

    public GameSummary summary() {
        return new GameSummary(lightPlayerId, darkPlayerId, status == GameStatus.IN_PROGRESS, moveCount);
    }

    /** The status as the table lists show it. */
    public OnlinePlay.Model.GameStatus tableStatus() {
        return switch (status) {
            case WAITING -> OnlinePlay.Model.GameStatus.WAITING;
            case IN_PROGRESS -> OnlinePlay.Model.GameStatus.ACTIVE;
            case FINISHED -> OnlinePlay.Model.GameStatus.FINISHED;
        };
    }

    /** The time control as the table lists show it. */
    public OnlinePlay.Model.TimeControl tableTimeControl() {
        return new OnlinePlay.Model.TimeControl(timeControl.getBaseSeconds(), timeControl.getIncrementSeconds(), timeControl.getDaysPerMove());
    }

    /** The root of the table's move tree, whose key is 1; its one line holds the moves played. */
    public VariationNode root() {
        return new VariationNode(1, NodeType.ROOT, moveCount, 1, moveCount == 0);
    }
}
