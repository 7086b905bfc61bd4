// Stands in for outside code (remote.client.game): the client's snapshot of an online game's state.
package remote.client.game;

import remote.model.GameStatus;
import remote.model.ViewerMode;

public final class BitMove {
    private final GameStatus status;
    private final ViewerMode phase;

    public BitMove(GameStatus status, ViewerMode phase) {
        this.status = status;
        this.phase = phase;
    }

    public GameStatus getStatus() {
        return status;
    }

    /** How the local client takes part in this game. */
    public ViewerMode getPhase() {
        return phase;
    }
}
