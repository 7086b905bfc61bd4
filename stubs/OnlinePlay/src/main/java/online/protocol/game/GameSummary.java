// Stands in for outside code (online.protocol.game): the play server's summary of one online game.
package online.protocol.game;

public final class GameSummary {
    private final int lightPlayerId;
    private final int darkPlayerId;
    private final boolean active;
    private final int moveCount;

    /** Player id 0 means the seat is empty. */
    public GameSummary(int lightPlayerId, int darkPlayerId, boolean active, int moveCount) {
        this.lightPlayerId = lightPlayerId;
        this.darkPlayerId = darkPlayerId;
        this.active = active;
        this.moveCount = moveCount;
    }

    public int getLightPlayerId() {
        return lightPlayerId;
    }

    public int getDarkPlayerId() {
        return darkPlayerId;
    }

    /** True while the game is being played. */
    public boolean isActive() {
        return active;
    }

    /** The moves played so far. */
    public int getMoveCount() {
        return moveCount;
    }
}
