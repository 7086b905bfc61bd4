// Stands in for outside code (remote.model): the state of an online game as the play server reports it.
package remote.model;

public enum GameStatus {
    WAITING,
    IN_PROGRESS,
    FINISHED
}
