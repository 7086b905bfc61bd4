// Stands in for outside code (remote.model): how the local client takes part in an online game.
package remote.model;

public enum ViewerMode {
    /** Seated at the table, playing. */
    PLAYER,
    /** Watching someone else's game. */
    SPECTATOR,
    /** Analysing the game rather than playing it. */
    ANALYSIS
}
